/*
 * Central table of TheRouter path strings, so callers refer to a constant instead of retyping the
 * path. A value such as THE_ROUTER_ZONE_FRAGMENT is what TheRouter.build(path) takes.
 * DefaultFragmentContainerActivity, for one, receives such a path as its FRAGMENT_ROUTER_PATH
 * extra and calls createFragment() on it, showing nothing if no fragment comes back. Paths are
 * grouped by their first segment. Two constants with the same last segment are still distinct
 * routes when their first segments differ.
 */
package com.garnedor.mp.uicore.comm;

/**
 * TheRouter路由表
 */
public class TheRouterConst {

    //跨模块调用路由表
    public static final String THE_ROUTER_JQX_SERVICE = "/jqx_service/common_service";//移动接口跨模块调用组件
    /**
     * Differs from THE_ROUTER_GET_PUBPLAT_INFO only in its first segment, "/common_service"
     * against "/pubplat", so the two name separate routes.
     */
    public static final String THE_ROUTER_COMMON_CROSSMODULE = "/common_service/get_pubplat_info";//公共服务跨模块调用组件
    public static final String THE_ROUTER_CONTACT_CROSSMODULE = "/contact_service/get_linkman_list";//联系人,通讯录跨模块调用组件
    public static final String THE_ROUTER_ZONE_FRAGMENT = "/zone/zonefragment"; //云空间页面
    public static final String THE_ROUTER_ZONEACTIVITY = "/zone/zoneactivity"; //云空间主页
    public static final String THE_ROUTER_ZONEDETAILACTIVITY = "/zone/zonedetailactivity"; //云空间详情页
    public static final String THE_ROUTER_ZONE_SEARCH = "/zone/zoneSearchActivity";//云空间搜索界面
    public static final String THE_ROUTER_OUT_CHAIN_ACTIVITY = "/zone/zoneoutchainactivity"; // 外链wiki文档界面
    public static final String THE_ROUTER_COMMON_GLOBAL_SEARCH = "/common/globalSearchActivity";//全局搜索界面
    public static final String THE_ROUTER_MINE_ACTIVITY = "/common/mineActivity"; //个人设置主页
    public static final String THE_ROUTER_SET_TEXTSIZE_ACTIVITY = "/common/settextsizeactivity"; //设置页面的设置字体大小接收
    public static final String THE_ROUTER_CONTACT_MINE_INFO_ACTIVITY = "/common/mineinfoactivity"; //个人设置中的用户信息
    public static final String THE_ROUTER_CONTACT_MINE_INFO_JXD_ACTIVITY = "/common/mineinfojxdactivity"; //个人设置中的用户信息
    public static final String THE_ROUTER_PUBPLAT_SEARCH = "/common/pubplatSearchActivity";//公众号搜索中
    public static final String THE_ROUTER_ADD_TODO_ACTIVITY = "/todo/addtodoactivity";
    public static final String THE_ROUTER_PUBPLAT_MANAGE_ACTIVITY = "/pubplat/pubplatManageActivity";//公众号列表页面
    public static final String THE_ROUTER_PUBPLAT_DETAIL_ACTIVITY = "/pubplat/pubplatDetailActivity";//公众号详情页面
    public static final String THE_ROUTER_NEWS_NOTICE_ACTIVITY = "/im/newsnoticeactivity"; // 消息通知界面
    public static final String THE_ROUTER_TODO_ACTIVITY = "/todo/todoactivity";//待办首页
    public static final String THE_ROUTER_TODO_DETAIL_ACTIVITY = "/todo/tododetailactivity";//待办详情
    public static final String THE_ROUTER_GET_PUBPLAT_INFO = "/pubplat/get_pubplat_info";
    public static final String THE_ROUTER_TODO_SERVICE_IMPL = "/todo/todoserviceimpl";//待办跨组件通讯

    // 加载IM模块
    public static final String THE_ROUTER_MAIN_ACTIVITY = "/main/mainActivity"; //主页
    /**
     * These paths are used exactly as written, with mixed case such as "/main/mainActivity" beside
     * all-lowercase "/login/loginactivity", so callers should take the string from the constant
     * instead of retyping it.
     */
    public static final String THE_ROUTER_LOGIN_ACTIVITY = "/login/loginactivity"; //登录页面
    public static final String THE_ROUTER_NEWS_FRAGMENT = "/news/newsfragment"; //消息界面

