package com.garnedor.mp.todokit.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.TitleBar
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.bean.im.ArticleMsgBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.ext.util.drawable
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.ActivityTodoDetailBinding
import com.garnedor.mp.todokit.ui.viewmodel.RequestTodoViewModel
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.customview.dialog.ListDialog
import com.garnedor.mp.uicore.ext.showMessage
import com.therouter.TheRouter

class TodoDetailActivity : TodoBaseActivity<TodoViewModel, ActivityTodoDetailBinding>() {

    /**
     * Created anew on every showMoreDialog call, so it is only initialized once the menu has been
     * opened at least once.
     */
    lateinit var moreDialog: ListDialog

    private val requestViewModel: RequestTodoViewModel by viewModels()
    private var todoId: String? = null

    private var moreChooses: ArrayList<String> = ArrayList()
    /**
     * Null until the first successful fetch; showMoreDialog shows nothing while it is null.
     */
    private var todoBean: TodoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.titleBar.setTitle("待办详情")
        binding.titleBar.margin(top =  BarUtils.getStatusBarHeight())
    }

    private fun showMoreDialog() {
        moreDialog = ListDialog(this)
        todoBean?.let {
            moreDialog.setData(moreChooses)
            // The branch is chosen by the label text, so these strings must match the ones added
            // in setData exactly. Edit and delete check the creator again, and edit opens the add
            // screen with request code 12344.
            moreDialog.setOnItemClickListener { parent, view, position, id ->
                when(moreChooses[position]) {
                    "编辑" -> if(isICreated(it)) TheRouter.build("/todo/addtodoactivity").withParcelable("todo", todoBean).navigation(this,12344)
                    "删除" -> if (isICreated(it)) it.systemId?.let { it1 -> requestViewModel.deleteTodo(it.todoId.toString(), it1) }
                    "转发" -> requestViewModel.forwardTodo("receiverList", ArticleMsgBean())

                }
                moreDialog.dismiss()
            }
            if (moreChooses.isNotEmpty() ) moreDialog.show()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_todo_detail
    }

    override fun initExtras() {
        intent?.run {
            val _id = getStringExtra("bid") ?: return
            todoId = _id
        }
    }

    override fun initDataView() {
        todoId?.let { requestViewModel.getTodoInfo(it) }
        binding.etSubject.movementMethod = ScrollingMovementMethod()
    }

    override fun onRightClick(titleBar: TitleBar) {
        if (moreChooses.isNotEmpty()) showMoreDialog()
    }

    /**
     * Menu entries are added in a fixed order: edit only for the creator while taskStatus is "0",
     * forward when the XMPPHOST meta-data is non-empty, delete for the creator in any status.
     */
    private fun setData(todoBean: TodoBean) {
        val _chooses = ArrayList<String>()
        if (isICreated(todoBean) && "0" == todoBean.taskStatus) _chooses.add("编辑")
        if (!TextUtils.isEmpty(AppUtil.getMetaDataString(this,  "XMPPHOST")))  _chooses.add("转发")
        if (isICreated(todoBean)) _chooses.add("删除")


        moreChooses = _chooses
        if (_chooses.isNotEmpty()) binding.titleBar.rightIcon = drawable(R.mipmap.icon_more_gray)
        binding.tvSubmit.setText("完成待办")
        binding.tvSubmit.setOnClickListener {
            if (isICreated(todoBean)) {
                requestViewModel.updateTodoStatus(todoBean, "1")
            } else if (isExcutor(todoBean)) {
                requestViewModel.updateUserStatus(todoBean, "1")
            }
        }
        val canEdit = "0" == todoBean.taskStatus && isICreated(todoBean)
        if (!canEdit)  binding.titleBar.rightIcon = null

        SpanUtils.with(binding.tvSubject)
            .append("主题").append(" *").setForegroundColor(-0x10000).create()

        binding.rlExcutors.setOnClickListener {
            if (todoBean.executors != null && todoBean.executors?.isNotEmpty() == true) {
                val intent = Intent(this, TodoExecutorActivity::class.java)
                intent.putExtra("todo", todoBean)
                startActivity(intent)
            }
        }
        binding.rlFollowers.setOnClickListener {
            if (todoBean.followers != null && todoBean.followers?.isNotEmpty() == true) {
                val intent = Intent(this, TodoFollowerActivity::class.java)
                intent.putExtra("todo", todoBean)
                startActivity(intent)
            }
        }

        binding.etSubject.setText(todoBean.subject)
        val excutors = todoBean.executors ?: ArrayList()
        // Joins names with commas and then drops the last character: ["A", "B"] builds "A,B," and
        // shows "A,B", and an empty list shows "".
        searchExcutor@ run {
            val sb = StringBuilder()
            excutors.forEach { sb.append(it.userName + ",") }

            val values =
                if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
            binding.etExcutors.setText(values)
        }
        search1@ run {
            val sb = StringBuilder()
            todoBean.followers.forEach { sb.append(it.userName + ",") }

            val values = if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
            binding.etFollowers.setText(values)

        }
        // The current user's own entry among the executors, read below for its executeStatus.
        val myExecutor: TodoUserBean? = excutors.find { it.userId == SDKInit.getUser().uid }

       if (todoBean.taskStatus == "1" || (!isExcutor(todoBean) && isFollower(todoBean)) || myExecutor?.executeStatus == "1") {
           binding.tvSubmit.gone()
       }else {
           binding.tvSubmit.visible()
       }
        updateFollowerState(todoBean)
        binding.etDeadline.setText(todoBean.deadLine)
    }

    /**
     * Runs on every load. A pure follower, meaning neither executor nor creator, whose
     * executeStatus is "0" triggers updateUserStatus with "0".
     */
    private fun updateFollowerState(todo: TodoBean) {
        val isTopermissionUser = todo.followers.find { it.userId == SDKInit.getUser().uid }
        if (!isExcutor(todo) && !isICreated(todo)&& isTopermissionUser != null && "0" == isTopermissionUser.executeStatus) {
            requestViewModel.updateUserStatus(todo, "0")
        }

    }
    private fun isFollower(todo: TodoBean): Boolean { val _excutor = todo.followers.find { it.userId == SDKInit.getUser().uid }

        return  if (null == _excutor) false else true
    }
    /**
     * A null executors list counts as empty, so the result is false.
     */
    private fun isExcutor(todo: TodoBean): Boolean { val _excutor = (todo.executors ?: ArrayList()).find { it.userId == SDKInit.getUser().uid }

        return  if (null == _excutor) false else true
    }
    private fun isICreated(todo: TodoBean): Boolean = todo.createUserId == SDKInit.getUser().uid

    @SuppressLint("SetTextI18n")
    override fun createObserver() {

        // Fed by onActivityResult. The field is rebuilt as comma-joined names, and null or empty
        // lists leave it unchanged.
        mViewModel.todoExcutors.observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                val buffers = StringBuilder("")
                for (todoUserBean in list) {
                    buffers.append(todoUserBean.userName)
                    buffers.append(",")
                }
                val send = buffers.substring(0, buffers.length - 1)
                binding.etExcutors.setText(send)
            }
        })

        mViewModel.todoFollowers.observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                val buffers = StringBuilder("")
                for (todoUserBean in list) {
                    buffers.append(todoUserBean.userName)
                    buffers.append(",")
                }
                val send = buffers.substring(0, buffers.length - 1)
                binding.etFollowers.setText(send)
            }
        })


        requestViewModel.deleleTodoState.observe(this, androidx.lifecycle.Observer {
            if (it.isSuccess == true) {
                ToastUtils.showShort("待办已删除")
                finish()
            } else {
                showMessage(it.errorMsg)
            }
        })

        requestViewModel.todoInfoDateState.observe(this, androidx.lifecycle.Observer {
            if(it.isSuccess == true) {
                it.data?.run {
                    todoBean = this
                    setData(this)
                }
            } else {
                showMessage(it.errorMsg)
            }
        })

        requestViewModel.doneDataState.observe(this, androidx.lifecycle.Observer {
            if(it.isSuccess == true) {
                binding.tvSubmit.gone()
                binding.titleBar.rightIcon = null
                todoId?.run { requestViewModel.getTodoInfo(this) }
                ToastUtils.showLong("待办已标记为完成")
            } else {
                showMessage(it.errorMsg)
            }
        })

        requestViewModel.executeDataState.observe(this, androidx.lifecycle.Observer {
            if(it.isSuccess == true) {
                binding.tvSubmit.gone()
                binding.titleBar.rightIcon = null
                todoId?.run { requestViewModel.getTodoInfo(this) }
                // The toast appears only for status "1", so the "0" update sent by
                // updateFollowerState refreshes the screen without a message.
                if ("1" == it.data) ToastUtils.showLong("待办已标记为完成")
            } else {
                showMessage(it.errorMsg)
            }
        })

        requestViewModel.forwardTodoState.observe(this, androidx.lifecycle.Observer {
            // Needs both the success flag and data equal to true; anything else shows the error
            // message.
            if(it.isSuccess == true && it.data == true) {
                ToastUtils.showShort("待办已转发")
            } else {
                showMessage(it.errorMsg)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK, including one from the edit screen, finishes this activity, but the when
        // below still runs first.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
        when (requestCode) {
            // Request codes 5 and 6 carry a PickParam. Its users replace the contents of the
            // current followers or executors list in place, and the list is assigned back to value
            // so the observers redraw. If the LiveData holds null, nothing changes.
            5 -> if (data != null) {
                val pickParam =
                    data.getSerializableExtra("selectedpeopleparambean") as PickParam
                val selectedUsers = pickParam.selectedUsers
                val todoFollowers = mViewModel.todoFollowers.value
                if (null != todoFollowers) {
                    todoFollowers.clear()
                    todoFollowers.addAll(UserInfoBean.parse2TodoUserList(selectedUsers))
                    mViewModel.todoFollowers.value = todoFollowers
                }
            }
            6 -> if (data != null) {
                val pickParam =
                    data.getSerializableExtra("selectedpeopleparambean") as PickParam
                val selectedUsers = pickParam.selectedUsers
                val toexcutor = mViewModel.todoExcutors.value
                if (null != toexcutor) {
                    toexcutor.clear()
                    toexcutor.addAll(UserInfoBean.parse2TodoUserList(selectedUsers))
                    mViewModel.todoExcutors.value = toexcutor
                }
                ("选择了人员：" + mViewModel.todoExcutors.value).loge()
            }
            else -> {}
        }
        // Called last, after the picked users have been applied.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyBack(): Boolean = false

    override fun onKeyMenu(): Boolean = false
}
