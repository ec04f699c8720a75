/*
 * Opens a platform item according to its homePage and pubType, after first recording it in the
 * current user's "usedApps" history. Hybrid apps start through PubPlatClient. If that call reports
 * an old or missing package, download asks for storage permission, fetches the package and calls
 * onAppItemClick again once it is complete. Web apps open through a router route, and native apps
 * launch from JSON stored in assistInfo. The shared mDialog is created when a download starts and
 * is dismissed by later success, error or web-navigation paths.
 */
package com.garnedor.mp.pubplatkit.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.garnedor.mp.pubplatkit.view.LoadingHybridAppDialog
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.net.http.mode.DownProgress
import com.garnedor.mp.sdk.core.utils.PermissionUtils
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.sdk.pubplat.net.PubPlatError
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.event.MessageEvent
import com.therouter.TheRouter
import java.util.Calendar

object PubPlatClickUtil {

    /**
     * The dialog lives here so that callbacks from a re-entered onAppItemClick can close it.
     * dismissLoadingDialog never sets it back to null, so it keeps pointing at the last dialog
     * shown.
     */
    private var mDialog: LoadingHybridAppDialog? = null

    /**
     * bid and url reach only the hybrid start; the re-entry from download leaves both as null.
     */
    fun onAppItemClick(context: MPBaseActivity<*>, clickedBean: PubPlatBean, bid: String? = null, url: String? = null) {
        // History is written before any dispatch, so items with an unknown homePage, which only
        // get the error toast, are still recorded.
        handlePubplatHistory(clickedBean)
        if (PubPlatBean.HOMEPAGE.PUBPLATMSG == clickedBean.homePage) {
            PubPlatClient.openPubPlatMsgPage(clickedBean)
        } else if (PubPlatBean.HOMEPAGE.APPLET == clickedBean.homePage) {
            if (clickedBean.pubType == PubPlatBean.PubType.HYBRIDAPP) {
                PubPlatClient.startHybridPubPlat(context, clickedBean, object : ResultCallback<PubPlatBean?> {
                    override fun onSuccess(data: PubPlatBean?) {
                        // Dismisses whatever dialog mDialog still holds from a download; if no
                        // download has ever started, nothing happens.
                        dismissLoadingDialog()
                    }

                    override fun onError(exception: Exception?) {
                        // An outdated or missing package is downloaded before opening again
                        if (exception is ApiException) {
                            if (exception.code == PubPlatError.PUBPLAT_IS_OLD_VERSION.code || exception.code == PubPlatError.PUBPLAT_NOT_EXIST.code) {
                                // download reopens the item after the package arrives, and the
                                // return skips the failure toast below.
                                download(context, clickedBean)
                                return
                            }
                        }
                        ToastUtil.show(context, "执行失败，请检查配置")
                        dismissLoadingDialog()
                    }
                }, bid, url)
            } else if (clickedBean.pubType == PubPlatBean.PubType.WEBAPP) {
                // The web activity loads clickedBean.path and receives the pub ID, title and an
                // app flag of true.
                TheRouter.build("/uicore/webactivity")
                        .withString("url", clickedBean.path)
                        .withString("pubId", clickedBean.pubID)
                        .withString("title", clickedBean.name)
                        .withBoolean("app", true)
                        .navigation()
                dismissLoadingDialog()
            } else if (clickedBean.pubType == PubPlatBean.PubType.NATIVEAPP) {
                var pubId: String? = clickedBean.pubID
                startCommonNativeApp(clickedBean, context)
            } else {
                // Any other pubType falls back to the message page, as the PUBPLATMSG home page
                // does.
                PubPlatClient.openPubPlatMsgPage(clickedBean)
            }
        } else {
            ToastUtil.show(context, "配置错误，请联系管理员")
        }
    }

