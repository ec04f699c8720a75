/*
 * Rejects repeated clicks that arrive within 500 ms of the last accepted click with the same key.
 * A static map holds, per key string, the time of the last accepted click.
 */
package com.garnedor.mp.sdk.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止快速点击类
 *
 */
public class FastDoubleClickUtil {
    /**
     * Entries are only added or overwritten, never removed, so the map keeps one entry per
     * distinct key used.
     */
    private  static final Map<String,Long> mapLastClickTime = new HashMap<>();
    private static final long minClickInterval = 500; //单位ms
    
    public static boolean isFastDoubleClick() {
    	return isFastDoubleClick("Default");
    }
    
    /**
     * Only accepted clicks store a new time. Example: clicks at 0, 300 and 600 ms are accepted,
     * rejected and accepted, since 600 is measured from 0. A key's first click, or a diff of 0 or
     * less, is accepted.
     */
    public static boolean isFastDoubleClick(String txt) {
    	Map<String,Long> ref = mapLastClickTime;
    	Long intLastTime = ref.get(txt);
    	if (intLastTime == null) intLastTime = 0L;
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - intLastTime.longValue();
        if (timeDiff > 0 && timeDiff < minClickInterval) {
            return true;
        }
        ref.put(txt, currentTime);
        return false;
    }
}
