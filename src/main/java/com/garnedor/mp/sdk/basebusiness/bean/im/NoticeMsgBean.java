/*
 * Carries a notification message about group and user events, such as a group being created or a
 * user being added, on top of the base message fields, and moves it across Android Parcels.
 * writeToParcel writes eleven base values, then value and receiver, then five enum ordinals with
 * the event type last. CREATOR reads them back in exactly that order. Because the enums are stored
 * by ordinal, the order of the EventType constants is part of the parcel format.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;

/**
 * 通知消息bean
 */
public class NoticeMsgBean extends BaseMsgBean implements Parcelable {
    // 事件类型
    private EventType eventType;

    // 值
    private String value;

    // 接收者
    private String receiver;

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format; CREATOR must read the same types in the
        // same sequence.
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
        dest.writeString(this.value);
        dest.writeString(this.receiver);
        // Null enums are written as -1 so they can be told apart from ordinal 0.
        dest.writeInt(this.getMsgType() == null ? -1 : this.getMsgType().ordinal());
        dest.writeInt(this.getStatus() == null ? -1 : this.getStatus().ordinal());
        dest.writeInt(this.getRead() == null ? -1 : this.getRead().ordinal());
        dest.writeInt(this.getMode() == null ? -1 : this.getMode().ordinal());
        // eventType is the last int read back. A -1 ordinal is read back as null.
        dest.writeInt(this.eventType == null ? -1 : this.eventType.ordinal());
    }

    public static final Creator<NoticeMsgBean> CREATOR = new Creator<NoticeMsgBean>() {
        @Override
        public NoticeMsgBean createFromParcel(Parcel source) {
            NoticeMsgBean bean = new NoticeMsgBean();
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
            bean.setValue(source.readString());
            // receiver is the last string; the five enum ints follow it.
            bean.setReceiver(source.readString());
            // A -1 ordinal is read back as null; the following enums are still read.
            try {
                // Each readInt is the argument of its call, so the ints are used in write order:
                // MsgType, Status, Read, ChatMode, then EventType.
                bean.setMsgType(byOrdinal(MsgType.values(), source.readInt()));
                bean.setStatus(byOrdinal(Status.values(), source.readInt()));
                bean.setRead(byOrdinal(Read.values(), source.readInt()));
                bean.setMode(byOrdinal(ChatMode.values(), source.readInt()));
                bean.setEventType(byOrdinal(EventType.values(), source.readInt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        public NoticeMsgBean[] newArray(int size) {
            return new NoticeMsgBean[size];
        }
    };

    /**
     * BLANK is ordinal 0, so an event type int of 0 in a parcel decodes to BLANK, not null. Adding
     * a constant anywhere but the end shifts the ordinals of the constants after it.
     */
    public enum EventType {
        BLANK,
        CREATEGROUP, // 创建组
        DELETEGROUP, // 删除组
        DELETEUSER, // 删除用户
        MODIFYGROUPNAME, // 修改组名
        ADDUSER, // 添加用户
        ASSIGNMENTADMIN // 指定管理员
    }
}
