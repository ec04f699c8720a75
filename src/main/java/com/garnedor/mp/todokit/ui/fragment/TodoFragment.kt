package com.garnedor.mp.todokit.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.todo.bean.Level0Item
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.net.currentTodoPubplat
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.FragmentTodoBinding
import com.garnedor.mp.todokit.ui.adapter.TodoAdapter
import com.garnedor.mp.todokit.ui.adapter.TodoPubplatAdapter
import com.garnedor.mp.todokit.ui.viewmodel.RequestTodoViewModel
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.base.fragment.MPBaseVmDbFragment
import com.garnedor.mp.uicore.customview.recyclerview.SpaceItemDecoration
import com.garnedor.mp.uicore.ext.init
import com.garnedor.mp.uicore.ext.loadServiceInit
import com.garnedor.mp.uicore.ext.showEmpty
import com.garnedor.mp.uicore.ext.showError
import com.garnedor.mp.uicore.ext.showLoading
import com.kingja.loadsir.core.LoadService
import com.therouter.TheRouter

class TodoFragment : MPBaseVmDbFragment<TodoViewModel, FragmentTodoBinding>() {

    /**
     * Every request and observed state in this fragment goes through this fragment-scoped
     * RequestTodoViewModel.
     */
    val viewModel: RequestTodoViewModel by viewModels()
    private val todoAdapter by lazy { TodoAdapter(arrayListOf()) }
    private val todoPubplatAdapter by lazy { TodoPubplatAdapter(arrayListOf()) }

    /**
     * Wraps swipeRefreshLayout and switches it between the loading, empty, error and success
     * pages.
     */
    private lateinit var loadsir: LoadService<Any>

