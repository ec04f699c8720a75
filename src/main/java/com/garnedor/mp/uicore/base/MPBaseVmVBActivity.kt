package com.garnedor.mp.uicore.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel

/**
 * MPBaseActivity with a view model of the class given as VM. The view model's loading requests
 * show and hide the progress dialog.
 */
abstract class MPBaseVmVBActivity<VM : BaseViewModel, VB : ViewBinding> : MPBaseActivity<VB>() {

    val mViewModel: VM by lazy {
        ViewModelProvider(this).get(typeArgument<VM>(BaseViewModel::class.java))
    }

    /** Registers the screen's observers; runs before initDataView. */
    abstract fun createObserver()

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mViewModel.loadingChange.showDialog.observeInActivity(this) { showProgressDialog(it) }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) { cancelProgressDialog() }
        createObserver()
    }
}
