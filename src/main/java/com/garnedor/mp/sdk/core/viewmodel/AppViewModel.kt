/*
 * Keeps one shared integer event for the app, set to zero when the model is created.
 */
package com.garnedor.mp.sdk.core.viewmodel

import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData

/**
 * Describe:应用部分共享的 viewModel
 */
class AppViewModel : BaseViewModel() {
    var runningServiceType: EventLiveData<Int> = EventLiveData()

    init {
        runningServiceType.value = 0
    }
}
