package com.garnedor.mp.todokit.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.ActivityTodoSearchBinding
import com.garnedor.mp.todokit.ui.adapter.TodoSearchAdapter
import com.garnedor.mp.todokit.ui.viewmodel.RequestTodoViewModel
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.customview.recyclerview.SpaceItemDecoration
import com.garnedor.mp.uicore.ext.init

/**
 * 类描述: 待办事项搜索 类
 */
class TodoSearchActivity : TodoBaseActivity<TodoViewModel, ActivityTodoSearchBinding>() {

    companion object {
        /** Key值：用户类型 */
        const val EXTRA_USER_TYPE = "userType"

        /** Key值：创建人id */
        const val EXTRA_CREATE_USER_ID = "createUserId"

        /** Key值：待办状态 */
        const val EXTRA_EXECUTE_STATUS = "executeStatus"

        /** Key值：待办系统id */
        const val EXTRA_SYSTEM_ID = "systemId"

        /** Key值：用户id */
        const val EXTRA_USER_ID = "userId"
    }

    /**用户类型 */
    var userType = ""

    /**创建人id */
    var createUserId = ""

    /**执行状态 */
    var executeStatus = "0"

    /**系统id */
    var selectedSystemId = ""

    /**用户id */
    var userId = ""

    /**
     * Created on first use, so the list setup, the search paths and the observer all share one
     * adapter.
     */
    private val todoSearchAdapter by lazy { TodoSearchAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userType = intent.getStringExtra(EXTRA_USER_TYPE) ?: ""
        createUserId = intent.getStringExtra(EXTRA_CREATE_USER_ID) ?: ""
        // A missing extra becomes "", so the "0" initializer above holds only until this line
        // runs.
        executeStatus = intent.getStringExtra(EXTRA_EXECUTE_STATUS) ?: ""
        selectedSystemId = intent.getStringExtra(EXTRA_SYSTEM_ID) ?: ""
        userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        // Moves the search bar down by the status bar height so it does not sit under the status
        // bar.
        binding.searchBar.root.margin(
            top = BarUtils.getStatusBarHeight()
        )
    }

    override fun onResume() {
        super.onResume()
        val key = binding.searchBar.etSearch.text.toString().trim()
        // Only a non-empty trimmed key reruns the search, so coming back to the screen refreshes
        // results for the current text. An empty box leaves the shown list as it is.
        if (!TextUtils.isEmpty(key)) {
            requestTodoViewModel.getTodoData(
                isRefresh = true,
                systemId = selectedSystemId,
                subject = key,
                userType = userType,
                userId = userId,
                executeStatus = executeStatus,
                createUserId = createUserId
            )
            // Passes the adapter the same trimmed key that was sent as the subject.
            todoSearchAdapter.setSearchKey(key)
        }
    }

    /**
     * 省略书写viewModel：：class.java
     */
    val requestTodoViewModel: RequestTodoViewModel by viewModels()

    override fun layoutId() = R.layout.activity_todo_search

    override fun initExtras() {}

    override fun initDataView() {
        // Puts the shared adapter into the list with a vertical LinearLayoutManager and a
        // zero-size item spacing.
        binding.swipeRecyclerView.init(
            LinearLayoutManager(this),
            todoSearchAdapter
        ).addItemDecoration(
            SpaceItemDecoration(0, ConvertUtils.dp2px(0f))
        )

        binding.searchBar.etSearch.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Runs on every edit, including one that clears the box, so each keystroke sends its
            // own refresh request. A cleared box sends "" as the subject with no check.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                requestTodoViewModel.getTodoData(
                    isRefresh = true,
                    systemId = selectedSystemId,
                    subject = charSequence.toString().trim(),
                    userType = userType,
                    userId = userId,
                    executeStatus = executeStatus,
                    createUserId = createUserId
                )
                todoSearchAdapter.setSearchKey(charSequence.toString().trim())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Reads the box again instead of relying on the watcher, and sends the request even when
        // the trimmed text is empty.
        binding.searchBar.tvSearchConfirm.setOnClickListener {
            val key = binding.searchBar.etSearch.text.toString().trim()
            requestTodoViewModel.getTodoData(
                isRefresh = true,
                systemId = selectedSystemId,
                subject = key,
                userType = userType,
                userId = userId,
                executeStatus = executeStatus,
                createUserId = createUserId
            )
            todoSearchAdapter.setSearchKey(key)
        }

        binding.searchBar.ivBack.singleClick {
            finish()
        }
    }

    override fun createObserver() {
        requestTodoViewModel.todoListDataState.observe(this) {
            "监听待办列表数据变化".loge()
            // Each emission replaces the whole list with it.data; isRefresh is always true here,
            // so results are never appended.
            todoSearchAdapter.setNewData(it.data)
            // The empty-data layout is set again on every emission, after the new data.
            todoSearchAdapter.setEmptyView(com.garnedor.mp.uicore.R.layout.view_empty_data)
        }
    }

    override fun onKeyBack() = false

    override fun onKeyMenu() = false

}
