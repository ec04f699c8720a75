/*
 * Binds a mixed picker list in which each entity's itemType picks the row layout: 1 shows an
 * organization and 0 shows a contact. Organization rows show the name, followed by the member
 * count when it is positive, and a generated text avatar. Contact rows load an avatar. Each time a
 * contact row is bound, its checked flag is copied from the hosting activity's
 * addedMembersAdapter. Whether the checkbox is enabled then depends on paramsBean's actionType
 * together with group membership, friendship and the pre-selected users.
 */
package com.garnedor.mp.contactkit.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.AddContactActivity
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.DensityUtil
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.garnedor.mp.uicore.customview.MakeRandomPhoto

/**
 * 选择联系人
 */
class ChooseOrganizationAdapter(
    var paramsBean: PickParam
) : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Only types 1 and 0 get layouts here, and getItemType just forwards the entity's own
     * itemType, so an entity with any other itemType has no registered layout.
     */
    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<MultiItemEntity?>() {
            override fun getItemType(multiItemEntity: MultiItemEntity): Int {
                return multiItemEntity.itemType
            }
        })
        multiTypeDelegate!!.registerItemType(1, R.layout.mp_contact_item_choose_organise)
            .registerItemType(0, R.layout.mp_contact_item_choose_roster)
    }

    /**
     * 分项绘制 联系人/组织
     *
     * @param helper  holder
     * @param item  entity
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Rows of any other view type are left unbound.
        when (helper.itemViewType) {
            0 -> setData(helper, item)//联系人
            1 -> setDataOrg(helper, item)//组织
        }
    }

    /**
     * 绘制组织信息
     *
     * @param viewHolder        holder
     * @param multiItemEntity   entity
     */
    private fun setDataOrg(viewHolder: BaseViewHolder, multiItemEntity: MultiItemEntity){
        // Items whose class does not match the row type are skipped, so the row keeps whatever it
        // showed before.
        if (multiItemEntity !is OrganiseBean) {
            return
        }

        val organiseBean = multiItemEntity

        val name = organiseBean.orgName
        // Example: orgName "Sales" with membersCount 12 gives "Sales(12)", while a count of 0
        // gives just "Sales".
        val nameResult = if (organiseBean.membersCount > 0){ name + "(" + organiseBean.membersCount + ")"}else{name}

        viewHolder.setText(R.id.tvName, nameResult)

        val aiv = viewHolder.getView<AvatarImageView>(R.id.aiv)

        // The avatar is drawn from the orgName text rather than loaded, at 46dp square with 16dp
        // text, converted to pixels for this context.
        aiv.setImageDrawable(MakeRandomPhoto.getInstance()
            .setWidth(
                DensityUtil.dip2px(
                    mContext,
                    46F
                )
            )
            .setHeight(
                DensityUtil.dip2px(
                    mContext,
                    46F
                )
            )
            .setTxtSize(DensityUtil.dip2px(mContext, 16F))
            .setTxtColor(Color.parseColor("#ffffff"))
            .setShowNum(2)
            .setFront(true)
            .makeRandomPhotoDrawable(organiseBean.orgName))
    }

    /**
     * 绘制联系人信息
     *
     * @param viewHolder    holder
     * @param multiItemEntity   entity
     */
    private fun setData(viewHolder: BaseViewHolder, multiItemEntity: MultiItemEntity) {
        if (multiItemEntity !is RosterBean) {
            return
        }

        val aiv = viewHolder.getView<AvatarImageView>(R.id.aiv)

        val rosterBean = multiItemEntity

        // Loads the avatar keyed by userID, passing the default people icon and the userName to
        // loadImage.
        aiv.loadImage(
            rosterBean.userID,
            true,
            null,
            com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
            rosterBean.userName,
            false
        )

        viewHolder.setText(R.id.tvName, rosterBean.userName)
        // The checked flag is recomputed on every bind from the host activity's
        // addedMembersAdapter, so rows reflect selections made in the added-members list. If the
        // context is neither activity, or that adapter is null, nothing is copied from it. In the
        // null case the flag is set to false; in the first case it is left as it was.
        var mCtx = mContext

        if (mCtx is ChoosePersonActivity) {
            val adapter =
                mCtx.addedMembersAdapter
            rosterBean.setChecked(adapter != null && adapter.isAdded(
                UserInfoBean.parseFromRosterBean(
                    rosterBean
                )
            ))
        } else if (mCtx is AddContactActivity) {
            val adapter =
                mCtx.addedMembersAdapter
            rosterBean.setChecked(adapter != null && adapter.isAdded(
                UserInfoBean.parseFromRosterBean(
                    rosterBean
                )
            ))
        }
        var isFriends: Boolean

        // In group-member mode, "isFriends" means the row is locked because the user already
        // belongs to the group.
        if (TextUtils.equals(paramsBean.actionType, "ACTION_ADD_GROUP_MEMBER")) {
            isFriends = rosterBean.isGroupMember
            //选择自己时判断是否是群成员也可能是自己，只是为了保证自己不可选
            if ((!paramsBean.isChooseMyself || !isFriends) && rosterBean.userID == SDKInit.getUser().uid) {
                isFriends = true
            }
            // An unlocked user who appears in selectedUsers is disabled and unchecked. The method
            // then returns early, skipping the general checkbox logic below.
            paramsBean.run {
                selectedUsers?.let {
                    if (!isFriends) {
                        for (inData in it) {
                            if (inData.userid == rosterBean.userID) {
                                viewHolder.getView<View>(R.id.person_checkbox).isEnabled = false
                                viewHolder.setChecked(R.id.person_checkbox, false)
                                return
                            }
                        }
                    }
                }
            }
        } else {
            // Outside group-member mode, an existing friend is the locked case.
            isFriends = rosterBean.isFriends
        }

        // Locked rows are always disabled and unchecked, and other rows are enabled and mirror the
        // bean's checked flag.
        if (!isFriends) {
            viewHolder.getView<View>(R.id.person_checkbox).isEnabled = true
            viewHolder.setChecked(R.id.person_checkbox, rosterBean.isChecked)
        } else {
            viewHolder.getView<View>(R.id.person_checkbox).isEnabled = false
            viewHolder.setChecked(R.id.person_checkbox, false)
        }
    }
}
