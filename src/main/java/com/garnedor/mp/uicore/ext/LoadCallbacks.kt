package com.garnedor.mp.uicore.ext

import android.content.Context
import android.view.View
import com.garnedor.mp.uicore.R
import com.kingja.loadsir.callback.Callback

/** Page shown while a list loads; a tap on it does not reload. */
class LoadingCallback : Callback() {
    override fun onCreateView() = R.layout.view_loading

    override fun onReloadEvent(context: Context, view: View) = true
}

/** Page shown when a list has no data; a tap on it reloads. */
class EmptyCallback : Callback() {
    override fun onCreateView() = R.layout.view_empty_data
}

/** Page shown when loading failed, with the message in error_text; a tap on it reloads. */
class ErrorCallback : Callback() {
    override fun onCreateView() = R.layout.view_data_error
}
