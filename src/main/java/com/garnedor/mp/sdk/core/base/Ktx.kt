package com.garnedor.mp.sdk.core.base

import android.app.Application

/**
 * The running application, as set by BaseApp.onCreate. Java reads it as KtxKt.getAppContext().
 */
val appContext: Application
    get() = BaseApp.app
