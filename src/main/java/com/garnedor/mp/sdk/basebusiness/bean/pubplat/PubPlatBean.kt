package com.garnedor.mp.sdk.basebusiness.bean.pubplat

import java.io.Serializable

/**
 * File Desc: 公众号数据
 */
class PubPlatBean : Serializable {

    enum class Status {
        DOWNLOADED,//已下载
        NOT_DOWNLOADED,//未下载
        NEW_VERSION//新版本
    }

    enum class PubType {
        SUBSCRIBE, //订阅号
        AFFICHE,//公告号
        SERVICE,//服务号
        HYBRIDAPP,//融合
        WEBAPP,//Web
        NATIVEAPP//原生
    }

    enum class HOMEPAGE {
        APPLET,
        PUBPLATMSG//公众号消息列表 公告号 和 订阅号跳转方式
    }

    var pubID = "" //公众号ID
    var name = ""
    /**
     * Null until notDownloaded(), downloaded() or newVersion() below sets it.
     */
    var pubPlatStatus //状态信息
            : Status? = null
    var introduce //功能描述
            : String? = null
    var pubType: PubType? = null //公众号类型
    /**
     * Defaults to PUBPLATMSG, the message-list route used for affiche and subscribe accounts,
     * until a caller sets otherwise.
     */
    var homePage = HOMEPAGE.PUBPLATMSG
    /**
     * Starts as an empty list, so it can be iterated without a null check.
     */
    var menuList: List<PubPlatMenu> = ArrayList()
    /**
     * Nullable, but starts as an empty string rather than null.
     */
    var assistInfo: String? = "" //只对融合应用 传参data JsonObject
    var updateTime //更新时间
            : String? = null
    var createTime: String? = null //创建时间
    var modifyTime: String? = null
    var filesize //文件大小
            : String? = null
    private var dataStatus //数据状态
            : String? = null
    var fileID: String? = null //磁盘文件ID
    var path //应用脚本路径
            : String? = null
    var lastUseTime //最近使用时间
            : Long = 0
    var isChecked //是否选中(批量标记)
            = false
    var top = false //是否置顶
    var defaultApp = false //是否默认
    var remind = false //是否添加了提醒（小应用在这里存放是否提醒的标记）
    var categoryId = "" //所属分类ID
    var categoryName = "" //所属分类名称
}

/**未下载 */
fun PubPlatBean.notDownloaded() {
   pubPlatStatus = PubPlatBean.Status.NOT_DOWNLOADED
}

/**已下载 */
fun PubPlatBean.downloaded() {
    pubPlatStatus = PubPlatBean.Status.DOWNLOADED
}

/**最新版本 */
fun PubPlatBean.newVersion() {
    pubPlatStatus = PubPlatBean.Status.NEW_VERSION
}
