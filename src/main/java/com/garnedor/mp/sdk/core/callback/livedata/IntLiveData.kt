/*
 * MutableLiveData whose getValue returns 0 in place of a null value.
 */
package com.garnedor.mp.sdk.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 *    Description: Int类型的LiveData
 */
class IntLiveData : MutableLiveData<Int>() {
    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
