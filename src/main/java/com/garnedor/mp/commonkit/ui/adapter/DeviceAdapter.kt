/*
 * Fills an AdapterView list of DeviceInfo rows. Each row shows the device name, a type label with
 * a phone or PC icon, and a review-status text with its color. getView recycles rows through the
 * ViewHolder kept in the view tag and turns the string codes in deviceType and dataStatus into
 * fixed labels, icons and colors. deviceInfos is a plain public list, and the adapter does not
 * notify anyone when it is replaced or changed, so callers must call notifyDataSetChanged
 * themselves.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.commonlib.bean.DeviceInfo

/**
 * @Package: com.garnedor.mp.commonkit.ui.adapter
 * @Description: 设备列表适配器
 */
class DeviceAdapter(private val context: Context?) : BaseAdapter() {
    /**
     * 列表数据
     */
    var deviceInfos: MutableList<DeviceInfo> = ArrayList()

    override fun getCount(): Int {
        return deviceInfos.size
    }

    override fun getItem(position: Int): Any {
        return deviceInfos[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        var mView = convertView
        // A new row caches its four child views in a ViewHolder stored as the tag, and a recycled
        // row reuses that holder.
        if (null == mView) {
            viewHolder = ViewHolder()
            mView = LayoutInflater.from(context).inflate(R.layout.common_item_list_device, parent, false)
            viewHolder.deviceDetail = mView.findViewById<View>(R.id.tv_device_detail) as TextView
            viewHolder.deviceType = mView.findViewById<View>(R.id.iv_device_type) as ImageView
            viewHolder.deviceStatus = mView.findViewById(R.id.tv_device_status)
            viewHolder.deviceTypeName = mView.findViewById(R.id.tv_device_type)
            mView.tag = viewHolder
        } else {
            viewHolder = mView.tag as ViewHolder
        }
        val deviceInfo = deviceInfos[position]
        // Codes "0" and "1" get the phone icon, and "2" and "3" get the PC icon, each with its own
        // label. An empty or unlisted code sets neither the label nor the icon, so those views
        // keep whatever they already showed.
        if (!TextUtils.isEmpty(deviceInfo.deviceType)) {
            when (deviceInfo.deviceType) {
                "0" -> {
                    viewHolder.deviceTypeName?.text = "Android手机版"
                    viewHolder.deviceType?.setImageResource(R.mipmap.common_phone_type)
                }
                "1" -> {
                    viewHolder.deviceTypeName?.text = "iPhone手机版"
                    viewHolder.deviceType?.setImageResource(R.mipmap.common_phone_type)
                }
                "2" -> {
                    viewHolder.deviceTypeName?.text = "PC客户版"
                    viewHolder.deviceType?.setImageResource(R.mipmap.common_pc_type)
                }
                "3" -> {
                    viewHolder.deviceTypeName?.text = "PC网页版"
                    viewHolder.deviceType?.setImageResource(R.mipmap.common_pc_type)
                }
            }
        }
        if (!TextUtils.isEmpty(deviceInfo.dataStatus)) {
            // Only "1" and "2" set the status text and color; "0", an empty value or any other
            // value leaves the status view unchanged.
            when (deviceInfo.dataStatus) {
                "0" -> {
                }
                "1" -> {
                    viewHolder.deviceStatus?.text = "已审核"
                    // context must be non-null whenever a status is shown, and the null argument
                    // means no theme is applied when the color is resolved.
                    viewHolder.deviceStatus?.setTextColor(context!!.resources.getColor(com.garnedor.mp.uicore.R.color.color2_orange, null))
                }
                "2" -> {
                    viewHolder.deviceStatus?.text = "未审核"
                    viewHolder.deviceStatus?.setTextColor(context!!.resources.getColor(com.garnedor.mp.uicore.R.color.text_color2, null))
                }
            }
        }
        // A missing name shows as empty text, which overwrites any name left from a recycled row.
        viewHolder.deviceDetail?.text = deviceInfo.deviceName ?: ""
        return mView
    }

    /**
     * 列表item视图holder
     */
    inner class ViewHolder {
        /**
         * 设备图标
         */
        var deviceType: ImageView? = null

        /**
         * 设备名称
         */
        var deviceDetail: TextView? = null

        /**
         * 设备状态
         */
        var deviceStatus: TextView? = null

        /**
         * 设备类型
         */
        var deviceTypeName: TextView? = null
    }

}
