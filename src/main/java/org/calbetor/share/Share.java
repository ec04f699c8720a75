/*
 * Cordova plugin class with no members, so it adds no actions.
 */
package org.calbetor.share;

import org.apache.cordova.CordovaPlugin;

public class Share extends CordovaPlugin {

}
