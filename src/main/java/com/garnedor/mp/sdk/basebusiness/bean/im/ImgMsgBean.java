/*
 * Builds and transports an outgoing image chat message. create checks that the file exists and is
 * not empty, reads only the image's pixel size, and fills the base message fields from the current
 * user plus the file's path, name, size and dimensions, starting in the sending state.
 * writeToParcel and CREATOR carry the message between Android components as a flat sequence of
 * values: base strings and ints, then the file fields, then each enum as its ordinal with -1 for
 * null. The two must list fields in the same order, because values are read back purely by
 * position.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.bean.FileStatus;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.DateUtil;
import com.garnedor.mp.sdk.core.utils.FileUtil;
import com.garnedor.mp.sdk.core.utils.PublicTool;

import java.io.File;

public class ImgMsgBean extends BaseMsgBean implements Parcelable {
    /**
     * Size as display text, produced by FileUtil.showLongFileSize from the byte length when the
     * message is created.
     */
    private String fileSize;

    private String fileName;
    private String filePath;
    /**
     * Pixel size taken from the decoder's bounds in create, not from the message body.
     */
    private int width,height; // 宽、高
    private boolean original;//是否原图

    private String fileID;
    private FileStatus fileStatus;

    /**
     * Returns null when the path is null, empty, missing or names a zero-length file. Otherwise
     * the new message gets one generated GUID as both message id and file id, and its sender and
     * company fields are read from the user SDKInit returns at call time.
     */
    public static BaseMsgBean create(String fileDir,boolean original, String soucreId, String sourceName, ChatMode mode) {
        // TextUtils.isEmpty is true for null as well as an empty string, so a null path is
        // replaced before new File, which throws on null, and the existence check below rejects it
        // instead.
        if (TextUtils.isEmpty(fileDir)) {
            fileDir = "";
        }
        File file = new File(fileDir);
        // An existing but empty file is rejected as well, so no zero-byte image message is built.
        if (!file.exists() || file.length() < 1) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the header, allocates no pixels and
        // returns null, filling outWidth and outHeight instead; that is why its return value is
        // ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileDir, options);
        int height = options.outHeight;
        int width = options.outWidth;
        String uuid = PublicTool.generateGUID();
        ImgMsgBean msg = new ImgMsgBean();
        // The body holds fixed bracketed text rather than the image; the image itself is described
        // by the file fields set below.
        msg.setBody("[图片]");
        msg.setMsgTime(DateUtil.getCurrentTime());
        msg.setReceiverCode(soucreId);
        msg.setSenderCode(SDKInit.getUser().getUid());
        msg.setSenderName(SDKInit.getUser().getName());
        msg.setReceiverName(sourceName);
        msg.setResource(SDKConst.ORIGIN);
        msg.setMsgType(MsgType.IMAGE);
        // A new message starts as SENDING and already marked read.
        msg.setStatus(Status.SENDING);
        msg.setMode(mode);
        msg.setMsgID(uuid);
        msg.setRead(Read.ISREAD);
        msg.setCompName(SDKInit.getUser().getCompName());
        msg.setCompID(SDKInit.getUser().getCompId());

        // Same GUID as the message id above, so the file and its message share one identifier.
        msg.setFileID(uuid);
        msg.setFilePath(file.getAbsolutePath());
        msg.setFileSize(FileUtil.showLongFileSize(file.length()));
        msg.setFileName(file.getName());
        // The file's own state starts at STARTSEND and is tracked apart from the message Status.
        msg.setFileStatus(FileStatus.STARTSEND);
        msg.setWidth(width);
        msg.setHeight(height);
        msg.setOriginal(original);
        return msg;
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

        dest.writeString(fileSize);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(fileID);
        dest.writeInt(width);
        dest.writeInt(height);
        // The boolean goes out as one byte, 1 or 0, and CREATOR treats any non-zero byte as true.
        dest.writeByte((byte) (original ? 1 : 0));

        // Enums are sent as ordinals with -1 for null, so reordering or inserting constants in
        // MsgType, Status, Read, ChatMode or FileStatus changes what each written number means.
        dest.writeInt(getMsgType()==null?-1:getMsgType().ordinal());
        dest.writeInt( getStatus()==null?-1:getStatus().ordinal() );
        dest.writeInt( getRead()==null?-1:getRead().ordinal() );
        dest.writeInt( getMode()==null?-1:getMode().ordinal() );
        dest.writeInt(fileStatus!=null?fileStatus.ordinal():-1);
    }

    /**
     * Parcelable requires this public static field; Android looks it up by name to rebuild the
     * object.
     */
    public static final Creator<ImgMsgBean> CREATOR = new Creator<ImgMsgBean>() {
        @Override
        public ImgMsgBean createFromParcel(Parcel in) {
            // The bean starts empty and each setter takes the next value, mirroring writeToParcel
            // one for one.
            ImgMsgBean msgBean = new ImgMsgBean();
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

            msgBean.setFileSize(in.readString());
            msgBean.setFileName(in.readString());
            msgBean.setFilePath(in.readString());
            msgBean.setFileID(in.readString());
            msgBean.setWidth(in.readInt());
            msgBean.setHeight(in.readInt());
            msgBean.setOriginal(in.readByte()!=0);
            // A -1 ordinal leaves only that enum unset. Any other bad ordinal throws, and the catch
            // leaves that enum and every later one in this block unset, while the fields read above are kept.
            try {
                msgBean.setMsgType(byOrdinal(MsgType.values(), in.readInt()));
                msgBean.setStatus(byOrdinal(Status.values(), in.readInt()));
                msgBean.setRead(byOrdinal(Read.values(), in.readInt()));
                msgBean.setMode(byOrdinal(ChatMode.values(), in.readInt()));
                msgBean.setFileStatus(byOrdinal(FileStatus.values(), in.readInt()));
            }catch (Exception e){
                e.printStackTrace();
            }
            return msgBean;
        }

        @Override
        public ImgMsgBean[] newArray(int size) {
            return new ImgMsgBean[size];
        }
    };

    private static Creator<ImgMsgBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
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

    public String getFileSize()
    {
        return this.fileSize;
    }

    public void setFileSize(String paramString)
    {
        this.fileSize = paramString;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(FileStatus status) {
        this.fileStatus = status;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
