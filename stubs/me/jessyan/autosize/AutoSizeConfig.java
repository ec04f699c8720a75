// Stand-in for AndroidAutoSize (not on Maven Central): only the members this project calls.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size used for adaptation (first read from the display metrics) and the adapt listener. */
public final class AutoSizeConfig {
    private static AutoSizeConfig instance;
    private onAdaptListener onAdaptListener;
    private int screenWidth;
    private int screenHeight;

    private AutoSizeConfig() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) instance = new AutoSizeConfig();
        return instance;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        onAdaptListener = listener;
        return this;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }
}
