/*
 * Handles the two buttons of the dialog asking to stop new-message notices: the left button keeps
 * notices on, and the right button sends "0".
 */
package com.garnedor.mp.pubplatkit.activity

import com.garnedor.mp.uicore.customview.dialog.BaseButtonDialog

/**
 *    desc   : 取消新消息通知确认框的按钮回调
 */
class PubPlatDetailDialogListener(private val activity: PubPlatDetailActivity) :
    BaseButtonDialog.OnButtonListener {
    public override fun onLeftButtonClick(dialog: BaseButtonDialog) {
        // mNoticeSwitchSync is false here, so the activity's listener sees isChecked true and
        // calls getReceivesPublicMessage("1").
        activity.mCusbtn_ss!!.setChecked(true)
        dialog.dismiss()
    }

    public override fun onRightButtonClick(dialog: BaseButtonDialog) {

        activity.getReceivesPublicMessage("0")
        dialog.dismiss()
    }
}
