/*
 * Declares a Cordova plugin that overrides nothing and adds no actions.
 */
package org.calbetor.geolocation;

import org.apache.cordova.CordovaPlugin;

public class Geolocation extends CordovaPlugin {
}
