/*
 * Shared string keys and values for the UI layer, so that the code writing a value and the code
 * reading it use the same text. THEME holds the same text as the "theme" key that
 * DefaultFragmentContainerActivity reads. BLUETHEME and REDTHEME are the values it switches on,
 * and any other value gives the orange theme. DEFAULT_SELECTED_MAX_SIZE is multiplied in int
 * arithmetic and fits, since the product is below 2^31, before it widens to long. HEAD_SPNAME is
 * not final and takes SDKConst's value when this class initializes.
 */
package com.garnedor.mp.uicore.comm;

import com.garnedor.mp.sdk.core.constant.SDKConst;

/**
 * 定义 UI层通用的常量等
 */
public class UICoreConst {
    //SharedPreferences文件名
    public static final String SPNAME = "";
    //添加群的邀请人
    public static final String ADDGROUP = "AddGroup";
    //添加群的打开门禁
    public static final String OPENDOOR = "OpenDoor";
    // 最大选择文件大小180M 188743680
    public static final long DEFAULT_SELECTED_MAX_SIZE = 180 * 1024 * 1024;
    //USERID
    public static final String USERID = "userID";
    /**
     * ROOMID, ROOMNAME and the keys below are plain names; a value stored under one key is only
     * found again with the identical string.
     */
    public static final String ROOMID = "roomID";
    public static final String ROOMNAME = "roomName";
    public static final String NODISRUB = "noDisturb";
    public static final String TOP = "top";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String STATE = "state";
    //add  parm
    public static final String ISADD = "isAdd";
    public static final String POSITION = "position";
    //showuserinfo
    public static final String SHOWUSER = "ShowUser";

    //判断添加群逻辑
    public static final String SCANLOGIN = "ScanLogin";
    //file显示
    public static final String SHOWFILE = "ShowFile";
    //群聊添加
    public static final String ADDMEM = "increase";
    //群聊删除
    public static final String DELETE = "reduce";
    //群聊保存和不保存
    public static final String SAVE = "save";
    public static final String AUTOLOGIN = "AUTOLOGIN";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String FILEPATH = "filepath";
    public static final String TEXT = "text";
    public static final String ORGID = "orgId";
    public static final String NUM = "num";
    public static final String PLATID = "platId";
    public static final String PLATTYPE = "platType";
    public static final String PUBID = "pubId";
    public static final String PLATHEADURL = "platHeadUrl";
    public static final String PLATNAME = "platName";

    /**
     * Unlike most constants here, COLLECT and COPY hold Chinese display text rather than key
     * names, as do TRANSMIT and WITHDRAW further down.
     */
    public static final String COLLECT = "收藏";
    public static final String COPY = "复制";
    public static final String SEARCH_KEY = "searchKey";
    public static final String KRYTYPE = "keytype";
    public static final String INCLUDE = "include";
    //主题
    public static final String THEME = "theme";
    //橘色主题
    public static final String ORANGETHEME = "orangeTheme";
    //蓝色主题
    public static final String BLUETHEME = "blueTheme";
    //红色主题
    public static final String REDTHEME = "redTheme";
    //限制聊天人数
    public static final String LINITNUM = "limitCount";

    /**
     * ISCONFIRM ("isConfirm") and IS_CONFIRM ("is_confirm") are different strings, so a value put
     * under one cannot be read with the other.
     */
    public static final String ISCONFIRM = "isConfirm";

    public static final String INTENT = "intent";

    public static final String BID = "bid";

    public static final String FILE = "file";

    public static final String ICONISCIRCLR = "icon_is_circle";

    //获取更新URL
    public static final String UPDATEVERSION = "updateVersion";


    public static final String PICK_PARAMS = "selectedpeopleparambean";

    public static final String VALUE = "value";
    public static final String COLLECT_BEAN = "collectBean";
    public static final String COLLECTID = "collectId";

    //下载地址
    public static final String ADDRESS_ID = "ADDRESS_ID";

    //转发
    public static final String TRANSMIT = "转发";

    //撤回
    public static final String WITHDRAW = "撤回";
    public static final String MODEFRAMEBEAN = "modeFrameBean";

    //初始化默认主题
    public static final String INITDEFAULETHEME = "initDefaultTheme";
    public static final String FROMSEARCH = "fromSearch";

    /**
     * The constant's name and its text differ; callers must go through the constant, since the key
     * itself is "friendInfo".
     */
    public static final String SELECTED_ROSTER_BEAN = "friendInfo";
    public static final String IS_SINGLE = "is_single";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String IS_CONFIRM = "is_confirm";
    public static final String IS_MUST_UPDATE = "is_must_update";
    //是否展示公告
    public static final String ADVERTISEMENT = "ascertisement";
    public static final String ADVERTISEMENTURL = "ascertisementurl";

    public static final String WEBACTIVITY = "jqxWebActivity";

    //添加群是否成功
    public static final String ADDED = "added";
    /**
     * shared preferences file name.
     */
    public static String HEAD_SPNAME = SDKConst.HEAD_SPNAME;
}
