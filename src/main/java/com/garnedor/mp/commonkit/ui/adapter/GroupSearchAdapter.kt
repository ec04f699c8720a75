/*
 * Binds group rooms into a search result list. Each row shows the room avatar, the room name with
 * searchKey highlighted in the theme colour, and the member names, also highlighted. convert reads
 * searchKey each time a row binds, so the key in effect is whatever setSeaKey last stored.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.basebusiness.bean.room.RoomBean
import com.garnedor.mp.sdk.core.utils.pattern.PatternUtil
import com.garnedor.mp.uicore.customview.AvatarImageView

import java.util.stream.Collectors

class GroupSearchAdapter : BaseQuickAdapter<RoomBean, BaseViewHolder>(R.layout.adapter_group_view) {
    private var searchKey: String? = null
    override fun convert(helper: BaseViewHolder, item: RoomBean?) {
        val typedValue = TypedValue()
        // Resolves the theme attribute; its resourceId is then read as a colour resource for the
        // highlight.
        mContext.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, typedValue, true)
        val iv_head = helper.getView<AvatarImageView>(R.id.aiv_group_image)
        iv_head!!.loadImage(item!!.roomID, true, null, R.mipmap.mp_im_group_orange, null, false)
        helper.setText(R.id.tv_group_name, PatternUtil.matcherSearchText(mContext.resources.getColor(typedValue.resourceId), item.roomName, searchKey))
        val tvGroupMember = helper.getView<TextView>(R.id.tv_group_roster) //群成员　
        // Below Android N the member line is left as the layout or a recycled row had it, because
        // the join uses the streams API.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Names are joined with commas, e.g. users Ann and Bo give "Ann,Bo"; an empty member
            // list gives an empty string and hides the line.
            val userNicks = item.users.stream().map { e -> e!!.userName }
                    .collect(Collectors.joining(","))
            if (!TextUtils.isEmpty(userNicks)) {
                val groupMsg = PatternUtil.matcherSearchText(mContext.resources.getColor(typedValue.resourceId), userNicks, searchKey)
                tvGroupMember!!.text = groupMsg
                helper.getView<View>(R.id.tv_find).visibility = View.VISIBLE
                tvGroupMember.visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.tv_find).visibility = View.GONE
                tvGroupMember!!.visibility = View.GONE
            }
        }
    }

    fun setSeaKey(searchKey: String?) {
        this.searchKey = searchKey
    }
}
