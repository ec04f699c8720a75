/*
 * Process-wide singleton, created lazily under a lock, exposing one EventLiveData that carries the
 * latest network state to observers.
 */
package com.garnedor.mp.sdk.core.network.manager

import com.garnedor.mp.sdk.core.callback.livedata.event.EventLiveData

class NetworkStateManager private constructor() {
    /**
     * 网络变化Lv数据
     */
    val mNetworkStateCallback: EventLiveData<NetState> = EventLiveData()

    companion object {
        val instance: NetworkStateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkStateManager() }
    }
}
