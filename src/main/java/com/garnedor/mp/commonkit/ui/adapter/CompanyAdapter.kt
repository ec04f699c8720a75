/*
 * Backs a single-choice company list: each row shows a company name, and only the row whose
 * companyId equals selectId shows a check icon. Replacing companyBeen or calling setSelectId both
 * call notifyDataSetChanged, so the list redraws with the new data or the new mark.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.basebusiness.bean.CompanyBean

class CompanyAdapter(private val context: Context?, selectId: String?) : BaseAdapter() {

    private var selectId: String? = selectId

    var companyBeen: List<CompanyBean?>? = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setSelectId(selectId: String?) {
        this.selectId = selectId
        notifyDataSetChanged()
    }


    override fun getCount(): Int {
        // A null list counts as zero rows.
        return if (this.companyBeen != null) this.companyBeen!!.size else 0
    }

    override fun getItem(position: Int): Any? {
        return if (this.companyBeen != null) {
            this.companyBeen!![position]
        } else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var membersView = convertView
        val viewHolder: ViewHolder
        // Rows are recycled: a fresh row stores its ViewHolder in the tag, and a reused row reads
        // it back instead of looking up its views again.
        if (null == membersView) {
            viewHolder = ViewHolder()
            membersView = LayoutInflater.from(context).inflate(R.layout.settings_recycle_item_company, parent, false)
            viewHolder.name = membersView!!.findViewById<View>(R.id.text_company_name) as TextView
            viewHolder.select = membersView.findViewById<View>(R.id.iv_select_comp) as ImageView
            membersView.tag = viewHolder
        } else {
            viewHolder = membersView.tag as ViewHolder
        }
        // Both branches set visibility because a recycled row may still show the previous mark.
        // Kotlin == on nullable Strings lets a null companyId match a null selectId, so with no
        // selection a company that has no id, or a null entry, is marked too.
        if (companyBeen?.get(position)?.companyId == selectId) {
            viewHolder.select?.visibility = View.VISIBLE
        } else {
            viewHolder.select?.visibility = View.GONE
        }

        viewHolder.name?.text = companyBeen?.get(position)?.companyName ?: ""

        return membersView
    }


    inner class ViewHolder {
        var name: TextView? = null
        var select: ImageView? = null
    }

}
