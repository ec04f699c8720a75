/*
 * Serializes objects to JSON through one shared Gson and can strip JSON nulls afterwards. The Gson
 * comes from a plain builder in debug builds and from GsonFactory otherwise, both without HTML
 * escaping. toJson serializes, reparses the output into a tree, then removeNullsFromJson and
 * dealWithJsonArray recurse into each other, deleting JsonNull entries in place.
 */
package com.garnedor.mp.sdk.core.utils.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hjq.gson.factory.GsonFactory
import com.garnedor.mp.sdk.core.config.BaseAppConfig

/**
 * Gson工具类
 */
object GsonUtils {

    /**
     * Chosen once, when the object is first loaded, so a later change to the debug flag has no
     * effect.
     */
    val gson: Gson = if (BaseAppConfig.isDebug()) {
        GsonBuilder().disableHtmlEscaping().create()
    } else {
        GsonFactory.newGsonBuilder().disableHtmlEscaping().create()
    }

    @JvmStatic
    fun removeNullsFromJson(jsonObject: JsonObject) {
        // Null entries are removed through this iterator, not the object, while the loop is
        // running.
        val toRemove = jsonObject.keySet().iterator()
        while (toRemove.hasNext()) {
            when (val value = jsonObject[toRemove.next()]) {
                is JsonObject -> {
                    // 递归处理子对象
                    removeNullsFromJson(value)
                }
                is JsonArray -> {
                    // 处理数组中的元素
                    dealWithJsonArray(value)
                }
                is JsonNull -> {
                    // 如果当前元素是null，则从jsonObject中移除它
                    toRemove.remove()
                }
            }
        }
    }

    @JvmStatic
    fun dealWithJsonArray(jsonArray: JsonArray) {
        val iterator = jsonArray.iterator()
        while (iterator.hasNext()) {
            when (val elem = iterator.next()) {
                is JsonObject -> {
                    // 递归处理数组中的元素
                    removeNullsFromJson(elem)
                }
                is JsonArray -> {
                    // 处理数组中的元素
                    dealWithJsonArray(elem)
                }
                is JsonNull -> {
                    // 如果当前元素是null，则从jsonArray中移除它
                    iterator.remove()
                }
            }
        }
    }

    fun toJson(src: Any, removeNullFiled: Boolean = true): String {
        return if (removeNullFiled) {
            // 去null
            val jsonObj = JsonParser.parseString(gson.toJson(src)).asJsonObject
            removeNullsFromJson(jsonObj)
            jsonObj.toString()
        } else {
            gson.toJson(src)
        }
    }
}
