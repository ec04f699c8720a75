package com.garnedor.mp.todokit.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.ActivityTodoExecutorBinding
import com.garnedor.mp.todokit.ui.adapter.TodoExecutorAdapter
import com.garnedor.mp.todokit.ui.viewmodel.RequestTodoViewModel
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.customview.recyclerview.SpaceItemDecoration
import com.garnedor.mp.uicore.ext.init
import com.garnedor.mp.uicore.ext.loadServiceInit
import com.garnedor.mp.uicore.ext.showEmpty
import com.garnedor.mp.uicore.ext.showLoading
import com.kingja.loadsir.core.LoadService

class TodoExecutorActivity : TodoBaseActivity<TodoViewModel, ActivityTodoExecutorBinding>() {
    private var loadsir: LoadService<*>? = null
    val viewModel: RequestTodoViewModel by viewModels()
    private val todoExcutorAdapter: TodoExecutorAdapter by lazy { TodoExecutorAdapter() }
    lateinit var todoBean: TodoBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("执行人")
    }
    override fun layoutId(): Int {

        return R.layout.activity_todo_executor
    }

    override fun initExtras() {

        intent?.run {
            this.getParcelableExtra<TodoBean>("todo")?.run {
                todoBean = this
            } ?: return

        }

    }

    override fun initDataView() {
        // executors can be null here, and the empty check below covers that case.
        todoExcutorAdapter.setNewData(todoBean.executors)
        // Wraps the swipe layout in a LoadSir service whose retry callback does nothing.
        loadsir = binding.swipeRefreshLayout.loadServiceInit {
        }
        // Both null and empty lists show the empty state. The adapter still receives the list
        // above.
        if (todoBean.executors.isNullOrEmpty()) {
            loadsir?.showEmpty()
        }
        // Both spacing arguments are 0, so the items sit with no gap between them.
        binding.rvTodoExecutor.init(LinearLayoutManager(this), todoExcutorAdapter).addItemDecoration(
            SpaceItemDecoration(
                0, ConvertUtils.dp2px(0f)
            )
        )

    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun createObserver() {

    }




}
