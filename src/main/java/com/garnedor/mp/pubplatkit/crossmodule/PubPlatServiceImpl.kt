/*
 * Implements IPubPlatService so other modules can load public-account info and handle
 * public-account clicks without depending on this module. Both methods hand their arguments
 * straight to PubPlatClient and PubPlatClickUtil.
 */
package com.garnedor.mp.pubplatkit.crossmodule

import android.content.Context
import com.garnedor.mp.pubplatkit.util.PubPlatClickUtil
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.crossmodule.IPubPlatService
import com.therouter.inject.ServiceProvider

/**
 * TheRouter's ServiceProvider annotation registers this class as the provider of IPubPlatService.
 */
@ServiceProvider
class PubPlatServiceImpl : IPubPlatService {
    private var mContext: Context? = null

    /**
     * 获取公众号的信息
     */
    override fun getPubPlatInfo(
        pubPlatId: String?,
        callback: ResultCallback<PubPlatBean>,
    ) {
        PubPlatClient.getPubPlatInfo(pubPlatId, callback)
    }

    /**
     * 点击公众号,的跳转逻辑处理
     */
    override fun onPubplatClick(
        pubPlatBean: PubPlatBean?,
        baseActivity: MPBaseActivity<*>?,
        bid: String?,
        url: String?,
    ) {
        // The activity and the bean are both asserted non-null, so a null from a caller throws
        // NullPointerException here.
        PubPlatClickUtil.onAppItemClick(baseActivity!!, pubPlatBean!!, bid, url)
    }
}
