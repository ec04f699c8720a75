/*
 * Handles every Cordova action the same way and ignores both action and args. It fails if there is
 * no Bluetooth adapter or no BLE support, turns the adapter on if it is off, and requests storage
 * and coarse-location permissions if any is missing. Success is sent at once, without waiting for
 * the user's permission answer.
 */
package org.calbetor.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 蓝牙插件
 */
public class BluetoothPlugin extends CordovaPlugin {


    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Every path returns true; failures go through callbackContext.error, and success goes
        // through callbackContext.success.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 检查设备上是否支持蓝牙
        if (bluetoothAdapter == null) {
            callbackContext.error("本机没有找到蓝牙硬件或驱动！");
            return true;
        }
        // 打开蓝牙设备
        if (!bluetoothAdapter.isEnabled()) {
            // enable only starts switching the adapter on, so it may still be off when success is
            // sent.
            bluetoothAdapter.enable();
        }

        // 检查当前手机是否支持低功耗蓝牙
        if (!cordova.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            callbackContext.error("本机没有找到蓝牙硬件或驱动！");
            return true;
        }
        String[] PERMISSIONS_CONTACT = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        //动态申请
        for (String MYTAG : PERMISSIONS_CONTACT) {
            if (cordova.getActivity().checkSelfPermission(MYTAG) != PackageManager.PERMISSION_GRANTED) {
                // The first missing permission triggers one request for all three with code 111,
                // and break stops any repeat request.
                cordova.getActivity().requestPermissions(PERMISSIONS_CONTACT, 111);
                break;
            }
        }

        callbackContext.success();
        return true;
    }
}
