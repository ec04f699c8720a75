/*
 * Shows a QR code for a download URL passed in the DOWNLOAD_URL extra, and a tap on the code opens
 * that URL in the system browser. initExtras reads the URL. onCreate draws the code only if the
 * URL is non-empty at that point. initDataView sets the title and the tap handler.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivityAppQrcodeBinding
import com.garnedor.mp.sdk.core.utils.IntentUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.crossmodule.IJqxService
import com.garnedor.mp.uicore.util.CreateQRCodeBitmap
import com.therouter.TheRouter

class DownloadAppActivity : CommonBaseActivity<SettingsActivityAppQrcodeBinding>() {

    /**
     * Stays null until initExtras reads the extra. Both the QR code and the tap handler depend on
     * it.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!TextUtils.isEmpty(url)) {
            var tempDrawable: Drawable? = null
            // The bitmap is 1000 by 1000, black on white. It is wrapped in a BitmapDrawable and
            // set as the view's background.
            tempDrawable = BitmapDrawable(
                CreateQRCodeBitmap.createQRCodeBitmap(
                    url, 1000, 1000, "UTF-8", "H", "1",
                    Color.BLACK, Color.WHITE
                )
            )
            binding.imaDownload.setBackground(tempDrawable)
        }
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.settings_activity_app_qrcode
    }

    override fun initExtras() {
        url = getIntent().getStringExtra(DOWNLOAD_URL)
    }

    override fun initDataView() {
        setTitle("扫码下载")
        binding.imaDownload.setOnClickListener { v: View? ->
            if (TheRouter.get(IJqxService::class.java) == null) return@setOnClickListener
            if (TextUtils.isEmpty(url)) return@setOnClickListener
            ToastUtil.show(mContext, "正在跳转下载页面...")
            startActivity(IntentUtil.getSystemBrowser(url))
        }
    }

    companion object {
        /**
         * This key is used both to put the URL into the Intent and to read it back, so callers
         * must use the same key.
         */
        var DOWNLOAD_URL: String = "download_url"
    }
}
