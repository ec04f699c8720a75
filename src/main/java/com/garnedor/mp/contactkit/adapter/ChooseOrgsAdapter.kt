/*
 * Shows organizations and departments with a three-state checkbox whose look comes from two shared
 * selections. AllSelectLiveData holds fully selected orgs as map keys, and HalfSelectLiveData
 * holds partly selected org IDs. Only type 1 rows are bound; type 0 has a layout but convert
 * leaves it untouched. Checkbox taps go through the adapter's item-child click mechanism, and the
 * same live data are changed by ChooseOrgsAddedAdapter when a chosen item is removed.
 */
package com.garnedor.mp.contactkit.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.data.AllSelectLiveData
import com.garnedor.mp.contactkit.data.HalfSelectLiveData
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.core.utils.DensityUtil
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.garnedor.mp.uicore.customview.MakeRandomPhoto

/**
 * 组织/部门列表展示适配器
 */
class ChooseOrgsAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Maps itemType 1 to the orgs layout and 0 to the roster layout; the type comes straight from
     * each entity.
     */
    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<MultiItemEntity?>() {
            override fun getItemType(multiItemEntity: MultiItemEntity): Int {
                return multiItemEntity.itemType
            }
        })
        multiTypeDelegate!!.registerItemType(
                1,
                R.layout.mp_contact_item_choose_orgs
            ).registerItemType(
                0,
                R.layout.mp_contact_item_choose_roster
            )
    }

    /**
     * 分项绘制组织，联系人项不做处理
     *
     * @param helper    holder
     * @param item   entity
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Type 0 rows are inflated but never filled in.
        when (helper.itemViewType) {
            1 -> setDataOrg(helper, item)//组织/部门
        }
    }

    /**
     * 设置组织/部门数据
     *
     * @param viewHolder        holder
     * @param multiItemEntity   entity
     */
    private fun setDataOrg(viewHolder: BaseViewHolder, multiItemEntity: MultiItemEntity)
    {
        if (multiItemEntity !is OrganiseBean) {
            return
        }
        val organiseBean = multiItemEntity

        val name = organiseBean.orgName

        //如果当前有子部门则显示 > 否则不显示
        viewHolder.setGone(R.id.jiantou3, organiseBean.orgsCount>0)

        // Unlike ChooseOrganizationAdapter, the member count is not appended to the name.
        viewHolder.setText(R.id.tvName, name)

        // Registers the checkbox so that taps reach the adapter's item-child click listener
        // instead of being handled by the row itself.
        viewHolder.addOnClickListener(R.id.person_checkbox)
        //得到ImageView控件实例
        val aiv = viewHolder.getView<AvatarImageView>(R.id.aiv)
        // Generated text avatar from orgName at 35dp with 13dp text, smaller than the 46dp one in
        // ChooseOrganizationAdapter.
        aiv.setImageDrawable(MakeRandomPhoto.getInstance()
            .setWidth(DensityUtil.dip2px(mContext, 35F))
            .setHeight(
                DensityUtil.dip2px(
                    mContext,
                    35F
                )
            )
            .setTxtSize(DensityUtil.dip2px(mContext, 13F))
            .setTxtColor(Color.parseColor("#ffffff"))
            .setShowNum(2)
            .setFront(true)
            .makeRandomPhotoDrawable(organiseBean.orgName))

        // Both live data values must be non-null before binding, or the !! throws. Full selection
        // wins over half: an orgID present in both shows the selected icon. The checkbox is
        // enabled in every branch, so only its drawable shows the state.
        if (AllSelectLiveData.get().value!!.containsKey(organiseBean.orgID)) {
            viewHolder.getView<View>(R.id.person_checkbox).isEnabled = true
            val box = viewHolder.getView<CheckBox>(R.id.person_checkbox)
            box.setButtonDrawable(com.garnedor.mp.uicore.R.mipmap.mp_ui_checkbox_selected_orange)
        } else
        if (HalfSelectLiveData.get().value!!.contains(organiseBean.orgID)) {
            viewHolder.getView<View>(R.id.person_checkbox).isEnabled = true
            val box = viewHolder.getView<CheckBox>(R.id.person_checkbox)
            box.setButtonDrawable(com.garnedor.mp.uicore.R.mipmap.mp_ui_checkbox_select_part_orange)
        } else {
            viewHolder.getView<View>(R.id.person_checkbox).isEnabled = true
            val box = viewHolder.getView<CheckBox>(R.id.person_checkbox)
            box.setButtonDrawable(com.garnedor.mp.uicore.R.mipmap.mp_ui_checkbox_normal)
        }
    }

}
