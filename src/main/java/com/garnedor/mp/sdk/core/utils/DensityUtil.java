/*
 * Converts between dp and pixels and reads screen size and status-bar height. The static methods
 * read fresh metrics from the given context on each call. An instance captures the application's
 * DisplayMetrics object, its density dpi and a scale factor when it is built. The instance's
 * dip2px and px2dip use that captured scale, and getWidth and getHeight read from the captured
 * metrics object.
 */
package com.garnedor.mp.sdk.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸相关的操作类
 *
 */
public class DensityUtil {
    public int width;
    public int height;
    private DisplayMetrics dm;

    private float dmDensityDpi = 0;
    private float scale = 0;

    private final Context context;

    public DensityUtil(Context context) {
        super();
        this.context = context;
        // The new DisplayMetrics is replaced at once by the application resources' metrics object.
        // The dimension getters later read from that object.
        dm = new DisplayMetrics();
        DisplayMetrics defaultDisplay = context.getApplicationContext().getResources().getDisplayMetrics();
        dm = defaultDisplay;
        this.setDmDensityDpi(defaultDisplay.densityDpi);
        // scale comes from the passed context's resources, while dm and dmDensityDpi come from the
        // application context's resources.
        this.scale = context.getResources().getDisplayMetrics().density;
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param context
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds positive results to the nearest pixel. Example:
        // 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 2.75 is about 36.36, plus 0.5 is 36.86, which truncates to
        // 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取以dp为单位的屏幕宽度
     *
     * @return
     */
    public static int getScreenWidthDb(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float density = metrics.density;
        int densityDpi = metrics.densityDpi;
        // Pixel width divided by density, truncated. Example: 1080 px at 2.75 is about 392.7,
        // giving 392.
        return (int) (width / density);
    }

    /**
     * 获取像素为单位的当前屏幕的高度
     *
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取以像素为单位的屏幕宽度
     *
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        // Looks up the framework dimen by name. The height stays 0 when no such resource is found.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 判断是否是横屏 或者竖屏
     *
     * @return
     */
    public boolean getOrientation() {
        // True only for portrait. Landscape or an undefined orientation returns false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? true
                : false;

    }

    @Override
    public String toString() {

        return " dmDensityDpi:" + dmDensityDpi;
    }

    public int getHeight() {
        // Re-reads the captured metrics and stores the value back into the public height field.
        // getWidth does the same for width.
        height = dm.heightPixels;
        return height;
    }

    public int getWidth() {
        width = dm.widthPixels;
        return width;
    }

    public int dip2px(float dpValue) {
        return (int) (dpValue * scale + 0.5f);
    }

    public DisplayMetrics getDm() {
        return dm;
    }

    public float getDmDensityDpi() {
        return dmDensityDpi;
    }

    public int px2dip(float pxValue) {
        return (int) (pxValue / scale + 0.5f);
    }

    public void setDmDensityDpi(float dmDensityDpi) {
        this.dmDensityDpi = dmDensityDpi;
    }

}
