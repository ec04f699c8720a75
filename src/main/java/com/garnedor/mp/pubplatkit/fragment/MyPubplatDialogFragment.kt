/*
 * Shows a choice dialog pinned to the bottom of the screen and reports which row was tapped
 * through the listener given to setChooseListener: 0 for customize, 1 for recently used and 2 for
 * cancel. onCreateDialog builds the window and calls initView to bind the rows. onDismiss hides
 * the soft keyboard and then forwards to the listener given to setOnDismissListener. A row tap
 * does not dismiss the dialog by itself, so the choose listener decides what happens next.
 */
package com.garnedor.mp.pubplatkit.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.utils.SoftKeyboardUtil
import com.garnedor.mp.uicore.R

/**
 * 底部弹出的选择框：0 自定义，1 最近使用，2 取消
 */
class MyPubplatDialogFragment : DialogFragment(), View.OnClickListener {
    var click: DialogInterface.OnClickListener? = null
    private var mListener: DialogInterface.OnDismissListener? = null
    lateinit var llCustomize: View
    lateinit var llRecentUsed: View
    lateinit var tvCancel: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = Dialog(requireActivity(), R.style.dialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(com.garnedor.mp.pubplatkit.R.layout.dialog_fragment_more_navi_layout)
        mDialog.setCanceledOnTouchOutside(true)
        val dialogWindow = mDialog.window
        // Bottom gravity with MATCH_PARENT width spans the screen's bottom edge. If the window is
        // null, the default placement stays.
        dialogWindow?.let {
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            it.attributes = lp
        }
        initView(mDialog)
        return mDialog
    }

    /**
     * 对 dialog里的视图进行初始化
     */
    private fun initView(mDialog: Dialog) {
        tvCancel = mDialog.findViewById<TextView>(com.garnedor.mp.pubplatkit.R.id.tvCancel)
        llCustomize = mDialog.findViewById(com.garnedor.mp.pubplatkit.R.id.llCustomize)
        llRecentUsed = mDialog.findViewById(com.garnedor.mp.pubplatkit.R.id.llRecentUsed)
        // Each lambda reads click when the row is tapped, so a listener set after the dialog is
        // built still gets the call. With no listener set, a tap does nothing.
        llCustomize.setOnClickListener { click?.onClick(dialog, 0) }
        llRecentUsed.setOnClickListener { click?.onClick(dialog, 1) }
        tvCancel.setOnClickListener { click?.onClick(dialog, 2) }
    }

    override fun onResume() {
        super.onResume()
        "更多dialog显示了！！！".loge()
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // activity is null once the fragment is detached. The nullable cast passes that null on
        // instead of throwing.
        SoftKeyboardUtil.hideSoftKeyboard(activity as Activity?)
        if (mListener != null) {
            mListener!!.onDismiss(dialog)
        }
        super.onDismiss(dialog)
    }

    // 获取ThemeColor资源
    private fun getTabRes(resId: Int): Int {
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(resId, typedValue, true)
        return typedValue.resourceId
    }

    fun setChooseListener(click: DialogInterface.OnClickListener) {
        this.click = click
    }

    fun setOnDismissListener(mListener: DialogInterface.OnDismissListener) {
        this.mListener = mListener
    }
}
