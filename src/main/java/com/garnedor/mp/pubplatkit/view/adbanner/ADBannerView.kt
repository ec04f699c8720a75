/*
 * Shows a carousel of ad items inside a frame and turns each tap into an action: hybrid-link ads
 * are resolved to a platform entry and opened through the host activity, and other ads go to a
 * general opener. Construction inflates the layout first and then wires the carousel. Window
 * visibility pauses and resumes its scrolling.
 */
package com.garnedor.mp.pubplatkit.view.adbanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.util.PubPlatClickUtil
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.sandbox.Saver
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.uicore.base.MPBaseActivity

/**
 * A null context fails the non-null assertion here, before any view is built.
 */
class ADBannerView(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs) {

    private var adBanner: SimpleImageBanner? = null
    private var activity: MPBaseActivity<*>? = null
    private var adBeenList: List<AdBean>? = null
    private var saver: Saver? = null

    init {
        // Must run before initBanner, because its id lookup finds the carousel only once this
        // layout is attached.
        addBannerView()
        initBanner()
    }

    private fun initBanner() {
        saver = PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid)
        adBanner = findViewById(R.id.simpleCarousel_appfragment)
        adBanner!!.setParent(this)
        adBanner!!.setOnItemClickL { index ->
            adBeenList?.let {
                // The carousel position indexes the list directly, so the list must line up with
                // the carousel's items; with no list set, taps do nothing.
                val adBean = it[index]
                if (adBean != null) {
                    if (adBean.adLinkType == AdBean.LinkType.ADHYBRIDLINK) {
                        PubPlatClient.getPubPlatInfo(adBean.adLinkUrl, object : ResultCallback<PubPlatBean> {
                            override fun onSuccess(bean: PubPlatBean?) {
                                // Without a host activity from setContext, the resolved entry is
                                // dropped.
                                activity?.let {
                                    PubPlatClickUtil.onAppItemClick(it, bean!!)
                                }
                            }
                        })
                    } else {
                        CommonClient.openAd(adBean, object : ResultCallback<Any> {
                            override fun onSuccess(data: Any?) {

                            }
                        })
                    }
                }
            }
        }
    }

    private fun addBannerView() {
        addView(inflate(context, R.layout.pubplat_adbanner_layout, null), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Scrolling resumes only when the window is visible; invisible or gone both pause it.
        if (visibility == View.VISIBLE) {
            adBanner?.goOnScroll()
        } else {
            adBanner?.pauseScroll()
        }
    }

    fun setContext(context: MPBaseActivity<*>?) {
        activity = context
    }
}
