/*
 * Holds one process-wide Android Context: the first non-null context given to setContext sticks
 * and later ones are ignored, while getContext throws until one is stored.
 */
package com.garnedor.mp.sdk.basebusiness.client;

import android.content.Context;

class ContextHolder {
    private static Context mContext;

    public static Context getContext() {
        if (mContext != null) {
            return mContext;
        } else {
            throw new RuntimeException("请先调用 " + "SDKInit" + ".initSDK(***) 方法来初始化Context !");
        }
    }

    public static void setContext(Context context) {
        if (mContext == null) {
            mContext = context;
        }
    }
}
