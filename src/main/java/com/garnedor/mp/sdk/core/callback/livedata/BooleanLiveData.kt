/*
 * MutableLiveData whose getValue returns false instead of null when unset.
 */
package com.garnedor.mp.sdk.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 *    Description: 布尔类型的LiveData
 */
class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
