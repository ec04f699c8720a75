/*
 * Binds public-platform search results: each row loads the avatar for the bean's pubID and shows
 * its name with the current search key highlighted in the theme colour. setPubKey only stores the
 * key, so it applies to rows bound after the call.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.core.utils.pattern.PatternUtil
import com.garnedor.mp.uicore.customview.AvatarImageView

class PubPlatSearchAdapter : BaseQuickAdapter<PubPlatBean, BaseViewHolder>(R.layout.adapter_pub_plat_view) {
    private var key: String? = null

    override fun convert(helper: BaseViewHolder, item: PubPlatBean?) {
        val aiv = helper.getView<AvatarImageView>(R.id.aiv_pub_plat_image)
        aiv!!.loadImage(item!!.pubID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, null, false)
        val t = TypedValue()
        // Resolves the theme attribute to a colour resource, so the highlight follows whichever
        // theme is active.
        mContext.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, t, true)
        val color1 = mContext.resources.getColor(t.resourceId)
        val text = PatternUtil.matcherSearchText(color1, item.name, key)
        helper.setText(R.id.tv_pub_plat_name, text)
    }

    fun setPubKey(searchKey: String?) {
        key = searchKey
    }

}
