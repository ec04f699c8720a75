/*
 * Maps an integer hash to one of five avatar background color resources, choosing the five-entry
 * palette from the "theme" string saved in the sandbox store. getRandomColorName turns the hash
 * into a label "random_color_N", and getRandomColor reads the theme, picks a palette, then selects
 * the entry by the digit in that label.
 */
package com.garnedor.mp.uicore.customview;

import android.text.TextUtils;

import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.uicore.R;

/**
 * description 彩色头像
 */

public class ColorUtils {

    private static final int RANDOM_COLOR_START_RANGE = 0;
    private static final int RANDOM_COLOR_END_RANGE = 5;
    /**
     * Each palette holds five R.color ids ordered to match label digits 1 to 5; getRandomColor
     * returns these resource ids, not resolved ARGB values.
     */
    private static final int[] orangeThemeColor = {R.color.mp_uicore_headicon_bg1_orange,R.color.mp_uicore_headicon_bg2_orange,R.color.mp_uicore_headicon_bg3_orange//橙色主题色
            ,R.color.mp_uicore_headicon_bg4_orange, R.color.mp_uicore_headicon_bg5_orange};
    private static final int[] blueThemeColor = {R.color.mp_uicore_headicon_bg1_blue,R.color.mp_uicore_headicon_bg2_blue,R.color.mp_uicore_headicon_bg3_blue//蓝色主题
            ,R.color.mp_uicore_headicon_bg4_blue, R.color.mp_uicore_headicon_bg5_blue};
    private static final int[] redThemeColor = {R.color.mp_uicore_headicon_bg1_red,R.color.mp_uicore_headicon_bg2_red,R.color.mp_uicore_headicon_bg3_red//红色主题
            ,R.color.mp_uicore_headicon_bg4_red, R.color.mp_uicore_headicon_bg5_red};

    /**
     * 获取颜色名称
     */
    public static String getRandomColorName(int hashCode) {
        // Example: hashCode -12 gives abs 12, 12 % 5 = 2, plus 0 plus 1 = 3, so the label is
        // "random_color_3".
        return String.format("random_color_%d", Math.abs(hashCode) % RANDOM_COLOR_END_RANGE + RANDOM_COLOR_START_RANGE + 1);
    }

    /**
     * 获取颜色int值
     */
    public static int getRandomColor(int hashCode) {
        String colorKey = ColorUtils.getRandomColorName(hashCode);
        int[] randomColor;
        // An empty or missing theme, like any name other than "blueTheme" or "redTheme", falls
        // back to the orange palette.
        String theme = SandboxUtil.INSTANCE.getSaver("").getString("theme");
        if(TextUtils.isEmpty(theme)){
            randomColor = orangeThemeColor;
        }else{
            switch (theme){
                case "blueTheme":
                    randomColor = blueThemeColor;
                    break;
                case "redTheme":
                    randomColor = redThemeColor;
                    break;
                default:
                    randomColor = orangeThemeColor;
                    break;
            }
        }
        int randomColorInt = 0;
        // Digit N in the label picks palette index N-1; the final else reuses index 4 for a label
        // holding none of the digits 1 to 5.
        if (colorKey.contains("1")) {
            randomColorInt = randomColor[0];
        } else if (colorKey.contains("2")) {
            randomColorInt = randomColor[1];
        } else if (colorKey.contains("3")) {
            randomColorInt = randomColor[2];
        } else if (colorKey.contains("4")) {
            randomColorInt = randomColor[3];
        } else if (colorKey.contains("5")) {
            randomColorInt = randomColor[4];
        } else {
            randomColorInt = randomColor[4];
        }
        return randomColorInt;
    }
}
