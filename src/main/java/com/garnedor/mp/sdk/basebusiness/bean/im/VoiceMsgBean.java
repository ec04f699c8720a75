/*
 * Represents a voice message on top of the shared message fields of BaseMsgBean, adding the audio
 * file's name, path, id, display size, transfer status, playback flag and length. The static
 * create method builds a ready-to-send message from a file on disk and the current SDK user, and
 * returns null when the file is missing. writeToParcel and CREATOR.createFromParcel move the same
 * fields through an Android Parcel in one fixed order, so the two must always be changed together.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.bean.FileStatus;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.DateUtil;
import com.garnedor.mp.sdk.core.utils.FileUtil;
import com.garnedor.mp.sdk.core.utils.PublicTool;

import java.io.File;

public class VoiceMsgBean extends BaseMsgBean implements Parcelable{

    private String fileName;
    private String filePath;
    private String fileID;
    /**
     * Human-readable size text produced by FileUtil.showLongFileSize from the file's byte count,
     * not a raw number.
     */
    private String fileSize;
    private FileStatus fileStatus;
    /**
     * Playback flag; create starts it false, and the parcel carries it as a single byte, 1 for
     * true and 0 for false.
     */
    private boolean play;
    private int length;

    public VoiceMsgBean() {
    }

    /**
     * Returns null when no file exists at path, so callers must check the result. The receiver
     * comes from tagGroupValue and groupName, while the sender and company come from
     * SDKInit.getUser(), which must therefore already hold a user.
     */
    public static VoiceMsgBean create(String path, String msgId, int length, String tagCode,
                                        String tagName, String tagId, String tagGroupValue, String mid, String tagGroupKey, String groupName, ChatMode mode){
        // A null path is replaced so that new File below does not throw a NullPointerException,
        // and the existence check then decides the result.
        if ((path == null) || (path.equals("")))
            path = "";
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        VoiceMsgBean msg = new VoiceMsgBean();
        // One GUID serves as both fileID and msgID, so the message and its file share an
        // identifier.
        String id = PublicTool.generateGUID();

        msg.setLength(length);
        msg.setFileName(file.getName());
        msg.setFilePath(path);
        msg.setFileID(id);
        // A new message starts in the STARTSEND file state and the SENDING message state, and is
        // marked read.
        msg.setFileStatus(FileStatus.STARTSEND);
        msg.setFileSize(FileUtil.showLongFileSize(file.length()));
        msg.setPlay(false);
        msg.setBody("[语音]");
        msg.setMsgTime(DateUtil.getCurrentTime());
        msg.setReceiverCode(tagGroupValue);
        msg.setSenderCode(SDKInit.getUser().getUid());
        msg.setSenderName(SDKInit.getUser().getName());
        msg.setReceiverName(groupName);
        msg.setResource(SDKConst.ORIGIN);
        msg.setMsgType(BaseMsgBean.MsgType.AUDIO);
        msg.setStatus(BaseMsgBean.Status.SENDING);
        msg.setMode(mode);
        msg.setMsgID(id);
        msg.setRead(Read.ISREAD);
        msg.setCompName(SDKInit.getUser().getCompName());
        msg.setCompID(SDKInit.getUser().getCompId());

        return msg;
    }

    /**
     * The write order is a contract with createFromParcel: first the base strings with showOrder,
     * then four file strings, length and the play byte, then five enum ordinals. Inserting a field
     * here without the matching read there shifts every later value.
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

        out.writeString(fileSize);
        out.writeString(fileName);
        out.writeString(filePath);
        out.writeString(fileID);
        out.writeInt(length);
        out.writeByte((byte) (play ? 1 : 0));

        // Null enums are written as -1, which no ordinal can take; for example, a message with no
        // status writes -1 in the second enum slot.
        out.writeInt(getMsgType() == null ? -1 : getMsgType().ordinal());
        out.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
        out.writeInt(getRead() == null ? -1 : getRead().ordinal());
        out.writeInt(getMode() == null ? -1 : getMode().ordinal());

        out.writeInt(fileStatus != null ? fileStatus.ordinal() : -1);

    }

    public static final Creator<VoiceMsgBean> CREATOR = new Creator<VoiceMsgBean>() {

        public VoiceMsgBean createFromParcel(Parcel in) {
            VoiceMsgBean msg = new VoiceMsgBean();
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

            msg.setFileSize(in.readString());
            msg.setFileName(in.readString());
            msg.setFilePath(in.readString());
            msg.setFileID(in.readString());
            msg.setLength(in.readInt());
            msg.setPlay(in.readByte() != 0);
            // An ordinal of -1 is read back as null, and every enum is still read in turn, so a
            // null msgType does not affect status, read, mode or fileStatus.
            try {
                msg.setMsgType(byOrdinal(MsgType.values(), in.readInt()));
                msg.setStatus(byOrdinal(Status.values(), in.readInt()));
                msg.setRead(byOrdinal(Read.values(), in.readInt()));
                msg.setMode(byOrdinal(ChatMode.values(), in.readInt()));
                msg.setFileStatus(byOrdinal(FileStatus.values(), in.readInt()));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return msg;
        }

        public VoiceMsgBean[] newArray(int size) {
            return new VoiceMsgBean[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

}
