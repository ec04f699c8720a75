/*
 * Copies route parameters into a WebActivity. For each parser in TheRouter.parserList, it asks the
 * parser for six values by key and type and writes every non-null result into the matching
 * activity property. The loop runs over all parsers, so a non-null value from a later parser
 * overwrites one set by an earlier parser. A null result leaves the property as it was. Each key
 * is parsed in its own try block, so one failing key does not stop the others, and its exception
 * is printed only when TheRouter.isDebug is set.
 */
package com.garnedor.mp.uicore.ui.web

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object WebActivity__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by kymjs, and KSP Version is 1.2.1."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.2.1"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        // Any object that is not a WebActivity is ignored, so a call with another type does
        // nothing.
        if(obj !is WebActivity) return
        var value_0: String? = null
        var value_1: String? = null
        var value_2: String? = null
        var value_3: String? = null
        var value_4: String? = null
        var value_5: Boolean? = null
        TheRouter.parserList.forEach { parser ->
            try {
                // The AutowiredItem pairs the route key "url" with the property urlPath. Keys and
                // property names also differ for "imgPath" to thumUrl and "app" to isApp, so
                // renaming a key changes which parameter is read, not which property is written.
                value_0 = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "url", 0, "", "com.garnedor.mp.uicore.ui.web.WebActivity", "urlPath", false, "No desc.")) as String?
                if(value_0 != null) {
                    obj.urlPath = value_0!!
                }
            } catch(e: Exception) {
                if(TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                value_1 = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "title", 0, "", "com.garnedor.mp.uicore.ui.web.WebActivity", "title", false, "No desc.")) as String?
                if(value_1 != null) {
                    obj.title = value_1!!
                }
            } catch(e: Exception) {
                if(TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                value_2 = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "subTitle", 0, "", "com.garnedor.mp.uicore.ui.web.WebActivity", "subTitle", false, "No desc.")) as String?
                if(value_2 != null) {
                    obj.subTitle = value_2!!
                }
            } catch(e: Exception) {
                if(TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                value_3 = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "pubId", 0, "", "com.garnedor.mp.uicore.ui.web.WebActivity", "pubId", false, "No desc.")) as String?
                if(value_3 != null) {
                    obj.pubId = value_3!!
                }
            } catch(e: Exception) {
                if(TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                value_4 = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "imgPath", 0, "", "com.garnedor.mp.uicore.ui.web.WebActivity", "thumUrl", false, "No desc.")) as String?
                if(value_4 != null) {
                    obj.thumUrl = value_4!!
                }
            } catch(e: Exception) {
                if(TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
            try {
                // The only non-String entry is parsed as kotlin.Boolean. A missing key gives null,
                // which keeps isApp's current value.
                value_5 = parser.parse("kotlin.Boolean", obj, AutowiredItem("kotlin.Boolean", "app", 0, "", "com.garnedor.mp.uicore.ui.web.WebActivity", "isApp", false, "No desc.")) as Boolean?
                if(value_5 != null) {
                    obj.isApp = value_5!!
                }
            } catch(e: Exception) {
                if(TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
    }
}
