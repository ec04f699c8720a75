/*
 * Plain holder for one device login entry, with site, login type, device, IP, times, status and
 * ID, all nullable.
 */
package com.garnedor.mp.sdk.commonlib.bean

class DeviceLoginRecord {

    var site: String? = null
    var loginType: Int? = null
    var deviceID: String? = null
    var createTime: String? = null
    var ipAddr: String? = null
    var modifyTime: String? = null
    var status: Int? = null
    var objID: String? = null
}
