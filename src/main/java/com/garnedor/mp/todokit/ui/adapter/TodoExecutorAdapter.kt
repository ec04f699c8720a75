package com.garnedor.mp.todokit.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.uicore.customview.AvatarImageView

/**
 * Lists executors with their completion state.
 */
class TodoExecutorAdapter : BaseQuickAdapter<TodoUserBean, BaseViewHolder>(R.layout.todo_executor_item) {

    override fun convert(viewHolder: BaseViewHolder, todoUserBean: TodoUserBean) {
        viewHolder.setText(R.id.tv_name, todoUserBean.userName)
        val ivHead = viewHolder.getView<View>(R.id.iv_head) as AvatarImageView
        // The avatar is loaded by userId, with uicore_peopicon as the fallback image.
        ivHead.loadImage(todoUserBean.userId, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, todoUserBean.userName,false )
        //0 未完成   1 已完成
        if ("0" == todoUserBean.executeStatus) {
            viewHolder.setText(R.id.tv_state, "未完成")
            viewHolder.setTextColor(R.id.tv_state, mContext.resources.getColor(com.garnedor.mp.uicore.R.color.color1_red))
            viewHolder.setBackgroundRes(R.id.tv_state, com.garnedor.mp.uicore.R.drawable.mp_uicore_ltred_corner5)
        } else {
            viewHolder.setText(R.id.tv_state, "已完成")
            viewHolder.setTextColor(R.id.tv_state, mContext.resources.getColor(com.garnedor.mp.uicore.R.color.text_color3))
            viewHolder.setBackgroundRes(R.id.tv_state, com.garnedor.mp.uicore.R.drawable.mp_uicore_ltgray_corner5)
        }
    }

}
