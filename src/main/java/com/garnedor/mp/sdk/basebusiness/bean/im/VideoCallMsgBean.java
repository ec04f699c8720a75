/*
 * Carries an audio or video call message, with a length, an inputer, a key, a call status and a
 * call type, on top of the base message fields, and moves it across Android Parcels. writeToParcel
 * writes eleven base values, then length, inputer and key, then six enum ordinals ending with
 * videoStatus and videoType. CREATOR reads them in the same order. It has no create method, so its
 * own fields are filled only through the setters or from a parcel.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;

/**
 * 音视频通话消息entity
 */
public class VideoCallMsgBean extends BaseMsgBean implements Parcelable {
    // 长度
    private String length;

    // 接收者
    private String inputer;

    // 音视频key
    private String key;

    // 音视频状态
    private VideoStatus videoStatus;

    // 音视频类型
    private VideoType videoType;

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getInputer() {
        return inputer;
    }

    public void setInputer(String inputer) {
        this.inputer = inputer;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(VideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format; CREATOR must read the same types in the
        // same sequence, or every later value shifts.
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
        // length, inputer and key follow the eleven base values as three strings, so length is
        // written as text, not as a number.
        dest.writeString(this.length);
        dest.writeString(this.inputer);
        dest.writeString(this.key);
        // The four base enums come before the two call enums, matching the read order in CREATOR,
        // and each null enum is written as -1.
        dest.writeInt(this.getMsgType() == null ? -1 : this.getMsgType().ordinal());
        dest.writeInt(this.getStatus() == null ? -1 : this.getStatus().ordinal());
        dest.writeInt(this.getRead() == null ? -1 : this.getRead().ordinal());
        dest.writeInt(this.getMode() == null ? -1 : this.getMode().ordinal());
        // videoStatus and videoType are the last two ints. A null enum is written as -1.
        dest.writeInt(this.videoStatus == null ? -1 : this.videoStatus.ordinal());
        dest.writeInt(this.videoType == null ? -1 : this.videoType.ordinal());
    }

    public static final Creator<VideoCallMsgBean> CREATOR = new Creator<VideoCallMsgBean>() {
        @Override
        public VideoCallMsgBean createFromParcel(Parcel source) {
            VideoCallMsgBean bean = new VideoCallMsgBean();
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
            bean.setLength(source.readString());
            bean.setInputer(source.readString());
            bean.setKey(source.readString());
            // A -1 ordinal is read back as null, and the enums after it are still restored.
            try {
                // Each readInt is the argument of its call, so the six ints are used in write
                // order: MsgType, Status, Read, ChatMode, VideoStatus, VideoType.
                bean.setMsgType(byOrdinal(MsgType.values(), source.readInt()));
                bean.setStatus(byOrdinal(Status.values(), source.readInt()));
                bean.setRead(byOrdinal(Read.values(), source.readInt()));
                bean.setMode(byOrdinal(ChatMode.values(), source.readInt()));
                bean.setVideoStatus(byOrdinal(VideoStatus.values(), source.readInt()));
                bean.setVideoType(byOrdinal(VideoType.values(), source.readInt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        public VideoCallMsgBean[] newArray(int size) {
            return new VideoCallMsgBean[size];
        }
    };

    /**
     * 通话状态
     */
    public enum VideoStatus {
        /**
         * VIDEOSTATUS_CANCEL is ordinal 0 and VIDEOSTATUS_DROP is 4, the ints writeToParcel stores
         * for them. Adding a constant anywhere but the end shifts the ordinals of the constants
         * after it.
         */
        VIDEOSTATUS_CANCEL, // 取消
        VIDEOSTATUS_END, // 结束
        VIDEOSTATUS_REFUSE, // 拒绝
        VIDEOSTATUS_NORESPONSE, // 无应答
        VIDEOSTATUS_DROP // 中断
    }

    /**
     * 通话类型
     */
    public enum VideoType {
        /**
         * VIDEOTYPE_VIDEO is ordinal 0 and VIDEOTYPE_AUDIO is 1, the ints writeToParcel stores for
         * them, so swapping the two would swap how stored calls decode.
         */
        VIDEOTYPE_VIDEO, // 视频通话
        VIDEOTYPE_AUDIO // 语音通话
    }
}
