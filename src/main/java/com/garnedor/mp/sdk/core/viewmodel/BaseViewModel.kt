/*
 * Gives subclasses events for showing a loading dialog with text and for dismissing it.
 */
package com.garnedor.mp.sdk.core.viewmodel

import androidx.lifecycle.ViewModel
import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    /**
     * The holder and each of its events are built only on first access.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange()}

    inner class UiLoadingChange{
        val showDialog by lazy { EventLiveData<String>()}

        val dismissDialog by lazy { EventLiveData<Boolean>()}
    }
}
