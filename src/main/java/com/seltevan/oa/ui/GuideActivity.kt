/*
 * Shows a guide screen with no extras to read and one open button. The button sends a user with a
 * cached login to MainActivity, with the flags that skip the version update and request
 * auto-login. Other users go to the login route with auto-login off. The guide finishes in both
 * cases, so back does not return to it.
 */
package com.seltevan.oa.ui

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.uicore.interfaces.INeedNotConnectIMServer
import com.seltevan.oa.R
import com.seltevan.oa.application.App
import com.seltevan.oa.databinding.GuideActivityBinding
import com.therouter.TheRouter

class GuideActivity : EimBaseActivity<GuideActivityBinding>(), INeedNotConnectIMServer {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun layoutId(): Int {
        return R.layout.guide_activity
    }

    override fun initExtras() {
    }

    override fun initDataView() {
        // Same branching as ADActivity.skipAdPage; both places need changing together to keep the
        // startup paths consistent.
        binding.tvOpenApp.setOnClickListener {

            if (CacheUtil.isLogin()){
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("updateVersion", false)
                intent.putExtra("AUTOLOGIN", true)
                startActivity(intent)
                finish()
            }else{
                // Cleared before routing so the login screen does not try to sign in on its own.
                App.getInstance().autoLogin = false
                TheRouter.build("/login/loginactivity")
                    .navigation()
                finish()
            }
        }
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

}
