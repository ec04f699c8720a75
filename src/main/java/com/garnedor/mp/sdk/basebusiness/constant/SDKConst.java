/*
 * Shared constants for the SDK: request and intent parameter names, bracketed placeholder tokens,
 * file-save folder names and sandbox account keys. Most are final, but DEFAULT_DB_NAME,
 * HEAD_SPNAME, ORIGIN and OF_RESOURCE are plain static fields, so any code can reassign them at
 * runtime and later readers see the new value.
 */
package com.garnedor.mp.sdk.basebusiness.constant;

public class SDKConst {

    /**
     * 接口协议版本号
     */
    public static final String APIVERSION = "1";
    public static String DEFAULT_DB_NAME = "unKnowUser";
    public static String HEAD_SPNAME = "HEAD";
    
    /**
     * 是否外部APP跳转进来的参数
     */
    public static final String ISFROM_MPAPP = "app";
	public static String ORIGIN = "Android";
	public static String OF_RESOURCE = "mobile";
	/**
	 * Byte limit of 180 * 1024 * 1024 = 188,743,680 bytes, or 180 MiB; the trailing L makes the
	 * value a long, though this product would also fit in an int.
	 */
	public static final long DEFAULT_SELECTED_MAX_SIZE = 180 * 1024 * 1024L;
	/**
	 * 选人最大数
	 */
	public static final String MAX_SELECT_COUNT = "max_select_count";
	/**
	 * 记录有没有打开过沙盒模式
	 */
	public static final String MODE = "mode";

	public static final String MODEFRAMEBEAN = "modeFrameBean";

	public static final String HEIGHT = "height";

	public static final String WIDTH = "width";

	public static final String IMGPATH = "imgPath";

	public static final String BEAN = "bean";

	public static final String NAME = "name";

	public static final String DETAIL = "detail";

	public static final String URL = "url";

	public static final String BID = "bid";

	public static final String TITLE = "title";

	public static final String VOICE = "voice";

	public static final String LENGTH = "length";

	public static final String TYPE = "type";

	public static final String SUBTITLE = "subTitle";

	public static final String PUBID = "pubId";

	public static final String LATITUDE = "latitude";

	public static final String LONGITUDE = "longitude";

	/**
	 * The constant is named TOKEN but its value is access_token, so code reading this parameter
	 * elsewhere must use that value, not the name.
	 */
	public static final String TOKEN = "access_token";

	public static final String BAIDUCHANNELID = "baiduChannelId";


	public static final String ID = "id";
	public static final String NUM = "num";
	public static final String PAGE = "page";
	public static final String ORGID = "orgId";
	/**
	 * 自定义导航参数
	 */
	public static final String NAVIGATION = "navigation";

	/**
	 * 定位信息参数
	 */
	public static final String LOCATIONINFO = "locationInfo";

	/**
	 * 震动参数
	 */
	public static final String SHAKE = "shake";

	/**
	 * 文件大小参数
	 */
	public static final String FILESIZE = "fileSize";

	/**
	 * 文件类型参数
	 */
	public static final String FILETYPE = "fileType";

	/**
	 * 文件跳转类型参数
	 */
	public static final String LINKTYPE = "linkType";

	/**
	 * MD5参数
	 */
	public static final String MD5 = "md5";

	/**
	 * DATA参数
	 */
	public static final String DATA = "data";

	/**
	 * 用户信息
	 */
	public static final String USER_INFO = "userInfo";

	/**
	 * 消息id
	 */
	public static final String MSGID = "msgID";
	/**
	 * 消息时间
	 */
	public static final String MSGTIME = "msgTime";

	/**
	 * 定位参数，用作department
	 */
	public static final String LOCATION = "location";
	public static final String LOCATIONDESCRIBE = "locationDescribe";

	public static final String CURRENTPOSITION = "curentPosition";


	public static final String UNREAD_COUNT = "unreadCount";

	public static final String READ_COUNT = "readCount";

	/**
	 * 是否点赞
	 */
	public static final String CLICKPRAISE = "clickPraise";

	public static final String LAST_ZONETIME = "lastZoneTime";

	/**
	 * 修改时间
	 */
	public static final String MODIFYTIME = "modifyTime";

	/**
	 * 是否免打扰标记
	 */
	public static final String REMIND = "remind";
	/**
	 * 占位符字符串
	 */
	public static final String REPLACE_ACCESSTOKEN = "[access_token]";
	/**
	 * Each REPLACE_ token wraps a dotted user field name in square brackets, in the same form as
	 * REPLACE_ACCESSTOKEN, so code replacing them must match the brackets literally.
	 */
	public static final String REPLACE_USERID = "[user.id]";
	public static final String REPLACE_USERNAME = "[user.name]";
	public static final String REPLACE_USERCODE = "[user.code]";
	public static final String REPLACE_COMPANYID = "[user.companyId]";
	public static final String REPLACE_COMPANYNAME = "[user.companyName]";
	public static final String REPLACE_DEPTID = "[user.deptId]";
	public static final String REPLACE_DEPTNAME = "[user.deptName]";

	public static final String DEVICE_LOCATION = "deviceLocation";
	public static final String DEVICE_LOCATION_LATITUDE = "deviceLocationLatitude;";
	public static final String DEVICE_LOCATION_LONGITUDE = "deviceLocationLongitude";

    public static class FileSavePath {
        /**
         * PUBPLAT_FILE, ZONE_FILE and CHAT_FILE all hold the same value file, so if used directly
         * under one base path they name the same folder.
         */
        public static final String VOICE_FILE = "voice";
        public static final String PUBPLAT_FILE = "file";
        public static final String PUBPLAT_PACKAGE = "pubplat_package";
        public static final String ZONE_FILE = "file";
        public static final String CHAT_FILE = "file";
        public static final String CHAT_DB = "CHAT_DB";
    }

	/**
	 * Key names for sandbox account details; USERID's value is upper case while its siblings are
	 * lower or camel case, and NAME and ORGID repeat the outer class's values but are separate
	 * constants.
	 */
	public static class SandboxConst {

		public static final String COMPID = "compId";

		public static final String COMPNAME = "compName";

		public static final String PASSWORD = "password";

		public static final String USERCODE = "usercode"; 

		public static final String USERID = "USERID";

		public static final String NAME = "name";


		public static final String ORGNAME = "orgName";

		public static final String ORGID = "orgId";
	}
}
