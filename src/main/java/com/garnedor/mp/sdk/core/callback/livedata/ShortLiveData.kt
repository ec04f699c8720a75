/*
 * MutableLiveData whose getValue returns 0 in place of a null value.
 */
package com.garnedor.mp.sdk.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 *    Description: Short类型的LiveData
 */
class ShortLiveData : MutableLiveData<Short>() {
    override fun getValue(): Short {
        return super.getValue() ?: 0
    }
}
