package com.garnedor.mp.sdk.todo.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Group header of the todo list (overdue, today, ...); its todos are the sub items.
 */
class Level0Item(var title: String, var subTitle: String) : AbstractExpandableItem<TodoBean>(), MultiItemEntity {

    override fun getLevel(): Int = 0

    override fun getItemType(): Int = TodoBean.TYPE_LEVEL_0
}
