/*
 * Starts holding a value, 0F unless one is given; getValue uses !! and throws if the value is ever
 * null.
 */
package com.garnedor.mp.sdk.core.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 *    Description: 浮点类型的LiveData
 */
class FloatLiveData : MutableLiveData<Float> {
    constructor() : this(0F) {}
    constructor(value: Float) : super(value) {}

    override fun getValue(): Float {
        return super.getValue()!!
    }
}
