package com.garnedor.mp.uicore.ext

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/** Shows [message] in a dialog with one confirm button. */
fun AppCompatActivity.showMessage(message: String?) {
    if (isFinishing) {
        return
    }
    AlertDialog.Builder(this)
        .setTitle("温馨提示")
        .setMessage(message)
        .setPositiveButton("确定", null)
        .show()
}
