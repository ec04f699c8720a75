/*
 * Picks the activity style from the saved "theme" string: "blueTheme" and "redTheme" select their
 * styles, and empty or any other value falls back to OrangeTheme.
 */
package com.seltevan.oa.ui

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.seltevan.oa.R

/**
 * 主题设置基类
 */
abstract class EimBaseActivity<VB:ViewBinding>:MPBaseActivity<VB>(){
    override fun setTheme() {
        val theme = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(theme)) {
            setTheme(R.style.OrangeTheme)
        } else {
            when (theme){
                "blueTheme"-> setTheme(R.style.BlueTheme)
                "redTheme"-> setTheme(R.style.RedTheme)
                else->setTheme(R.style.OrangeTheme)
            }
        }
    }

}
