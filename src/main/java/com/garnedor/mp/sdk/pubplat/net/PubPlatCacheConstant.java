/*
 * Two string key names, "pubplateList" and "remind", kept as constants so every user shares the
 * same spelling.
 */
package com.garnedor.mp.sdk.pubplat.net;

public class PubPlatCacheConstant {
    public static final String PUBPLAT_LIST = "pubplateList";
    public static final String REMIND = "remind";
}
