/*
 * Shows the "mine" screen: the current user's avatar, name, department and position, a collection
 * count and a count of downloaded files, with rows that open settings, account and file screens.
 * lazyLoadData starts two async fetches whose callbacks write straight into the binding: position
 * through IContactService and the collection count through CommonClient. onResume redraws the user
 * fields from SDKInit.getUser() and the cached rosterBean, then recounts the download folder.
 * fileCount is shared state: getFileByType adds to it and initFileCount shows it, then resets it
 * to zero, so counting has to go through initFileCount.
 */
package com.garnedor.mp.commonkit.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.MineFragmentMainBinding
import com.garnedor.mp.commonkit.ui.activity.AboutActivity
import com.garnedor.mp.commonkit.ui.activity.BindAccountActivity
import com.garnedor.mp.commonkit.ui.activity.ChangePwdActivity
import com.garnedor.mp.commonkit.ui.activity.CollectionListActivity
import com.garnedor.mp.commonkit.ui.activity.IconShapeActivity
import com.garnedor.mp.commonkit.ui.activity.MyFileActivity
import com.garnedor.mp.commonkit.ui.activity.SettingsActivity
import com.garnedor.mp.commonkit.ui.viewmodle.MineViewModel
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.uicore.base.fragment.MPBaseVmDbFragment
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.therouter.TheRouter
import java.io.File

class MineFragment : MPBaseVmDbFragment<MineViewModel, MineFragmentMainBinding>() {


    /**
     * Running total that getFileByType adds to; it is zero between counts because initFileCount
     * resets it after each display.
     */
    private var fileCount = 0

    /**
     * Last roster result from getLinkManInfo, kept so onResume can restore the position label
     * without fetching again; null hides the label.
     */
    private var rosterBean: RosterBean? = null

