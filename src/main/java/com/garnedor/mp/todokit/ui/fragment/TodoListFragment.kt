package com.garnedor.mp.todokit.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.net.OkHttpCallback
import com.garnedor.mp.sdk.core.utils.net.OkHttpUtils
import com.garnedor.mp.sdk.core.utils.view.LoadingDialogUtils
import com.garnedor.mp.sdk.todo.bean.Level0Item
import com.garnedor.mp.sdk.todo.bean.TodoBaseBean
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.bean.TodoPubplatBean
import com.garnedor.mp.sdk.todo.net.currentTodoPubplat
import com.garnedor.mp.todokit.databinding.FragmentTodoListBinding
import com.garnedor.mp.todokit.ui.adapter.TodoAdapter
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.R
import com.garnedor.mp.uicore.base.fragment.MPBaseVmDbFragment
import com.garnedor.mp.uicore.customview.recyclerview.SpaceItemDecoration
import com.garnedor.mp.uicore.databinding.LayoutEmptyViewBinding
import com.garnedor.mp.uicore.ext.init
import timber.log.Timber

/**
 * @Description:    待办任务界面
 */
class TodoListFragment : MPBaseVmDbFragment<TodoViewModel, FragmentTodoListBinding>() {
    /**
     * 当前标签：0-我的待办，1-已办任务，2-我下达的，3-经办任务
     */
    private var statusType = 0

