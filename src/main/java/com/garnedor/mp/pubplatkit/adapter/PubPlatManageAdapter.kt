/*
 * Renders one group row per list of PubPlatBean: a title taken from the first bean's category
 * name, and a nested four-column grid backed by PubPlatManageSubAdapter, whose tiles offer an add
 * icon. The layout manager and sub-adapter are rebuilt on every bind.
 */
package com.garnedor.mp.pubplatkit.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.customview.recyclerview.FullyGridLayoutManager

class PubPlatManageAdapter :
    BaseQuickAdapter<List<PubPlatBean>, BaseViewHolder>(R.layout.pubplat_list_group_item) {


    override fun convert(viewHolder: BaseViewHolder, pubPlatBeanList: List<PubPlatBean>?) {
        viewHolder.getView<RecyclerView>(R.id.rv_pubplat_sub_gridlist)
            .layoutManager = FullyGridLayoutManager(mContext, 4)
        viewHolder.getView<RecyclerView>(R.id.rv_pubplat_sub_gridlist)
            .isNestedScrollingEnabled = true
        // A null or empty list, or an empty categoryName on the first bean, falls back to the
        // default label; later beans' categories are never checked.
        if (pubPlatBeanList != null && pubPlatBeanList.size >= 1) {
            viewHolder!!.setText(
                R.id.pubplat_group_title,
                if (TextUtils.isEmpty(pubPlatBeanList[0].categoryName)) "默认分类" else pubPlatBeanList[0].categoryName
            )
        } else {
            viewHolder!!.setText(R.id.pubplat_group_title, "默认分类")
        }
        // The sub-adapter constructor takes an MPBaseActivity, so with any other context the
        // grid's adapter is not replaced.
        if (mContext != null && mContext is MPBaseActivity<*>) {
            val adapter = PubPlatManageSubAdapter(pubPlatBeanList, mContext as MPBaseActivity<*>)
            viewHolder.getView<RecyclerView>(R.id.rv_pubplat_sub_gridlist).adapter = adapter
        }
    }


}
