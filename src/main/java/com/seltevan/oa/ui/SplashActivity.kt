/*
 * Shows the splash screen and decides where the app goes next. On create, if privacy consent is
 * not yet recorded, a privacy dialog is shown that can't be dismissed: agree starts the splash
 * animation and disagree closes the activity. Otherwise the animation starts at once. When the
 * animation ends, a saved flag sends a first launch to the guide screen, and users who are not
 * logged in go to the login route. Logged-in users get a cached ad or MainActivity with
 * auto-login. MainActivity.returnActivityB is shared state, read both in onStart and at animation
 * end.
 */
package com.seltevan.oa.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.config.UserInfoMgr
import com.garnedor.mp.sdk.core.other.IOSStyleDialogAnimator
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.interfaces.INeedNotConnectIMServer
import com.garnedor.mp.uicore.ui.dialog.PrivacyDialog
import com.garnedor.mp.uicore.util.Glide.GlideUtil
import com.garnedor.mp.uicore.util.OFLineUtil
import com.lxj.xpopup.XPopup
import com.seltevan.oa.R
import com.seltevan.oa.application.App
import com.seltevan.oa.databinding.SplashActivityBinding
import com.therouter.TheRouter
import java.io.Serializable
import java.util.Random

class SplashActivity : EimBaseActivity<SplashActivityBinding>(), INeedNotConnectIMServer {

    /**
     * Only assigned in onAnimationEnd, where it is read straight away to choose the guide or the
     * login check.
     */
    private var isntFirstOpen = false

    override fun initExtras() {}

    override fun layoutId(): Int {
        return R.layout.splash_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog can't be closed by touching outside or by pressing back, so the user must
        // press agree, which runs init, or disagree, which finishes.
        if (!UserInfoMgr.isPrivacyAgree()) {

            // 隐私条款弹框
            XPopup.Builder(this)
                .isDarkTheme(BaseAppConfig.isDarkTheme())
                .customAnimator(IOSStyleDialogAnimator())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivacyDialog(this, object : PrivacyDialog.OnChangeClickListener {
                    override fun onAgreementClick(v: View) {
                        init()
                    }

                    override fun onDisagreeClick(v: View) {
                        finish()
                    }
                }))
                .show()
        } else {
            init()
        }
    }

    override fun onStart() {
        super.onStart()
        // 根据标记再次跳转到MainActivity
        if (MainActivity.returnActivityB) {
            // onStart runs on every start of this activity, so MainActivity is launched again each
            // time while the flag is set, separately from the route chosen at animation end.
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun initDataView() {}

    /**
     * No navigation from the splash flow happens until R.anim.start finishes on the start view and
     * StartAnimationListener routes.
     */
    private fun init() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.start)
        animation.setAnimationListener(StartAnimationListener())
        binding!!.start.startAnimation(animation)
    }

    /**
     * 启动动画监听类
     */
    private inner class StartAnimationListener : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            // The flag is written true before GuideActivity opens, so only the first finished
            // animation shows the guide and later launches fall through to the login check.
            isntFirstOpen = SandboxUtil.getSaver("").getBoolean("isntFirstOpen")
            if (!isntFirstOpen) {
                // 首次启动进入引导页
                SandboxUtil.getSaver("").putBoolean("isntFirstOpen", true)
                val intent = Intent(this@SplashActivity, GuideActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                if (CacheUtil.isLogin()) {
                    // A logged-in user goes to the ad path unless returnActivityB is set, in which
                    // case the ad is skipped and MainActivity opens directly with auto-login.
                    if (!MainActivity.returnActivityB) {
                        haveAdPicture()
                    } else {
                        startMainPageAutoLogin()
                    }
                } else {
                    // 未登录则跳转登录页
                    App.getInstance().setAutoLogin(false)
                    // Auto-login is switched off on App before routing to login, and the splash
                    // finishes so back does not return here.
                    TheRouter.build("/login/loginactivity").navigation()
                    finish()
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    }

    /**
     * Opens MainActivity with updateVersion false and AUTOLOGIN true, then finishes the splash;
     * the ad path and the returnActivityB path both end here when no ad is shown.
     */
    private fun startMainPageAutoLogin() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.putExtra("updateVersion", false)
        intent.putExtra("AUTOLOGIN", true)
        startActivity(intent)
        finish()
    }

    /**
     * Only the offline flag is set, on the UI thread; notice and backToLogin are ignored.
     */
    override fun failedConnect(notice: String?, backToLogin: Boolean) {
        runOnUiThread {
            OFLineUtil.setConnectFailed(true)
        }
    }

    // 随机选取一张已缓存的广告图，存在则进入广告页
    fun haveAdPicture() {
        // The list stays empty when the stored string is empty, and Gson may yield null; both
        // cases skip the ad and open MainActivity.
        var adImageList: List<AdBean?>? = mutableListOf()
        val preferences = getSharedPreferences("ADBEAN_List", MODE_PRIVATE)
        val str = preferences.getString("KEY_ADBEAN_LIST_DATA", "")!!
        if (str.length > 0) {
            adImageList = GsonUtils.fromJson<MutableList<AdBean>>(
                str,
                object : TypeToken<MutableList<AdBean?>?>() {}.type
            )
        }
        if (adImageList == null || adImageList.isEmpty()) {
            startMainPageAutoLogin()
        } else {
            // nextInt(size) gives an index from 0 to size minus one, so with 3 cached ads the pick
            // is 0, 1 or 2.
            val num = Random().nextInt(adImageList.size)
            if (num >= 0) {
                val adBean = adImageList[num]
                // The image URL is built from the ad's ID and modify time; the ad screen opens
                // only if GlideUtil reports that image exists, otherwise MainActivity opens
                // without an ad.
                val adImageUrl =
                    GlideUtil.getAdImgUrl(adBean!!.adID, adBean.modifyTime)
                val adLinkUrl = adBean.adLinkUrl
                if (GlideUtil.isExist(adImageUrl)) {
                    // ADActivity gets the image URL, the link URL and the whole bean as
                    // Serializable under these extra keys.
                    val intent = Intent(this@SplashActivity, ADActivity::class.java)
                    intent.putExtra("ascertisement", adImageUrl)
                    intent.putExtra("ascertisementurl", adLinkUrl)
                    intent.putExtra("adBean", adBean as Serializable?)
                    startActivity(intent)
                    finish()
                } else {
                    startMainPageAutoLogin()
                }
            }
        }
    }
}
