/*
 * Declares an empty utility class with no fields or methods.
 */
package org.calbetor.base.util;

public class MapUtil {
}
