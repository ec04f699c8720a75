/*
 * Chooses the style for view-model activities the same way as EimBaseActivity: "blueTheme" and
 * "redTheme" map to their styles, and an empty or unknown saved value gives OrangeTheme.
 */
package com.seltevan.oa.ui

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel
import com.garnedor.mp.uicore.base.MPBaseVmVBActivity
import com.seltevan.oa.R

/***
 * 主题设置
 */
abstract class EimBaseVmVbActivity< VM : BaseViewModel,VB:ViewBinding>:MPBaseVmVBActivity<VM,VB>() {
    override fun setTheme() {
        val theme = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(theme)) {
            setTheme(R.style.OrangeTheme)
        } else {
            when(theme){
                "blueTheme"-> setTheme(R.style.BlueTheme)
                "redTheme"-> setTheme(R.style.RedTheme)
                else->setTheme(R.style.OrangeTheme)
            }
        }
    }

}
