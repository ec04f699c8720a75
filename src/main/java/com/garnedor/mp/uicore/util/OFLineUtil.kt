/*
 * Holds a process-wide connect-failed flag that only setConnectFailed can change. It asks the
 * IIMService obtained through TheRouter to connect, through connect or connectNoOauth, and does
 * nothing when no service is returned.
 */
package com.garnedor.mp.uicore.util

import com.garnedor.mp.uicore.crossmodule.IIMService
import com.therouter.TheRouter

object OFLineUtil {
    var isConnectFailed = false
        private set

    fun setConnectFailed(connectFailed: Boolean) {
        isConnectFailed = connectFailed
    }

    fun setOnlineNoOauth() {
        TheRouter.get(IIMService::class.java)?.connectNoOauth(null)
    }

    fun setOnline() {
        TheRouter.get(IIMService::class.java)?.connect(null)
    }
}
