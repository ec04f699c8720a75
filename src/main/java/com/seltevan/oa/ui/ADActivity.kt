/*
 * Shows a full-screen ad image taken from the intent extras, with a skip label that counts down
 * once per second. A delayed runnable leaves the page after 10 s. Tapping skip leaves at once.
 * Leaving goes to MainActivity when a login is cached, or else to the login route with auto-login
 * turned off. Tapping the image of a web-link ad cancels the delayed exit and opens the ad. When
 * the activity resumes after that succeeds, it leaves the same way.
 */
package com.seltevan.oa.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.uicore.interfaces.INeedNotConnectIMServer
import com.garnedor.mp.uicore.util.Glide.GlideUtil
import com.seltevan.oa.R
import com.seltevan.oa.application.App
import com.seltevan.oa.databinding.AdvertisementActivityBinding
import com.therouter.TheRouter
import java.util.Timer
import java.util.TimerTask

/***
 * 一.onResume 的调用时机:
 *  onResume是当activity由启动，或者由不可见状态到可见状态的时候会调用。
 *  二.什么时候可见，就意味着，Activity 从初启到调用，以及从暂停到调用。
 */
class ADActivity : EimBaseActivity<AdvertisementActivityBinding>(), INeedNotConnectIMServer {
    lateinit var adBean: AdBean
    /**
     * Set only when opening a web-link ad succeeds; onResume checks it to leave the page when the
     * user comes back.
     */
    var isOpenedWeblink = false
    private var runnable: Runnable? = null


    var timer = Timer()
    private var ascertisementUrl: String? = ""
    private var ascertisement: String? = ""
    /**
     * Starts at 10 to match the 10000 ms exit delay, so the label shows 9, 8, … 0 as the delayed
     * exit comes due.
     */
    private var recLen = 10

    /**
     * Runs on the Timer's background thread, so the countdown and label update are posted to the
     * UI thread.
     */
    var task = object : TimerTask() {
        override fun run() {
            runOnUiThread {
                --recLen
                // Clamps at 0 so the label never shows a negative count; at 0 the timer is
                // cancelled and stops ticking.
                if (recLen < 0) recLen = 0
                binding.tvSkipAdvertisement.text = "跳过 $recLen"

                if (recLen == 0) {
                    timer.cancel()
                }

            }
        }
    }

    private val handler by lazy { Handler() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvAdvertisementPage = binding.ivAdvertisementPage
        GlideUtil.loadImage(ascertisement, tvAdvertisementPage)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun layoutId(): Int {
        return R.layout.advertisement_activity
    }

    override fun initExtras() {
        ascertisement = intent.getStringExtra("ascertisement")
        ascertisementUrl = intent.getStringExtra("ascertisementurl")
        adBean = intent.getSerializableExtra("adBean") as AdBean
    }

    override fun initDataView() {
        // First tick after 1 s, then one every 1 s.
        timer.schedule(task, 1000, 1000) // 每1s执行1次
        binding.tvSkipAdvertisement.setOnClickListener(View.OnClickListener {
            // Removes the pending delayed exit so that skipAdPage doesn't run a second time after
            // this tap.
            runnable?.let { handler.removeCallbacks(it) }
            skipAdPage()
        })
        binding.ivAdvertisementPage.setOnClickListener(View.OnClickListener {
            //判断广告类型
            if (adBean.adLinkType == AdBean.LinkType.ADWEBLINK) {
                // Only web-link ads react to a tap; cancelling the exit keeps the page alive while
                // the ad opens.
                runnable?.let { handler.removeCallbacks(it) }
                CommonClient.openAd(adBean, object : ResultCallback<Any?> {
                    override fun onSuccess(mobileApp: Any?) {
                        isOpenedWeblink = true
                    }

                    override fun onError(e: Exception) {
                        // If opening fails, the exit runnable is posted to run right away instead
                        // of waiting out the original delay.
                        runnable?.let { handler.post(it) }
                    }
                    override fun onStart() {}
                })
            }
        })

        runnable = Runnable { skipAdPage() }
        // runnable was assigned on the line above, so !! cannot throw here.
        handler.postDelayed(runnable!!, 10000)
    }

    private fun skipAdPage() {
        if (CacheUtil.isLogin()) {
            startMainPage()

        } else {
            // Auto-login is switched off before the login screen opens, and this page finishes so
            // back won't return to the ad.
            App.getInstance().autoLogin = false
            TheRouter.build("/login/loginactivity")
                .navigation()
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        //  onResume是当activity由启动，或者由不可见状态到可见状态的时候会调用。
        if (isOpenedWeblink) {
            //跳转到主页面
            skipAdPage()
        }
    }


    private fun startMainPage() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("updateVersion", false)
        intent.putExtra("AUTOLOGIN", true)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Drops the pending exit so skipAdPage can't run after the activity is gone.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun onKeyBack(): Boolean {
        return true
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

}
