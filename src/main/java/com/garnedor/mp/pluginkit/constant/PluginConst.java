/*
 * String keys for Intent extras and bundles used by the chat and contact picker screens;
 * PluginAddSearchActivity reads ADDCONTAINER and MAX_SELECT_COUNT and returns ISCONFIRM and
 * ADDCONTAINER.
 */
package com.garnedor.mp.pluginkit.constant;

public class PluginConst {
    public static final String CHATMESSAGE = "chatmessage";
    public static final String GROUPTYPENORMAL = "groupType";
    public static final String GROUPCHATMESSAGE = "groupchatmessage";
    public static final String ROOMID = "roomID";
    public static final String FILEPATH = "filePath";
    public static final String TITLE = "title";
    public static final String ADDCONTAINER = "addContainer";
    public static final String PICK_PARAMS = "selectedpeopleparambean";
    /**
     * Equals the literal key under which PluginAddSearchActivity returns the confirmed selection.
     */
    public static final String CHOOSEPEOPLE = "choosePeople";
    public static final String ISCONFIRM = "isConfirm";
    public static final String ISSHARE = "isShare";
    /**
     * 最大选择人数
     */
    public static final String MAX_SELECT_COUNT = "max_select_count";
}
