/*
 * Handles the buttons of the update dialog that `VersionCheckCallback` builds. The left button
 * just closes it; the right button opens the version's download URL in the system browser and then
 * closes it.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import com.garnedor.mp.sdk.commonlib.bean.VersionInfo
import com.garnedor.mp.sdk.core.utils.IntentUtil
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog

class UpdateButtonListener (val activity: SettingsActivity, val versionInfo: VersionInfo): TitleButtonDialog.OnButtonListener {
    override fun onLeftButtonClick(dialog: TitleButtonDialog) {
        activity.updateDialog!!.dismiss()
    }

    override fun onRightButtonClick(dialog: TitleButtonDialog) {
        val url: Intent = IntentUtil.getSystemBrowser(versionInfo.downloadUrl)
        activity.startActivity(url)
        activity.updateDialog!!.dismiss()
    }

}
