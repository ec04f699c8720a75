/*
 * Holds a chat message that mentions one user by adding that user's ID to the base message fields,
 * and moves it across Android Parcels. create builds an outgoing message from the current SDK
 * user. writeToParcel flattens the message, and CREATOR rebuilds it by reading the same values in
 * the same order: eleven base values, then the mention ID, then four enum ordinals. A field added
 * on one side must be added at the same position on the other side, or every later read gets the
 * wrong value.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.DateUtil;
import com.garnedor.mp.sdk.core.utils.PublicTool;

/**
 * 消息有人提到我bean
 */
public class MentionMsgBean extends BaseMsgBean implements Parcelable {
    // @的人的ID
    private String mentionId;

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors or other special objects, so the content flags are
        // 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getMsgID());
        dest.writeString(this.getMsgTime());
        dest.writeString(this.getBody());
        dest.writeString(this.getSenderCode());
        dest.writeString(this.getSenderName());
        dest.writeString(this.getReceiverCode());
        dest.writeString(this.getReceiverName());
        dest.writeInt(this.getShowOrder());
        dest.writeString(this.getResource());
        dest.writeString(this.getCompID());
        dest.writeString(this.getCompName());
        dest.writeString(this.mentionId);
        // Each enum is written as its ordinal, and null is written as -1. Reordering or inserting
        // constants in MsgType, Status, Read or ChatMode changes what parcels written earlier
        // decode to.
        dest.writeInt(this.getMsgType() == null ? -1 : this.getMsgType().ordinal());
        dest.writeInt(this.getStatus() == null ? -1 : this.getStatus().ordinal());
        dest.writeInt(this.getRead() == null ? -1 : this.getRead().ordinal());
        dest.writeInt(this.getMode() == null ? -1 : this.getMode().ordinal());
    }

    public static final Creator<MentionMsgBean> CREATOR = new Creator<MentionMsgBean>() {
        @Override
        public MentionMsgBean createFromParcel(Parcel source) {
            MentionMsgBean bean = new MentionMsgBean();
            bean.setMsgID(source.readString());
            bean.setMsgTime(source.readString());
            bean.setBody(source.readString());
            bean.setSenderCode(source.readString());
            bean.setSenderName(source.readString());
            bean.setReceiverCode(source.readString());
            bean.setReceiverName(source.readString());
            bean.setShowOrder(source.readInt());
            bean.setResource(source.readString());
            bean.setCompID(source.readString());
            bean.setCompName(source.readString());
            // The mention ID comes right after the eleven base values, at the same position where
            // writeToParcel puts it.
            bean.setMentionId(source.readString());
            // All four ints are read first so the parcel stays aligned. A -1 ordinal is read back
            // as null; any other value that is out of range is only printed.
            int msgType = source.readInt();
            int status = source.readInt();
            int read = source.readInt();
            int mode = source.readInt();
            try {
                // values() is indexed by ordinal, so msgType 0 gives the first MsgType constant
                // and 2 gives the third.
                bean.setMsgType(msgType == -1 ? null : MsgType.values()[msgType]);
                bean.setStatus(status == -1 ? null : Status.values()[status]);
                bean.setRead(read == -1 ? null : Read.values()[read]);
                bean.setMode(mode == -1 ? null : ChatMode.values()[mode]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        public MentionMsgBean[] newArray(int size) {
            return new MentionMsgBean[size];
        }
    };

    /**
     * Builds an outgoing mention message. The sender and company come from the current SDK user,
     * the message ID is a new GUID, the time is the current time, status is SENDING and read is
     * ISREAD. SDKInit.getUser() is called four times and must return a user, or a
     * NullPointerException is thrown. Here toId comes before body, while TextMsgBean.create takes
     * body first.
     */
    public static BaseMsgBean create(String toId, String toName, ChatMode mode, String body, String mentionId) {
        MentionMsgBean msgBean = new MentionMsgBean();
        msgBean.setBody(body);
        msgBean.setMsgTime(DateUtil.getCurrentTime());
        msgBean.setReceiverCode(toId);
        msgBean.setSenderCode(SDKInit.getUser().getUid());
        msgBean.setSenderName(SDKInit.getUser().getName());
        msgBean.setReceiverName(toName);
        msgBean.setResource(SDKConst.ORIGIN);
        msgBean.setMsgType(MsgType.MENTION);
        msgBean.setStatus(Status.SENDING);
        msgBean.setMode(mode);
        msgBean.setMsgID(PublicTool.generateGUID());
        msgBean.setRead(Read.ISREAD);
        msgBean.setCompName(SDKInit.getUser().getCompName());
        msgBean.setCompID(SDKInit.getUser().getCompId());
        // The mention ID is stored as given; it is not checked against toId or the body.
        msgBean.setMentionId(mentionId);
        return msgBean;
    }

    public String getMentionId() {
        return mentionId;
    }

    public void setMentionId(String mentionId) {
        this.mentionId = mentionId;
    }
}
