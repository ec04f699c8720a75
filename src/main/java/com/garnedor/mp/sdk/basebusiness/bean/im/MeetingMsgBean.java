/*
 * Holds a meeting as a chat message: a status code, a duration, the creator, a key, a name, the
 * originator, start and end times, and a video or audio type. The accessors store values without
 * checks. writeToParcel flattens the base fields, then the meeting fields, then the enum ordinals,
 * and CREATOR reads them back in that order, reading all ordinals before turning any into
 * constants.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;

import java.io.Serializable;

public class MeetingMsgBean extends BaseMsgBean implements Parcelable, Serializable {

    /**
     * Parcelled by ordinal, so MEETING_VIDEO is 0 and MEETING_AUDIO is 1; reordering the constants
     * changes what a written number means.
     */
    public enum MeetingType {
        MEETING_VIDEO, MEETING_AUDIO
    }

    /**
     * Used as a holder of int constants for meetingStatus; the field accepts any Integer, and
     * nothing here checks it against these four values.
     */
    public @interface MeetingStatus {
        // 会议未开始
        int NOT_STARTED = 0;
        // 会议已开始
        int IN_MEETING = 1;
        // 会议已结束
        int MEETING_FINISHED = 2;
        // 参加会议失败
        int MEETING_JOIN_FAILED = 3;
    }

    /**
     * Boxed so it can be null; a null status is parcelled as 0 and comes back as 0, which equals
     * NOT_STARTED.
     */
    private Integer meetingStatus;// 会议状态
    /**
     * Also boxed; a null length is parcelled as 0, so a round trip turns a missing length into 0.
     */
    private Integer length; // 会议时长
    private String inputer; // 消息创建者
    private String key;// 会议消息主键
    private String meetingName;// 会议名称
    private String originatorID;// 创建人Id
    private String originatorName;// 创建人
    private String startTime; // 会议开始时间
    private String endTime;// 会议结束时间

    private MeetingType meetingType;// 视频会议或语音会议


    public MeetingType getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(MeetingType meetingType) {
        this.meetingType = meetingType;
    }

    public Integer getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(Integer meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getInputer() {
        return inputer;
    }

    public void setInputer(String inputer) {
        this.inputer = inputer;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getOriginatorID() {
        return originatorID;
    }

    public void setOriginatorID(String originatorID) {
        this.originatorID = originatorID;
    }

    public String getOriginatorName() {
        return originatorName;
    }

    public void setOriginatorName(String originatorName) {
        this.originatorName = originatorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMsgID());
        dest.writeString(getMsgTime());
        dest.writeString(getBody());
        dest.writeString(getSenderCode());
        dest.writeString(getSenderName());
        dest.writeString(getReceiverCode());
        dest.writeString(getReceiverName());
        dest.writeInt(getShowOrder());
        dest.writeString(getResource());
        dest.writeString(getCompID());
        dest.writeString(getCompName());


        // Unboxing a null Integer would throw NullPointerException, so null is written as 0, and a
        // reader cannot tell 0 from null afterwards.
        dest.writeInt(meetingStatus==null?0:meetingStatus);
        dest.writeInt(length==null?0:length);
        dest.writeString(inputer);
        dest.writeString(key);
        dest.writeString(meetingName);
        dest.writeString(originatorID);
        dest.writeString(originatorName);
        dest.writeString(startTime);
        dest.writeString(endTime);

        // Ordinals with -1 standing for a null enum.
        dest.writeInt(getMsgType()==null?-1:getMsgType().ordinal());
        dest.writeInt( getStatus()==null?-1:getStatus().ordinal() );
        dest.writeInt( getRead()==null?-1:getRead().ordinal() );
        dest.writeInt( getMode()==null?-1:getMode().ordinal() );

        dest.writeInt(meetingType!=null?meetingType.ordinal():-1);
    }

    /**
     * Required by Parcelable; Android finds it by name to rebuild the object.
     */
    public static final Creator<MeetingMsgBean> CREATOR = new Creator<MeetingMsgBean>() {
        @Override
        public MeetingMsgBean createFromParcel(Parcel in) {
            MeetingMsgBean msgBean = new MeetingMsgBean();
            msgBean.setMsgID(in.readString());
            msgBean.setMsgTime(in.readString());
            msgBean.setBody(in.readString());
            msgBean.setSenderCode(in.readString());
            msgBean.setSenderName(in.readString());
            msgBean.setReceiverCode(in.readString());
            msgBean.setReceiverName(in.readString());
            msgBean.setShowOrder(in.readInt());
            msgBean.setResource(in.readString());
            msgBean.setCompID(in.readString());
            msgBean.setCompName(in.readString());

            // The read int is boxed on the way in, so meetingStatus and length are never null
            // after unparcelling.
            msgBean.setMeetingStatus(in.readInt());
            msgBean.setLength(in.readInt());
            msgBean.setInputer(in.readString());
            msgBean.setKey(in.readString());
            msgBean.setMeetingName(in.readString());
            msgBean.setOriginatorID(in.readString());
            msgBean.setOriginatorName(in.readString());
            msgBean.setStartTime(in.readString());
            msgBean.setEndTime(in.readString());

            // All ordinals are read first; a -1 marks a null enum and leaves that field unset.
            int msgType = in.readInt();
            int status = in.readInt();
            int read = in.readInt();
            int mode = in.readInt();
            int meetingType = in.readInt();
            // Because the ints are read before this block, the parcel is fully consumed even if an
            // index is bad. An index past the end of values() throws
            // ArrayIndexOutOfBoundsException, which the catch swallows, leaving that enum and the
            // ones after it unset; for example a meetingType of 2 is past MEETING_AUDIO at 1, so
            // meetingType stays null while the four enums before it are set.
            try {
                // The >= 0 test skips the -1 null marker, which would otherwise throw when used as
                // an array index.
                if (msgType >= 0) msgBean.setMsgType( MsgType.values()[msgType] );
                if (status >= 0) msgBean.setStatus( Status.values()[status] );
                if (read >= 0) msgBean.setRead( Read.values()[read] );
                if (mode >= 0) msgBean.setMode( ChatMode.values()[mode]);

                if (meetingType >= 0) msgBean.setMeetingType(MeetingType.values()[meetingType]);
            }catch (Exception e){
                e.printStackTrace();
            }
            return msgBean;
        }

        @Override
        public MeetingMsgBean[] newArray(int size) {
            return new MeetingMsgBean[size];
        }
    };
}
