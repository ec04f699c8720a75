/*
 * Logs the user in with credentials read from a sandbox saver, saves a login timestamp keyed by
 * the returned user's uid, and passes each result on to the caller's callback. connect and
 * connectNoOauth share that flow and differ only in the CommonClient call, the null checks on the
 * credentials and whether errors raise a toast. logout ends the client session, then clears the
 * app's notifications, the other activities and the watermark cache. loginBefore just reports
 * CacheUtil's cached login state.
 */
package com.garnedor.mp.commonkit.ui.crossmodule

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.net.model.MobileUser
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.sdk.core.utils.DateUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.base.MPBaseActivityManager
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.crossmodule.IIMService
import com.garnedor.mp.uicore.customview.watermark.WaterMarkTextUtil
import com.therouter.inject.ServiceProvider

@ServiceProvider
class IMServiceImpl : IIMService {
    /**
     * Read only as the context for the ApiException toast in connect.
     */
    private var mContext: Context? = null

    override fun connect(resultCallback: ResultCallback<MobileUser>?) {
        val password =
            com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil.getSaver(
                ""
            )
                .getString("password")
        val usercode =
            com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil.getSaver(
                ""
            )
                .getString("usercode")
        val compId =
            com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil.getSaver(
                ""
            ).getString("compId")
        // The !! assertions throw NullPointerException here if any stored value is missing, before
        // a request is made or any callback runs.
        CommonClient.oauthApilogin(usercode!!, password!!, compId!!, object : ResultCallback<MobileUser> {
            override fun onStart() {
                resultCallback?.onStart()
            }

            // The timestamp is written before the caller's onSuccess runs, so code in that
            // callback already sees the new login time for this uid.
            override fun onSuccess(data: MobileUser?) {
                //以用户id为键记录登录时间
                val saver = com.garnedor.mp.sdk.core.utils.PublicTool.getSaver(
                    "", UICoreConst.HEAD_SPNAME
                )
                saver!!.putString(data?.uid, DateUtil.getCurrentTime())
                resultCallback?.onSuccess(data)

            }

            // The caller is told first; only an ApiException also shows its message as a toast,
            // and other exceptions are just passed on.
            override fun onError(exception: Exception?) {
                resultCallback?.onError(exception)
                if (exception is ApiException) {
                    ToastUtil.show(mContext, exception.message)
                }
            }

        })
    }

    override fun connectNoOauth(resultCallback: ResultCallback<MobileUser>?) {
        val password =
            com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil.getSaver(
                ""
            )
                .getString("password")
        val usercode =
            com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil.getSaver(
                ""
            )
                .getString("usercode")
        val compId =
            com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil.getSaver(
                ""
            ).getString("compId")
        // Uses the same stored credentials but passes them on unchecked. Callers get no onStart
        // from this path.
        CommonClient.login(usercode, password, compId, object : ResultCallback<MobileUser> {
            override fun onStart() {
            }

            // Same timestamp write as in connect, again done before the caller's onSuccess.
            override fun onSuccess(data: MobileUser?) {
                //以用户id为键记录登录时间
                val saver = com.garnedor.mp.sdk.core.utils.PublicTool.getSaver(
                    "", UICoreConst.HEAD_SPNAME
                )
                saver!!.putString(data?.uid, DateUtil.getCurrentTime())
                resultCallback?.onSuccess(data)
            }

            // Errors are only passed on to the caller, with no toast on this path.
            override fun onError(exception: Exception?) {
                resultCallback?.onError(exception)
                if (exception is ApiException) {
                }
            }
        })
    }

    /**
     * Notifications are cancelled through the SDK's application context, so that step does not
     * depend on the passed activity, which may be null.
     */
    override fun logout(context: Activity?) {
        CommonClient.logout()
        val systemService =
            SDKInit.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        systemService.cancelAll()
        MPBaseActivityManager.finishOtherActivity(context)
        // Drops the cached watermark text as the last step of logout.
        WaterMarkTextUtil.clearWaterMarkCache()
    }

    /**
     * Answers from cached login state without any network call.
     */
    override fun loginBefore(): Boolean {
        return CacheUtil.isLogin()
    }
}
