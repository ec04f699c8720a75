/*
 * Declares collection operations another module provides: adding a CollectionBean, cancelling one
 * by its ID, and paging through collected items, with every outcome reported through a
 * ResultCallback.
 */
package com.garnedor.mp.uicore.crossmodule

import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.PageDTO

interface ICommonService {

    fun collect(collectionBean: CollectionBean, callback: ResultCallback<Boolean>)

    fun cancelCollect(collectID: String, callback: ResultCallback<Boolean>)

    fun collectionList(
        collectType: String?,
        searchKey: String?,
        pageSize: String,
        pageNum: String,
        callback: ResultCallback<PageDTO<CollectionBean>>
    )
}
