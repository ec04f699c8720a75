/*
 * Gives each activity in the public-platform module one shared theme choice. The "theme" string in
 * the sandbox saver selects the blue or red style, and every other value gives orange.
 */
package com.garnedor.mp.pubplatkit.activity

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.base.MPBaseActivity

/**
 *    desc   : 公众号模块内 Activity 的基类
 */
abstract class PubPlatBaseActivity<VB : ViewBinding> : MPBaseActivity<VB>() {
    //根据保存的主题设置对应的theme，未设置或未知主题时使用橙色
    override fun setTheme() {
        val l_sBackGround = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(l_sBackGround)) {
            setTheme(R.style.PubplatOrangeTheme)
        } else if (l_sBackGround == "blueTheme") {
            setTheme(R.style.PubplatBlueTheme)
        } else if (l_sBackGround == "redTheme") {
            setTheme(R.style.PubplatRedTheme)
        } else {
            setTheme(R.style.PubplatOrangeTheme)
        }
    }
}
