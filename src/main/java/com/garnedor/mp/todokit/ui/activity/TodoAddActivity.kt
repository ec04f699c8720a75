package com.garnedor.mp.todokit.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.ext.util.isValid
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.utils.TimePickerPopup
import com.garnedor.mp.sdk.core.utils.Utils
import com.garnedor.mp.sdk.core.utils.snowflake.SnowFlakeIDGenerator
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.databinding.ActivityTodoAddBinding
import com.garnedor.mp.todokit.ui.viewmodel.RequestTodoViewModel
import com.garnedor.mp.todokit.ui.viewmodel.TodoViewModel
import com.garnedor.mp.uicore.ext.showMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.therouter.TheRouter
import java.util.Calendar
import java.util.Date

class TodoAddActivity : TodoBaseActivity<TodoViewModel, ActivityTodoAddBinding>() {
    var inEditMode: Boolean = false
    var todoBean: TodoBean = TodoBean()

    /**
     * Separate from mViewModel: this one only runs the add/update requests and exposes their
     * result states.
     */
    private val requestViewModel: RequestTodoViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Reads inEditMode at the moment initViews runs, so the title reflects whatever initExtras
        // has set by then.
        binding.titleBar.setTitle(if (inEditMode) "编辑待办" else "创建待办")
        // Moves the title bar down by the status bar height so it is not drawn under the status
        // bar.
        binding.titleBar.margin(topMargin = BarUtils.getStatusBarHeight())
    }

    override fun layoutId(): Int = R.layout.activity_todo_add

    override fun initExtras() {
        (intent ?: return).let {
            if (it.extras == null) {
                return
            }
            // Edit mode is decided only by the extra being present; the next line falls back to an
            // empty bean in the same case.
            inEditMode = it.getParcelableExtra<TodoBean>("todo") != null
            todoBean = it.getParcelableExtra("todo") ?: TodoBean()
        }

    }

    override fun initDataView() {
        showOldData()
        // Opens the user picker with the current followers pre-selected. Request code 5 routes the
        // answer to the follower branch of onActivityResult.
        binding.rlFollowers.setOnClickListener {
            var param = PickParam()
            param.actionType = "ACTION_GET_PICKED_USER_INFO"
            param.isShowChooseAllBtn = true
            param.isChooseMyself = true

            param.selectedUsers = UserInfoBean.parseFromTodoUserBeanList(
                mViewModel.todoFollowers.value!!
            )



            TheRouter.build("/contact/select_user").withSerializable(
                "selectedpeopleparambean",
                param
            ).navigation(
                mContext,
                5
            )
        }
        // Same picker as for followers, pre-selected with the current executors, answered under
        // request code 6.
        binding.rlExcutors.setOnClickListener {
            var param = PickParam()
            param.actionType = "ACTION_GET_PICKED_USER_INFO"
            param.isShowChooseAllBtn = true
            param.isChooseMyself = true

            param.selectedUsers = UserInfoBean.parseFromTodoUserBeanList(
                mViewModel.todoExcutors.value!!
            )
            TheRouter.build("/contact/select_user").withSerializable(
                "selectedpeopleparambean",
                param
            ).navigation(
                mContext,
                6
            )
        }
        // Starts with the date picker; confirming a date chains into the time picker.
        binding.rlDeadline.setOnClickListener {
            showDateSelectDialog(true)
        }
        // Lets a long subject scroll inside the field.
        binding.etSubject.movementMethod = ScrollingMovementMethod()
        binding.etSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter shows the trimmed length, so "  ab " shows 2/1000. Past 1000 characters
            // a toast is shown, but the text is not cut.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s = s.toString().trim()
                if (!TextUtils.isEmpty(s)) {
                    if (s.length > 1000) {
                        ToastUtils.showLong("主题不能大于1000字")

                    }
                }
                binding.tvCount.text = "${s.length}/1000"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvSubmit.setOnClickListener {
            submit()
        }

        // The red asterisk marks the subject as the one required field, matching the empty check
        // in submit.
        SpanUtils.with(binding.tvSubject)
            .append("* ")
            .setForegroundColor(Color.parseColor("#FFF53F3F"))
            .append("主题")
            .create()
    }

    /**
     * Last picked date as yyyy-MM-dd, empty until the first pick; it pre-selects the picker and
     * prefixes the deadline text.
     */
    var currentSelectDate: String = ""
    var currentSelectTime: String = ""
    /**
     * isData true opens year-month-day mode, false opens hour-minute mode.
     */
    fun showDateSelectDialog(isData: Boolean) {
        // The range starts now, so earlier days cannot be picked. maxDate month 11 is December
        // because Calendar months are zero-based.
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        maxDate.set(2100, 11, 31)
        val selectedDate = Calendar.getInstance()
        // Splits yyyy-MM-dd on "-" and subtracts 1 from the month, so month 03 becomes Calendar
        // index 2.
        if (currentSelectDate.isValid()) {
            selectedDate.set(
                currentSelectDate.split("-")[0].toInt(),
                currentSelectDate.split("-")[1].toInt() - 1,
                currentSelectDate.split("-")[2].toInt(),
            )
        } else {
            //需要设置默认选择时间
            val timeNowStamp = TimeUtils.getNowString(
                TimeUtils.getSafeDateFormat(
                    "yyyy-MM-dd"
                )
            )


            selectedDate.set(
                timeNowStamp.split("-")[0].toInt(),
                timeNowStamp.split("-")[1].toInt() - 1,
                timeNowStamp.split("-")[2].toInt(),
            )

        }

        // The same popup class serves both steps; only the mode differs.
        val timePickerPopup = TimePickerPopup(this)
            .setMode(if (isData) TimePickerPopup.Mode.YMD else TimePickerPopup.Mode.HM)
            .setDefaultDate(selectedDate)
            .setDateRange(minDate, maxDate)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date, view: View?) {
                    if (isData) {
                        currentSelectDate = Utils.getTime(date, "yyyy-MM-dd")
                        binding.etDeadline.text = currentSelectDate
                        // After a date is confirmed the picker reopens in time mode.
                        // currentSelectDate is now set, so that pass pre-selects the chosen day.
                        showDateSelectDialog(false)
                    } else {
                        currentSelectTime = Utils.getTime(date, "HH:mm")
                        // A date plus "14:30" gives a 16-character string, which submit extends
                        // with ":00".
                        binding.etDeadline.text = "$currentSelectDate $currentSelectTime"
                    }

                }

                override fun onTimeChanged(date: Date) {

                }

                override fun onCancel() {

                }
            })
        // The popup follows the app-wide dark theme setting.
        XPopup.Builder(this).isDarkTheme(BaseAppConfig.isDarkTheme())
            .asCustom(timePickerPopup).show()
    }

    private fun showOldData() {
        binding.etSubject.setText(todoBean.subject)
        // A new list wraps the executors, and a null executors field is treated as empty.
        // onActivityResult later clears and refills this list in place.
        mViewModel.todoExcutors.value = arrayListOf<TodoUserBean>().apply {
            todoBean.executors?.let { executors ->
                addAll(executors)
            }
        }
        // Unlike executors, followers is added without a null check.
        mViewModel.todoFollowers.value = arrayListOf<TodoUserBean>().apply {
            addAll(todoBean.followers)
        }

        // Joins names with commas and drops the trailing comma, e.g. A and B become "A,B", the
        // same format the observers produce.
        var executors = todoBean.executors ?: listOf()
        var executorsName = StringBuilder()
        executors.forEach {
            executorsName.append(it.userName + ",")
        }
        var result =
            if (executorsName.length > 0) executorsName.substring(0, executorsName.length - 1) else ""
        binding.etExcutors.setText(result)

        var followers = todoBean.followers
        var followersName = StringBuilder()
        followers.forEach {
            followersName.append(it.userName + ",")
        }
        result =
            if (followersName.length > 0) followersName.substring(0, followersName.length - 1) else ""
        binding.etFollowers.setText(result)


        // The stored deadline is shown as it is; submit sends it unchanged unless it is exactly 16
        // characters.
        binding.etDeadline.setText(todoBean.deadLine)
    }

    override fun createObserver() {
        mViewModel.todoExcutors.observe(this) {
            // An empty list blanks the field.
            if (it != null) {
                // The same comma join as in showOldData, repeated on every list change.
                val names = StringBuilder("")
                it.forEach {
                    names.append(it.userName)
                    names.append(",")
                }
                binding.etExcutors.text =
                    if (names.isNotEmpty()) names.substring(0, names.length - 1) else ""
            }
        }
        mViewModel.todoFollowers.observe(this) {
            if (it != null) {
                val names = StringBuilder("")
                it.forEach {
                    names.append(it.userName)
                    names.append(",")
                }
                binding.etFollowers.text =
                    if (names.isNotEmpty()) names.substring(0, names.length - 1) else ""
            }
        }
        // A successful add finishes without setting a result, while the update branch below sets
        // RESULT_OK.
        requestViewModel.addTodoState.observe(this) {
            if (it.isSuccess) {
                ToastUtils.showLong("创建成功")
                finish()
            } else {
                showMessage(it.errorMsg)
            }

        }
        requestViewModel.updateTodoState.observe(this) {
            if (it.isSuccess) {
                ToastUtils.showLong("修改成功")
                // Lets the activity that started this one see that the edit was saved.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showMessage(it.errorMsg)
            }

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code and a non-null data are checked; resultCode is not read.
        when (requestCode) {
            5 -> {
                if (data != null) {
                    val seletedparambean: PickParam =
                        data.getSerializableExtra("selectedpeopleparambean") as PickParam
                    val seleteds = seletedparambean.selectedUsers
                    var result = UserInfoBean.parse2TodoUserList(seleteds)
                    // Refills the existing list in place, then reassigns it so observers fire. If
                    // the value is null, the selection is dropped.
                    var list = mViewModel.todoFollowers.value as ArrayList<TodoUserBean>?
                    if (list != null) {
                        list!!.clear()
                        list!!.addAll(result)
                        mViewModel.todoFollowers.value = list
                    }
                }
            }
            6 -> {
                if (data != null) {
                    val seletedparambean: PickParam =
                        data.getSerializableExtra("selectedpeopleparambean") as PickParam
                    val seleteds = seletedparambean.selectedUsers
                    var result = UserInfoBean.parse2TodoUserList(seleteds)
                    // Same as the follower branch, for executors.
                    var list = mViewModel.todoExcutors.value as ArrayList<TodoUserBean>?
                    if (list != null) {
                        list!!.clear()
                        list!!.addAll(result)
                        mViewModel.todoExcutors.value = list!!
                    }
                    loge("选择了人员：" + mViewModel.todoExcutors.value)
                }
            }
        }


        // Passed on after handling, for any other request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun submit() {


        val subject = binding.etSubject.text.toString().trim()
        // Whitespace-only subjects are rejected here, as the text is trimmed first.
        if (subject.isEmpty()) {
            showMessage("请填写主题")
            return
        }
        todoBean.subject = binding.etSubject.text.toString().trim()
        todoBean.followers = mViewModel.todoFollowers.value!!
        // With no executors chosen, the current user becomes the sole executor.
        var excutors = mViewModel.todoExcutors.value as? ArrayList<TodoUserBean>
        if (excutors == null || excutors.isEmpty()) {
            excutors = arrayListOf<TodoUserBean>().apply {
                add(TodoUserBean(SDKInit.getUser().uid, SDKInit.getUser().name))
            }
        }
        todoBean.executors = excutors
        var date = binding.etDeadline.text.toString().trim()
        // Picker text in the form "yyyy-MM-dd HH:mm" gets ":00" added, giving "yyyy-MM-dd
        // HH:mm:ss". Other text (empty, or an edited todo's full deadline) is sent as it is.
        todoBean.deadLine = if (date.length == 16) "$date:00" else date
        todoBean.createUserId = SDKInit.getUser().uid

        todoBean.createUserName = SDKInit.getUser().name
        if (!inEditMode) todoBean.systemId = "<SYSTEM_ID>"
        todoBean.sendUserId = SDKInit.getUser().uid

        todoBean.sendUserName = SDKInit.getUser().name
        todoBean.mobileLinkurl = ""
        if (inEditMode) {
            //修改
            requestViewModel.updateTodo(todoBean)
        } else {
            //增加
            val snowFlakeIDGenerator = SnowFlakeIDGenerator(1, 1, 1)
            val id = snowFlakeIDGenerator.nextId()

            todoBean.todoId = (id.toString())
            todoBean.webLinkurl = "www.baidu.com"
            requestViewModel.addTodo(todoBean)
        }
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }


}
