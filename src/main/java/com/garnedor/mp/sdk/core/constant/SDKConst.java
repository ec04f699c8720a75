/*
 * Gathers the constants shared across the SDK: key names for stored and passed values, folder
 * names for saved files, a default size limit and bracketed placeholders for links. Nested classes
 * group the sandbox keys and the file-save folder names. The first four top-level fields are not
 * final, so their values can change at runtime.
 */
package com.garnedor.mp.sdk.core.constant;

/**
 * SDK 中用到的常量工具类
 */
public class SDKConst {
    /**
     * These four fields are static but not final, so any code can reassign them, and every later
     * reader sees the new value.
     */
    public static String DEFAULT_DB_NAME = "unKnowUser";
    public static String HEAD_SPNAME = "HEAD";//头像
    /**
     * Both request interceptors send this value in the "resource" header.
     */
    public static String ORIGIN = "Android";
    public static String OF_RESOURCE = "mobile";

    // 最大文件选择大小，默认180MB 188743680
    public static final long DEFAULT_SELECTED_MAX_SIZE = 180 * 1024 * 1024L;

    /**
     * Key names for sandbox values. USERID is upper case while the others are lower or camel case,
     * so read these keys through the constants instead of retyping them.
     */
    public static class SandboxConst {
        public static final String USERID = "USERID";
        public static final String USERCODE = "usercode";
        public static final String COMPID = "compId";
        public static final String COMPNAME = "compName";
        public static final String ORGID = "orgId";
        public static final String ORGNAME = "orgName";
        public static final String NAME = "name";
        public static final String PASSWORD = "password";
    }

    /**
     * CHAT_FILE, ZONE_FILE and PUBPLAT_FILE all equal "file", so under the same parent they name
     * the same folder.
     */
    public static class FileSavePath {
        // 聊天相关文件保存根目录
        public static final String CHAT_FILE = "file";
        public static final String VOICE_FILE = "voice";
        // 聊天数据库保存根目录
        public static final String CHAT_DB = "CHAT_DB";
        //动态消息文件保存根目录
        public static final String ZONE_FILE = "file";
        //公众号app包保存根目录
        public static final String PUBPLAT_FILE = "file";
        //公众号app包保存根目录
        public static final String PUBPLAT_PACKAGE = "pubplat_package";
    }

    public static final String ID="id";
    /**
     * Same text, "name", as SandboxConst.NAME.
     */
    public static final String NAME="name";
    /**
     * The stored key text is "curentPosition", so read and write it through this constant.
     */
    public static final String CURRENTPOSITION="curentPosition";
    public static final String DETAIL="detail";
    public static final String MODEFRAMEBEAN="modeFrameBean";
    public static final String BEAN="bean";
    public static final String SHAKE="shake";
    public static final String VOICE="voice";
    public static final String REMIND="remind";
    public static final String ISFROM_MPAPP="app";
    public static final String CLICKPRAISE="clickPraise";
    public static final String USER_INFO="userInfo";
    public static final String BID="bid";
    public static final String PAGE="page";
    public static final String MODIFYTIME="modifyTime";
    //未读消息
    public static final String UNREAD_COUNT="unreadCount";
    //已读消息
    public static final String READ_COUNT="readCount";
    public static final  String PUBID="pubId";
    public static final String TYPE="type";
    //公众号url以key-value的形式传递方法的参数
    public static final String APIVERSION="1";
    public static final String MSGID="msgID";
    public static final String MSGTIME="msgTime";
    public static final String LINKTYPE="linkType";
    //公众号菜单的url
    public static final String URL="url";
    public static final String DATA="data";
    public static final String MODE="mode";
    public static final String NUM="num";
    /**
     * The key text is "access_token", the same name that appears inside the brackets of
     * REPLACE_ACCESSTOKEN.
     */
    public static final String TOKEN="access_token";
    public static final String TITLE="title";
    public static final String SUBTITLE="subTitle";
    public static final  String DEVICE_LOCATION="deviceLocation";

    public static final String LATITUDE="latitude";

    public static final String LONGITUDE="longitude";
    public static final String LOCATIONINFO="locationInfo";
    public static final String DEVICE_LOCATION_LATITUDE="deviceLocationLatitude;";
    public static final String DEVICE_LOCATION_LONGITUDE="deviceLocationLongitude";
    public static final String MAX_SELECT_COUNT="max_select_count";
    //代办
    public static final String LOCATION="location";
    public static final String NAVIGATION="navigation";
    //云朵大小
    public static final String FILESIZE="fileSize";
    public static final String BAIDUCHANNELID="baiduChannelId";
    //云朵类型(文件，图片)
    public static final String FILETYPE="fileType";
    //消息内容(图片路径)
    public static final String IMGPATH="imgPath";
    //计算排序准则的最后一个值
    public static final String LAST_ZONETIME="lastZoneTime";
    //聊天表情数据源
    public static final String WIDTH="width";
    public static final String HEIGHT="height";
    public static final String MD5="md5";
    public static final String LENGTH="length";
    public static final String LOCATIONDESCRIBE="locationDescribe";

    /**
     * The square brackets are part of each placeholder value, so "[user.id]" and "user.id" are
     * different strings.
     */
    public static final String REPLACE_USERID="[user.id]";//公众号链接替换字段
    public static final String REPLACE_USERCODE="[user.code]";
    public static final String REPLACE_USERNAME="[user.name]";
    public static final String REPLACE_COMPANYID="[user.companyId]";
    public static final  String REPLACE_COMPANYNAME="[user.companyName]";
    public static final String REPLACE_DEPTID="[user.deptId]";
    public static final String REPLACE_DEPTNAME="[user.deptName]";
    public static final String REPLACE_ACCESSTOKEN="[access_token]";
    /**
     * Same text, "orgId", as SandboxConst.ORGID. The two are separate fields with equal values.
     */
    public static final String ORGID="orgId";

}
