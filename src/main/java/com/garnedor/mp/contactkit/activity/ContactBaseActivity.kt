/*
 * Base class for contact and group activities that picks the activity theme from a "theme" string
 * stored in the default SandboxUtil saver.
 */
package com.garnedor.mp.contactkit.activity

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.base.MPBaseActivity

/**
 * @功能: 联系人，群组ActivityBase
 */
abstract class ContactBaseActivity<VB : ViewBinding> :MPBaseActivity<VB>() {

    override fun setTheme() {
        val theme = SandboxUtil.getSaver("").getString("theme")
        // An empty or missing value, or any value other than "blueTheme" or "redTheme", falls back
        // to the orange theme.
        if (TextUtils.isEmpty(theme)) {
            setTheme(R.style.ContactOrangeTheme)
        } else if (theme == "blueTheme") {
            setTheme(R.style.ContactBlueTheme)
        } else if (theme == "redTheme") {
            setTheme(R.style.ContactRedTheme)
        } else {
            setTheme(R.style.ContactOrangeTheme)
        }
    }
}
