/*
 * Declares the callbacks that CirclePresenter drives to show a newly added comment and to set the
 * visibility of the edit-text body.
 */
package com.garnedor.mp.pluginkit.customview.circle;

import com.garnedor.mp.sdk.basebusiness.bean.zone.CommentBean;

/**
 * 中间契约类,方便管理通信接口
 */
public interface CircleContract {

    interface View2 {
        void update2AddComment(int circlePosition, CommentBean addItem);
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);
    }

    interface Presenter extends BasePresenter {
    }
}
