package com.garnedor.mp.sdk.core.base

import android.app.Application

/**
 * Function form of [appContext] for Kotlin callers that import getAppContext. It sits in its own
 * file because the property's getter in Ktx.kt has the same JVM name.
 */
fun getAppContext(): Application = appContext
