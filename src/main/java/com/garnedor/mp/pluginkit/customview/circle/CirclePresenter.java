/*
 * Turns a comment request into a CommentBean and pushes it to the view. addComment waits for
 * CircleModel's callback, builds a public or reply comment from the config, stamps the given id on
 * it, and hands it to view2 with the circle position. recycle clears view2, after which pending
 * callbacks and showEditTextBody no longer reach the view.
 */
package com.garnedor.mp.pluginkit.customview.circle;

import android.view.View;

import com.garnedor.mp.sdk.basebusiness.bean.zone.CommentBean;

/**
 * <p>Description:中间过度</p>
 */

public class CirclePresenter implements CircleContract.Presenter {
    private CircleModel circleModel;
    private CircleContract.View2 view2;

    public CirclePresenter(CircleContract.View2 view2) {
        circleModel = new CircleModel();
        this.view2 = view2;
    }

    /**
     * 添加评论
     *
     * @param content    评论内容
     * @param config 评论事件记录实体
     */
    public void addComment(final String content, final CommentConfig config, final String commentId) {
        // A null config returns before any request starts, so no callback fires.
        if (config == null) return;//非空判断
        //模拟请求网络添加评论成功,完善数据
        circleModel.addComment(new IDataRequestListener() {
            CommentBean addItem;
            @Override
            public void loadSuccess(Object object) {
                //评论时候分公开评论和回复
                if (config.commentType == CommentConfig.Type.PUBLIC)
                    addItem = DatasUtil.createPublicComment(content);
                else if (config.commentType == CommentConfig.Type.REPLY)
                    addItem = DatasUtil.createReplyComment(config.replyUser, content);
                addItem.setCommentId(commentId);
                if (view2 != null)
                    view2.update2AddComment(config.circlePosition, addItem);
            }
        });
    }

    /**
     * 显示评论框
     * @param commentConfig commentConfig
     */
    public void showEditTextBody(CommentConfig commentConfig) {
        if (view2!=null){
            view2.updateEditTextBodyVisible(View.VISIBLE, commentConfig);
        }

    }

    /**
     * Call this when the view goes away; later loadSuccess callbacks then skip the update.
     */
    public void recycle() {
        view2 = null;
    }
}
