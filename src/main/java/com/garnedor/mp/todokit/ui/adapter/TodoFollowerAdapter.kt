package com.garnedor.mp.todokit.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.uicore.customview.AvatarImageView

class TodoFollowerAdapter : BaseQuickAdapter<TodoUserBean, BaseViewHolder>(R.layout.todo_executor_item) {

    override fun convert(viewHolder: BaseViewHolder, todoUserBean: TodoUserBean) {
        viewHolder.setText(R.id.tv_name, todoUserBean.userName)
        val ivHead = viewHolder.getView<View>(R.id.iv_head) as AvatarImageView
        ivHead.loadImage(todoUserBean.userId, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, todoUserBean.userName,false )
        // The state label is made invisible rather than gone, so it still keeps its space in the
        // shared layout.
        viewHolder.setVisible(R.id.tv_state,false)
    }

}
