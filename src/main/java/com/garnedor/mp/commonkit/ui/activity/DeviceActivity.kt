/*
 * Shows the device list returned by CommonClient and lets the user act on each row according to
 * its dataStatus. A tap on status "1" opens DeviceLoginActivity for that device, a tap on "2" asks
 * to audit it, and a long press on "1" asks to delete it. The adapter's deviceInfos list is the
 * state that every method shares. loadDevices replaces that list, an audit changes one entry in
 * place, and a delete removes one entry; each change is followed by notifyDataSetChanged. Every
 * request shows a progress dialog in onStart and cancels it on success or error.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.AdapterView
import android.widget.ListView
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.CommonActivityDeviceBinding
import com.garnedor.mp.commonkit.ui.adapter.DeviceAdapter
import com.garnedor.mp.sdk.commonlib.bean.DeviceInfo
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog

class DeviceActivity : CommonBaseActivity<CommonActivityDeviceBinding>() {
    /**
     * Created in initDataView before any listener or callback can run. Every later use
     * dereferences it with !!, so it must stay non-null after that.
     */
    private var deviceAdapter: DeviceAdapter? = null
    /**
     * Built on first use and then reused. Each showDeleteDialog call resets its title, text and
     * listener.
     */
    private var deleteDialog: TitleButtonDialog? = null
    private var auditingDialog: TitleButtonDialog? = null

    var device: ListView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("设备列表")
    }

    override fun layoutId(): Int {
        return R.layout.common_activity_device
    }

    override fun initExtras() {
    }

    override fun initDataView() {
        // The adapter is attached before loadDevices starts, so the list assignment and
        // notifyDataSetChanged in the callback reach a ListView that already shows this adapter.
        deviceAdapter = DeviceAdapter(this@DeviceActivity)
        binding.lvDevice.setAdapter(deviceAdapter)
        loadDevices()

        binding.lvDevice.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val deviceInfos: MutableList<DeviceInfo>? = deviceAdapter!!.deviceInfos
            if (deviceInfos == null) return@OnItemClickListener
            if (deviceInfos[position] == null) return@OnItemClickListener
            // A row acts only when the adapter has a list, the row is non-null and its status is
            // non-empty. The statuses "0", "2" on long press, and any unknown value do nothing.
            if (TextUtils.isEmpty(deviceInfos[position]!!.dataStatus)) return@OnItemClickListener
            // "1": show the device's login records, "2": ask to audit the device
            when (deviceInfos[position]!!.dataStatus) {
                "0" -> {}
                "1" -> {
                    val intent = Intent(this@DeviceActivity, DeviceLoginActivity::class.java)
                    // The row's objID is passed under the key "bid", which DeviceLoginActivity
                    // reads in initExtras.
                    intent.putExtra("bid", deviceInfos[position]!!.objID)
                    startActivity(intent)
                }

                "2" -> showAuditingDialog(position)
                else -> {}
            }
        })

        // Every path returns true, including the early returns, so a long press is always consumed
        // and no tap fires after it.
        binding.lvDevice.setOnItemLongClickListener(AdapterView.OnItemLongClickListener { parent, view, position, id ->
            val deviceInfos: MutableList<DeviceInfo>? = deviceAdapter!!.deviceInfos
            if (deviceInfos == null) return@OnItemLongClickListener true
            if (deviceInfos[position] == null) return@OnItemLongClickListener true
            if (TextUtils.isEmpty(deviceInfos[position]!!.dataStatus)) return@OnItemLongClickListener true

            // only devices with status "1" can be deleted
            when (deviceInfos[position]!!.dataStatus) {
                "0" -> {}
                "1" -> showDeleteDialog(position)
                "2" -> {}
                else -> {}
            }
            true
        })
    }

    private fun showAuditingDialog(position: Int) {
        if (auditingDialog == null) {
            auditingDialog = TitleButtonDialog(this@DeviceActivity, false)
        }
        auditingDialog!!.setTitle("提示")
        auditingDialog!!.setText("确定审核此设备?")
        // The listener is replaced on every call, so the right button acts on the row just tapped
        // and not on the row from the dialog's first showing.
        auditingDialog!!.setButtonListener(object : TitleButtonDialog.OnButtonListener {
            override fun onLeftButtonClick(dialog: TitleButtonDialog) {
                auditingDialog!!.dismiss()
            }

            override fun onRightButtonClick(dialog: TitleButtonDialog) {
                auditingDevice(position)
                auditingDialog!!.dismiss()
            }
        })
        auditingDialog!!.show()
    }

    /**
     * Reads the row's objID when the request is made. A null id sends nothing and shows no
     * message.
     */
    private fun auditingDevice(position: Int) {
        val objID: String? = deviceAdapter!!.deviceInfos[position]!!.objID
        if (objID != null) {
            CommonClient.auditingDevice(objID, object : ResultCallback<Boolean?> {
                override fun onStart() {
                    showProgressDialog("加载中")
                }

                override fun onSuccess(data: Boolean?) {
                    cancelProgressDialogImmediately()
                    if (data == true) {
                        // The local status becomes "1" instead of the list being reloaded. For
                        // example, a row with status "2" that is audited then opens login records
                        // on tap and can be deleted on long press. A false or null result leaves
                        // the row unchanged.
                        deviceAdapter!!.deviceInfos[position]!!.dataStatus = "1"
                        deviceAdapter!!.notifyDataSetChanged()
                        ToastUtil.show(this@DeviceActivity, "审核设备成功")
                    } else {
                        ToastUtil.show(this@DeviceActivity, "审核设备失败")
                    }
                }

                // Errors only hide the progress dialog; no message is shown.
                override fun onError(exception: Exception) {
                    cancelProgressDialogImmediately()
                }
            })
        }
    }

    private fun showDeleteDialog(position: Int) {
        if (deleteDialog == null) {
            deleteDialog = TitleButtonDialog(this@DeviceActivity, false)
        }
        deleteDialog!!.setTitle("提示")
        deleteDialog!!.setText("确定删除此设备?")
        deleteDialog!!.setButtonListener(object : TitleButtonDialog.OnButtonListener {
            override fun onLeftButtonClick(dialog: TitleButtonDialog) {
                deleteDialog!!.dismiss()
            }

            override fun onRightButtonClick(dialog: TitleButtonDialog) {
                deleteDevice(position)
                deleteDialog!!.dismiss()
            }
        })
        deleteDialog!!.show()
    }

    /**
     * Deletes the device at the row's position and, on a true result, removes it from the list. A
     * false or null result shows a failure toast, and an error only hides the progress dialog.
     */
    private fun deleteDevice(position: Int) {
        val objID: String? = deviceAdapter!!.deviceInfos[position]!!.objID
        if (objID != null) {
            CommonClient.deleteDevice(objID, object : ResultCallback<Boolean?> {
                override fun onStart() {
                    showProgressDialog("加载中")
                }

                override fun onSuccess(data: Boolean?) {
                    cancelProgressDialogImmediately()
                    if (data == true) {
                        // The entry is looked up by position when the response arrives and is then
                        // removed as an object. The cast succeeds only if the adapter's list is an
                        // ArrayList at runtime.
                        val info = deviceAdapter!!.deviceInfos[position]
                        (deviceAdapter!!.deviceInfos as ArrayList<DeviceInfo>).remove(info)
                        deviceAdapter!!.notifyDataSetChanged()
                        ToastUtil.show(this@DeviceActivity, "删除设备成功")
                    } else {
                        ToastUtil.show(this@DeviceActivity, "删除设备失败")
                    }
                }

                override fun onError(exception: Exception) {
                    cancelProgressDialogImmediately()
                }
            })
        }
    }

    /**
     * Fetches the device list with no parameters and installs it in the adapter.
     */
    private fun loadDevices() {
        CommonClient.getDeviceList(object : ResultCallback<PageDTO<DeviceInfo>> {
            override fun onStart() {
                showProgressDialog("加载中")
            }

            override fun onSuccess(data: PageDTO<DeviceInfo>?) {
                cancelProgressDialogImmediately()

                if (data != null) {
                    deviceAdapter!!.deviceInfos = data.list
                } else {
                    // A null page becomes an empty ArrayList, which keeps later lookups and the
                    // delete cast working on a list instead of null.
                    deviceAdapter!!.deviceInfos = ArrayList<DeviceInfo>()
                }
                deviceAdapter!!.notifyDataSetChanged()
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