    override fun setupDataView(): Int {
        return R.layout.mine_fragment_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The same font from the assets is applied to both counter labels.
        val typeFace = Typeface.createFromAsset(mActivity.assets, "font/DIN-Condensed-Bold-2.ttf")
        mDatabind.tvLikeCount.typeface = typeFace
        mDatabind.tvMyfileCount.typeface = typeFace
        mDatabind.rlSettings.setOnClickListener {
            val intent = Intent(mActivity, SettingsActivity::class.java)
            mActivity.startActivity(intent)
        }
        mDatabind.lytAbout.setOnClickListener {
            val intent = Intent(mActivity, AboutActivity::class.java)
            mActivity.startActivity(intent)
        }
        mDatabind.llZone.setOnClickListener {
            TheRouter.build(
                "/zone/zoneactivity"
            ).navigation()
        }
        mDatabind.rlNewMessagesSettings.setOnClickListener {
            TheRouter.build("/im/new_messages_settings_activity").navigation()
        }
        mDatabind.rlMycollect.setOnClickListener {
            val intent =
                Intent(mActivity, CollectionListActivity::class.java)
            mActivity.startActivity(intent)
        }
        // When READ_EXTERNAL_STORAGE is not granted, this tap only makes the request;
        // MyFileActivity opens only on a tap made while the permission is held.
        mDatabind.rlMyfile.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    mActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    224
                )
            } else {
                startActivity(Intent(mActivity, MyFileActivity::class.java))
            }
        }
        // The top file entry uses the same permission check and target as rlMyfile.
        mDatabind.rlMyfileTop.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    mActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    224
                )
            } else {
                startActivity(Intent(mActivity, MyFileActivity::class.java))
            }
        }
        mDatabind.rlBindAccount.setOnClickListener {
            startActivity(Intent(mActivity, BindAccountActivity::class.java))
        }
        mDatabind.rlTheme.setOnClickListener {
            startActivity(Intent(mActivity, IconShapeActivity::class.java))
        }

        mDatabind.rlChangePwd.setOnClickListener {
            startActivity(Intent(mActivity, ChangePwdActivity::class.java))
        }

        // The CONTACT_TYPE meta-data picks the profile route and falls back to 0, so an app
        // without that entry opens /common/mineinfoactivity, and only a value of exactly 1 opens
        // /common/mineinfojxdactivity.
        mDatabind.ivAvatar.setOnClickListener {
            if (AppUtil.getMetaDataInt(
                    SDKInit.getContext(),
                    "CONTACT_TYPE",
                    0
                ) == 1
            ) {
                TheRouter.build("/common/mineinfojxdactivity").navigation()
            } else {
                TheRouter.build("/common/mineinfoactivity").navigation()
            }
        }
    }

    /**
     * Example: if the "file" download folder holds 2 files plus a subfolder with 3, getFileByType
     * raises fileCount to 5, "5" is shown, and fileCount goes back to 0 for the next resume.
     */
    private fun initFileCount() {
        val path: String = SDKInit.getDiskDownloadPath(mActivity, "file")
        getFileByType(path)
        mDatabind.tvMyfileCount.text = "" + fileCount
        fileCount = 0
    }


    /**
     * Walks the tree depth-first, going into directories and counting every other entry. When
     * listFiles returns null (the path is missing, not a directory or unreadable), it returns and
     * leaves the count unchanged. Exceptions are printed and swallowed, so whatever was counted
     * before the failure is kept.
     */
    fun getFileByType(filePath: String) {
        try {
            val file = File(
                filePath
            )
            val fileLists =
                file.listFiles()
                    ?: return
            for (fl in fileLists) {
                if (fl.isDirectory) {
                    getFileByType(fl.absolutePath)
                } else {
                    fileCount++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Both fetches are async; their callbacks update the views themselves, so the order in which
     * they finish does not matter.
     */
    override fun lazyLoadData() {
        getLinkManInfo()
        getCollectNum()
    }

    override fun onResume() {
        super.onResume()
        // User fields are read again on every resume, so values that changed while another screen
        // was on top appear on return.
        mDatabind.ivAvatar.loadImage(
            SDKInit.getUser().uid,
            true,
            null,
            com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
            SDKInit.getUser().name,
            false
        )
        mDatabind.tvNameMine.text = SDKInit.getUser().name
        // Until getLinkManInfo succeeds, rosterBean is null and the position row stays hidden.
        if (rosterBean != null) {
            mDatabind.tvPositionMine.visibility = View.VISIBLE
            mDatabind.tvPositionMine.text = rosterBean!!.position
        } else {
            mDatabind.tvPositionMine.visibility = View.GONE
        }
        // A null or empty deptName hides the department row.
        if (!TextUtils.isEmpty(SDKInit.getUser().deptName)) {
            mDatabind.tvDepartmentMine.visibility = View.VISIBLE
            mDatabind.tvDepartmentMine.text = SDKInit.getUser().deptName
        } else {
            mDatabind.tvDepartmentMine.visibility = View.GONE
        }
        // Recounts on every resume, so files downloaded elsewhere are reflected on return.
        initFileCount()
    }

    override fun createObserver() {

    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun receiveEvent(event: MessageEventSDK?) {
        super.receiveEvent(event)
    }

    private fun getLinkManInfo() {
        // If no IContactService is registered, nothing is fetched and the position row keeps
        // whatever onResume set.
        val service: IContactService? = TheRouter.get(IContactService::class.java)
        if (service != null) {
            service.getLinkManInfo(SDKInit.getUser().uid,
                object : ResultCallback<RosterBean> {
                    override fun onStart() {}
                    override fun onSuccess(data: RosterBean?) {
                        // Caching the result lets onResume redraw it; a null result clears the
                        // cache and hides the row. Errors are ignored and leave both unchanged.
                        rosterBean = data
                        if (data != null) {
                            mDatabind.tvPositionMine.visibility = View.VISIBLE
                            mDatabind.tvPositionMine.text = data.position
                        } else {
                            mDatabind.tvPositionMine.visibility = View.GONE
                        }
                    }

                    override fun onError(exception: Exception?) {}
                })
        }
    }

    fun getCollectNum() {
        CommonClient.getCollectNumber(object : ResultCallback<Int> {
            override fun onStart() {}
            // A null count is shown as "0"; an error leaves the previous text in place.
            override fun onSuccess(data: Int?) {
                if (data != null) {
                    mDatabind.tvLikeCount.text = "" + data
                } else {
                    mDatabind.tvLikeCount.text = "0"
                }
            }

            override fun onError(exception: Exception?) {}
        })

    }
}
