package com.garnedor.mp.sdk.core.viewmodel

import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData

/**
 * Two shared one-shot signals, each carrying only a Boolean flag.
 */
class EventViewModel : BaseViewModel() {

    val shareArticleEvent = EventLiveData<Boolean>()
    val todoEvent = EventLiveData<Boolean>()
}
