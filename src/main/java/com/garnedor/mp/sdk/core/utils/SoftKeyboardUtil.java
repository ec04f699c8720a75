/*
 * Each method forwards to one KeyboardUtils call with the same activity and adds no state or
 * checks of its own.
 */
package com.garnedor.mp.sdk.core.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Soft keyboard helpers, over UtilCode's KeyboardUtils.
 */
public class SoftKeyboardUtil {

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void showSoftInput(Activity activity) {
        KeyboardUtils.showSoftInput(activity);
    }

    public static boolean isShowSoftInput(Activity activity) {
        return KeyboardUtils.isSoftInputVisible(activity);
    }
}
