/*
 * Full-screen pager over a list of collected pictures that lets the user save the picture on
 * screen to the gallery or forward its collection entry to picked contacts. initExtras reads the
 * picture list, the starting entry and the file data from intent extras, and initDataView looks up
 * the pager, download icon and progress bar. initViewPager builds the pager only after
 * write-storage permission is granted; if permission is refused, the screen closes.
 * currentPosition is kept in step by the page listener and ties the pager to the actions: saving
 * and forwarding both use collectionBeans[currentPosition], and forwarding finishes in
 * onActivityResult after a contact picker returns.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityCollectShowImgBinding
import com.garnedor.mp.commonkit.ui.adapter.CollectShowImgAdapter
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.http.mode.DownProgress
import com.garnedor.mp.sdk.core.utils.PermissionUtils
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.therouter.TheRouter
import java.util.ArrayList

class CollectionShowImgActivity : CommonBaseActivity<ActivityCollectShowImgBinding>() {
    private var viewPager: ViewPager? = null
    private var imageUrl: String? = null
    private var fileID: String? = null
    private var width = 0
    private var height = 0
    private var download: ImageView? = null
    private var loading: ProgressBar? = null
    /**
     * Starts as the entry to open first; a long press replaces it with the ID of the entry on
     * screen, and onActivityResult sends that ID.
     */
    private var collectID: String? = null
    private var chatStyle: String? = null
    private var collectionBeans: List<CollectionBean> = ArrayList()
    /**
     * Index into collectionBeans of the page on screen; it starts at 0 and is set by initViewPager
     * and onPageSelected.
     */
    private var currentPosition = 0
    private var adapter: CollectShowImgAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The full-screen flag is set before super.onCreate, so the window already has it when the
        // activity's setup runs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        // The pager is built only when WRITE_EXTERNAL_STORAGE is granted; on refusal a toast is
        // shown and the activity finishes, so no picture is shown without the permission.
        PermissionUtils.requestPermissions(arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0,
            object : PermissionUtils.HandleListener {
                override fun callback(success: Boolean) {
                    if (success) {
                        initViewPager()
                    } else {
                        ToastUtil.show(
                            this@CollectionShowImgActivity,
                            getString(com.garnedor.mp.uicore.R.string.tip_permission_storage)
                        )
                        this@CollectionShowImgActivity.finish()
                    }
                }
            })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .init()
    }

    /**
     * Finds the page to open by comparing collectID with each entry's collectID; with no match,
     * currentPosition keeps its current value (0 on first build). For example, IDs [a, b, c] with
     * collectID b open page 1. It uses viewPager and collectionBeans, so initDataView and
     * initExtras must already have run.
     */
    private fun initViewPager() {
        val count = collectionBeans.size
        for (i in 0 until count) {
            if (collectionBeans[i].collectID == collectID) {
                currentPosition = i
                break
            }
        }
        adapter = CollectShowImgAdapter(fileID, imageUrl, width, height, collectID, collectionBeans)
        // A tap on a page closes the viewer.
        adapter!!.setOnClickItemListener{ this.finish() }
        viewPager!!.adapter = adapter
        viewPager!!.currentItem = currentPosition
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        adapter!!.setSaveClick(object : CollectShowImgAdapter.SaveClick {
            override fun saveClick() {
                saveImage()
            }
        })
        // Forwards the picture on the page shown; the picked people come back in onActivityResult.
        adapter!!.setLongClick(object : CollectShowImgAdapter.LongClick {
            override fun longClick(cId: String?) {
                // The ID of the page on screen is used rather than the cId passed in, so
                // onActivityResult forwards whatever entry was shown at the long press.
                collectID = collectionBeans[currentPosition].collectID
                val pickParam = PickParam()
                // The picker gets maxCount 9 and the ACTION_TRANSMIT_MSG action; its selection
                // comes back under the same extra key, tagged with RESULT_SELCETPERSON.
                pickParam.maxCount = 9
                pickParam.actionType = "ACTION_TRANSMIT_MSG"
                TheRouter.build("/contact/select_user")
                    .withSerializable("selectedpeopleparambean", pickParam)
                    .navigation(this@CollectionShowImgActivity, RESULT_SELCETPERSON)
            }
        })
    }

    /**
     * Downloads the shown entry's file by fileID from the configured file server into
     * IMG_<fileID>.jpg and reports progress on the loading bar. When the download completes, it
     * asks the media scanner to index the file.
     */
    private fun saveImage() {
        // When getSDFreeSize returns true, the save is dropped with a toast before any UI changes.
        if (PublicTool.getSDFreeSize()) {
            ToastUtil.show(this, "您的设备存储空间不足，请清理后再试")
            return
        }
        loading!!.visibility = View.VISIBLE
        val collect = collectionBeans[currentPosition]
        // Entries without a fileID cannot be saved; the bar was already made visible, so it is
        // hidden again here.
        if (collect == null || TextUtils.isEmpty(collect.fileID)) {
            loading!!.visibility = View.GONE
            ToastUtil.show(this, "此类型图片暂不支持保存")
            return
        }
        val imageName = "IMG_" + collect.getFileID() + ".jpg"
        MPHttpClient.downloadImage(
            SDKInit.sdkOptions.fileServerUrl,
            collect.getFileID(),
            imageName,
            object : HttpCallback<DownProgress?>() {
                override fun onStart() {
                }

                // Each DownProgress update has its percent string parsed without the last
                // character, as a float and then truncated. For example, "45.5%" gives 45, an
                // empty string gives 0 and a null update counts as 100.
                override fun onSuccess(downProgress: DownProgress?) {
                    var percent = 100
                    if (null != downProgress) {
                        percent =
                            if (TextUtils.isEmpty(downProgress.percent)) 0 else downProgress.percent.substring(
                                0, downProgress.percent.length - 1
                            ).toFloat().toInt()
                    }
                    loading!!.progress = percent
                    // A null update is treated as finished, like one marked isDownComplete; only
                    // then is the bar hidden and the saved toast shown.
                    if (null == downProgress || downProgress.isDownComplete) {
                        loading!!.visibility = View.GONE
                        try {
                            sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + MPHttpClient.getImagePath(imageName))
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ToastUtil.show(this@CollectionShowImgActivity, "图片已保存到相册")
                    }
                }

                override fun onError(e: Exception?) {
                    loading!!.visibility = View.GONE
                    ToastUtil.show(this@CollectionShowImgActivity, "图片下载失败")
                }
            })
    }

    /**
     * Fills the fields passed to CollectShowImgAdapter; width and height default to 0 when absent,
     * and the collectBean extra replaces the empty default list.
     */
    override fun initExtras() {
        val intent = intent
        if (intent != null) {
            imageUrl = intent.getStringExtra("url")
            fileID = intent.getStringExtra("id")
            width = intent.getIntExtra("width", 0)
            height = intent.getIntExtra("height", 0)
            collectID = intent.getStringExtra("collectId")
            val args = intent.extras
            collectionBeans = args?.getSerializable("collectBean") as List<CollectionBean>
        }
    }

    override fun layoutId(): Int = R.layout.activity_collect_show_img


    override fun initDataView() {
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        download = findViewById<View>(R.id.img_download) as ImageView
        // The download icon stays hidden; saving starts from the adapter's save click instead.
        download!!.visibility = View.GONE
        loading = findViewById<View>(R.id.progress_loading) as ProgressBar
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not consulted: any returned intent whose PickParam holds at least one
        // selected user leads to a send.
        if (RESULT_SELCETPERSON == requestCode && data != null) {
            val selectedUsers = data.getSerializableExtra("selectedpeopleparambean") as PickParam?
            if (selectedUsers != null && selectedUsers.selectedUsers != null && selectedUsers.selectedUsers.size > 0) {
                // Sends collectID, the entry shown at the long press, to the selected users. A
                // true result shows a success toast and closes the screen; false shows a failure
                // toast, and an error shows one with the exception message.
                collectID?.let {
                    CommonClient.sendCollection(it, selectedUsers.selectedUsers,
                        object : ResultCallback<Boolean?> {
                            override fun onStart() {

                            }

                            override fun onSuccess(data: Boolean?) {
                                if (data == true) {
                                    ToastUtil.show(this@CollectionShowImgActivity, "转发成功")
                                    finish()
                                } else {
                                    ToastUtil.show(this@CollectionShowImgActivity, "转发失败")
                                }
                            }

                            override fun onError(exception: Exception?) {
                                ToastUtil.show(this@CollectionShowImgActivity, "转发失败" + exception!!.message)
                            }
                        })
                }
            }
        }
    }

    companion object {
        /**
         * Request code that links the contact-picker navigation to its result in onActivityResult.
         */
        private const val RESULT_SELCETPERSON = 8
    }
}
