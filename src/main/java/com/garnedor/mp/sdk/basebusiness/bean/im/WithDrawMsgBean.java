/*
 * Describes a withdrawal notice for an earlier chat message, keeping that message's id, body, type
 * and time in the obj fields next to the shared BaseMsgBean fields. create copies routing and
 * state from the original message, gives the notice a fresh id and the WITHDRAW type, and takes
 * the company from the current SDK user. writeToParcel and CREATOR.createFromParcel move the
 * fields through a Parcel in one matching order, with enums written as ordinals and -1 standing
 * for null.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.PublicTool;

public class WithDrawMsgBean  extends BaseMsgBean implements Parcelable {

    /**
     * The obj fields describe the withdrawn message, not this notice.
     */
    private String objMsgTime;
    private String objMsgID;
    private String objBody;
    private MsgType objMsgType;

    /**
     * The notice reuses the original's msgTime, showOrder, status, mode and read state; only msgID
     * is a new GUID, and the original id moves to objMsgID.
     */
    public static BaseMsgBean create(BaseMsgBean msgObj) {
        WithDrawMsgBean msg = new WithDrawMsgBean();
        msg.setMsgTime(msgObj.getMsgTime());
        msg.setMsgID(PublicTool.generateGUID());
        // The body starts with the current SDK user's name, taken from SDKInit rather than from
        // msgObj's sender.
        msg.setBody(SDKInit.getUser().getName() + "撤回了一条消息");
        msg.setSenderCode(msgObj.getSenderCode());
        msg.setSenderName(msgObj.getSenderName());
        msg.setReceiverCode(msgObj.getReceiverCode());
        msg.setReceiverName(msgObj.getReceiverName());
        msg.setStatus(msgObj.getStatus());
        msg.setMsgType(MsgType.WITHDRAW);
        msg.setMode(msgObj.getMode());
        msg.setRead(msgObj.getRead());
        msg.setShowOrder(msgObj.getShowOrder());

        // Resource and company come from the SDK rather than from the original message.
        msg.setResource(SDKConst.ORIGIN);
        msg.setCompName(SDKInit.getUser().getCompName());
        msg.setCompID(SDKInit.getUser().getCompId());
        msg.setObjMsgID(msgObj.getMsgID());
        msg.setObjBody(msgObj.getBody());
        msg.setObjMsgType(msgObj.getMsgType());
        msg.setObjMsgTime(msgObj.getMsgTime());
        return msg;
    }

    /**
     * Fields go out as the base strings with showOrder, then objMsgTime, objMsgID and objBody,
     * then the four base enums, with objMsgType last. createFromParcel reads them in exactly this
     * order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getMsgID());
        out.writeString(getMsgTime());
        out.writeString(getBody());
        out.writeString(getSenderCode());
        out.writeString(getSenderName());
        out.writeString(getReceiverCode());
        out.writeString(getReceiverName());
        out.writeInt(getShowOrder());
        out.writeString(getResource());
        out.writeString(getCompID());
        out.writeString(getCompName());

        out.writeString(objMsgTime);
        out.writeString(objMsgID);
        out.writeString(objBody);

        out.writeInt(getMsgType() == null ? -1 : getMsgType().ordinal());
        out.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
        out.writeInt(getRead() == null ? -1 : getRead().ordinal());
        out.writeInt(getMode() == null ? -1 : getMode().ordinal());
        // objMsgType uses the same MsgType ordinals as msgType, so a withdrawn voice message
        // writes AUDIO's ordinal here while msgType carries WITHDRAW's.
        out.writeInt(objMsgType != null ? objMsgType.ordinal() : -1);
    }

    public static final Creator<WithDrawMsgBean> CREATOR = new Creator<WithDrawMsgBean>() {

        public WithDrawMsgBean createFromParcel(Parcel in) {
            WithDrawMsgBean msg = new WithDrawMsgBean();
            msg.setMsgID(in.readString());
            msg.setMsgTime(in.readString());
            msg.setBody(in.readString());
            msg.setSenderCode(in.readString());
            msg.setSenderName(in.readString());
            msg.setReceiverCode(in.readString());
            msg.setReceiverName(in.readString());
            msg.setShowOrder(in.readInt());
            msg.setResource(in.readString());
            msg.setCompID(in.readString());
            msg.setCompName(in.readString());

            msg.setObjMsgTime(in.readString());
            msg.setObjMsgID(in.readString());
            msg.setObjBody(in.readString());
            // A -1 ordinal is read back as null, and the reads after it still go on.
            try {
                msg.setMsgType(byOrdinal(MsgType.values(), in.readInt()));
                msg.setStatus(byOrdinal(Status.values(), in.readInt()));
                msg.setRead(byOrdinal(Read.values(), in.readInt()));
                msg.setMode(byOrdinal(ChatMode.values(), in.readInt()));
                msg.setObjMsgType(byOrdinal(MsgType.values(), in.readInt()));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return msg;
        }

        public WithDrawMsgBean[] newArray(int size) {
            return new WithDrawMsgBean[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    public String getObjMsgTime() {
        return objMsgTime;
    }

    public void setObjMsgTime(String objMsgTime) {
        this.objMsgTime = objMsgTime;
    }

    public String getObjMsgID() {
        return objMsgID;
    }

    public void setObjMsgID(String objMsgID) {
        this.objMsgID = objMsgID;
    }

    public String getObjBody() {
        return objBody;
    }

    public void setObjBody(String objBody) {
        this.objBody = objBody;
    }

    public MsgType getObjMsgType() {
        return objMsgType;
    }

    public void setObjMsgType(MsgType objMsgType) {
        this.objMsgType = objMsgType;
    }

}
