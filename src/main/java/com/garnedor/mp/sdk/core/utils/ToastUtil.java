package com.garnedor.mp.sdk.core.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts through the application context, so they outlive the screen that shows them.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence msg) {
        showShortToast(context, msg);
    }

    public static void showShortToast(Context context, CharSequence msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, CharSequence msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
