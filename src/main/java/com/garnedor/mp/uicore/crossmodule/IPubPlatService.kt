/*
 * Declares the lookup of a PubPlatBean by its ID and the handling of a click on one, where every
 * argument of the click handler may be null.
 */
package com.garnedor.mp.uicore.crossmodule

import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.uicore.base.MPBaseActivity

interface IPubPlatService {

    fun getPubPlatInfo(pubPlatId: String?, callback: ResultCallback<PubPlatBean>)

    fun onPubplatClick(pubPlatBean: PubPlatBean?, baseActivity: MPBaseActivity<*>?, bid: String?, url: String?)
}
