/*
 * Shows and edits the signed-in user's profile, loading their roster record through CommonClient
 * and copying each field into the layout. Work phone and email edits open ChangeInfoActivity, and
 * the new value comes back through onActivityResult under the same request code. The avatar is
 * replaced by capturing or picking an image cropped into one per-user file, which takeSuccess then
 * uploads. The TakePhoto instance must get the activity's onCreate, onSaveInstanceState and
 * onActivityResult calls. Permission checks pass through invoke and onRequestPermissionsResult,
 * which share the pending invokeParam.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.MineActivityMineInfoBinding
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.sdk.core.net.http.callback.ProgressCallback
import com.garnedor.mp.sdk.core.net.model.ApiResponse
import com.garnedor.mp.sdk.core.utils.DateUtil
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.log.LogUtil
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.customview.dialog.SelectDialog
import com.garnedor.mp.uicore.customview.photo.FileUtils
import com.garnedor.mp.uicore.customview.photo.TakePhoto
import com.garnedor.mp.uicore.customview.photo.TakePhotoImpl
import com.garnedor.mp.uicore.customview.photo.model.CropOptions
import com.garnedor.mp.uicore.customview.photo.model.InvokeParam
import com.garnedor.mp.uicore.customview.photo.model.TContextWrap
import com.garnedor.mp.uicore.customview.photo.model.TResult
import com.garnedor.mp.uicore.customview.photo.permission.InvokeListener
import com.garnedor.mp.uicore.customview.photo.permission.PermissionManager
import com.garnedor.mp.uicore.customview.photo.permission.TakePhotoInvocationHandler
import com.garnedor.mp.uicore.holder.MyInfoHolder
import com.garnedor.mp.uicore.ui.showphoto.PhotoActivity
import com.garnedor.mp.uicore.util.AppDialogUtil
import java.io.File

/**
 * Acts as the InvokeListener for TakePhoto's permission checks and as its result listener, so
 * captured, failed or cancelled picks all come back to this activity.
 */
class MineInfoActivity : CommonBaseActivity<MineActivityMineInfoBinding>(), InvokeListener, TakePhoto.TakeResultListener {

    companion object {
        /**
         * 头像保存在本地的文件夹名称
         */
        const val AVATAR_DIRNAME = "icon"
    }

    /**
     * Set only when a permission check answers WAIT, so the pending call can be handed back once
     * the user replies to the permission prompt.
     */
    private var invokeParam: InvokeParam? = null
    private var takePhotoInstance: TakePhoto? = null
    private var selectDialog: SelectDialog? = null
    /**
     * The crop output and upload source; it stays null until initDataView runs, and every avatar
     * pick overwrites this same file.
     */
    private var file: File? = null
    /**
     * A 200:200 aspect gives a square crop, and the output is scaled to 500 by 500.
     */
    var cropOptions = CropOptions.Builder().setAspectX(200).setAspectY(200).setOutputX(500).setOutputY(500).create()
    /**
     * Built on first access and then reused, so lifecycle calls, picks and results all reach the
     * same instance, which is the impl wrapped by the handler bound to this activity.
     */
    val takePhoto: TakePhoto
        get() {
            if (null == takePhotoInstance) {
                takePhotoInstance = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
            }
            return takePhotoInstance!!
        }

    override fun initExtras() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // TakePhoto gets the saved state before the base class setup runs.
        takePhoto.onCreate(savedInstanceState)

