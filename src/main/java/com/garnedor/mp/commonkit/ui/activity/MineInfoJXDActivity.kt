/*
 * Shows the signed-in user's profile page and lets them change a few fields and their avatar.
 * getData fetches roster details through the contact service and changeData fills the labels.
 * changeInfo opens ChangeInfoActivity for phone, work phone or email, and the result returns
 * through onActivityResult. For the avatar, toChooseIcon offers camera or gallery, and the proxied
 * TakePhoto writes a cropped image into the shared `file`. Permission prompts pass through invoke
 * and onRequestPermissionsResult, and takeSuccess uploads that same file.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.MineActivityMineInfoJxdBinding
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterJXDBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.http.callback.ProgressCallback
import com.garnedor.mp.sdk.core.net.model.ApiResponse
import com.garnedor.mp.sdk.core.utils.DateUtil
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.log.LogUtil
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.crossmodule.IContactService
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
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.therouter.TheRouter
import java.io.File

/**
 * @description : 个人信息页面
 */
class MineInfoJXDActivity : CommonBaseActivity<MineActivityMineInfoJxdBinding>(), InvokeListener,
    TakePhoto.TakeResultListener {

    /**
     * Target of every avatar capture or pick and the file takeSuccess uploads; it is null until
     * initDataView sets it to the user's DCIM "icon" folder.
     */
    private var file: File? = null
    /**
     * Created on the first toChooseIcon call and then reused, so its button listener is attached
     * only once.
     */
    private var selectDialog: SelectDialog? = null

    /**
     * Filled in lazily; read it through getTakePhoto rather than directly.
     */
    private var takePhoto: TakePhoto? = null

    /**
     * Holds a TakePhoto call that invoke reported as WAIT, so onRequestPermissionsResult can hand
     * it back after the user answers the permission prompt.
     */
    private var invokeParam: InvokeParam? = null

    /**
     * Square crop (aspect 200:200) with a 500×500 output; both picker buttons switch it to the
     * library's own crop before use.
     */
    var cropOptions: CropOptions? = CropOptions.Builder()
        .setAspectX(200).setAspectY(200)
        .setOutputX(500).setOutputY(500).create()

    companion object {
        // Folder name appended to the user's DCIM path in initDataView.
        const val AVATAR_DIRNAME = "icon"
    }

    /**
     * 获取TakePhoto实例，首次调用时创建并绑定权限代理
     */
    fun getTakePhoto(): TakePhoto {
        // The activity is passed to the invocation handler, and TakePhotoImpl also receives it as
        // the result listener, so takeSuccess, takeFail and takeCancel are called here.
        if (takePhoto == null) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // TakePhoto gets the saved bundle before the base activity's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.mine_activity_mine_info_jxd

    override fun onSaveInstanceState(outState: Bundle) {
        // Forwards outState to TakePhoto so it can store its own values alongside the activity's.
        getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun initExtras() {}

    override fun initDataView() {
        //初始化文件夹
        var dir = File(
            FileUtil.getSDCardDCIM(
                applicationContext, SDKInit.getUser()
            ) + File.separator + AVATAR_DIRNAME
        )
        // mkdirs also creates missing parent folders; its return value is not checked.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        //创建临时头像文件
        file = File(dir.absolutePath + File.separator + SDKInit.getUser().uid + ".jpg")

        setTitle("个人信息")
        // The fetch is asynchronous, so the labels stay empty until the callback arrives.
        getData()
        binding.aivHeadImg.setOnClickListener {
            toChooseIcon()
        }
    }

    private fun getData() {
        var iContactService = TheRouter.get(IContactService::class.java)
        // Without a registered IContactService nothing is loaded; errors and a null bean are also
        // ignored, leaving the page blank without a message.
        if (iContactService != null) {
            iContactService.getLinkManInfoJXD(SDKInit.getUser().uid, object :
                ResultCallback<RosterJXDBean> {
                override fun onSuccess(rosterBean: RosterJXDBean?) {
                    rosterBean?.let {
                        changeData(it)
                    }
                }

                override fun onError(e: Exception) {}

                override fun onStart() {}

            })

        }

    }

    /**
     * Each null field is shown as empty text. The avatar is loaded by the roster's userID, with
     * the name passed along and uicore_peopicon as the default image.
     */
    private fun changeData(roster: RosterJXDBean) {
        binding.tvPhoneInfo.text = roster.telNum ?: ""
        binding.tvWorknumInfo.text = roster.workTelNum ?: ""
        binding.tvJobnumInfo.text = roster.jobNum ?: ""
        binding.tvNameInfo.text = roster.name ?: ""
        binding.tvBirth.text = roster.birthday ?: ""
        binding.tvHometown.text = roster.nativePlace ?: ""
        binding.tvEducation.text = roster.education ?: ""
        binding.tvGraduationTime.text = roster.graTime ?: ""
        binding.tvUniversity.text = roster.graSchool ?: ""
        binding.tvSubject.text = roster.graMajor ?: ""
        binding.tvEntryDate.text = roster.entryTime ?: ""
        binding.tvPositionInfo.text = roster.post ?: ""//职位
        binding.tvEmailInfo.text = roster.email ?: ""//邮箱
        binding.tvDepartmentInfo.text = roster.organName ?: ""//组织机构

        binding.aivHeadImg.loadImage(roster.userID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, roster.name,false)
    }

    /**
     * Each handled row starts ChangeInfoActivity with the row title, the label's current text
     * under "include", and a "state" equal to the request code: 1 phone, 2 work phone, 3 email.
     * The reply goes to changeData(requestCode, data). The mine_name branch does nothing.
     */
    fun changeInfo(view: View) {
        when (view.id) {
            R.id.mine_name -> {}

            R.id.ll_phone -> {
                val intent = Intent(this, ChangeInfoActivity::class.java)
                var bundle = Bundle()
                bundle.putString("title", "手机号")
                bundle.putString("include", binding.tvPhoneInfo.text.toString())
                bundle.putInt("state", 1)
                intent.putExtras(bundle)
                startActivityForResult(intent,1)
            }

            R.id.ll_work_phone ->{
                val intent = Intent(this, ChangeInfoActivity::class.java)
                var bundle = Bundle()
                bundle.putString("title", "工作电话")
                bundle.putString("include", binding.tvWorknumInfo.text.toString())
                bundle.putInt("state", 2)
                intent.putExtras(bundle)
                startActivityForResult(intent,2)
            }
            R.id.ll_email ->{
                val intent = Intent(this, ChangeInfoActivity::class.java)
                var bundle = Bundle()
                bundle.putString("title", "邮箱")
                bundle.putString("include", binding.tvEmailInfo.text.toString())
                bundle.putInt("state", 3)
                intent.putExtras(bundle)
                startActivityForResult(intent,3)
            }

        }
    }

    /**
     * 弹出选择头像的方式
     */
    private fun toChooseIcon() {
        // The dialog and its listener are built only on the first call.
        if (selectDialog == null) {
            selectDialog = SelectDialog(this, true)
            selectDialog!!.apply {
                setSelectText1("拍照")
                setSelectText2("相册")
                setButtonListener(object :SelectDialog.OnButtonListener{
                    override fun onOneButtonClick(dialog: SelectDialog) {
                        //创建个新的file，清除掉原来的file
                        FileUtils.createFileByDeleteOldFile(file)
                        // Camera and gallery both write the cropped result to the Uri of `file`,
                        // which takeSuccess later checks and uploads.
                        cropOptions!!.setWithOwnCrop(true)
                        getTakePhoto().onPickFromCaptureWithCrop(
                            Uri.fromFile(file), cropOptions
                        )
                        // Closes the dialog after the camera request has been handed to TakePhoto.
                        selectDialog!!.cancel()
                    }

                    override fun onSecondButtonClick(dialog: SelectDialog) {
                        //创建个新的file，清除掉原来的file
                        FileUtils.createFileByDeleteOldFile(file)
                        cropOptions!!.setWithOwnCrop(true)
                        // Same flow as the camera button, but the source image comes from a
                        // document picker.
                        getTakePhoto().onPickFromDocumentsWithCrop(
                            Uri.fromFile(file),cropOptions
                        )
                        selectDialog!!.cancel()
                    }

                })
            }

        }
        // Runs on every call, whether the dialog is new or reused.
        selectDialog!!.onLyshow()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes above 500 go only to TakePhoto and return early, so the base class never sees
        // them. Codes 1–3 come from changeInfo, and a null intent skips both the update and the
        // super call.
        if (requestCode > 500) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data)
            return
        }
        if (data == null) return
        changeData(requestCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The new value is read from the "title" extra, and a missing extra becomes "". For example,
     * code 2 with "010-1234" sets officePhoneNum on the cached bean and the work-phone label.
     * Codes outside 0–3 change nothing.
     */
    private fun changeData(requestCode: Int, data: Intent) {
        var result = data.getStringExtra("title") ?: ""
        // The cached bean may be null; in that case only the label is updated.
        val myRosterBean: RosterBean? = MyInfoHolder.getInstance().myRosterBean
        when (requestCode) {
            0 -> {
                myRosterBean?.userName = result
                binding.tvNameInfo.text = result
            }
            1 -> {
                myRosterBean?.phoneNum = result
                binding.tvPhoneInfo.text = result
            }
            2 -> {
                myRosterBean?.officePhoneNum = result
                binding.tvWorknumInfo.text = result
            }
            3 -> {
                myRosterBean?.email = result
                binding.tvEmailInfo.text = result
            }
        }
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    /**
     * Asks PermissionManager whether the wrapped method may run now. Only a WAIT answer keeps the
     * parameter for resuming later; other answers are returned at once. A null invokeParam throws
     * at the `!!`.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type: PermissionManager.TPermissionType =
            PermissionManager.checkPermission(
                TContextWrap.of(
                    this
                ), invokeParam!!.method
            )
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are converted to a permission type, then handed together with the
        // saved invokeParam back to PermissionManager, which decides whether to continue the
        // pending TakePhoto call.
        val type: PermissionManager.TPermissionType = PermissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        PermissionManager.handlePermissionsResult(
            this,
            type,
            invokeParam,
            this
        )
    }

    /**
     * The TResult is not read; the upload uses `file` directly. Only an existing, non-empty file
     * is sent, and otherwise nothing happens. A progress dialog covers the request and is closed
     * on both success and error.
     */
    override fun takeSuccess(result: TResult) {
        val fileLocal = file
        if (fileLocal?.exists() == true) {
            if (fileLocal.length() > 0) {
                //保存头像
                MPHttpClient.uploadFile(SDKInit.getUser().uid, file, "", "",
                    object : ProgressCallback<ApiResponse<String>>() {
                        override fun onStart() {
                            AppDialogUtil.getInstance(mContext).showProgressDialog("头像上传中...")
                        }

                        override fun onSuccess(response: ApiResponse<String>) {
                            AppDialogUtil.getInstance(mContext).cancelProgressDialog()
                            // An HTTP-level success can still carry a failed ApiResponse, which
                            // gets the retry toast.
                            if (response.isSuccess()) {
                                ToastUtil.show(mContext, "头像上传成功")
                                // 刷新头像本地缓存时间
                                val head: String = DateUtil.getCurrentTime()
                                // Stores the current time under the user's uid in the HEAD_SPNAME
                                // store; avatar loading elsewhere can compare it to decide whether
                                // to refresh.
                                PublicTool.getSaver(
                                    "",
                                    UICoreConst.HEAD_SPNAME
                                ).putString(SDKInit.getUser().uid, head)
                                // Only an error from this notification is logged; start and
                                // success are ignored.
                                CommonClient.updateAvatarSuccess(object :ResultCallback<Boolean>{
                                    override fun onError(e: Exception?) {
                                        LogUtil.e("头像上传出错了")
                                    }
                                    override fun onStart() {

                                    }

                                    override fun onSuccess(aBoolean: Boolean?) {
                                    }

                                })
                                // Reloads by the signed-in uid rather than the roster's userID so
                                // the new image shows.
                                binding.aivHeadImg.loadImage(SDKInit.getUser().uid, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, SDKInit.getUser().name,false)
                            } else {
                                ToastUtil.show(mContext, "头像上传失败，请重试")
                            }
                        }

                        override fun onError(e: Exception?) {
                            AppDialogUtil.getInstance(mContext).cancelProgressDialog()
                            ToastUtil.show(mContext, "头像上传失败，请重试")
                        }

                        override fun onProgress(current: Long, total: Long, progress: Float) {
                        }
                    })
            }
        }
    }

    override fun takeFail(result: TResult?, msg: String?) {
        // Every failure shows the same crop-failure toast; msg is ignored.
        ToastUtil.show(applicationContext, "裁剪失败，请重试")
    }

    override fun takeCancel() {

    }

    /**
     * Another entry point to the avatar chooser, taking a View so it can serve as a click handler.
     */
    fun changIcon(view: View) {
        toChooseIcon()
    }
}
