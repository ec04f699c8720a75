/*
 * Describes one main-screen page entry: a display name, a visibility flag, a fully qualified class
 * name that MainAdapter instantiates by reflection, and a type taken from PageType.
 */
package com.seltevan.oa.bean

class MainPageBean {



    object PageType {
        /**我的页面**/
        const val MINE = "MINE"

        /**通讯录**/
        const val CONTACT = "CONTACT"

        /**公众号页面**/
        const val PUBPLAT = "PUBPLAT"

        /**消息页面**/
        const val CHAT = "CHAT"

        /**更多应用页面**/
        const val MORE = "MORE"

        /**待办页面**/
        const val TODO = "TODO"
    }

    var pageName = ""
    var isShowPage = false
    var pageClass = ""
    var pageType = PageType.MINE
}
