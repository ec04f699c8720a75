/*
 * Renders one group row per list of PubPlatBean: the row title comes from the first bean's
 * category name, and a nested four-column grid shows the group's beans through PubPlatSubAdapter.
 * Each bind creates a new layout manager and sub-adapter, so a recycled row shows only the current
 * group. No delete callback is passed, so the grid's manage icon stays hidden.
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

class PubPlatAdapter : BaseQuickAdapter<List<PubPlatBean>, BaseViewHolder>(R.layout.pubplat_list_group_item) {
    override fun convert(viewHolder: BaseViewHolder, pubPlatBeanList: List<PubPlatBean>?) {
         viewHolder.getView<RecyclerView>(R.id.rv_pubplat_sub_gridlist)
             .layoutManager = FullyGridLayoutManager(mContext, 4)
         viewHolder.getView<RecyclerView>(R.id.rv_pubplat_sub_gridlist)
             .isNestedScrollingEnabled = true
         // Only the first bean's categoryName is read; a null or empty list, or a blank first
         // name, gives the fixed default label, e.g. [A with "", B with "X"] still shows the
         // default.
         if (pubPlatBeanList != null && pubPlatBeanList.size >= 1) {
             viewHolder.setText(
                 R.id.pubplat_group_title,
                 if (TextUtils.isEmpty(pubPlatBeanList[0].categoryName)) "默认分类" else pubPlatBeanList[0].categoryName
             )
         } else {
             viewHolder.setText(R.id.pubplat_group_title, "默认分类")
         }
         // PubPlatSubAdapter needs an MPBaseActivity; for any other context this step is skipped
         // and the grid's adapter is left as it was.
         if (mContext != null && mContext is MPBaseActivity<*>) {
             val adapter = PubPlatSubAdapter(
                 pubPlatBeanList,
                 mContext as MPBaseActivity<*>,
                 null
             )
             viewHolder.getView<RecyclerView>(R.id.rv_pubplat_sub_gridlist).adapter = adapter
         }
     }
}
