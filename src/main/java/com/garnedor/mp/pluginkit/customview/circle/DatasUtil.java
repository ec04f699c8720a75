/*
 * Builds CommentBean objects for a new comment, taking the sender name and id from SDKInit's
 * current user. The reply variant also records who is being replied to.
 */
package com.garnedor.mp.pluginkit.customview.circle;

import com.garnedor.mp.sdk.basebusiness.bean.RosterBean;
import com.garnedor.mp.sdk.basebusiness.bean.zone.CommentBean;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;

/**
 * <p>Description:模拟假数据</p>
 */

public class DatasUtil {


    /**
     * Does not set the receiver fields, which is what separates a public comment from a reply
     * here.
     */
    public static CommentBean createPublicComment(String content) {
        CommentBean publicComment = new CommentBean();
        //评论内容
        publicComment.setComment(content);
        //评论者名字
        publicComment.setSenderName(SDKInit.getUser().getName());
        //评论者id
        publicComment.setSenderId(SDKInit.getUser().getUid());
        return publicComment;
    }


    /**
     * @param replyUser 被回复者
     * @param content   评论内容
     */
    public static CommentBean createReplyComment(final RosterBean replyUser, String content) {
        CommentBean replyComment = new CommentBean();
        replyComment.setComment(content);
        replyComment.setSenderName(SDKInit.getUser().getName());
        //评论者id
        replyComment.setSenderId(SDKInit.getUser().getUid());
        // replyUser must not be null, or getUserID throws NullPointerException; its id and name
        // become the receiver fields.
        replyComment.setReceiverId(replyUser.getUserID());
        replyComment.setReceiverName(replyUser.getUserName());
        return replyComment;
    }
}
