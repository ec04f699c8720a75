package com.garnedor.mp.todokit.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.ActivityTodoFollowerBinding
import com.garnedor.mp.todokit.ui.adapter.TodoFollowerAdapter
import com.garnedor.mp.todokit.ui.viewmodel.RequestTodoViewModel
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.customview.recyclerview.SpaceItemDecoration
import com.garnedor.mp.uicore.ext.init
import com.garnedor.mp.uicore.ext.loadServiceInit
import com.garnedor.mp.uicore.ext.showEmpty
import com.garnedor.mp.uicore.ext.showLoading
import com.kingja.loadsir.core.LoadService

class TodoFollowerActivity : TodoBaseActivity<TodoViewModel, ActivityTodoFollowerBinding>() {
    /**
     * Assigned only in initDataView, so any use before that throws.
     */
    private lateinit var loadsir: LoadService<Any>
    lateinit var todoBean: TodoBean
    val viewModel: RequestTodoViewModel by viewModels()
    private val todoFollowerAdapter: TodoFollowerAdapter by lazy { TodoFollowerAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("关注人")
    }

    override fun layoutId(): Int {
        return R.layout.activity_todo_executor
    }

    override fun initExtras() {
        intent?.getParcelableExtra<TodoBean>("todo")?.let { todoBean = it }
    }

    override fun createObserver() {
    }

    override fun initDataView() {
        todoFollowerAdapter.setNewData(todoBean.followers)
        loadsir = binding.swipeRefreshLayout.loadServiceInit {
        }
        // A null or empty list still goes to the adapter first.
        if (todoBean.followers.isNullOrEmpty()) {
            loadsir.showEmpty()
        }
        binding.rvTodoExecutor.init(LinearLayoutManager(this), todoFollowerAdapter)
            .addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ConvertUtils.dp2px(0f)
                )
            )


    }

    /**
     * Both key hooks return false.
     */
    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }
}
