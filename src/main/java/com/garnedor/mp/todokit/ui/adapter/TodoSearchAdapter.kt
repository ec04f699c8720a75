package com.garnedor.mp.todokit.ui.adapter

import android.os.Parcelable
import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.sdk.core.utils.DateUtil
import com.garnedor.mp.sdk.core.utils.pattern.PatternUtil
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.todokit.R
import com.therouter.TheRouter

class TodoSearchAdapter : BaseQuickAdapter<TodoBean, BaseViewHolder>(R.layout.item_todo_search) {

    private var searchKey: String = ""

    override fun convert(holder: BaseViewHolder, item: TodoBean) {
        // Resolves the theme attribute mp_ui_theme to a color resource. That color, the subject
        // and the key go to PatternUtil.matcherSearchText to build the title.
        val resourceId = TypedValue()
        mContext.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, resourceId, true)
        val keyWordMatchText = PatternUtil.matcherSearchText(mContext.resources.getColor(resourceId.resourceId), item.subject, searchKey)
        holder.setText(R.id.tv_todo_title, keyWordMatchText)
        if (item.todoState() == 4 || item.todoState() == 5) {
            holder.setTextColor(R.id.tv_todo_time, mContext.resources.getColor(com.garnedor.mp.uicore.R.color.color10))
        } else {
            holder.setTextColor(R.id.tv_todo_time, mContext.resources.getColor(com.garnedor.mp.uicore.R.color.text_color2))
        }
        holder.itemView.setOnClickListener {
            if ("1" == item.gategory) {
                TheRouter.build("/uicore/webactivity")
                    .withString("url", item.webLinkurl)
                    .withString("title", item.subject)
                    .withBoolean("app", false)
                    .navigation()
            } else {
                TheRouter.build("/todo/tododetailactivity")
                    .withString("bid", item.todoId)
                    .withParcelable("todo", item as Parcelable)
                    .navigation(mContext)
            }
        }
        // The deadline is parsed with the pattern yyyy-MM-dd HH:mm:ss. A null or empty deadline
        // hides the time view.
        if (item.deadLine.isNullOrEmpty().not()) {
            holder.setGone(R.id.tv_todo_time, true)
            holder.setText(R.id.tv_todo_time, DateUtil.getTodoTime(DateUtil.str2Date(item.deadLine!!, "yyyy-MM-dd HH:mm:ss").time) + " 截止")
        } else {
            holder.setGone(R.id.tv_todo_time, false)
        }

    }

    /**
     * Only stores the key. Rows that are already bound keep their old title until they are
     * rebound.
     */
    fun setSearchKey(searchKey1: String) {
        searchKey = searchKey1
    }
}