    /**
     * Argument keys: newInstance stores both ints in the Bundle so that onCreate can read them
     * back, including after the fragment is recreated.
     */
    companion object {
        private const val ARG_STATUS_TYPE = "arg_status_type"
        private const val ARG_SOURCE_TYPE = "arg_source_type"

        @JvmStatic
        fun newInstance(statusType: Int, sourceType: Int) =
            TodoListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_STATUS_TYPE, statusType)
                    putInt(ARG_SOURCE_TYPE, sourceType)
                }
            }
    }

    /**
     * 来源切换的回调
     */
    fun interface OnSourceChangeListener {
        /**
         * 来源切换的回调
         */
        fun onSourceChange(source: TodoPubplatBean)
    }

    private var emptyViewBinding: LayoutEmptyViewBinding? = null
    var isVisibleToUser = false
    var needRefresh = false

    /**
     * 来源类型
     */
    private var sourceType = 0
    private var data = ArrayList<MultiItemEntity>()

    // 适配器
    private val todoAdapter by lazy {
        TodoAdapter(data)
    }

    var userType = ""
    var createUserId = ""
    var executeStatus = "0"

    /**
     * 系统id
     */
    var selectedSystemId = ""

    /**
     * 用户id
     */
    var userId = ""
    /**
     * Page size sent as size, and also the last-page test: a response with fewer than 10 records
     * ends load-more.
     */
    private var limit = 10
    /**
     * Last page that loaded successfully. It only advances in onSuccess, so if page 2 is loaded
     * and the request for page 3 fails, the next load-more asks for page 3 again.
     */
    private var page = 1

    /** The records of the pages loaded so far; the groups are built from all of them. */
    private val loaded = ArrayList<TodoBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay 0, so the fragment behaves as tab 0.
        arguments?.let {
            statusType = it.getInt(ARG_STATUS_TYPE)
            sourceType = it.getInt(ARG_SOURCE_TYPE)
        }
        // Tab 2 sends an empty userId and puts the current uid in createUserId; tabs 0, 1 and 3
        // send the uid as userId and differ in executeStatus or userType. A statusType outside
        // 0..3 leaves userId and the three filters at their field defaults.
        when (statusType) {
            //我的待办
            0 -> {
                userId = SDKInit.getUser().uid
                executeStatus = "0"
                userType = "1"
                createUserId = ""
            }
            // 已办任务
            1 -> {
                userId = SDKInit.getUser().uid
                executeStatus = "1"
                userType = "1"
                createUserId = ""
            }
            //我下达的
            2 -> {
                userId = ""
                executeStatus = "0"
                userType = ""
                createUserId = SDKInit.getUser().uid
            }
            // 经办任务
            3 -> {
                userId = SDKInit.getUser().uid
                executeStatus = "0"
                userType = "0"
                createUserId = ""
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Timber.i("initView")
        //初始化刷新布局
        mDatabind.swipeRefreshLayout.init {
            //下拉刷新
            val value = currentTodoPubplat.value
            // Pull-to-refresh uses the current pubplat's systemId, or the selected one when none is set. It is
            // sent with isLoadMore = true, so no dialog is shown, and an empty payload or an error
            // calls loadMoreFail.
            value?.let {
                initData(
                    false,
                    true,
                    systemId = it.systemId,
                    subject = "",
                    userType = userType,
                    createUserId = createUserId,
                    executeStatus = executeStatus
                )
            } ?: run {
                initData(
                    false,
                    true,
                    systemId = selectedSystemId,
                    subject = "",
                    userType = userType,
                    createUserId = createUserId,
                    executeStatus = executeStatus
                )
            }
        }
        Timber.i("initView rvTodo.init")
        mDatabind.rvTodo.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDatabind.rvTodo.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0f)))
        mDatabind.rvTodo.itemAnimator = DefaultItemAnimator()
        mDatabind.rvTodo.adapter = todoAdapter
        // Load-more passes nextPage = true, so it requests page + 1 and appends to loaded instead
        // of restarting from page 1.
        todoAdapter.setOnLoadMoreListener({
            val systemId = currentTodoPubplat.value?.systemId ?: selectedSystemId
            initData(false, true, systemId, "", userType, createUserId, executeStatus, nextPage = true)
        }, mDatabind.rvTodo)
        // The view is inflated with rvTodo as parent only for layout params and is not attached;
        // the adapter then owns it as its empty view.
        val view = layoutInflater.inflate(R.layout.layout_empty_view, mDatabind.rvTodo, false)
        emptyViewBinding = LayoutEmptyViewBinding.bind(view)
        todoAdapter.setEmptyView(view)
        emptyViewBinding?.tvHint?.text = "数据加载中，请稍候…"

        Timber.i("initView getTodoData")
        mDatabind.swipeRefreshLayout.post {
            Timber.i("initView rvTodo = ${mDatabind.rvTodo.width}*${mDatabind.rvTodo.height}")
        }
        // First load with both flags false, so the loading dialog is shown; selectedSystemId is
        // whatever it holds at this point.
        initData(false, false, systemId = selectedSystemId, subject = "", userType = userType, createUserId = createUserId, executeStatus = executeStatus)
        // Each emission records the new systemId and reloads page 1 as a pull refresh, so no
        // dialog appears.
        currentTodoPubplat.observeInFragment(this) {
            Timber.i("currentTodoPubplat.observeInFragment it = ${it.systemId}")
            selectedSystemId = it.systemId
            initData(true, false, systemId = selectedSystemId, subject = "", userType = userType, createUserId = createUserId, executeStatus = executeStatus)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1, which clears loaded on success and drops pages fetched by
        // load-more.
        initData(true, false, systemId = selectedSystemId, subject = "", userType = userType, createUserId = createUserId, executeStatus = executeStatus)
    }

    /**
     * Lets a caller switch the source directly, taking the same path as the pubplat observer.
     */
    fun onSourceChanged(systemId: String) {
        selectedSystemId = systemId
        initData(true, false, systemId = systemId, subject = "", userType = userType, createUserId = createUserId, executeStatus = executeStatus)
    }

    /**
     * isPullRefresh and isLoadMore only decide whether the dialog is shown and how load-more state
     * is resolved; nextPage alone picks the page number.
     */
    private fun initData(
        isPullRefresh: Boolean,
        isLoadMore: Boolean,
        systemId: String,
        subject: String = "",
        userType: String = "",
        createUserId: String = "",
        executeStatus: String = "0",
        nextPage: Boolean = false,
    ) {
        // For example, page = 3 with nextPage gives 4; any other call asks for 1, which makes
        // onSuccess clear loaded.
        val requestPage = if (nextPage) page + 1 else 1
        if (!isPullRefresh && !isLoadMore) {
            this@TodoListFragment.showLoading("请稍候...")
        }
        OkHttpUtils
            .get(SDKInit.sdkOptions.webUrl + "pubplat/v1/unifiedtodo/listTask")
            .defaultConfig(this@TodoListFragment)
            .addBody("systemId", systemId)
            .addBody("executeStatus", executeStatus)
            .addBody("userId", userId)
            .addBody("subject", subject)
            .addBody("userType", userType)
            .addBody("createUserId", createUserId)
            .addBody("current", requestPage)
            .addBody("size", limit)
            .build(TodoBaseBean::class.java, object : OkHttpCallback<TodoBaseBean> {
                override fun onSuccess(bean: TodoBaseBean) {
                    needRefresh = false
                    // needRefresh is cleared before the isAdded check, so a response that arrives
                    // after detach still resets it without touching views.
                    if (!isAdded) return
                    this@TodoListFragment.dismissLoading()
                    mDatabind.swipeRefreshLayout.isRefreshing = false
                    // A null data or records leaves page, loaded and the list untouched, and only
                    // resolves a pending load-more.
                    bean.data ?: run {
                        if (isLoadMore) {
                            todoAdapter.loadMoreFail()
                        }
                        return
                    }
                    val pageData = bean.data.records ?: run {
                        if (isLoadMore) {
                            todoAdapter.loadMoreFail()
                        }
                        return
                    }
                    // The page number is committed only once records are known to be non-null, so
                    // loaded and page stay consistent.
                    page = requestPage
                    if (page == 1) loaded.clear()
                    loaded.addAll(pageData)
                    val listData = ArrayList(loaded)
                    emptyViewBinding?.tvHint?.text = "暂无待办"
                    if (listData.size > 1) {
                        // Ascending by deadLine across all loaded records; groups other than the
                        // first keep this order for their children.
                        listData.sortBy { it.deadLine }
                    }
                    Timber.i("createObserver observe listData.size = ${listData.size}")
                    val datas = ArrayList<MultiItemEntity>()
                    val level0Item1 = Level0Item("未安排或逾期", "")
                    val level0Item2 = Level0Item("以后", "")
                    val level0Item3 = Level0Item("未来7天", "")
                    val level0Item4 = Level0Item("今天", "")
                    val level0Item5 = Level0Item("已完成", "")
                    if (executeStatus == "1") {
                        listData.forEach {
                            it.executeStatus = executeStatus
                            level0Item5.addSubItem(it)
                        }
                    } else {
                        listData.forEach {
                            it.executeStatus = executeStatus
                            when (it.todoState()) {
                                0, 4, 5 -> {
                                    //未安排或逾期
                                    level0Item1.addSubItem(it)
                                }
                                1 -> {
                                    //以后
                                    level0Item2.addSubItem(it)
                                }
                                2 -> {
                                    //未来7天
                                    level0Item3.addSubItem(it)
                                }
                                3 -> {
                                    //今天
                                    level0Item4.addSubItem(it)
                                }
                            }
                        }
                    }

                    /**
                     * 比较：结束日期相同时按创建日期降序排，否则按结束日期降序排
                     */
                    val comparator = Comparator<TodoBean> { o1, o2 ->
                        if (o2.deadLine == null) o2.deadLine = ""
                        if (o1.deadLine == null) o1.deadLine = ""
                        if (o2.createTime == null) o2.createTime = ""
                        if (o1.createTime == null) o1.createTime = ""
                        if (o2.deadLine == o1.deadLine) {
                            o2.createTime!!.compareTo(o1.createTime!!)
                        } else {
                            o2.deadLine!!.compareTo(o1.deadLine!!)
                        }
                    }
                    // Only the overdue or unscheduled group is re-sorted: descending by deadLine,
                    // with ties broken by createTime descending, compared as strings. The
                    // comparator writes "" into null fields on the beans themselves, so in
                    // descending order those entries come after any non-empty value.
                    val level0Item1SubItems = level0Item1.subItems
                    level0Item1SubItems?.sortWith(comparator)

                    // A group is added only when subItems is non-null, giving the header order
                    // overdue, today, next 7 days, later, completed.
                    level0Item1.subItems?.let {
                        datas.add(level0Item1)
                    }
                    level0Item4.subItems?.let {
                        datas.add(level0Item4)
                    }
                    level0Item3.subItems?.let {
                        datas.add(level0Item3)
                    }
                    level0Item2.subItems?.let {
                        datas.add(level0Item2)
                    }
                    level0Item5.subItems?.let {
                        datas.add(level0Item5)
                    }
                    // The groups hold every page loaded so far, so they replace the list.
                    data.clear()
                    data.addAll(datas)
                    todoAdapter.setNewData(data)
                    // expandAll runs after setNewData so the children of every group are visible
                    // without tapping the headers.
                    todoAdapter.expandAll()
                    //加载更多处理
                    if (pageData.size < limit) {
                        todoAdapter.loadMoreEnd()
                    } else {
                        todoAdapter.loadMoreComplete()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    this@TodoListFragment.onGetDataFailed(isPullRefresh, isLoadMore)
                }

                override fun onFailure(e: Exception) {
                    this@TodoListFragment.onGetDataFailed(isPullRefresh, isLoadMore)
                }
            })
    }

    /**
     * Shared by onError and onFailure; it leaves page, loaded and data unchanged, so the list
     * shown before the request remains.
     */
    private fun onGetDataFailed(isPullRefresh: Boolean, isLoadMore: Boolean) {
        needRefresh = false
        if (!isAdded) return
        if (isLoadMore) {
            todoAdapter.loadMoreFail()
        }
        mDatabind.swipeRefreshLayout.isRefreshing = false
        this@TodoListFragment.dismissLoading()
    }

    override fun createObserver() {
        Timber.i("createObserver")
    }

    /**
     * Empty, so loading starts from initView and onResume instead.
     */
    override fun lazyLoadData() {
    }

    /**
     * Both dialog overrides delegate to LoadingDialogUtils rather than to the base fragment.
     */
    override fun showLoading(message: String) {
        LoadingDialogUtils.showLoading(message)
    }

    override fun dismissLoading() {
        LoadingDialogUtils.hideLoading()
    }

}
