package com.garnedor.mp.sdk.basebusiness.bean.im;

import com.garnedor.mp.sdk.basebusiness.bean.ChatMode;

/**
 * Carries a chat event rather than a message. It is not Parcelable, unlike the message beans.
 */
public class EventMsgBean implements IMsgBean {

  /**
   * 事件类型
   */
  private EventType eventType;
  /**
   * One field backs both getMode/getChatMode and setMode/setChatMode. Either pair reads and writes
   * the same value.
   */
  private ChatMode mode;
  private String companyID;
  private String objID;
  private String userIDs;
  private String eventTime;
  private String senderCode;
  private String senderResource;

  /**
   * 获取聊天类型
   *
   * @return
   */
  public ChatMode getChatMode() {
    return mode;
  }

  /**
   * 获取企业ID
   *
   * @return
   */
  public String getCompanyID() {
    return companyID;
  }

  /**
   * 获取事件发生时间
   *
   * @return
   */
  public String getEventTime() {
    return eventTime;
  }

  /**
   * 获取事件类型
   *
   * @return
   */
  public EventType getEventType() {
    return eventType;
  }

  public ChatMode getMode() {
    return mode;
  }

  /**
   * 获取事件作用对象ID
   *
   * @return
   */
  public String getObjID() {
    return objID;
  }

  /**
   * 获取事件操作发送用户ID
   *
   * @return
   */
  public String getSenderCode() {
    return senderCode;
  }

  /**
   * 获取事件操作发送用户资源
   *
   * @return
   */
  public String getSenderResource() {
    return senderResource;
  }

  /**
   * 获取用户IDs
   *
   * @return
   */
  public String getUserIDs() {
    return userIDs;
  }

  /**
   * 设置聊天模式
   *
   * @param chatMode
   */
  public void setChatMode(ChatMode chatMode) {
    this.mode = chatMode;
  }

  /**
   * 设置企业ID
   *
   * @param companyID
   */
  public void setCompanyID(String companyID) {
    this.companyID = companyID;
  }

  /**
   * 设置事件发生的时间
   *
   * @param eventTime
   */
  public void setEventTime(String eventTime) {
    this.eventTime = eventTime;
  }

  /**
   * 设置事件的类型
   *
   * @param eventType
   */
  public void setEventType(EventType eventType) {
    this.eventType = eventType;
  }

  /**
   * 设置事件发生的模式
   *
   * @param mode
   */
  public void setMode(ChatMode mode) {
    this.mode = mode;
  }

  /**
   * 设置事件作用的对象
   *
   * @param objID
   */
  public void setObjID(String objID) {
    this.objID = objID;
  }

  /**
   * 设置事件相连人ID
   *
   * @param senderCode
   */
  public void setSenderCode(String senderCode) {
    this.senderCode = senderCode;
  }

  /**
   * 设置事件相连人资源
   *
   * @param senderResource
   */
  public void setSenderResource(String senderResource) {
    this.senderResource = senderResource;
  }

  /**
   * 设置用户IDs
   *
   * @param userIDs
   */
  public void setUserIDs(String userIDs) {
    this.userIDs = userIDs;
  }

  /**
   * 事件类型枚举
   */
  public enum EventType {

    /**
     * BLANK holds ordinal 0. Inserting constants before existing ones shifts every later ordinal,
     * and adding at the end keeps them.
     */
    BLANK,
    /**
     * 打开一个会话窗口
     */
    OPENWINDOW,
    /**
     * 关闭一个会话窗口
     */
    CLOSEWINDOW,
    /**
     * 删除会话消息
     */
    DELETELOG,
    /**
     * 禁言（创建主的单个人禁言，或者创建者开启全体禁言）
     */
    MUTE,
    /**
     * 取消禁言（创建主的单个人取消禁⾔，或者创建者关闭全体禁言）
     */
    CANCELMUTE,
    /**
     * 允许加群
     */
    ALLOWJOIN,
    /**
     * 不允许加群
     */
    NOTALLOWJOIN,
    /**
     * 移交创建者权限
     */
    TRANSFERORIGINATOR,
    /**
     * 从群踢出
     */
    KICKOUT,
    /**
     * 会议关闭
     */
    MEETING_CLOSE,
    /**
     * 会议添加
     */
    MEETING_ADD,
    /**
     * 敏感词
     */
    SENSITIVEWORD,

  }
}
