package com.garnedor.mp.pubplatkit.view

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.garnedor.mp.pubplatkit.databinding.PubplatLoadingHybridLayoutBinding
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean

/**
 * Shown while a hybrid app package downloads: the app's icon and name over a loading animation.
 * A null activity gives a dialog that never shows.
 */
class LoadingHybridAppDialog(private val activity: Activity?, pubPlatBean: PubPlatBean) {

    private var dialog: Dialog? = null

    init {
        activity?.let {
            val binding = PubplatLoadingHybridLayoutBinding.inflate(LayoutInflater.from(it))
            binding.ivHybridAppIcon.loadImage(
                pubPlatBean.pubID, true, null,
                com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_orange, pubPlatBean.name, false
            )
            binding.tvLoadingHybridName.text = pubPlatBean.name
            dialog = Dialog(it, com.garnedor.mp.uicore.R.style.dialog)
            dialog!!.setContentView(binding.root)
        }
    }

    fun show() {
        if (activity != null && !activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
