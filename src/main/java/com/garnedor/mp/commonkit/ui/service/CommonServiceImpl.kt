/*
 * Implements the collection operations of ICommonService: adding an item, cancelling one by ID,
 * and fetching a page of the user's collection. Each call is passed straight to CommonClient
 * together with the caller's callback, so results come back only through that callback. The
 * @ServiceProvider annotation lets TheRouter supply this class as the ICommonService.
 */
package com.garnedor.mp.commonkit.ui.service

import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.uicore.crossmodule.ICommonService
import com.therouter.inject.ServiceProvider

@ServiceProvider
class CommonServiceImpl : ICommonService {
    override fun collect(collectionBean: CollectionBean, callback: ResultCallback<Boolean>) {
        CommonClient.collect(collectionBean, callback)
    }

    override fun cancelCollect(collectID: String, callback: ResultCallback<Boolean>) {
        CommonClient.cancelCollect(collectID, callback)
    }

    override fun collectionList(
        collectType: String?,
        searchKey: String?,
        pageSize: String,
        pageNum: String,
        callback: ResultCallback<PageDTO<CollectionBean>>
    ) {
        // A null collectType is sent as an empty string, while a null searchKey is forwarded as
        // null.
        CommonClient.collectionList(collectType ?: "", searchKey, pageSize, pageNum, callback)
    }
}
