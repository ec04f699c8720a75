/*
 * Shares one PickParamLiveData across the process: get() creates it lazily on the first call,
 * without locking, and returns that same instance on every later call.
 */
package com.garnedor.mp.sdk.basebusiness.livedata;

import androidx.lifecycle.MutableLiveData;

import com.garnedor.mp.sdk.basebusiness.bean.PickParam;

public class PickParamLiveData extends MutableLiveData<PickParam> {
    private static PickParamLiveData pickParamLiveData;


    public static PickParamLiveData get() {
        if (pickParamLiveData == null) {
            pickParamLiveData = new PickParamLiveData();
        }
        return pickParamLiveData;
    }

}
