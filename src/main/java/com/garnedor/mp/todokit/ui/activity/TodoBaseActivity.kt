package com.garnedor.mp.todokit.ui.activity

import androidx.viewbinding.ViewBinding
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel
import com.garnedor.mp.todokit.R
import com.garnedor.mp.uicore.base.MPBaseVmVBActivity

abstract class TodoBaseActivity<VM : BaseViewModel, VB : ViewBinding> :
    MPBaseVmVBActivity<VM,VB>() {

    override fun setTheme() {
        val theme = SandboxUtil.getSaver("").getString("theme")
        // A null or empty value falls back to the orange style, as does any unknown value. Only
        // "blueTheme" and "redTheme" choose other styles.
        if (theme.isNullOrEmpty()) {
            setTheme(R.style.NewsOrangeTheme)
        } else if (theme == "blueTheme") {
            setTheme(R.style.NewsBlueTheme)
        } else if (theme == "redTheme") {
            setTheme(R.style.NewsRedTheme)
        } else {
            setTheme(R.style.NewsOrangeTheme)
        }
    }

}