    private var defaultFilterCriteriaId = R.id.rbNotHandled
    /**
     * Follows the radio buttons as they are clicked but takes effect only when Confirm maps it
     * into the three fields below.
     */
    private var checkedFilterCriteriaId = defaultFilterCriteriaId
    private var userType = ""
    private var createUserId = ""
    /**
     * The starting values "0", "" and "" match the rbNotHandled branch in Confirm, so the first
     * load already uses the default filter.
     */
    private var executeStatus = "0"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Pull-to-refresh reloads the first page for the chosen platform, or with an empty
        // systemId when none is set.
        mDatabind.swipeRefreshLayout.init {
            if(currentTodoPubplat.value != null){
                viewModel.getTodoData(isRefresh = true
                    , currentTodoPubplat.value!!.systemId, "", userType, SDKInit.getUser().uid, createUserId, executeStatus)
            } else {
                viewModel.getTodoData(isRefresh = true
                    , "", "", userType, SDKInit.getUser().uid, createUserId, executeStatus)
            }
        }
        // The lambda refers to loadsir only when retry is tapped, by which point the assignment
        // has finished.
        loadsir = mDatabind.swipeRefreshLayout.loadServiceInit {
            //点击重试
            loadsir.showLoading()
            if(currentTodoPubplat.value != null){
                viewModel.getTodoData(isRefresh = true
                    , currentTodoPubplat.value!!.systemId, "", userType, SDKInit.getUser().uid, createUserId, executeStatus)
            } else {
                viewModel.getTodoData(isRefresh = true
                    , "", "", userType, SDKInit.getUser().uid, createUserId, executeStatus)
            }
        }
        //配置
        mDatabind.rvTodo.init(LinearLayoutManager(requireActivity()),todoAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0f)))
        mDatabind.drawer.rvPubplat.init(LinearLayoutManager(requireActivity()),todoPubplatAdapter)
            .addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0f)))

        // Re-checks the last confirmed or clicked filter, which survives view recreation because
        // it lives in a fragment field.
        mDatabind.drawer.rgFilterCriteria.check(checkedFilterCriteriaId)
        mDatabind.drawer.rgFilterCriteria.setOnCheckedChangeListener { radioGroup, i ->
            checkedFilterCriteriaId = i
        }
        // Reset clears the platform in both the shared value and the adapter and re-checks the
        // default radio, which sets checkedFilterCriteriaId back through the listener; it sends no
        // request and leaves the three filter fields unchanged.
        mDatabind.drawer.tvReset.setOnClickListener {
            currentTodoPubplat.value = null
            todoPubplatAdapter.selectedTodoPubplatBean = null
            mDatabind.drawer.rgFilterCriteria.check(defaultFilterCriteriaId)
            todoPubplatAdapter.notifyDataSetChanged()
        }
        mDatabind.drawer.tvConfirm.setOnClickListener {
            val systemId = if(todoPubplatAdapter.selectedTodoPubplatBean == null){
                ""
            } else {
                todoPubplatAdapter.selectedTodoPubplatBean!!.systemId
            }
            // Example: rbICreated sends executeStatus "0", userType "" and the current uid as
            // createUserId. An id matching no branch keeps the previous values.
            when (checkedFilterCriteriaId) {
                R.id.rbNotHandled -> {
                    executeStatus = "0"
                    userType = ""
                    createUserId = ""
                }
                R.id.rbICreated -> {
                    executeStatus = "0"
                    userType = ""
                    createUserId = SDKInit.getUser().uid
                }
                R.id.rbIInvolved -> {
                    executeStatus = "0"
                    userType = "1"
                    createUserId = ""
                }
                R.id.rbCompleted -> {
                    executeStatus = "1"
                    userType = ""
                    createUserId = ""
                }
            }
            // set once the filter fields are, since its observer reloads with them
            todoPubplatAdapter.selectedTodoPubplatBean?.let {
                currentTodoPubplat.value = it
            }
            // Requests with the systemId computed above, so a drawer with no selection loads all
            // platforms ("").
            viewModel.getTodoData(isRefresh = true
                , systemId, "", userType, SDKInit.getUser().uid, createUserId, executeStatus)

            mDatabind.drawerLayout.closeDrawers()
        }

        mDatabind.rlAddTodo.setOnClickListener {
            // Opens the add screen by route; when this fragment resumes, onResume reloads the
            // list.
            TheRouter.build("/todo/addtodoactivity").navigation()
        }
    }

    /**
     * Left empty, as are the two overrides below, so loading feedback here comes only from loadsir
     * and the refresh spinner.
     */
    override fun dismissLoading() {

    }

    override fun lazyLoadData() {
    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
        viewModel.todoListDataState.observe(this, Observer { state ->
            //获取到数据后
            // 根据todoState字段 分为  未安排或逾期 今天 未来7天 以后 已完成 5组数据
            val datasource = state.data
            // sortBy orders deadLine ascending, and Kotlin puts null deadLines first.
            if (datasource.size > 1) {
                datasource.sortBy { it.deadLine }
            }

            // The section titles are unscheduled-or-overdue, later, next 7 days, today and
            // completed.
            val todoNullLevel0Item = Level0Item("未安排或逾期", "")
            val todoAfterLevel0Item = Level0Item("以后", "")
            val todoUpcomingLevel0Item = Level0Item("未来7天", "")
            val todoTodayLevel0Item = Level0Item("今天", "")
            val todoFinishedLevel0Item = Level0Item("已完成", "")
            if(executeStatus == "1"){
                datasource.forEach{
                    it.executeStatus = executeStatus
                    todoFinishedLevel0Item.addSubItem(it)
                }
            } else {
                datasource.forEach {
                    it.executeStatus = executeStatus
                    when {
                        it.todoState() == 0 -> {
                            todoNullLevel0Item.addSubItem(it)
                        }
                        it.todoState() == 1 -> {
                            todoAfterLevel0Item.addSubItem(it)
                        }
                        it.todoState() == 2 -> {
                            todoUpcomingLevel0Item.addSubItem(it)
                        }
                        it.todoState() == 3 -> {
                            todoTodayLevel0Item.addSubItem(it)
                        }
                        it.todoState() == 4 -> {
                            todoNullLevel0Item.addSubItem(it)
                        }
                        it.todoState() == 5 -> {
                            todoNullLevel0Item.addSubItem(it)
                        }
                    }
                }
            }

            // It writes "" into null deadLine and createTime on the beans themselves, then
            // compares o2 to o1, giving descending string order. Example: deadLines "B" and "A"
            // sort as B, A, and an empty deadLine sorts after all others.
            val subComparator = Comparator<TodoBean> { o1, o2 ->
                if (o2.deadLine == null) {
                    o2.deadLine = ""
                }
                if (o1.deadLine == null) {
                    o1.deadLine = ""
                }
                if (o2.createTime == null) {
                    o2.createTime = ""
                }
                if (o1.createTime == null) {
                    o1.createTime = ""
                }
                //先对deadLine进行比较 如果相等 再对createTime比较
                if(o2.deadLine==o1.deadLine){
                    o2.createTime!!.compareTo(o1.createTime!!)
                }else{
                    o2.deadLine!!.compareTo(o1.deadLine!!)
                }
            }

            // Only this section is re-sorted descending; the other sections keep the ascending
            // order from the sortBy above.
            todoNullLevel0Item.subItems?.sortWith(subComparator)

            // Display order is overdue, today, next 7 days, later, completed, and a section whose
            // subItems is null is left out.
            val data = arrayListOf<Level0Item>()
            if (todoNullLevel0Item.subItems != null) {
                data.add(todoNullLevel0Item)
            }
            if (todoTodayLevel0Item.subItems != null) {
                data.add(todoTodayLevel0Item)
            }
            if (todoUpcomingLevel0Item.subItems != null) {
                data.add(todoUpcomingLevel0Item)
            }
            if (todoAfterLevel0Item.subItems != null) {
                data.add(todoAfterLevel0Item)
            }
            if (todoFinishedLevel0Item.subItems != null) {
                data.add(todoFinishedLevel0Item)
            }

            mDatabind.swipeRefreshLayout.isRefreshing = false
            //到底啦~
            mDatabind.rvTodo.loadMoreFinish(state.isEmpty, state.hasMore)
            // On success an empty first page shows the empty view, a refresh replaces the list and
            // expands every section, and a later page is appended as sections built from that page
            // alone. On failure a refresh shows the error page, and a later page shows the
            // load-more error.
            if (state.isSuccess) {
                if (state.isFirstEmpty) {
                    loadsir.showEmpty()
                } else {
                    if (state.isRefresh) {
                        todoAdapter.setNewData(data)
                        todoAdapter.expandAll()
                        loadsir.showSuccess()
                    } else {
                        todoAdapter.addData(data)
                        loadsir.showSuccess()
                    }
                }
            } else {
                if (state.isRefresh) {
                    loadsir.showError(state.errMessage)
                } else {
                    mDatabind.rvTodo.loadMoreError(0, state.errMessage)
                }

            }
        })

        // Each platform list replaces the drawer's items and also stops the refresh spinner.
        viewModel.todoPubplatDataState.observe(this, Observer { state ->
            mDatabind.swipeRefreshLayout.isRefreshing = false
            todoPubplatAdapter.setNewData(state.data)
        })

        // Each new platform value reloads the first page with its systemId and the current filter
        // fields.
        currentTodoPubplat.observeInFragment(this, Observer {
            viewModel.getTodoData(isRefresh = true
                , it.systemId, "", userType, SDKInit.getUser().uid, createUserId, executeStatus)
        })

    }

    fun showDrawer(){
        // Opens the filter drawer from the end edge.
        mDatabind.drawerLayout.openDrawer(GravityCompat.END)
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading page for every resume, including the return from the add screen.
        loadsir.showLoading()
        // The platform list is fetched only while no platform is chosen.
        if(currentTodoPubplat.value == null)
            viewModel.getTodoPubplatList()

        // With no platform chosen, the request goes out with an empty systemId.
        viewModel.getTodoData(isRefresh = true
            , currentTodoPubplat.value?.systemId ?: "", "", userType, SDKInit.getUser().uid, createUserId, executeStatus)

        mDatabind.drawerLayout.addDrawerListener(object :DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })
    }

}
