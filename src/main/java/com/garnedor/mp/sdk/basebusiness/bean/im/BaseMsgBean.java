/*
 * Common state of a chat message: ids, time, body, sender and receiver, company, enums for type,
 * status, chat mode and read state, plus a remind flag, remind type and unread count. It is
 * parceled field by field; the Parcel constructor, readFromParcel and writeToParcel share one
 * order, and each enum travels as its ordinal with -1 for null. Subclasses write their own layouts
 * and can decode optional enum ordinals with byOrdinal. The getters for message type, mode and
 * read state store a default the first time they meet null, so reading them also changes the
 * object.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;

public class BaseMsgBean implements IMsgBean, Parcelable {

  /**
   * 消息ID
   */
  private String msgID;
  /**
   * 消息时间
   */
  private String msgTime;
  /**
   * 消息内容
   */
  private String body;
  /**
   * 发送者code(用户code)
   */
  private String senderCode;
  /**
   * 发送者名称（用户名称）
   */
  private String senderName;
  /**
   * 接收者code (群code或者是用户code)
   */
  private String receiverCode;
  /**
   * 接收者名称 （群名称或者用户名称）
   */
  private String receiverName;
  /**
   * 消息类型
   */
  private MsgType msgType;
  /**
   * 消息状态（失败，发送中）
   */
  private Status status;
  /**
   * 聊天类型（群聊或者单聊）
   */
  private ChatMode mode;
  /**
   * 是否阅读
   */
  private Read read;
  /**
   * 展示顺序
   */
  private int showOrder;
  /**
   * 来源（账号的多端登陆端）
   */
  private String resource;
  /**
   * 企业code
   */
  private String compID;
  /**
   * 企业名称
   */
  private String compName;

  /**
   * 是否是提醒消息
   **/
  private boolean remind;
  /**
   * 提醒类型
   */
  private String remindType;
  /**
   * 未读数量
   */
  private int unReadNum;


  /**
   * Used by CREATOR; consumes values in exactly the order writeToParcel produces them and mirrors
   * readFromParcel, so a layout change has to be made in all three places.
   */
  protected BaseMsgBean(Parcel in) {
    msgID = in.readString();
    msgTime = in.readString();
    body = in.readString();
    senderCode = in.readString();
    senderName = in.readString();
    receiverCode = in.readString();
    receiverName = in.readString();
    int tmpStatus = in.readInt();
    // -1 restores null; any other value is used as an index, e.g. 1 gives SENDING, and a value
    // outside the constants throws.
    this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
    int tmpMsgType = in.readInt();
    this.msgType = tmpMsgType == -1 ? null : MsgType.values()[tmpMsgType];
    int tmpMode = in.readInt();
    this.mode = tmpMode == -1 ? null : ChatMode.values()[tmpMode];
    int tmpRead = in.readInt();
    this.read = tmpRead == -1 ? null : Read.values()[tmpRead];
    showOrder = in.readInt();
    resource = in.readString();
    compID = in.readString();
    compName = in.readString();
    // remind travels as one byte; any nonzero byte reads back as true.
    remind = in.readByte() != 0;
    remindType = in.readString();
    unReadNum = in.readInt();
  }

  /**
   * Reads back an enum written as its ordinal, with -1 for null.
   */
  protected static <E> E byOrdinal(E[] values, int ordinal) {
    // Example with Status.values(): 2 returns RECEIVEING, -1 returns null, and any other negative
    // or too-large ordinal throws ArrayIndexOutOfBoundsException.
    return ordinal == -1 ? null : values[ordinal];
  }

  /**
   * Builds a plain BaseMsgBean via the Parcel constructor. The subclasses shown declare their own
   * CREATOR with their own field layouts.
   */
  public static final Creator<BaseMsgBean> CREATOR = new Creator<BaseMsgBean>() {
    @Override
    public BaseMsgBean createFromParcel(Parcel in) {
      return new BaseMsgBean(in);
    }

    @Override
    public BaseMsgBean[] newArray(int size) {
      return new BaseMsgBean[size];
    }
  };

  public MsgType getMsgType() {
    // Stores TEXT into the field, so after any call here writeToParcel writes ordinal 0 instead of
    // -1 for the type.
    if (msgType == null) {
      msgType = MsgType.TEXT; // 未设置时默认为文本消息
    }
    return msgType;
  }

  public ChatMode getMode() {
    // Same lazy default as the type: a null mode becomes CHAT and is kept.
    if (mode == null) {
      mode = ChatMode.CHAT;
    }
    return mode;
  }

  public Read getRead() {
    // A null read state becomes UNREAD and is kept, so a message with no read state counts as
    // unread from then on.
    if (read == null) {
      read = Read.UNREAD;
    }
    return read;
  }

  /**
   * Leaves every enum null and every number 0; type, mode and read state get their defaults only
   * when their getters are first called.
   */
  public BaseMsgBean() {

  }

  /**
   * Reads the fields directly rather than through the defaulting getters, so a null enum is
   * written as -1 and comes back null through the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.msgID);
    parcel.writeString(this.msgTime);
    parcel.writeString(this.body);
    parcel.writeString(this.senderCode);
    parcel.writeString(this.senderName);
    parcel.writeString(this.receiverCode);
    parcel.writeString(this.receiverName);
    // Enum order here is status, msgType, mode, read. The subclass layouts put msgType first and
    // sit after different fields, so a parcel from one format cannot be read with the other.
    parcel.writeInt(this.status == null ? -1 : this.status.ordinal());
    parcel.writeInt(this.msgType == null ? -1 : this.msgType.ordinal());
    parcel.writeInt(this.mode == null ? -1 : this.mode.ordinal());
    parcel.writeInt(this.read == null ? -1 : this.read.ordinal());
    parcel.writeInt(this.showOrder);
    parcel.writeString(this.resource);
    parcel.writeString(this.compID);
    parcel.writeString(this.compName);
    // true is written as 1 and false as 0.
    parcel.writeByte(this.remind ? (byte) 1 : 0);
    parcel.writeString(this.remindType);
    parcel.writeInt(this.unReadNum);
  }

  /**
   * Refills an existing object in the same order as the Parcel constructor; every field is
   * overwritten, a null string or a -1 ordinal included.
   */
  public void readFromParcel(Parcel parcel) {
    this.msgID = parcel.readString();
    this.msgTime = parcel.readString();
    this.body = parcel.readString();
    this.senderCode = parcel.readString();
    this.senderName = parcel.readString();
    this.receiverCode = parcel.readString();
    this.receiverName = parcel.readString();
    int tmpStatus = parcel.readInt();
    this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
    int tmpMsgType = parcel.readInt();
    this.msgType = tmpMsgType == -1 ? null : MsgType.values()[tmpMsgType];
    int tmpMode = parcel.readInt();
    this.mode = tmpMode == -1 ? null : ChatMode.values()[tmpMode];
    int tmpRead = parcel.readInt();
    this.read = tmpRead == -1 ? null : Read.values()[tmpRead];
    this.showOrder = parcel.readInt();
    this.resource = parcel.readString();
    this.compID = parcel.readString();
    this.compName = parcel.readString();
    this.remind = parcel.readByte() != 0;
    this.remindType = parcel.readString();
    this.unReadNum = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 获取消息内容
   *
   * @return
   */
  public String getBody() {
    return body;
  }

  /**
   * 获取所属企业ID
   *
   * @return
   */
  public String getCompID() {
    return compID;
  }

  /**
   * 获取企业名称
   *
   * @return
   */
  public String getCompName() {
    return compName;
  }

  /**
   * 获取消息ID
   *
   * @return
   */
  public String getMsgID() {
    return msgID;
  }

  /**
   * 获取消息时间
   *
   * @return
   */
  public String getMsgTime() {
    return msgTime;
  }

  /**
   * 获取接收者Code
   *
   * @return
   */
  public String getReceiverCode() {
    return receiverCode;
  }

  /**
   * 获取接收者名称
   *
   * @return
   */
  public String getReceiverName() {
    return receiverName;
  }

  /**
   * 获取提醒类型
   *
   * @return
   */
  public String getRemindType() {
    return remindType;
  }

  /**
   * 获取消息来源端
   *
   * @return
   */
  public String getResource() {
    return resource;
  }

  /**
   * 获取发送者Code
   *
   * @return
   */
  public String getSenderCode() {
    return senderCode;
  }

  /**
   * 获取发送者名称
   *
   * @return
   */
  public String getSenderName() {
    return senderName;
  }

  /**
   * 获取展示顺序
   *
   * @return
   */
  public int getShowOrder() {
    return showOrder;
  }

  /**
   * 获取发送状态
   *
   * @return
   */
  public Status getStatus() {
    return status;
  }

  /**
   * 获取未读数量
   *
   * @return
   */
  public int getUnReadNum() {
    return unReadNum;
  }

  /**
   * 是否是提醒
   *
   * @return
   */
  public boolean isRemind() {
    return remind;
  }

  /**
   * 设置消息内容
   *
   * @param body
   */
  public void setBody(String body) {
    this.body = body;
  }

  /**
   * 设置所属企业ID
   *
   * @param compID
   */
  public void setCompID(String compID) {
    this.compID = compID;
  }

  /**
   * 设置企业名称
   *
   * @param compName
   */
  public void setCompName(String compName) {
    this.compName = compName;
  }

  /**
   * 设置聊天类型
   *
   * @param mode
   */
  public void setMode(ChatMode mode) {
    this.mode = mode;
  }

  /**
   * 设置消息ID
   *
   * @param msgID
   */
  public void setMsgID(String msgID) {
    this.msgID = msgID;
  }

  /**
   * 设置消息时间
   *
   * @param msgTime
   */
  public void setMsgTime(String msgTime) {
    this.msgTime = msgTime;
  }

  /**
   * 设置消息类型
   *
   * @param msgType
   */
  public void setMsgType(MsgType msgType) {
    this.msgType = msgType;
  }

  /**
   * 设置是否已读
   *
   * @param read
   */
  public void setRead(Read read) {
    this.read = read;
  }

  /**
   * 设置接收者Code
   *
   * @param receiverCode
   */
  public void setReceiverCode(String receiverCode) {
    this.receiverCode = receiverCode;
  }

  /**
   * 设置接收者名称
   *
   * @param receiverName
   */
  public void setReceiverName(String receiverName) {
    this.receiverName = receiverName;
  }

  /**
   * 设置是否提醒
   *
   * @param remind
   */
  public void setRemind(boolean remind) {
    this.remind = remind;
  }

  public void setRemindType(String remindType) {
    this.remindType = remindType;
  }

  /**
   * 设置消息来源端
   *
   * @param resource
   */
  public void setResource(String resource) {
    this.resource = resource;
  }

  /**
   * 设置发送者Code
   *
   * @param senderCode
   */
  public void setSenderCode(String senderCode) {
    this.senderCode = senderCode;
  }

  /**
   * 设置发送者名称
   *
   * @param senderName
   */
  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  /**
   * 设置展示顺序
   *
   * @param showOrder
   */
  public void setShowOrder(int showOrder) {
    this.showOrder = showOrder;
  }

  /**
   * 设置消息发送状态
   *
   * @param status
   */
  public void setStatus(Status status) {
    this.status = status;
  }

  /**
   * 设置未读数量
   *
   * @param unReadNum
   */
  public void setUnReadNum(int unReadNum) {
    this.unReadNum = unReadNum;
  }

  /**
   * MsgType枚举类型，定义工作共聊中各种消息类型
   */
  public enum MsgType {

    //文本信息
    TEXT,
    //图片信息
    IMAGE,
    //语音信息
    AUDIO,
    //附件信息
    FILETYPE,
    //富文本
    IMPTEXT,
    //回执消息
    MSGRECEIPT,
    //评论回执消息
    IMPMSGRECEIPT,
    //通知消息
    NOTICE,
    //图文集消息
    ARTICLES,
    //撤回消息
    WITHDRAW,
    // 提及
    MENTION,
    // 名片 (分享个人名片)
    VCARD,
    // 位置共享
    LOCATION,
    // 会议
    MEETING
  }

  /**
   * 消息状态枚举类型，定义消息发送情况的状态
   */
  public enum Status {

    //消息发送失败
    FAILED,
    //消息正在发送
    SENDING,
    //消息正在接收
    RECEIVEING
  }

  /**
   * 消息阅读枚举类型，定义消息的阅读状态
   */
  public enum Read {

    //未读
    UNREAD,
    //已读
    ISREAD
  }
}
