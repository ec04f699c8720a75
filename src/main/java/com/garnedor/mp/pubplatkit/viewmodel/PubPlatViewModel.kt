/*
 * Exposes the unread to-do count as event live data for observers to watch.
 */
package com.garnedor.mp.pubplatkit.viewmodel

import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel

class PubPlatViewModel : BaseViewModel() {
    var unreadTodoCount = EventLiveData<Int>()
}
