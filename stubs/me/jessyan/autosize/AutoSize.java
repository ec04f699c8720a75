// Stand-in for AndroidAutoSize (not on Maven Central): only the members this project calls.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    /**
     * Adapts the activity between the listener's onAdaptBefore and onAdaptAfter. The project configures no design
     * width, so the adaptation keeps the system density.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(activity, activity);
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }
}
