/*
 * File-attachment chat message: adds size, name, local path, id, MD5, transfer status and file
 * type to the shared message fields. create builds an outgoing message from a local file and the
 * user that SDKInit.getUser() returns. writeToParcel and CREATOR carry it in a layout of their
 * own: base strings, showOrder, resource, company, the file fields, then six enum ordinals. Both
 * sides depend on that order and on the FileType constant order, because enums travel as ordinals.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;
import com.garnedor.mp.sdk.basebusiness.bean.FileBean;
import com.garnedor.mp.sdk.basebusiness.bean.FileStatus;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.DateUtil;
import com.garnedor.mp.sdk.core.utils.FileUtil;
import com.garnedor.mp.sdk.core.utils.PublicTool;
import com.garnedor.mp.sdk.core.utils.log.LogUtil;

import java.io.File;

public class FileMsgBean extends BaseMsgBean implements Parcelable {
  /**
   * 文件大小
   */
  private float fileSize;
  /**
   * 文件名称
   */
  private String fileName;
  /**
   * 文件路径
   */
  private String filePath;
  /**
   * 附件状态
   */
  private FileStatus fileStatus;
  /**
   * 文件类型
   */
  private FileType fileType;
  private String fileID;
  private String md5;

  /**
   * Mirrors writeToParcel step by step. The base class's remind flag, remind type and unread count
   * are not in this layout and come back at their defaults.
   */
  public static final Creator<FileMsgBean> CREATOR = new Creator<FileMsgBean>() {
    @Override
    public FileMsgBean createFromParcel(Parcel parcel) {
      FileMsgBean fileMsgBean = new FileMsgBean();
      fileMsgBean.setMsgID(parcel.readString());
      fileMsgBean.setMsgTime(parcel.readString());
      fileMsgBean.setBody(parcel.readString());
      fileMsgBean.setSenderCode(parcel.readString());
      fileMsgBean.setSenderName(parcel.readString());
      fileMsgBean.setReceiverCode(parcel.readString());
      fileMsgBean.setReceiverName(parcel.readString());
      fileMsgBean.setShowOrder(parcel.readInt());
      fileMsgBean.setResource(parcel.readString());
      fileMsgBean.setCompID(parcel.readString());
      fileMsgBean.setCompName(parcel.readString());
      fileMsgBean.setFileSize(parcel.readFloat());
      fileMsgBean.setFileName(parcel.readString());
      fileMsgBean.setFilePath(parcel.readString());
      fileMsgBean.setFileID(parcel.readString());
      fileMsgBean.setMd5(parcel.readString());
      // msgType, read and mode are indexed directly because the getters used when writing never
      // yield null; status, fileStatus and fileType may be -1 and go through byOrdinal. If one
      // lookup throws, the enum fields after it stay null.
      try {
        fileMsgBean.setMsgType(MsgType.values()[parcel.readInt()]);
        fileMsgBean.setStatus(byOrdinal(Status.values(), parcel.readInt()));
        fileMsgBean.setRead(Read.values()[parcel.readInt()]);
        fileMsgBean.setMode(ChatMode.values()[parcel.readInt()]);
        fileMsgBean.setFileStatus(byOrdinal(FileStatus.values(), parcel.readInt()));
        fileMsgBean.setFileType(byOrdinal(FileType.values(), parcel.readInt()));
      } catch (Exception e) {
        e.printStackTrace();
      }
      return fileMsgBean;
    }

    @Override
    public FileMsgBean[] newArray(int i) {
      return new FileMsgBean[i];
    }
  };

  /**
   * 创建文件发送消息
   * @param filePath 本地文件路径
   * @param receiverCode 文件接收者的code
   * @param receiverName 接收者名称
   * @param mode 当前聊天模式
   * @return
   */
  public static BaseMsgBean create(String filePath, String receiverCode,
      String receiverName, ChatMode mode) {
    File file = new File(filePath);
    // A missing path is logged and answered with null instead of a message, so the result has to
    // be null-checked.
    if (!file.exists()) {
      LogUtil.e("文件不存在");
      return null;
    }
    // The same generated GUID serves as both the message ID and the file ID.
    String msgID = PublicTool.generateGUID();
    FileMsgBean msgBean = new FileMsgBean();
    // The body is a text preview, e.g. a file named report.pdf gives "[文件]report.pdf".
    msgBean.setBody("[文件]" + file.getName());
    msgBean.setMsgTime(DateUtil.getCurrentTime());
    msgBean.setReceiverCode(receiverCode);
    // Sender and company fields all come from the object that SDKInit.getUser() returns.
    msgBean.setSenderCode(SDKInit.getUser().getUid());
    msgBean.setSenderName(SDKInit.getUser().getName());
    msgBean.setReceiverName(receiverName);
    msgBean.setResource(SDKConst.ORIGIN);
    msgBean.setMsgType(MsgType.FILETYPE);
    // An outgoing message starts as SENDING and already read, with its file part at STARTSEND.
    msgBean.setStatus(Status.SENDING);
    msgBean.setMode(mode);
    msgBean.setMsgID(msgID);
    msgBean.setRead(Read.ISREAD);
    msgBean.setCompName(SDKInit.getUser().getCompName());
    msgBean.setCompID(SDKInit.getUser().getCompId());
    msgBean.setFileID(msgID);
    msgBean.setFilePath(file.getAbsolutePath());
    // The byte length goes through FileUtil.showFileSizeKB, and the float it returns is what
    // fileSize holds.
    msgBean.setFileSize(FileUtil.showFileSizeKB(file.length()));
    msgBean.setFileName(file.getName());
    msgBean.setFileStatus(FileStatus.STARTSEND);
    // The MD5 is computed over the file at its absolute path when the message is built.
    msgBean.setMd5(PublicTool.getFileMD5(file.getAbsolutePath()));
    // The int from FileBean.getFileType is used as an index into FileType, so it has to lie
    // between 0 and 9 in FileType's declared order.
    msgBean.setFileType(FileType.values()[FileBean.getFileType(file.getAbsolutePath())]);
    return msgBean;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(getMsgID());
    parcel.writeString(getMsgTime());
    parcel.writeString(getBody());
    parcel.writeString(getSenderCode());
    parcel.writeString(getSenderName());
    parcel.writeString(getReceiverCode());
    parcel.writeString(getReceiverName());
    parcel.writeInt(getShowOrder());
    parcel.writeString(getResource());
    parcel.writeString(getCompID());
    parcel.writeString(getCompName());
    // The file fields follow the base fields and come before all the enum ordinals; CREATOR reads
    // them at the same positions.
    parcel.writeFloat(fileSize);
    parcel.writeString(fileName);
    parcel.writeString(filePath);
    parcel.writeString(fileID);
    parcel.writeString(md5);
    // These getters substitute defaults, so msgType, read and mode are never written as -1, while
    // status, fileStatus and fileType can be.
    parcel.writeInt(getMsgType() == null ? -1 : getMsgType().ordinal());
    parcel.writeInt(getStatus() == null ? -1 : getStatus().ordinal());
    parcel.writeInt(getRead() == null ? -1 : getRead().ordinal());
    parcel.writeInt(getMode() == null ? -1 : getMode().ordinal());
    parcel.writeInt(fileStatus == null ? -1 : fileStatus.ordinal());
    parcel.writeInt(fileType == null ? -1 : fileType.ordinal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 获取文件ID
   *
   * @return
   */
  public String getFileID() {
    return fileID;
  }

  /**
   * 获取文件名称
   *
   * @return
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * 获取文件路径
   *
   * @return
   */
  public String getFilePath() {
    return filePath;
  }

  /**
   * 获取文件大小
   *
   * @return
   */
  public float getFileSize() {
    return fileSize;
  }

  /**
   * 获取文件发送状态
   *
   * @return
   */
  public FileStatus getFileStatus() {
    return fileStatus;
  }

  /**
   * 获取文件类型
   *
   * @return
   */
  public FileType getFileType() {
    return fileType;
  }

  /**
   * 获取文件MD5值
   *
   * @return
   */
  public String getMd5() {
    return md5;
  }

  /**
   * 设置文件ID
   *
   * @param fileID
   */
  public void setFileID(String fileID) {
    this.fileID = fileID;
  }

  /**
   * 设置文件名称
   *
   * @param fileName
   */
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * 设置文件缓存路径
   *
   * @param filePath
   */
  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /**
   * 设置文件大小
   *
   * @param fileSize
   */
  public void setFileSize(float fileSize) {
    this.fileSize = fileSize;
  }

  /**
   * 设置文件发送或者下载状态
   *
   * @param fileStatus
   */
  public void setFileStatus(FileStatus fileStatus) {
    this.fileStatus = fileStatus;
  }

  /**
   * 设置文件类型
   *
   * @param fileType
   */
  public void setFileType(FileType fileType) {
    this.fileType = fileType;
  }

  /**
   * 设置文件MD5值
   */
  public void setMd5(String md5) {
    this.md5 = md5;
  }

  /**
   * 文件类型枚举类
   */
  public enum FileType {
    /**
     * The ordinal of each constant is what crosses the parcel and what create indexes with
     * FileBean.getFileType's result. Inserting or reordering constants changes how existing values
     * decode, e.g. PDF is 5 and OTHERFILE is 9.
     */
    WORD,
    ZIP,
    VIDEO,
    TEXTFILE,
    PPT,
    PDF,
    IMAGEFILE,
    EXCEL,
    AUDIOFILE,
    OTHERFILE
  }
}