    /**
     * 普通原生应用的跳转
     */
    @SuppressWarnings("unchecked")
    private fun startCommonNativeApp(clickedBean: PubPlatBean, context: MPBaseActivity<*>) {
        try {
            if (TextUtils.isEmpty(clickedBean.assistInfo)) {
                ToastUtil.show(context, "执行失败，请检查配置")
            } else {
                // assistInfo must be a JSON object whose "android" key holds another object with
                // string fields such as type, page2, pubplatid and bid.
                var map: Map<String?, Any?>? = GsonUtils.fromJson<Map<String?, Any?>>(clickedBean.assistInfo, MutableMap::class.java)
                if (map != null) {
                    var o = map!!["android"]
                    var `object`: Map<String?, Any?>? = null
                    // If "android" is missing or is not an object, such as a string or a list,
                    // this gives null and leads to the configuration toast.
                    `object` = if (o is Map<*, *>?) o as Map<String?, Any?>? else null
                    if (`object` == null){
                        ToastUtil.show(context, "执行失败，请检查配置")
                    }else{
                        // Only type "1" starts an activity in this method; any other type value
                        // leads to no navigation and no toast.
                        when (`object`["type"] as String?) {
                            "1" -> {
                                var page2: String?= `object`["page2"] as String?
                                var pubplatid: String?= `object`["pubplatid"] as String?
                                var bid: String?= PublicTool.replaceBid(`object`["bid"] as String?)
                                // A missing page2 ends silently, with no toast.
                                if (page2 != null) {
                                    // page2 must be a fully qualified activity class name; an
                                    // unknown name makes Class.forName throw, which the catch
                                    // below turns into the configuration toast.
                                    var intent = Intent(context, Class.forName(page2))
                                    intent.putExtra("title",clickedBean.name)
                                    intent.putExtra("pubId",pubplatid)
                                    intent.putExtra("bid",bid)
                                    context.startActivity(intent)
                                }
                            }
                            "2" -> {
                                var appid:String? = `object`["appid"] as String?
                                var downloadurl: String? = if (`object`["downloadurl"] != null && `object`["downloadurl"] is String?) `object`["downloadurl"] as String?
                                else null
                                var page2: String? = if (`object`["page2"] != null && `object`["page2"] is String?) `object`["page2"] as String?
                                else null

                            }
                            "3" -> {
                            }
                        }
                    }
                }else{
                    ToastUtil.show(context, "执行失败，请检查配置")
                }
            }
        } catch (e: Exception) {
            // The catch also covers malformed JSON and fields that are not strings, which fail the
            // String casts above.
            e.printStackTrace()
            ToastUtil.show(context, "执行失败，请检查配置")
        }
    }

    private fun dismissLoadingDialog() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
    }

    private fun handlePubplatHistory(clickedBean: PubPlatBean?) {
        val timeInMillis = Calendar.getInstance().timeInMillis
        // Every open is stamped: the recent list drops entries whose lastUseTime is 0.
        clickedBean!!.lastUseTime = timeInMillis
        // History is kept per company and user, as a JSON list stored under "usedApps" in that
        // user's saver.
        val saver = PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid)
        val usedApps = saver.getString("usedApps")
        if (TextUtils.isEmpty(usedApps)) {
            val pubPlatBeans: MutableList<PubPlatBean?> = ArrayList()
            pubPlatBeans.add(clickedBean)
            saver.putString("usedApps", GsonUtils.toJson(pubPlatBeans))
        } else {
            val pubPlatBeans: MutableList<PubPlatBean?> = GsonUtils.fromJson(usedApps, object : TypeToken<MutableList<PubPlatBean?>?>() {}.type)
            var isExist = false
            // Iterates over a filtered copy, so removing from pubPlatBeans inside the loop is
            // allowed. Each entry with the same pubID is removed and clickedBean appended, moving
            // it to the end.
            for (pubPlatBean in pubPlatBeans.filter { it!!.pubID == clickedBean!!.pubID }) {
                pubPlatBeans.remove(pubPlatBean)
                pubPlatBeans.add(clickedBean)
                isExist = true
            }
            // For example, a stored list [A, B, C] with B clicked becomes [A, C, B], while
            // clicking a new D gives [A, B, C, D].
            if (!isExist) {
                pubPlatBeans.add(clickedBean)
            }
            saver.putString("usedApps", GsonUtils.toJson(pubPlatBeans))
        }
        // Event 10013 is posted only after the list is saved, so any listener that reads usedApps
        // sees the updated order.
        EventBusUtil.post(MessageEvent.getInstance(10013, ""))
    }

    private fun download(context: MPBaseActivity<*>, pubPlatBean: PubPlatBean) {
        // The download starts only if the permission request succeeds; a refusal dismisses the
        // dialog and asks the user to enable storage permission.
        PermissionUtils.requestPermissions(arrayListOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), 1, PermissionUtils.HandleListener { success: Boolean ->
            if (success) {
                PubPlatClient.downloadPubPlat(context, pubPlatBean, object : HttpCallback<DownProgress?>() {
                    override fun onStart() {
                        // mDialog is assigned here, so it only exists once a download has actually
                        // started.
                        mDialog = LoadingHybridAppDialog(context as Activity?, pubPlatBean)
                        mDialog!!.show()
                    }

                    override fun onSuccess(downProgress: DownProgress?) {
                        if (downProgress != null) {
                            // Progress reports arrive through onSuccess, and only a finished one
                            // reopens the item; for example, 512 of 2048 bytes does nothing. A
                            // null report is treated as finished.
                            if (downProgress.downloadSize == downProgress.totalSize) {
                                // The reopen runs the hybrid start again, and its onSuccess
                                // dismisses this dialog.
                                onAppItemClick(context, pubPlatBean)
                            }
                        } else {
                            onAppItemClick(context, pubPlatBean)
                        }
                    }

                    override fun onError(exception: Exception?) {
                        dismissLoadingDialog()
                        ToastUtil.show(context, "下载失败：" + exception?.message)
                        // Besides the loading dialog, any progress dialog from AppDialogUtil is
                        // also cancelled at once.
                        AppDialogUtil.getInstance(context)
                                .cancelProgressDialogImmediately()
                    }
                })
            } else {
                dismissLoadingDialog()
                ToastUtil.show(context, "请开启存储权限后再试")
            }
        })
    }
}
