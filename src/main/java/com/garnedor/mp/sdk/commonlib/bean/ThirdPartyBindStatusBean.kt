/*
 * Holds one third-party platform binding: nickname, avatar URL, platform ID and type.
 */
package com.garnedor.mp.sdk.commonlib.bean

class ThirdPartyBindStatusBean {
    var nickName: String? = null
    var platHeadUrl: String? = null
    var platId: String? = null
    var platType: String? = null
}
