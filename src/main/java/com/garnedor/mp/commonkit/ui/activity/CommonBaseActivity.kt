/*
 * Picks the activity theme from the "theme" value in SandboxUtil.getSaver(""): "blueTheme" and
 * "redTheme" select their styles, and an empty value or any other value falls back to the orange
 * style.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.base.MPBaseActivity

abstract class CommonBaseActivity<VB : ViewBinding> : MPBaseActivity<VB>() {
    override fun setTheme() {
        val sp = SandboxUtil.getSaver("")
        val currentTheme = sp!!.getString("theme")
        if (TextUtils.isEmpty(currentTheme)) {
            setTheme(R.style.CommonOrangeTheme)
        } else {
            if (currentTheme == "blueTheme") {
                setTheme(R.style.CommonBlueTheme)
            } else if (currentTheme == "redTheme") {
                setTheme(R.style.CommonRedTheme)
            } else {
                setTheme(R.style.CommonOrangeTheme)
            }
        }
    }
}
