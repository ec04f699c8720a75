/*
 * Shows the login records of one device, identified by the "bid" extra that DeviceActivity sets.
 * initExtras stores the id, and initDataView attaches DeviceStatusAdapter to the list. The records
 * are requested only when the id is non-empty; otherwise the list stays empty. The result reaches
 * the adapter through setDeviceInfos, with a progress dialog shown during the request.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ListView
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.CommonActivityDeviceLoginBinding
import com.garnedor.mp.commonkit.ui.adapter.DeviceStatusAdapter
import com.garnedor.mp.sdk.commonlib.bean.DeviceLoginRecord
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.PageDTO

class DeviceLoginActivity : CommonBaseActivity<CommonActivityDeviceLoginBinding>() {
    lateinit var deviceStatus: ListView
    /**
     * Assigned in initDataView. Reading this field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceStatusAdapter: DeviceStatusAdapter
    private var deviceID: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("设备状态")
    }

    override fun layoutId(): Int {
        return R.layout.common_activity_device_login
    }

    override fun initExtras() {
        deviceID = intent.getStringExtra("bid")
    }

    override fun initDataView() {
        deviceStatus = findViewById(R.id.lv_device_status)
        deviceStatusAdapter = DeviceStatusAdapter(this@DeviceLoginActivity)
        deviceStatus.setAdapter(deviceStatusAdapter)

        // TextUtils.isEmpty treats null as empty, so this check is what keeps deviceID!! in
        // getDeviceLoginList from throwing.
        if (!TextUtils.isEmpty(deviceID)) {
            getDeviceLoginList()
        }
    }

    private fun getDeviceLoginList() {
        CommonClient.getDeviceLoginList(deviceID!!, object : ResultCallback<PageDTO<DeviceLoginRecord>> {
            override fun onStart() {
                showProgressDialog("加载中")
            }

            override fun onSuccess(data: PageDTO<DeviceLoginRecord>?) {
                cancelProgressDialogImmediately()
                if (data != null) {
                    // A null page is turned into an empty list. Unlike DeviceActivity, no
                    // notifyDataSetChanged call is made here; the adapter receives records only
                    // through setDeviceInfos.
                    deviceStatusAdapter.setDeviceInfos(data.list)
                } else {
                    deviceStatusAdapter.setDeviceInfos(ArrayList<DeviceLoginRecord>())
                }
            }

            override fun onError(exception: Exception) {
                cancelProgressDialogImmediately()
            }
        })
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }
}
