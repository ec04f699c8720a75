/*
 * Declares an empty class with no fields or methods.
 */
package com.garnedor.mp.uicore.util;

public class MapUtil {}
