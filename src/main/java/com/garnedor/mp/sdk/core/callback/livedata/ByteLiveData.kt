/*
 * MutableLiveData whose getValue returns 0 in place of a null value.
 */
package com.garnedor.mp.sdk.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 *    Description: Byte类型的LiveData
 */
class ByteLiveData : MutableLiveData<Byte>() {
    override fun getValue(): Byte {
        return super.getValue() ?: 0
    }
}
