/*
 * Serializable description of a conversation: its ChatMode plus the sender's and receiver's
 * accounts and names, set and read through plain accessors.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import java.io.Serializable;

/**
 * 会话基础数据类
 */

public class ConversationBean implements Serializable {

    /**
     * Exposed through getChatMode and setChatMode, so getter-based tools see a chatMode property
     * while Java serialization records the field as mode; the enum is serialized by constant name.
     */
    private ChatMode mode;
    /**
     * 接收人账号
     */
    private String receiverCode;
    /**
     * 接收人名称
     */
    private String receiverName;
    /**
     * 发送人账号
     */
    private String senderCode;
    /**
     * 发送人名称
     */
    private String senderName;

    /**
     * Null until setChatMode runs.
     */
    public ChatMode getChatMode() {
        return mode;
    }

    public String getReceiverCode() {
        return receiverCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSenderCode() {
        return senderCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setChatMode(ChatMode mode) {
        this.mode = mode;
    }

    public void setReceiverCode(String receiverCode) {
        this.receiverCode = receiverCode;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
