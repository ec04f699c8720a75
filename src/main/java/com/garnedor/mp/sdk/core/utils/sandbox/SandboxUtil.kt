/*
 * Chooses the Saver backend by a type string that may be set only once, then builds a new SPSaver
 * over the app context on every getSaver call.
 */
package com.garnedor.mp.sdk.core.utils.sandbox

import com.garnedor.mp.sdk.core.base.BaseApp

object SandboxUtil {

    private lateinit var saver:String

    fun init(saver: String) {
        if (this::saver.isInitialized) {
            throw RuntimeException("Saver已经设置，不可重复设置")
        }
        SandboxUtil.saver = saver
    }

    fun getSaver(sandboxName:String? = ""): Saver {
        // This fallback also marks the field initialized, so any later init call throws; init must
        // run before the first getSaver.
        if (!this::saver.isInitialized) {
            saver = "SAVER_SP"
        }
        return when (saver) {
            "SAVER_SP" -> {
                SPSaver(BaseApp.context, sandboxName)
            }
            else -> throw RuntimeException("不支持的Saver类型")
        }
    }

}
