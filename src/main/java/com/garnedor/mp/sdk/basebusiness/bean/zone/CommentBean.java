/*
 * A plain holder filled only through its setters. As a Serializable, all six String fields are
 * written along with it.
 */
package com.garnedor.mp.sdk.basebusiness.bean.zone;

import java.io.Serializable;

/**
 * A comment on a zone message (ZoneBean.comments): text, sender and, for a reply, receiver.
 */
public class CommentBean implements Serializable {
    /**
     * Every field stays null until its setter runs.
     */
    private String commentId;
    private String comment;
    private String senderId;
    private String senderName;
    private String receiverId;
    private String receiverName;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
