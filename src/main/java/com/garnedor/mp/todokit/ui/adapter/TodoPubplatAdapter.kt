/*
 * Binds a list of platform beans as rows with a name and a radio button, and keeps at most one row
 * selected through selectedTodoPubplatBean. A row click updates that field and then rebinds every
 * row, so each radio's checked state is recomputed from the field in convert.
 */
package com.garnedor.mp.todokit.ui.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean
import com.garnedor.mp.sdk.todo.net.currentTodoPubplat
import com.garnedor.mp.todokit.R

class TodoPubplatAdapter(data: ArrayList<TodoPubplatBean>) : BaseQuickAdapter<TodoPubplatBean, BaseViewHolder>(R.layout.item_todo_pubplat, data) {

    /**
     * Null means no row is selected. It is compared with == (equals) against each bound item.
     */
    var selectedTodoPubplatBean: TodoPubplatBean? = null

    override fun convert(helper: BaseViewHolder, item: TodoPubplatBean?) {
        item?.apply {
            helper.setText(R.id.tvName, systemName)
            helper.setChecked(R.id.rbPubplat, selectedTodoPubplatBean == this)
            println("${systemName}    is:${helper.getView<RadioButton>(R.id.rbPubplat).isChecked}")

            helper.itemView.setOnClickListener {

                // Clicking the selected or the current platform clears the selection
                if (selectedTodoPubplatBean == this || currentTodoPubplat.value == this) {
                    helper.setChecked(R.id.rbPubplat, false)
                    selectedTodoPubplatBean = null
                } else {
                    helper.setChecked(R.id.rbPubplat, true)
                    selectedTodoPubplatBean = this
                }
                // Rebinding every row unchecks the row that was selected before, because convert
                // derives each radio from selectedTodoPubplatBean. A bean equal to
                // currentTodoPubplat.value can never end up selected.
                notifyDataSetChanged()
            }
        }
    }

}
