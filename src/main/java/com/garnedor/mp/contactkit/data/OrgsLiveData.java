/*
 * Shared singleton `LiveData` holding the root of the org tree built by `OrgsUtil.addAllOrgs`. A
 * static map beside it lets orgs be found by ID without walking the tree.
 */
package com.garnedor.mp.contactkit.data;

import androidx.lifecycle.MutableLiveData;

import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean;

import java.util.HashMap;

/**
 * 所有的组织架构
 */
public class OrgsLiveData extends MutableLiveData<OrganiseBean> {

    private static OrgsLiveData orgsLiveData;

    /**
     * Filled from outside this file. `OrgsUtil` only reads it, for parent, sibling and selection
     * lookups keyed by org ID.
     */
    public static HashMap<String, OrganiseBean> organiseMap = new HashMap<>();

    public static OrgsLiveData get() {

        if (orgsLiveData == null) {
            orgsLiveData = new OrgsLiveData();
        }
        return orgsLiveData;
    }
}
