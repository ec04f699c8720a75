/*
 * Builds outgoing plain-text chat messages with the current SDK user as the sender.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.text.TextUtils;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.DateUtil;
import com.garnedor.mp.sdk.core.utils.PublicTool;

/**
 * 文本消息entity
 */
public class TextMsgBean extends BaseMsgBean {
    /**
     * Fills the fields an outgoing message needs from the arguments, the current SDK user and a
     * new GUID, and sets status to SENDING and read to ISREAD. SDKInit.getUser() must return a
     * user, or a NullPointerException is thrown.
     */
    public static BaseMsgBean create(String body, String toId, String toName, ChatMode mode) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so a null body becomes
        // "" and the stored body is never null.
        if (TextUtils.isEmpty(body)) {
            body = "";
        }
        TextMsgBean msgBean = new TextMsgBean();
        msgBean.setBody(body);
        msgBean.setMsgTime(DateUtil.getCurrentTime());
        msgBean.setReceiverCode(toId);
        msgBean.setSenderCode(SDKInit.getUser().getUid());
        msgBean.setSenderName(SDKInit.getUser().getName());
        msgBean.setReceiverName(toName);
        msgBean.setResource(SDKConst.ORIGIN);
        msgBean.setMsgType(MsgType.TEXT);
        msgBean.setStatus(Status.SENDING);
        msgBean.setMode(mode);
        msgBean.setMsgID(PublicTool.generateGUID());
        msgBean.setRead(Read.ISREAD);
        msgBean.setCompName(SDKInit.getUser().getCompName());
        msgBean.setCompID(SDKInit.getUser().getCompId());
        return msgBean;
    }
}
