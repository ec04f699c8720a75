/*
 * Builds image URLs by appending a file or user ID to the file server base URL from SDKInit
 * options. It then hands them, with placeholder and error resource IDs, to the loader that
 * LoaderManager returns. The tb selector picks the URL form: "0" gives the bare ID, "1" adds a
 * size segment, and any other value, empty included, gives an empty string.
 */
package com.garnedor.mp.sdk.basebusiness.image

import android.text.TextUtils
import android.widget.ImageView
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.net.loader.ILoader
import com.garnedor.mp.sdk.core.net.loader.LoaderManager
import kotlin.jvm.JvmStatic

object MPImageLoader {
    /**
     * 获取图片的真实路径
     */
    @JvmStatic
    fun userIconUrl(userId: String?, tb: String): String {
        val stringBuffer = StringBuffer()
        // Base and ID are joined with no separator, so with base "B" and ID "u1", tb "1" gives
        // "Bu1/100x100".
        if (!TextUtils.isEmpty(tb)) {
            if ("0" == tb) {
                stringBuffer.append(SDKInit.sdkOptions.fileServerUrl)
                        .append(userId)
            } else if ("1" == tb) {
                stringBuffer.append(SDKInit.sdkOptions.fileServerUrl)
                        .append(userId)
                        .append("/100x100")
            }
        }
        return stringBuffer.toString()
    }

    /**
     * 获取图片的真实路径
     */
    @JvmStatic
    fun imgUrl(fileId: String?, tb: String, size: String?): String {
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(tb)) {
            if ("0" == tb) {
                stringBuffer.append(SDKInit.sdkOptions.fileServerUrl)
                        .append(fileId)
            } else if ("1" == tb) {
                // The size is appended as given, so a null size becomes the text "null" through
                // StringBuffer.append.
                stringBuffer.append(SDKInit.sdkOptions.fileServerUrl)
                        .append(fileId)
                        .append("/")
                        .append(size)
            }
        }
        return stringBuffer.toString()
    }

    fun loadHeadImage(userId: String?, imageView: ImageView?, size: String, errorResId: Int, placeHolderResId: Int) {
        val options = ILoader.Options(placeHolderResId, errorResId)
        // The size argument is passed as userIconUrl's tb selector, so only "0" or "1" produce a
        // non-empty URL, and the thumbnail segment is always 100x100.
        LoaderManager.getLoader().loadNet(imageView, userIconUrl(userId, size), options)
    }

    /**
     * 按文件ID加载网络图片
     */
    @JvmStatic
    fun loadImage(fileId: String?, imageView: ImageView?, tb: String, size: String?, errorResId: Int, placeHolderResId: Int) {
        val options = ILoader.Options(placeHolderResId, errorResId)
        LoaderManager.getLoader().loadNet(imageView, imgUrl(fileId, tb, size), options)
    }


}
