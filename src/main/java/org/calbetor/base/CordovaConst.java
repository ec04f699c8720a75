/*
 * Holds the string keys and values shared by the hybrid page. THEME is the stored preference key,
 * and its value is matched against the three theme names. TITLE and PUBPLAT_TYPE_INDEX are intent
 * extra keys read when the page starts.
 */
package org.calbetor.base;

public class CordovaConst {
    /**
     * 颜色主题
     */
    public static final String THEME = "theme";
    /**
     * 红色
     */
    public static final String REDTHEME = "redTheme";
    /**
     * 橙色
     */
    public static final String ORANGETHEME = "orangeTheme";
    /**
     * 蓝色
     */
    public static final String BLUETHEME = "blueTheme";
    /**
     * 标题
     */
    public static final String TITLE = "title";
    /**
     * 角标
     */
    public static final String PUBPLAT_TYPE_INDEX = "index";

    /**
     * 是否弹窗
     */
    public static final String ISCONFIRM = "isConfirm";
    /**
     * 人选择
     */
    public static final String PICK_PARAMS = "selectedpeopleparambean";
    /**
     * 群id
     */
    public static final String ROOMID = "roomID";

}
