/*
 * Declares one call that reports an unread count as an Int through a ResultCallback.
 */
package com.garnedor.mp.uicore.crossmodule

import com.garnedor.mp.sdk.core.callback.ResultCallback

interface IZoneService {

    fun <T> getZoneUnreadCount(resultCallback: ResultCallback<Int>)
}