        super.onCreate(savedInstanceState)
        // Moves the title bar down by the status bar height so it is not drawn under the status
        // bar.
        binding.titleBar.margin(topMargin = BarUtils.getStatusBarHeight())
    }

    override fun layoutId(): Int = R.layout.mine_activity_mine_info


    override fun onKeyMenu(): Boolean = false

    override fun onKeyBack(): Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets TakePhoto store its own state in the same bundle as the activity's.
        takePhoto.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun initDataView() {
        // The folder is the user's DCIM path plus "icon", and mkdirs also creates any missing
        // parent folders.
        val fileDir = File(FileUtil.getSDCardDCIM(applicationContext, SDKInit.getUser()) + File.separator + AVATAR_DIRNAME)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        // The file is named after the uid, so uid 1001 gives .../icon/1001.jpg.
        file = File(fileDir.absolutePath + File.separator + SDKInit.getUser().uid + ".jpg")
        setTitle("个人信息")

        getData()


        // Tapping the avatar opens PhotoActivity with the user's uid and name.
        binding.headImg.setOnClickListener {
            val intent = Intent(this, PhotoActivity::class.java)
            intent.putExtra("USERID", SDKInit.getUser().uid)
            intent.putExtra("name", SDKInit.getUser().name)
            startActivity(intent)
        }

        binding.ivCamera.singleClick { toChooseIcon() }
    }

    /**
     * 获取用户数据
     */
    private fun getData() {
        // 获取个人信息
        CommonClient.getLinkManInfo(SDKInit.getUser().uid, object : ResultCallback<RosterBean> {
            override fun onStart() {}
            override fun onError(e: Exception) {}
            // A null result and any error leave the fields unchanged. A non-null record is cached
            // in MyInfoHolder first, so later edits in onActivityResult update that same object.
            override fun onSuccess(result: RosterBean?) {
                if (null != result) {
                    MyInfoHolder.getInstance().setMyRosterBean(result)
                    changeData(result)
                }
            }
        })
    }

    /**
     * 改变数据展示情况
     */
    private fun changeData(roster: RosterBean) {
        // Each field gets the record's value, or "" when it is null or empty, so a reload also
        // clears text left from earlier data.
        if (!TextUtils.isEmpty(roster.phoneNum)) {
            binding.phone.setText(roster.phoneNum)
        } else {
            binding.phone.setText("")
        }

        if (!TextUtils.isEmpty(roster.officePhoneNum)) {
            binding.jobPhone.setText(roster.officePhoneNum)
        } else {
            binding.jobPhone.setText("")
        }

        if (!TextUtils.isEmpty(roster.jobNum)) {
            binding.jobNum.setText(roster.jobNum)
        } else {
            binding.jobNum.setText("")
        }

        if (!TextUtils.isEmpty(roster.userName)) {
            binding.tvUsername.setText(roster.userName)
        } else {
            binding.tvUsername.setText("")
        }

        if (!TextUtils.isEmpty(roster.position)) {
            binding.jobTitle.setText(roster.position)
        } else {
            binding.jobTitle.setText("")
        }

        if (!TextUtils.isEmpty(roster.email)) {
            binding.emailInfo.setText(roster.email)
        } else {
            binding.emailInfo.setText("")
        }

        if (!TextUtils.isEmpty(roster.organiseName)) {
            binding.tvOrgName.setText(roster.organiseName)
        } else {
            binding.tvOrgName.setText("")
        }

        // Loads the avatar by the roster's user ID, with the default people icon as the
        // placeholder.
        binding.headImg.loadImage(roster.userID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, roster.userName, false)
    }

    /**
     * 修改信息
     */
    fun changeInfo(view: View) {
        // The request code and the "state" extra are the same number: 2 for work phone and 3 for
        // email. The name and phone rows do nothing here.
        var title: String
        var include: String
        var state = 0
        when (view.id) {
            R.id.mine_name -> {
            }
            R.id.phone_ln -> {
            }
            R.id.work_phone_ln -> {
                title = "工作电话"
                include = binding.jobPhone.text.toString()
                state = 2
                val intent = Intent(this@MineInfoActivity, ChangeInfoActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("include", include)
                bundle.putInt("state", state)
                intent.putExtras(bundle)
                startActivityForResult(intent, state)
            }
            R.id.email_ln -> {
                title = "邮箱"
                include = binding.emailInfo.text.toString()
                state = 3
                val intent1 = Intent(this@MineInfoActivity, ChangeInfoActivity::class.java)
                val bundle1 = Bundle()
                bundle1.putString("title", title)
                bundle1.putString("include", include)
                bundle1.putInt("state", state)
                intent1.putExtras(bundle1)
                startActivityForResult(intent1, state)
            }
            else -> {
            }
        }

    }

    private fun toChooseIcon() {
        // The dialog is built once and reused, and both buttons write to the same avatar file.
        if (selectDialog == null) {
            selectDialog = SelectDialog(this@MineInfoActivity, true)
            selectDialog!!.setSelectText1("拍照")
            selectDialog!!.setSelectText2("相册")
            selectDialog!!.setButtonListener(object : SelectDialog.OnButtonListener {
                override fun onOneButtonClick(dialog: SelectDialog) {
                    // Deletes and recreates the target file before the camera capture, so the crop
                    // writes into a fresh file.
                    FileUtils.createFileByDeleteOldFile(file)
                    cropOptions.setWithOwnCrop(true)
                    takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(file), cropOptions)
                    selectDialog!!.cancel()
                }

                override fun onSecondButtonClick(dialog: SelectDialog) {
                    // The second button picks from documents instead of the camera, with the same
                    // crop settings and target.
                    FileUtils.createFileByDeleteOldFile(file)
                    cropOptions.setWithOwnCrop(true)
                    takePhoto.onPickFromDocumentsWithCrop(Uri.fromFile(file), cropOptions)
                    selectDialog!!.cancel()
                }
            })
        }
        // Shows the dialog whether it was just built or reused.
        selectDialog!!.onLyshow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Codes above 500 go to TakePhoto, while the edit codes 2 and 3 fall through to the field
        // handling below.
        if (requestCode > 500) {
            takePhoto.onActivityResult(requestCode, resultCode, data)
            return
        }
        // With no returned data, the fields and the cached roster stay as they are.
        if (null == data) return

        // The edited value comes back under the "title" key; for example, code 3 with a new value
        // updates the cached roster's email and the email field.
        var result = data.getStringExtra("title") ?: ""
        val myRosterBean = MyInfoHolder.getInstance().myRosterBean
        when (requestCode) {
            0 -> {
                myRosterBean?.userName = result
                binding.tvUsername.setText(result)
            }
            1 -> {
                myRosterBean?.phoneNum = result
                binding.phone.setText(result)
            }
            2 -> {
                myRosterBean?.officePhoneNum = result
                binding.jobPhone.setText(result)
            }
            3 -> {
                myRosterBean?.email = result
                binding.emailInfo.setText(result)
            }
            else -> {
            }
        }
        // Only reached for the edit codes; TakePhoto codes return early without calling super.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        // WAIT means a permission request is still outstanding, so the param is kept for
        // onRequestPermissionsResult. The returned type tells the caller whether to go ahead.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Turns the grant results into a permission type, then hands it and the stored invokeParam
        // back to the PermissionManager.
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }

    override fun takeSuccess(result: TResult) {
        // Uploads only when the crop left a non-empty file; otherwise the success callback does
        // nothing.
        if (file != null && file!!.exists()) {
            if (file!!.length() > 0) {
                MPHttpClient.uploadFile(SDKInit.getUser().uid, file, "", "", object : ProgressCallback<ApiResponse<String>>() {

                    override fun onStart() {
                        // The progress dialog shown here is closed in both onSuccess and onError.
                        AppDialogUtil.getInstance(mContext).showProgressDialog("头像上传中...")
                    }

                    override fun onSuccess(result: ApiResponse<String>) {
                        AppDialogUtil.getInstance(mContext).cancelProgressDialog()
                        // The server's result decides between the success path and the retry
                        // toast.
                        if (result.isSuccess) {//上传成功保存上传时间，用于显示更新
                            ToastUtil.show(mContext, "头像上传成功")
                            val time_string = DateUtil.getCurrentTime()
                            //保存上次的上传时间
                            PublicTool.getSaver("", UICoreConst.HEAD_SPNAME).putString(SDKInit.getUser().uid, time_string)
                            // Reports the avatar change to the server; a failure here is only
                            // logged and does not undo the upload.
                            CommonClient.updateAvatarSuccess(object : ResultCallback<Boolean> {
                                override fun onStart() {}
                                override fun onError(e: Exception) {
                                    LogUtil.e("头像上传出错了")
                                }

                                override fun onSuccess(result: Boolean?) {}
                            })
                            // 刷新头像
                            binding.headImg.loadImage(SDKInit.getUser().uid, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, SDKInit.getUser().name, false)
                        } else {
                            ToastUtil.show(mContext, "头像上传失败，请重试")
                        }
                    }

                    override fun onError(e: Exception) {
                        AppDialogUtil.getInstance(mContext).cancelProgressDialog()
                        ToastUtil.show(mContext, "头像上传失败，请重试")
                    }

                    // Upload progress is not shown beyond the progress dialog.
                    override fun onProgress(currentSize: Long, totalSize: Long, progress: Float) {}

                })
            }
        }
    }

    override fun takeFail(result: TResult, msg: String) {
        // Shows the same retry toast for every failure; msg is not shown.
        ToastUtil.show(applicationContext, "裁剪失败，请重试")
    }

    /**
     * A cancelled pick leaves the file and the avatar as they were.
     */
    override fun takeCancel() {

    }

    /**
     * Takes a View, so it can serve as a click handler, and opens the same chooser as the camera
     * icon.
     */
    fun changIcon(view: View) {
        toChooseIcon()
    }

}
