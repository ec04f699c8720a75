/*
 * Shows the organization path as a breadcrumb, one item per level. The last item is the current
 * level, so it is plain text and disabled. Earlier items get a " > " separator and stay enabled.
 * back() drops the deepest level, but never the root.
 */
package com.garnedor.mp.contactkit.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean

class OrganizationNameAdapter() :
    BaseQuickAdapter<OrganiseBean, BaseViewHolder>(R.layout.mp_contact_org_name_rv_item) {


    override fun convert(holder: BaseViewHolder, organiseBean: OrganiseBean) {
        val orgName = organiseBean.orgName
        // Only the final item is treated as the current level.
        if(holder.adapterPosition==data.size-1){
            holder.setText(R.id.tv_organization_name,orgName)
            holder.getView<View>(R.id.tv_organization_name).isEnabled = false
        }else{
            if(data.size>1){
                holder.setText(R.id.tv_organization_name,orgName+" > ")
            }else{
                holder.setText(R.id.tv_organization_name,orgName)
            }

            holder.getView<View>(R.id.tv_organization_name).isEnabled = true
        }
    }

    fun back(){
        if((data!=null)&&(data.size>1)){
            // Rebinds everything so the new last item loses its separator and becomes disabled;
            // for example, A > B > C becomes A > B.
            data.removeAt(data.size-1)
            notifyDataSetChanged()
        }
    }



}
