package com.garnedor.mp.todokit.ui.dialog

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.mp.sdk.core.ext.util.getDp
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.DialogTodoMoreBinding
import com.garnedor.mp.todokit.ui.adapter.TodoSourceAdapter
import com.garnedor.mp.uicore.util.SpacesItemDecoration
import com.lxj.xpopup.core.BubbleAttachPopupView

class TodoMoreDialog(context: Context, val source: ArrayList<TodoPubplatBean>, val onItemClick: (TodoPubplatBean) -> Unit) : BubbleAttachPopupView(context) {


    private var _binding: DialogTodoMoreBinding? = null
    /**
     * Throws NullPointerException if it is read before onCreate assigns _binding.
     */
    private val binding: DialogTodoMoreBinding get() = _binding!!

    /**
     * Created on first access in onCreate. It wraps the same source list that the click handler
     * indexes.
     */
    private val todoAdapter: TodoSourceAdapter by lazy {
        TodoSourceAdapter(source)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_todo_more
    }

    override fun onCreate() {
        // Binding has to come first in onCreate, because every later step reaches the views
        // through binding.
        _binding = DialogTodoMoreBinding.bind(popupImplView)
        initListeners()

        setBubbleBgColor(Color.parseColor("#FF4D4D4D"))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TodoMoreDialog.context, RecyclerView.VERTICAL, false)
            addItemDecoration(SpacesItemDecoration(1, getDp(8), false, false))
            itemAnimator = DefaultItemAnimator()
            adapter = todoAdapter
        }
        // The position indexes source directly, so row order and source order must match. The
        // callback runs before dismiss.
        todoAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick.invoke(source[position])
            dismiss()
        }
    }

    private fun initListeners() {

    }

}
