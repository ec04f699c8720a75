/*
 * Serializable advertisement record with titles, a link address and its LinkType, display order,
 * ID and modification time. adID and modifyTime default to empty strings, while the other fields
 * stay null until set.
 */
package com.garnedor.mp.sdk.commonlib.bean

import java.io.Serializable

class AdBean : Serializable {

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 副标题
     */
    var subTitle: String? = null

    /**
     * 链接的地址或者url
     */
    var adLinkUrl: String? = null

    /**
     * 图片顺序
     */
    var showOrder: String? = null

    var adID: String = ""

    /**
     * 链接的类型,具体请查看 LinkType
     */
    var adLinkType: LinkType? = null
    var modifyTime: String = ""

    enum class LinkType {
        /** 是应用内的Web页面  */
        ADHYBRIDLINK,
        /** 是其他的web页面  */
        ADWEBLINK,
        /** Native页面  */
        ADNATIVELINK
    }
}
