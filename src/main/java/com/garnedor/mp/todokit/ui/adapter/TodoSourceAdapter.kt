/*
 * Binds platform beans as single text rows, each with an 18dp square icon on the left that is
 * chosen from the bean's systemName.
 */
package com.garnedor.mp.todokit.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.sdk.core.ext.util.drawable
import com.garnedor.mp.sdk.core.ext.util.getDp
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.uicore.ui.view.DrawableTextView

class TodoSourceAdapter(data: List<TodoPubplatBean> ): BaseQuickAdapter<TodoPubplatBean, BaseViewHolder>(R.layout.item_todo_source, data) {

    var selectedTodoPubplatBean: TodoPubplatBean? = null

    override fun convert(helper: BaseViewHolder, item: TodoPubplatBean?) {
        item?.apply {
            // The row's text view, found by R.id.itemView, receives both the name and the icon.
            val itemView = helper.getView<DrawableTextView>(R.id.itemView)
            itemView.text = item.systemName
            // Only an exact match on this name gets ic_work_flow_funs. Every other source gets
            // ic_work_flow_seltevan.
            if (item.systemName == "轻骑兵工作流") {
                // setCompoundDrawables draws with the drawable's own bounds, so setBounds must run
                // before it. A null drawable leaves the row with no left icon.
                val drawable = drawable(R.mipmap.ic_work_flow_funs)
                drawable?.setBounds(0,0, getDp(18), getDp(18))
                itemView.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable = drawable(R.mipmap.ic_work_flow_seltevan)
                drawable?.setBounds(0,0, getDp(18), getDp(18))
                itemView.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

}
