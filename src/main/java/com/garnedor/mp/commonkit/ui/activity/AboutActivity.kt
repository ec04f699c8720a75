/*
 * Shows an about screen with two rows that each open a WebActivity on a bundled HTML page from the
 * app's assets, one for the user agreement and one for the privacy statement; onCreate wires those
 * clicks, then offsets the title bar.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityAboutBinding
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.uicore.ui.web.WebActivity

class AboutActivity : CommonBaseActivity<ActivityAboutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setListener()

        // The top margin equals the status bar height, so the title bar starts just below the
        // status bar rather than under it.
        binding.titleBar.margin(top = BarUtils.getStatusBarHeight())
    }

    override fun layoutId() = R.layout.activity_about
    override fun initDataView() {
    }

    private fun setListener() {
        // Each row builds an Intent from the SDK context and passes the asset page as the url
        // extra and the screen caption as the title extra.
        binding.lytUserAgr.singleClick {
            val intentUserAgr = Intent(SDKInit.getContext(), WebActivity::class.java)
            intentUserAgr.putExtra("url", "file:///android_asset/useragr.html")
            intentUserAgr.putExtra("title", "用户协议")
            startActivity(intentUserAgr)
        }
        binding.lytPrivacyStatement.singleClick {
            val intentPrivacy = Intent(SDKInit.getContext(), WebActivity::class.java)
            intentPrivacy.putExtra("url", "file:///android_asset/privacyagr.html")
            intentPrivacy.putExtra("title", "隐私声明")
            startActivity(intentPrivacy)
        }
    }

    override fun initExtras() {
    }


    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

}
