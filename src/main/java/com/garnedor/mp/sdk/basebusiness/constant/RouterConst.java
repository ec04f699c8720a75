/*
 * Central table of path-style string keys, each of form /group/name, identifying destinations
 * across modules so callers share one spelling instead of repeating literals.
 */
package com.garnedor.mp.sdk.basebusiness.constant;

public class RouterConst {

	/**-------------------------------------以下为模块划分-------------------------------------**/
	public static final String THE_ROUTER_MAIN_ACTIVITY = "/main/mainActivity";
	/**
	 * Both plugin keys share the /plugin group; the file key's last segment is all lower case, so
	 * lookups must match that exact spelling.
	 */
	public static final String THE_ROUTER_SELECT_CONTACT = "/plugin/select_contact";
	public static final String THE_ROUTER_SELECT_FILE = "/plugin/fileselectionlistactivity";
	public static final String THE_ROUTER_IM_CHAT_ACTIVITY = "/im/chatActivity";
	public static final String THE_ROUTER_IM_CHAT_HISTORY_ACTIVITY = "/im/chatHistoryActivity";
	public static final String THE_ROUTER_CHOOSE_ORGS = "/contact/select_orgs";
	public static final String THE_ROUTER_CHOOSE_USER = "/contact/select_user";

	public static final String THE_ROUTER_MEETING_UI_RONG_IMPL = "/meeting_rongui/ui_impl";
	public static final String THE_ROUTER_IM_AUDIO_MEETING_INVITATION_ACTIVITY = "/meeting/audio_meeting_invitation_activity";
	public static final String THE_ROUTER_IM_VIDEO_MEETING_INVITATION_ACTIVITY = "/meeting/video_meeting_invitation_activity";

    public static final String THE_ROUTER_MEETING_AUDIO_JXD_ACTIVITY = "/meeting_jxdui/audiomeetingactivity";
    /**
     * Differs from THE_ROUTER_GROUPCALL_INVITE_PEOPLE_ACTIVITY only in its first segment,
     * meetingcall versus videocall, so the two must not be swapped.
     */
    public static final String AROUTE_MEETING_GROUPCALL_INVITE_PEOPLE_ACTIVITY = "/meetingcall/groupCallInvitePeopleActivity";


	public static final String THE_ROUTER_MEETING_UI_JXD_IMPL = "/meeting_jxdlib/ui_impl";

	public static final String MEETING_CALL_CROSS_MODULE_SERVICE = "/meetingcalllib/meetingCrossModuleService";

	public static final String THE_ROUTER_MEETING_VIDEO_JXD_ACTIVITY = "/meeting_jxdui/videomeetingactivity";

	/**
	 * SCAN_ACTIVITY and WEB_ACTIVITY share the uicore group segment and drop the THE_ROUTER_
	 * prefix used by most names here.
	 */
	public static final String SCAN_ACTIVITY = "/uicore/scanactivity";

	public static final String WEB_ACTIVITY = "/uicore/webactivity";

    public static final String THE_ROUTER_GROUPCALL_ACTIVITY = "/videocall/groupCallActivity";
    public static final String THE_ROUTER_GROUPCALL_INVITE_PEOPLE_ACTIVITY = "/videocall/groupCallInvitePeopleActivity";

}
