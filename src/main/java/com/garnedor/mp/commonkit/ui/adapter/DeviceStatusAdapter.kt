/*
 * Feeds a ListView with device login records, one row per record, showing the site, the time and a
 * logged-in or logged-out label. setDeviceInfos swaps in a new list and triggers a redraw. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag, so each row view is inflated
 * and looked up only once.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.commonlib.bean.DeviceLoginRecord

class DeviceStatusAdapter(private val context: Context) : BaseAdapter() {
    // 设备登录信息列表
    private var deviceLoginRecords: List<DeviceLoginRecord>? = null

    /**
     * Swaps a null list for an empty one so callers get a list back; this does not notify the
     * view.
     */
    fun getDeviceInfos(): List<DeviceLoginRecord>? {
        if (deviceLoginRecords == null) {
            deviceLoginRecords = ArrayList()
        }
        return deviceLoginRecords
    }

    /**
     * Passing null empties the list view, since getCount then returns 0.
     */
    fun setDeviceInfos(deviceLoginRecords: List<DeviceLoginRecord>?) {
        this.deviceLoginRecords = deviceLoginRecords
        // ListView刷新
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return deviceLoginRecords?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return deviceLoginRecords!![position]
    }

    /**
     * Ids are plain positions, so they change whenever the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context)
                .inflate(R.layout.common_item_list_device_status, parent, false)
            holder.deviceLoginLocation = view.findViewById<View>(R.id.tv_device_login_location) as TextView
            holder.deviceLoginTime = view.findViewById(R.id.tv_device_login_time)
            holder.deviceLoginType = view.findViewById(R.id.tv_device_login_type)
            holder.deviceLoginStatus = view.findViewById(R.id.tv_login_status)
            view.tag = holder
        } else {
            view = convertView
            // The tag was set when this row was first inflated, so the cast finds the holder.
            holder = view.tag as ViewHolder
        }

        //-----数据绑定-----
        val recodes: DeviceLoginRecord? = deviceLoginRecords!![position]
        if (recodes != null) {
            // Only status 0 and 1 set the labels; any other value, or null, leaves whatever text a
            // recycled row showed before.
            if (recodes.status != null) {
                if (recodes.status == 0) {
                    holder.deviceLoginType?.text = "登出时间："
                    holder.deviceLoginStatus?.text = "已登出"
                } else if (recodes.status == 1) {
                    holder.deviceLoginType?.text = "登录时间："
                    holder.deviceLoginStatus?.text = "已登录"
                }
            }
            holder.deviceLoginLocation?.text = recodes.site
            holder.deviceLoginTime?.text = recodes.createTime
        }
        return view
    }

    inner class ViewHolder {
        var deviceLoginLocation //设备登录位置
                : TextView? = null
        var deviceLoginTime //设备登录时间
                : TextView? = null
        var deviceLoginType //操作类型
                : TextView? = null
        var deviceLoginStatus //登录状态
                : TextView? = null
    }
}
