/*
 * Collects the route path strings that modules use to reach screens and service implementations in
 * other modules. Each value is a two-segment path whose first segment names a group, such as
 * "/im", "/contact" or "/meeting_jxdui", and whose second names the page or service.
 */
package com.garnedor.mp.sdk.core.constant;

/**
 * Holds only compile-time string constants, which Java copies into every class that uses them, so
 * changing a path also requires rebuilding the modules that refer to it. The two group-call invite
 * routes share the page name "groupCallInvitePeopleActivity" and differ only in their group,
 * "/videocall" versus "/meetingcall", so each one is a separate destination.
 */
public class RouterConst {
    //消息首页
    public static final String THE_ROUTER_MAIN_ACTIVITY="/main/mainActivity";
    //聊天
    public static final String THE_ROUTER_IM_CHAT_ACTIVITY = "/im/chatActivity";
    //聊天记录
    public static final String THE_ROUTER_IM_CHAT_HISTORY_ACTIVITY = "/im/chatHistoryActivity";
    //视频会议邀请
    public static final String THE_ROUTER_IM_VIDEO_MEETING_INVITATION_ACTIVITY = "/meeting/video_meeting_invitation_activity";
    //语音会议邀请
    public static final String THE_ROUTER_IM_AUDIO_MEETING_INVITATION_ACTIVITY =
        "/meeting/audio_meeting_invitation_activity";
    //视频会议集成
    public static final String THE_ROUTER_MEETING_VIDEO_JXD_ACTIVITY =
        "/meeting_jxdui/videomeetingactivity";
    //语音会议集成
    public static final String THE_ROUTER_MEETING_AUDIO_JXD_ACTIVITY =
        "/meeting_jxdui/audiomeetingactivity";
    //会议模块 -》 聊天模块 会议拨打和呼叫
    public static final String MEETING_CALL_CROSS_MODULE_SERVICE = "/meetingcalllib/meetingCrossModuleService";
    //会议相关 接口实现
    public static final String THE_ROUTER_MEETING_UI_JXD_IMPL = "/meeting_jxdlib/ui_impl";
    //聚信会会议相关 接口实现
    public static final String THE_ROUTER_MEETING_UI_RONG_IMPL = "/meeting_rongui/ui_impl";

    //选择组织机构
    public static final String THE_ROUTER_CHOOSE_ORGS = "/contact/select_orgs";
    //选择用户
    public static final String THE_ROUTER_CHOOSE_USER = "/contact/select_user";
    //发起聊天单选选择联系人
    public static final String THE_ROUTER_SELECT_CONTACT = "/plugin/select_contact";
    //发送文件
    public static final String THE_ROUTER_SELECT_FILE = "/plugin/fileselectionlistactivity";
    //图片选择
    public static final String THE_ROUTER_IMAGESELECTOR_ACTIVITY = "/uicore/imageselectoractivity";
    //web
    public static final String WEB_ACTIVITY = "/uicore/webactivity";
    //扫码
    public static final String SCAN_ACTIVITY = "/uicore/scanactivity";
    //多人音视频通话
    public static final String THE_ROUTER_GROUPCALL_ACTIVITY = "/videocall/groupCallActivity";
    //多人音视频通话邀请人
    public static final String THE_ROUTER_GROUPCALL_INVITE_PEOPLE_ACTIVITY = "/videocall/groupCallInvitePeopleActivity";

    //多人音视频通话邀请人（会议-》视频模块）
    public static final String THE_ROUTE_MEETING_GROUPCALL_INVITE_PEOPLE_ACTIVITY = "/meetingcall/groupCallInvitePeopleActivity";

}
