/*
 * An open view model that holds an event LiveData for an unread to-do count.
 */
package com.garnedor.mp.commonkit.ui.viewmodle

import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel

open class MineViewModel : BaseViewModel() {
    var unreadTodoCount = EventLiveData<Int>()
}
