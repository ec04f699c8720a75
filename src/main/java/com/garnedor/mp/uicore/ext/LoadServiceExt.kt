package com.garnedor.mp.uicore.ext

import android.view.View
import android.widget.TextView
import com.garnedor.mp.uicore.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/** The loading, empty and error pages, set up the first time a view is wrapped. */
private val loadSir: LoadSir by lazy {
    LoadSir.beginBuilder()
        .addCallback(LoadingCallback())
        .addCallback(EmptyCallback())
        .addCallback(ErrorCallback())
        .commit()
    LoadSir.getDefault()
}

/**
 * Wraps this view so it can be swapped for the loading, empty or error page; [onReload] runs on a
 * tap on the empty or error page. The view itself shows at first.
 */
fun View.loadServiceInit(onReload: () -> Unit): LoadService<Any> {
    val loadService = loadSir.register(this) { onReload() }
    loadService.showSuccess()
    return loadService
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}

/** Shows the error page with [message]. */
fun LoadService<*>.showError(message: String) {
    setCallBack(ErrorCallback::class.java) { _, view ->
        view.findViewById<TextView>(R.id.error_text).text = message
    }
    showCallback(ErrorCallback::class.java)
}
