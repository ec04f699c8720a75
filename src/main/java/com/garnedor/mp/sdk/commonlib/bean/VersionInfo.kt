/*
 * Describes one app release: version and build, platform, update flag and log, download link and
 * size. platform defaults to 0 and fileSize to 0.0, and the string fields stay null until set.
 */
package com.garnedor.mp.sdk.commonlib.bean

class VersionInfo {

    var createTime: String? = null
    var modifyTime: String? = null
    var version: String? = null
    var platform: Int = 0
    var isMustUpdate: String? = null
    var updateLog: String? = null
    var appDescribe: String? = null
    var appId: String? = null
    var appName: String? = null
    var downloadUrl: String? = null
    var fileSize: Double = 0.toDouble()
    var build: String? = null
    var shortLink: String? = null
}
