/*
 * Shared lazy singleton `LiveData` holding the IDs of half-selected orgs. It starts as an empty
 * set that `OrgsUtil` edits in place and then re-posts through `setValue`.
 */
package com.garnedor.mp.contactkit.data;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;

public class HalfSelectLiveData extends MutableLiveData<HashSet<String>> {

    private static HalfSelectLiveData halfSelectLiveData;

    private HalfSelectLiveData() {
    }

    public static HalfSelectLiveData get() {

        if (halfSelectLiveData == null) {
            halfSelectLiveData = new HalfSelectLiveData();
            halfSelectLiveData.setValue(new HashSet<>());
        }
        return halfSelectLiveData;
    }
}
