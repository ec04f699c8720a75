/*
 * Holds shared constants: two integer tags, three coordinate-type strings, and a public, mutable
 * five-element float array that any caller can change.
 */
package com.garnedor.mp.sdk.core.utils.baidumap;

public class Utils {
    public static final int RECEIVE_TAG = 1;
    public static final int DIAGNOSTIC_TAG = 2;
    public static final String CoorType_GCJ02 = "gcj02";
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_BD09LL = "bd09ll";

    public static float[] EARTH_WEIGHT = new float[] { 0.1f, 0.2f, 0.4f,
            0.6f, 0.8f };
}