    public static final String THE_ROUTER_NEWS_SEARCH = "/news/newsSearchActivity";//消息搜索界面
    public static final String THE_ROUTER_ORGANIZE_FRAGMENT = "/contact/organizefragment"; //组织界面
    public static final String THE_ROUTER_CONTACT_PHONE_INFO_FRAGMENT = "/im/chatPhoneContactInfoActivity"; //聊天联系人信息页面
    public static final String THE_ROUTER_CONTACT_INFO_FRAGMENT = "/contact/contactInfoactivity"; //从搜索进入单位内部人员
    /**
     * Shares the "/contact" group with THE_ROUTER_CONTACT_INFO_FRAGMENT; the two differ in the
     * last segment, so they are separate routes.
     */
    public static final String THE_ROUTER_CONTACT_INFO_JXD = "/contact/contactinfojxdactivity";
    public static final String THE_ROUTER_IM_CHAT_ACTIVITY = "/im/chatActivity"; //聊天界面
    public static final String THE_ROUTER_IM_COLLECT_TEXT_ACTIVITY = "/im/textDetailActivity";//文字详情页面
    public static final String THE_ROUTER_IM_COLLECT_VOICE_ACTIVITY = "/im/voiceDetailActivity";//语音详情页面
    public static final String THE_ROUTER_IM_CHAT_AVASTERINFO_ACTIVITY = "/im/chatAvasterInfoActivity";//群设置界面
    public static final String THE_ROUTER_IM_CHAT_HISTORY_ACTIVITY = "/im/chatHistoryActivity";//查找聊天历史界面
    public static final String THE_ROUTER_ADD_CONTACT_ACTIVITY = "/contact/addcontactfragment"; //添加界面
    /**
     * The only path here with three segments; the full string, including the repeated "grouplist",
     * is the route.
     */
    public static final String THE_ROUTER_IM_GROUP_LIST = "/im/grouplist/grouplist"; //群组列表
    public static final String THE_ROUTER_IM_LOCATINOG_ACTIVITY = "/im/ShowLocationActivity";//聊天定位界面
    public static final String THE_ROUTER_IM_PHOTO_ACTIVITY = "/im/PhotoActivity";//聊天图片界面
    public static final String THE_ROUTER_IM_FILE_DOWN_ACTIVITY = "/im/fileDownActivity";//聊天文件下载界面
    public static final String THE_ROUTER_NEW_MESSAGES_SETTINGS_ACTIVITY = "/im/new_messages_settings_activity"; //新消息通知页面

    public static final String THE_ROUTER_MEETING_DETAIL = "/meeting/meetingDetailActivity";//会议详情界面
    //选人界面
    public static final String THE_ROUTER_CHOOSE_USER = "/contact/select_user";
    /**
     * THE_ROUTER_CHOOSE_USER and THE_ROUTER_CHOOSE_ORGS differ only in their last segment,
     * "select_user" against "select_orgs".
     */
    public static final String THE_ROUTER_CHOOSE_ORGS = "/contact/select_orgs";


    //im_service对外提供服务
    public static final String THE_ROUTER_RECONNECT_IM_SERVICE = "/im_service/recconect_im_service";//重连im

    // 所有易视讯的路由地址
    public static final String THE_ROUTER_MEETING_VIDEO_JXD_ACTIVITY = "/meeting_jxdui/videomeetingactivity";//视频会议的路由地址
    /**
     * Pairs with THE_ROUTER_MEETING_VIDEO_JXD_ACTIVITY under "/meeting_jxdui". The same last
     * segments also appear under "/meeting_rongui" below, and only the first segment tells them
     * apart.
     */
    public static final String THE_ROUTER_MEETING_AUDIO_JXD_ACTIVITY = "/meeting_jxdui/audiomeetingactivity";//音频会议的路由地址
    public static final String THE_ROUTER_MEETING_VIDEO_INVITATION_ACTIVITY = "/meeting/videMeetingInvitationActivity";//线上的正常拉起视频会议的路由地址
    /**
     * These two invitation paths sit in "/meeting", like the underscore-style ones in the next
     * group such as "/meeting/video_meeting_invitation_activity", so only the last segment's exact
     * spelling separates them.
     */
    public static final String THE_ROUTER_MEETING_AUDIO_INVITATION_ACTIVITY = "/meeting/audioMeetingInvitationActivity";//线上的正常拉起音频会议的路由地址


    //融云会议
    public static final String THE_ROUTER_IM_VIDEO_MEETING_INVITATION_ACTIVITY = "/meeting/video_meeting_invitation_activity";//视频会议的路由地址
    public static final String THE_ROUTER_IM_AUDIO_MEETING_INVITATION_ACTIVITY = "/meeting/audio_meeting_invitation_activity";//音频会议的路由地址
    /**
     * Same last segment as THE_ROUTER_MEETING_VIDEO_JXD_ACTIVITY; only "/meeting_rongui" versus
     * "/meeting_jxdui" decides which video meeting page the path names.
     */
    public static final String THE_ROUTER_MEETING_VIDEO_RONG_ACTIVITY = "/meeting_rongui/videomeetingactivity";//视频会议的路由地址
    public static final String THE_ROUTER_MEETING_AUDIO_RONG_ACTIVITY = "/meeting_rongui/audiomeetingactivity";//音频会议的路由地址
    // 单独发起群通话邀请路由
    public static final String THE_ROUTER_MEETING_GROUPCALL_INVITE_PEOPLE_ACTIVITY = "/meetingcall/groupCallInvitePeopleActivity";

    //云空间模块
    public static final String THE_ROUTER_RECONNECT_ZONE_SERVICE = "/zone_service/recconect_zone_service";//重连云空间
}
