/*
 * Holds, as one lazily created shared `LiveData`, the map of fully selected orgs keyed by org ID,
 * in insertion order. `OrgsUtil` edits it in place and then calls `setValue` to notify observers.
 */
package com.garnedor.mp.contactkit.data;

import androidx.lifecycle.MutableLiveData;

import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean;

import java.util.LinkedHashMap;

public class AllSelectLiveData extends MutableLiveData<LinkedHashMap<String, OrganiseBean>> {

    private static AllSelectLiveData allSelectLiveData;

    private AllSelectLiveData() {
    }

    /**
     * Creation is unsynchronized and `setValue` runs here. The first call must therefore come from
     * the main thread, which `LiveData.setValue` requires.
     */
    public static AllSelectLiveData get() {
        if (allSelectLiveData == null) {
            allSelectLiveData = new AllSelectLiveData();
            allSelectLiveData.setValue(new LinkedHashMap<>());
        }
        return allSelectLiveData;
    }

}
