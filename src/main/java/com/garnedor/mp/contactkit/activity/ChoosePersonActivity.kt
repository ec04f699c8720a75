/*
 * Runs a contact picker screen that stacks fragments in one container and keeps a horizontal strip
 * of chosen people that drives the confirm button. initExtras reads either a system share intent
 * (one file, one recipient) or a PickParam extra, and initDataView then builds the strip and shows
 * the first fragment. Deeper fragments are pushed with addFragment and popped by back through
 * showLastFragment, with addedFragments acting as the stack and currentFragment as its top. A
 * search screen opened with request code 5 can replace the picks or confirm them. Confirming
 * returns a result that depends on PickParam.actionType, or opens a chat when sharing.
 */
package com.garnedor.mp.contactkit.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.hjq.bar.TitleBar
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.adapter.AddedMembersAdapter
import com.garnedor.mp.contactkit.databinding.MpContactActivityChoosePersonBinding
import com.garnedor.mp.contactkit.fragment.ChooseContactFragment
import com.garnedor.mp.contactkit.fragment.ChoosePersonFirstFragment
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.sdk.core.utils.PermissionUtils
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.comm.UICoreConst
import com.therouter.TheRouter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable

/**
 * des：选择人员
 */

class ChoosePersonActivity : ContactBaseActivity<MpContactActivityChoosePersonBinding>(),
    View.OnClickListener {

    /**
     * Root of the fragment stack, rebuilt by showFirstFragment; the strip's removal callback also
     * refreshes its list when a deeper fragment is on top.
     */
    lateinit var firstFragment: ChoosePersonFirstFragment

    /**
     * Top of the fragment stack; its type decides which list the strip, the search button and
     * search results refresh.
     */
    private var currentFragment: Fragment? = null
    private var roomID: String? = null

    //判断是否是分享到im
    private var isShare = false

    //参数管理类
    private var paramBean: PickParam =
        PickParam()

    //分享文件路径
    private var sharedFilePath = ""
    /**
     * Fragment stack in push order, last element on top; finish sets it to null, and
     * showLastFragment treats null like a stack of fewer than two.
     */
    private var addedFragments: MutableList<Fragment>? = ArrayList() //已添加的fragment
    var addedMembersAdapter: AddedMembersAdapter? = null
    /**
     * Picks passed in through PickParam.selectedUsers, used only to seed the strip adapter.
     */
    private var selectedUserInfoBeans: List<UserInfoBean> = ArrayList()
    private var chooseTotal = true //全选/反选 true为全选
    private var showChooseAll = false // 是否展示全选
    private var chooseMyself = false //是否可选择自己

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the title bar below the status bar by that bar's height.
        binding.titleBar.margin(topMargin = BarUtils.getStatusBarHeight())
    }

    override fun layoutId(): Int {
        return R.layout.mp_contact_activity_choose_person
    }

    fun showFirstFragment() {
        firstFragment = ChoosePersonFirstFragment.newInstance(
            roomID
        )
        firstFragment.setChoosePersonParam(paramBean)
        // The right title shows only when the caller allowed select-all and the first fragment's
        // adapter already holds a non-empty list; a null adapter or list counts as empty.
        showRightTitle(showChooseAll && firstFragment.linkManAdapter?.list?.isNotEmpty() ?: false)

        // Resets the stack to hold only this first fragment unless that instance is already in it.
        if (!addedFragments!!.contains(firstFragment)) {
            addedFragments!!.clear()
            addedFragments!!.add(firstFragment)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.content_frame, firstFragment).show(firstFragment)
        transaction.commit()
        currentFragment = firstFragment
        resetRightText()
    }

    /**
     * 切换页面处理右上角文字
     */
    private fun resetRightText() {
        // Only the two known fragment types change the right title; any other top fragment leaves
        // it as it was.
        when (currentFragment) {
            is ChooseContactFragment -> {
                //部门显示 成员显示 +全选，成员为空不显示
                if ((currentFragment as ChooseContactFragment).chooseOrgsAdapter != null && ((currentFragment as ChooseContactFragment).users?.size ?: 0) > 0) {
                    showRightTitle(showChooseAll)
                } else {
                    showRightTitle(false)
                }
            }

            is ChoosePersonFirstFragment -> {
                //首页显示 成员显示 +全选，成员为空不显示
                if ((currentFragment as ChoosePersonFirstFragment).linkManAdapter?.count ?: 0 > 0) {
                    showRightTitle(showChooseAll)
                } else {
                    showRightTitle(false)
                }
            }
        }
    }

    /**
     * 添加fragment
     */
    fun addFragment(fragment: Fragment?, fragmentTitle: String?) {
        // The right title opens the search (shown when the caller asks for it).
        chooseTotal = true
        // Runs before the transaction, so every pushed fragment starts with the search label.
        setRightTitle("搜索")
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The fragment must be non-null; the !! throws otherwise. The new fragment goes on top of
        // the stack and becomes current before the title is set.
        transaction.add(R.id.content_frame, fragment!!).show(fragment)
        transaction.commit()
        addedFragments!!.add(fragment)
        currentFragment = fragment
        // A null or empty title falls back to the default title.
        if (TextUtils.isEmpty(fragmentTitle)) {
            setTitle("选择人员")
        } else {
            setTitle(fragmentTitle)
        }
    }

    /**
     * 显示上一个fragment
     */
    fun showLastFragment() {
        // With fewer than two fragments there is nothing to go back to, so back closes the screen.
        if (addedFragments == null || addedFragments!!.size < 2) {
            finish()
            return
        }
        chooseTotal = true
        setRightTitle("搜索")
        //优先移除页面
        val lastFragment = addedFragments!![addedFragments!!.size - 1]
        // The top fragment is removed only if it is visible; when it is not, it stays on the stack
        // and becomes current again below.
        if (lastFragment.isVisible) {
            supportFragmentManager.beginTransaction().remove(lastFragment).commit()
            addedFragments!!.removeAt(addedFragments!!.size - 1)
        }
        // Example: with the stack [first, A, B] and B visible, B is removed and A becomes current
        // and is shown.
        currentFragment = addedFragments!![addedFragments!!.size - 1]
        if (currentFragment!!.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.show(currentFragment!!)
            transaction.commit()
        }
        resetRightText()
        // The title returns to the default once only the first fragment is left; otherwise it is
        // taken from the new top, and only when that top is a ChooseContactFragment.
        if (addedFragments!!.size < 2) {
            setTitle("选择人员")
        } else {
            val lastFragment1 =
                addedFragments!![addedFragments!!.size - 1]
            if (lastFragment1 is ChooseContactFragment) {
                val fragmentTitle = lastFragment1.fragmentTitle
                if (TextUtils.isEmpty(fragmentTitle)) {
                    setTitle("选择人员")
                } else {
                    setTitle(fragmentTitle)
                }
            }
        }
    }

    /**
     * 初始化已选成员Adapter
     */
    private fun initAddedMembersAdapter() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.memberContainer.layoutManager = layoutManager
        // The strip adapter is seeded with the picks from PickParam, so initExtras must have
        // filled selectedUserInfoBeans before this runs.
        addedMembersAdapter =
            AddedMembersAdapter(this, binding.memberContainer)
        addedMembersAdapter!!.setNewData(selectedUserInfoBeans)
        // Removing a chip unchecks the same person in the current fragment's list, matching the
        // fragment's userID against the chip's userid and stopping at the first match.
        addedMembersAdapter!!.setOnClickReturn { user, status ->
            val fragment = currentFragment ?: return@setOnClickReturn
            when (fragment) {
                is ChooseContactFragment -> {
                    for (i in 0 until (fragment!!.users!!.size)) {
                        if (fragment.users!![i].userID == user!!.userid) {
                            fragment.users!![i].isChecked = false
                            fragment.chooseOrgsAdapter!!.notifyDataSetChanged()
                            break
                        }
                    }
                    // The first fragment stays in the stack under deeper ones, so its list is
                    // refreshed as well to drop the check mark there.
                    firstFragment.linkManAdapter?.notifyDataSetChanged()
                }

                is ChoosePersonFirstFragment -> {
                    // The !! throws if the first fragment's adapter or list is null.
                    val lists = fragment.linkManAdapter?.list!!
                    for (i in 0 until lists.size) {
                        if (lists[i].userID == user!!.userid) {
                            lists[i].isChecked = false
                            fragment.linkManAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }

                else -> {

                }
            }
        }
        addedMembersAdapter!!.setOnDataChange {
            // The count shown is one less than the adapter's itemCount; for example, an itemCount
            // of 3 labels the button with 2, and 1 or less disables it.
            val count = addedMembersAdapter!!.itemCount - 1
            if (count > 0) {
                binding.tvConfirm.isClickable = true
                binding.tvConfirm.isEnabled = true
                binding.tvConfirm.text = "确定($count)"
                binding.tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            } else {
                binding.tvConfirm.isClickable = false
                binding.tvConfirm.text = "确定(0)"
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.setTextColor(Color.parseColor("#D0D0D0"))
                binding.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            }
        }
        binding.memberContainer.adapter = addedMembersAdapter
        // Sets the initial confirm state before any data change fires, using the same itemCount
        // threshold of 1; the label is set only in the disabled case.
        if (addedMembersAdapter?.itemCount!! <= 1) {
            binding.tvConfirm.isClickable = false
            binding.tvConfirm.isEnabled = false
            binding.tvConfirm.text = "确定(0)"
        } else {
            binding.tvConfirm.isClickable = true
            binding.tvConfirm.isEnabled = true
        }
    }

    /**
     * 初始化
     */
    override fun initExtras() {
        val action = intent.action
        val type = intent.type
        // A system share with a MIME type switches the screen into share mode; any other start
        // reads a PickParam from the extras.
        if (Intent.ACTION_SEND == action && type != null) {
            // hasLogin returns an empty string when no complete stored login exists, so the share
            // is sent to login and this screen closes.
            if (TextUtils.isEmpty(hasLogin())) {  //未登录
                TheRouter.build("/login/loginactivity").navigation()
                finish()
            } else {
                // Copies the shared stream into the app's download folder now and keeps its local
                // path for the chat screen; an empty string means the copy failed.
                sharedFilePath = getRealPathFromURI(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
                isShare = true
                paramBean.actionType = "ACTION_TRANSMIT_FILE"
                // Share mode sends the file to one chat, so only one pick is allowed.
                paramBean.maxCount = 1
                PermissionUtils.requestPermissions(arrayListOf(
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                ), 0, object : PermissionUtils.HandleListener {
                    override fun callback(success: Boolean) {
                        // Denied storage permission ends the share with a toast; granting it
                        // changes nothing else here.
                        if (!success) {
                            toastShort(getString(com.garnedor.mp.uicore.R.string.tip_permission_storage))
                            finish()
                        }
                    }

                })
            }
        } else {
            // A missing extra falls back to a default PickParam, so later steps never see null
            // here.
            paramBean = (intent.getSerializableExtra("selectedpeopleparambean")
                ?: PickParam()) as PickParam
            chooseMyself = paramBean.isChooseMyself
            if ("ACTION_ADD_GROUP_MEMBER" == paramBean.actionType) {
                // The room name is kept only for adding group members and is forwarded to the
                // search screen.
                roomName = intent.getStringExtra("roomName")
            }
            showChooseAll = paramBean.isShowChooseAllBtn
            selectedUserInfoBeans = paramBean.selectedUsers
            roomID = intent.getStringExtra("roomID")
        }
    }

    override fun onRightClick(titleBar: TitleBar) {
        // Stays empty unless an organisation fragment is on top, and then carries that fragment's
        // orgId to the search screen.
        var orgId: String? = ""
        when (currentFragment) {
            is ChooseContactFragment -> {
                orgId = (currentFragment as ChooseContactFragment).orgId
            }
        }
        val intent = Intent(this, ChoosePersonSearchActivity::class.java)
        intent.putExtra("roomID", roomID)
        intent.putExtra("orgId", orgId)
        // Passes paramBean as it stands; the click handler set in initDataView first copies the
        // current picks into it.
        intent.putExtra("selectedpeopleparambean", paramBean)
        if ("ACTION_ADD_GROUP_MEMBER" == paramBean.actionType) {
            intent.putExtra("roomName", roomName)
        }
        startActivityForResult(intent, 5)
    }

    override fun initDataView() {
        // a share while signed out has already gone to the login page
        if (isFinishing) return
        // Resets the title and the search label, builds the strip, wires the confirm button and
        // the search button, and then shows the first fragment.
        setTitle("选择人员")
        showRightTitle(showChooseAll)
        chooseTotal = true
        setRightTitle("搜索")
        initAddedMembersAdapter()
        binding.tvConfirm.setOnClickListener(this)
        // singleClick wraps the right view's taps; results come back in onActivityResult with
        // request code 5.
        binding.titleBar.rightView.singleClick {
            var orgId: String? = ""
            when (currentFragment) {
                is ChooseContactFragment -> {
                    orgId = (currentFragment as ChooseContactFragment).orgId
                }
            }
            val intent = Intent(this@ChoosePersonActivity, ChoosePersonSearchActivity::class.java)
            intent.putExtra("roomID", roomID)
            intent.putExtra("orgId", orgId)
            // the search starts from the picks made so far
            paramBean.selectedUsers = ArrayList(addedMembersAdapter!!.datas)
            intent.putExtra("selectedpeopleparambean", paramBean)
            if ("ACTION_ADD_GROUP_MEMBER" == paramBean.actionType) {
                intent.putExtra("roomName", roomName)
            }
            startActivityForResult(intent, 5)
        }
        showFirstFragment()
    }

    override fun onClick(view: View) {
        val id = view.id
        // Reads the strip's picks once; the share branch and every action branch below use this
        // list.
        val selectedUserInfos = addedMembersAdapter!!.datas
        if (id == R.id.tv_confirm) {
            // The same threshold as the button state: an itemCount of 1 or less means nothing can
            // be confirmed.
            if (addedMembersAdapter?.itemCount!! <= 1) return

            if (isShare) {
                //通讯录选择后分享到im
                val userInfo = addedMembersAdapter!!.datas[0]
                if ("user" == userInfo?.type) {
                    val modeFrameBean = ModeFrameBean()
                    modeFrameBean.senderName =
                        SDKInit.getUser().name
                    modeFrameBean.senderCode =
                        SDKInit.getUser().uid
                    modeFrameBean.receiverName = userInfo.name
                    modeFrameBean.receiverCode = userInfo.userid
                    modeFrameBean.mode = ChatMode.CHAT
                    TheRouter.build("/im/chatActivity")
                        .withSerializable("modeFrameBean", modeFrameBean)
                        .withString("filepath", sharedFilePath)
                        .navigation()
                    finish()
                } else if ("group" == userInfo?.type) {
                    val modeFrameBean = ModeFrameBean()
                    modeFrameBean.senderName =
                        SDKInit.getUser().name
                    modeFrameBean.senderCode =
                        SDKInit.getUser().uid
                    modeFrameBean.receiverName = userInfo.name
                    modeFrameBean.receiverCode = userInfo.userid
                    modeFrameBean.mode = ChatMode.GROUPCHAT
                    TheRouter.build("/im/chatActivity")
                        .withSerializable("modeFrameBean", modeFrameBean)
                        .withString("filepath", sharedFilePath)
                        .navigation()
                    finish()
                }
            }
            // && binds tighter than ||, so this fires on an empty list or, when maxCount is
            // positive, on too many picks; for example, maxCount 1 with 2 picks shows the toast,
            // and maxCount 0 sets no limit.
            if (selectedUserInfos.size == 0 || selectedUserInfos.size > paramBean.maxCount && paramBean.maxCount > 0) {
                ToastUtil.show(this, "最多只能选择" + paramBean.maxCount + "人")
                return
            }
            if ("ACTION_ADD_GROUP_MEMBER" == paramBean.actionType) {
                addMember()
            } else if ("ACTION_TRANSMIT_MSG" == paramBean.actionType) {
                // Both branches return the caller's PickParam with selectedUsers replaced by the
                // current picks, under the same extra key.
                if (paramBean.maxCount > 0) {
                    paramBean.selectedUsers = selectedUserInfos
                    val bundle = Bundle()
                    bundle.putSerializable("selectedpeopleparambean", paramBean)
                    val result = Intent()
                    result.putExtras(bundle)
                    setResult(RESULT_OK, result)
                    finish()
                } else {
                    paramBean.selectedUsers = selectedUserInfos
                    val bundle = Bundle()
                    bundle.putSerializable("selectedpeopleparambean", paramBean)
                    val result = Intent()
                    result.putExtras(bundle)
                    setResult(RESULT_OK, result)
                    finish()
                }
            } else if (paramBean.actionType == null || "ACTION_GET_PICKED_USER_INFO" == paramBean.actionType) {
                // Callers that set no action (the collections) read the picks the same way.
                // The result is a new PickParam that carries only the picked users, not the
                // caller's other settings.
                val paramTmp = PickParam()
                // The result carries the adapter's list itself, not a copy.
                paramTmp.selectedUsers = addedMembersAdapter!!.datas
                val resultData = Intent()
                val bundle = Bundle()
                bundle.putSerializable("selectedpeopleparambean", paramTmp)
                resultData.putExtras(bundle)
                setResult(RESULT_OK, resultData)
                finish()
            } else if ("ACTION_CREATE_GROUP" == paramBean.actionType) {
                createGroup()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled search with no data returns here, and super is not called.
        if (data == null) {
            return
        }
        if (requestCode == 5) {
            //搜索界面返回
            val isConfirm = data.getBooleanExtra("isConfirm", false)
            // A missing PickParam turns into an empty pick list.
            val param = data.getSerializableExtra("selectedpeopleparambean") as PickParam?
            val selectedUserInfos =
                if (param != null) param.selectedUsers else ArrayList<UserInfoBean>()
            // Without confirmation, the search result only replaces the strip and refreshes the
            // current fragment's list, and the screen stays open.
            if (!isConfirm) {
                addedMembersAdapter!!.setNewData(selectedUserInfos)
                val fragment = currentFragment ?: return
                when (fragment) {
                    is ChooseContactFragment -> {
                        // This line only reads the property; the check marks are refreshed by the
                        // notify call below.
                        fragment.users
                        fragment.chooseOrgsAdapter!!.notifyDataSetChanged()
                    }

                    is ChoosePersonFirstFragment -> {
                        fragment.linkManAdapter?.notifyDataSetChanged()
                    }

                    else -> {

                    }
                }
                return
            }
            if ("ACTION_ADD_GROUP_MEMBER" == paramBean.actionType) {
                val resultData2 = Intent()
                val bundle2 = Bundle()
                // Adding members returns the picks converted to roster beans under the key
                // "added", not as a PickParam.
                bundle2.putSerializable(
                    "added",
                    UserInfoBean.parse2RosterBeanList(selectedUserInfos) as Serializable?
                )
                resultData2.putExtras(bundle2)
                setResult(RESULT_OK, resultData2)
                finish()
            } else if ("ACTION_GET_PICKED_USER_INFO" == paramBean.actionType) {
                // With a positive maxCount, too many picks shows a toast and closes without
                // setting a result, so the caller gets no picks.
                if (paramBean.maxCount > 0) {
                    if (selectedUserInfos != null && selectedUserInfos.size > paramBean.maxCount) {
                        ToastUtil.show(this, "最多只能选择" + paramBean.maxCount + "人")
                        finish()
                    } else {
                        val dataIntent = Intent()
                        dataIntent.putExtra("selectedpeopleparambean", param)
                        setResult(RESULT_OK, dataIntent)
                        finish()
                    }
                } else {
                    val dataIntent = Intent()
                    dataIntent.putExtra("selectedpeopleparambean", param)
                    setResult(RESULT_OK, dataIntent)
                    finish()
                }
            } else {
                // Any other action returns the search screen's PickParam unchanged.
                val dataIntent = Intent()
                dataIntent.putExtra("selectedpeopleparambean", param)
                setResult(RESULT_OK, dataIntent)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun addMember() {
    }

    private fun createGroup() {
        //当前登录人以及好友的info
        val rosterBeans: MutableList<RosterBean> =
            java.util.ArrayList<RosterBean>()
        // The roster list starts with the signed-in user, using the head value stored under that
        // user's uid, and then the picks from the strip.
        rosterBeans.add(
            RosterBean(
                SDKInit.getUser().uid,
                SDKInit.getUser().name,
                PublicTool.getSaver("", UICoreConst.HEAD_SPNAME).getString(SDKInit.getUser().uid)
            )
        )
        val rosterBeans1: MutableList<RosterBean> =
            UserInfoBean.parse2RosterBeanList(addedMembersAdapter!!.datas)
        rosterBeans.addAll(rosterBeans1)
    }

    /**
     * Returns the picks as roster beans under an extra key equal to actionType, and then closes.
     */
    private fun setResultWithSelectedPerson(actionType: String) {
        val resultData = Intent()
        val bundle = Bundle()
        bundle.putSerializable(
            actionType,
            UserInfoBean.parse2RosterBeanList(addedMembersAdapter!!.datas) as Serializable?
        )
        resultData.putExtras(bundle)
        setResult(RESULT_OK, resultData)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back pops the fragment stack, and the screen closes only when one fragment or none is
        // left.
        showLastFragment()
    }

    /**
     * 判断是否登陆，是否保存有密码
     */
    fun hasLogin(): String {
        // Returns the stored user id only when user code, password and user id all pass
        // StringUtil.isNull and the company id is non-empty; otherwise it returns an empty string.
        val saver = SandboxUtil.getSaver("")
        val userName = saver.getString("usercode")
        val uid = saver.getString("USERID")
        val password = saver.getString("password")
        val compId = saver.getString("compId")
        val flag = !StringUtil.isNull(userName) && !StringUtil.isNull(password) && !StringUtil.isNull(
            uid
        ) && !TextUtils.isEmpty(compId)
        return if (flag) uid!! else ""
    }

    /**
     * Returns the local copy's absolute path or, on failure, an empty string. contentUri must be
     * non-null, since the !! throws otherwise.
     */
    private fun getRealPathFromURI(contentUri: Uri?): String {
        val parcelFileDescriptor: ParcelFileDescriptor?
        try {
            // Only FileNotFoundException is caught here; it is logged and gives an empty path.
            parcelFileDescriptor = contentResolver.openFileDescriptor(contentUri!!, "r")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e("MainActivity", "File not found.")
            return ""
        }
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val fis = FileInputStream(fileDescriptor)
        val segments = contentUri.pathSegments
        // 只取文件名，避免路径中的 ".." 等跳出下载目录
        val file = File(
            SDKInit.getDiskDownloadPath(this, "file"),
            File(segments[segments.size - 1]).name
        )
        // Creates the download folder if needed before the copy writes the file.
        file.parentFile?.mkdirs()
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            copy(fis, fos)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed copy deletes the partly written file so no truncated file keeps its name.
            file.delete()
            return ""
        } finally {
            // The input, the output and the descriptor are closed in one try, so an IOException
            // from an earlier close skips the later ones.
            try {
                fis.close()
                fos?.close()
                parcelFileDescriptor.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file.absolutePath
    }

    override fun finish() {
        super.finish()
        // Clearing the stack after finish makes a later showLastFragment call finish again instead
        // of touching fragments.
        addedFragments = null
    }

    /**
     * Declared after its uses; it is filled in initExtras only for adding group members.
     */
    private var roomName: String? = ""

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    companion object {
        @Throws(IOException::class)
        private fun copy(from: InputStream?, to: OutputStream): Long {
            var total: Long = 0
            val buffer = ByteArray(8096)
            var r: Int
            while (from!!.read(buffer).also { r = it } != -1) {
                to.write(buffer, 0, r)
                // For example, a 20000-byte input gives reads of 8096, 8096 and 3808 bytes, for a
                // total of 20000.
                total += r.toLong()
            }
            return total
        }
    }
}
