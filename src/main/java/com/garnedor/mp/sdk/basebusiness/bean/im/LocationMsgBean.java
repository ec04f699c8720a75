/*
 * Builds and transports an outgoing location chat message that carries a thumbnail image along
 * with a place name, location text and coordinates. create accepts the message only when the
 * thumbnail file exists and is not empty, logging and returning null otherwise, and fills the base
 * fields from the current user. writeToParcel and CREATOR move it between components as a
 * positional sequence: base fields, then the location strings, then enum ordinals with -1 for
 * null, so both must list fields in the same order.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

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
import com.garnedor.mp.sdk.core.utils.log.LogUtil;

import java.io.File;

public class LocationMsgBean extends BaseMsgBean implements Parcelable {
    /**
     * Text form of whatever FileUtil.getFileSizeKB returns for the thumbnail's byte length.
     */
    private String fileSize;
    private String locationInfo;
    private String locationName;
    /**
     * Coordinates are kept as strings exactly as the caller passed them; nothing here parses or
     * range-checks them.
     */
    private String longitude;
    private String latitude;
    /**
     * Set to the message's GUID in create, so the thumbnail shares the message id.
     */
    private String thumbnailId;
    private String thumbnailPath;
    private String thumbnailName;

    private FileStatus fileStatus;

    /**
     * Returns null if the thumbnail path is null, empty, missing or names a zero-length file. The
     * thumbnail name is taken as given rather than from the file, and the place name, location
     * text and coordinates are stored unchecked, so null values pass through into the message and
     * the parcel.
     */
    public static BaseMsgBean create(String soucreId, String sourceName, ChatMode mode, String thumbnailPath,String locationName, String locationInfo, String longitude, String latitude, String thumbnailName) {

        // The ternary keeps null out of the File constructor, which throws on null; the isEmpty
        // test below is evaluated first and rejects that case before exists is consulted.
        File file = new File(thumbnailPath == null ? "" : thumbnailPath);
        if (TextUtils.isEmpty(thumbnailPath) || !file.exists() || file.length() < 1) {
            LogUtil.e("图片不存在");
            return null;
        }

        // One GUID serves as both message id and thumbnail id.
        String uuid = PublicTool.generateGUID();
        LocationMsgBean msg = new LocationMsgBean();
        msg.setBody("[位置]");
        msg.setMsgTime(DateUtil.getCurrentTime());
        msg.setReceiverCode(soucreId);
        msg.setSenderCode(SDKInit.getUser().getUid());
        msg.setSenderName(SDKInit.getUser().getName());
        msg.setReceiverName(sourceName);
        msg.setResource(SDKConst.ORIGIN);
        msg.setMsgType(MsgType.LOCATION);
        msg.setStatus(Status.SENDING);
        msg.setMode(mode);
        msg.setMsgID(uuid);
        msg.setRead(Read.ISREAD);
        msg.setCompName(SDKInit.getUser().getCompName());
        msg.setCompID(SDKInit.getUser().getCompId());

        msg.setThumbnailId(uuid);
        msg.setThumbnailPath(file.getAbsolutePath());
        // Concatenation with an empty string turns the returned size into text.
        msg.setFileSize(""+ FileUtil.getFileSizeKB(file.length()));
        msg.setLocationName(locationName);
        // The thumbnail file starts at STARTSEND, tracked apart from the message Status.
        msg.setFileStatus(FileStatus.STARTSEND);
        msg.setLocationInfo(locationInfo);
        msg.setLongitude(longitude);
        msg.setThumbnailName(thumbnailName);
        msg.setLatitude(latitude);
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
        dest.writeString(locationInfo);
        dest.writeString(locationName);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(thumbnailId);
        dest.writeString(thumbnailPath);
        dest.writeString(thumbnailName);

        // Ordinals with -1 for null; MsgType comes first and FileStatus last, matching the reads
        // in CREATOR.
        dest.writeInt(getMsgType()==null?-1:getMsgType().ordinal());
        dest.writeInt( getStatus()==null?-1:getStatus().ordinal() );
        dest.writeInt( getRead()==null?-1:getRead().ordinal() );
        dest.writeInt( getMode()==null?-1:getMode().ordinal() );
        dest.writeInt(fileStatus!=null?fileStatus.ordinal():-1);
    }

    /**
     * Required by Parcelable and found by name; it rebuilds the bean by calling the setters in
     * write order.
     */
    public static final Creator<LocationMsgBean> CREATOR = new Creator<LocationMsgBean>() {
        @Override
        public LocationMsgBean createFromParcel(Parcel in) {
            // Each read consumes the next value, so one skipped or extra read shifts every later
            // field.
            LocationMsgBean msgBean = new LocationMsgBean();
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
            msgBean.setLocationInfo(in.readString());
            msgBean.setLocationName(in.readString());
            msgBean.setLongitude(in.readString());
            msgBean.setLatitude(in.readString());
            msgBean.setThumbnailId(in.readString());
            msgBean.setThumbnailPath(in.readString());
            msgBean.setThumbnailName(in.readString());
            // A -1 ordinal is read back as null. The catch leaves an enum with an unknown ordinal
            // and the ones after it unset; all other fields are kept.
            try {
                msgBean.setMsgType( byOrdinal(MsgType.values(), in.readInt()) );
                msgBean.setStatus( byOrdinal(Status.values(), in.readInt()) );
                msgBean.setRead( byOrdinal(Read.values(), in.readInt()) );
                msgBean.setMode( byOrdinal(ChatMode.values(), in.readInt()));
                msgBean.setFileStatus(byOrdinal(FileStatus.values(), in.readInt()));
            }catch (Exception e){
                e.printStackTrace();
            }
            return msgBean;
        }

        @Override
        public LocationMsgBean[] newArray(int size) {
            return new LocationMsgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFileSize()
    {
        return this.fileSize;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(FileStatus status) {
        this.fileStatus = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getThumbnailId() {
        return thumbnailId;
    }

    public String getThumbnailName() {
        return thumbnailName;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setFileSize(String paramString)
    {
        this.fileSize = paramString;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setThumbnailId(String thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public void setThumbnailName(String thumbnailName) {
        this.thumbnailName = thumbnailName;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
