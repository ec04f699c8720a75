/*
 * Listens for connectivity broadcasts and writes a NetState into the shared NetworkStateManager
 * live data only when reachability differs from the last published value, so observers do not get
 * repeated equal states. The first matching broadcast after creation publishes nothing and only
 * clears isInit.
 */
package com.garnedor.mp.sdk.core.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil

class NetworkStateReceive : BroadcastReceiver() {
    var isInit = true

    override fun onReceive(context: Context, intent: Intent) {

        // Other actions are ignored and leave isInit unchanged.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (!isInit) {
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    // Publishes false when the last value was true or nothing was published yet;
                    // an existing false returns early.
                    val value = NetworkStateManager.instance.mNetworkStateCallback.value
                    if (value != null) {
                        if (value.isSuccess) {
                            NetworkStateManager.instance.mNetworkStateCallback.value =
                                NetState(false)
                        } else {
                            return
                        }
                    } else {
                        NetworkStateManager.instance.mNetworkStateCallback.value = NetState(false)
                    }
                } else {
                    // Mirror of the offline branch: true is published only after a false or when
                    // no value exists.
                    val value = NetworkStateManager.instance.mNetworkStateCallback.value
                    if (value != null) {
                        if (!value.isSuccess) {
                            NetworkStateManager.instance.mNetworkStateCallback.value =
                                NetState(true)
                        } else {
                            return
                        }
                    } else {
                        NetworkStateManager.instance.mNetworkStateCallback.value = NetState(true)
                    }
                }
            }
            // The early returns above happen only once isInit is already false, so skipping this
            // line there changes nothing.
            isInit = false
        }
    }
}
