/*
 * Holds whether the network is reachable; true by default.
 */
package com.garnedor.mp.sdk.core.network.manager

class NetState(
    var isSuccess: Boolean = true
)
