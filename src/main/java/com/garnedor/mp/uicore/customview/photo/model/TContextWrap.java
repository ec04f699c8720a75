/*
 * Holds the activity a TakePhoto call runs in, so PermissionManager can check and request
 * permissions against it.
 */
package com.garnedor.mp.uicore.customview.photo.model;

import android.app.Activity;

/**
 * The activity a TakePhoto call runs in.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
