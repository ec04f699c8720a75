package com.garnedor.mp.sdk.commonlib.bean

/**
 * Every field is a nullable String, including dataStatus, whose sample value is "1".
 */
class DeviceInfo {

    /**
     * userID : uuid
     * userName : xxx
     * deviceType : AndroidPad
     * dataStatus : 1
     * identifier : uuid
     * information :
     * objID : uuid
     * deviceName : xxx
     */
    var userID: String? = null
    var userName: String? = null
    var deviceType: String? = null
    var dataStatus: String? = null
    var identifier: String? = null
    var information: String? = null
    var objID: String? = null
    var deviceName: String? = null
}
