/*
 * Serializable holder with the same five fields as ConversationBean, a ChatMode plus the sender's
 * and receiver's accounts and names, but accessed through getMode and setMode; the two classes
 * share no type, and nothing here converts one into the other.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

import java.io.Serializable;

/**
 * 模式框架基础数据类
 */

public class ModeFrameBean implements Serializable{

    /**
     * Null until setMode is called; any ChatMode constant is accepted.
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

    public ChatMode getMode() {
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

    public void setMode(ChatMode mode) {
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
