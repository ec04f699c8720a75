/*
 * Reports a file download's resulting file, failure message, or progress counts.
 */
package com.garnedor.mp.sdk.core.utils.net

import java.io.File

/**
 * 文件下载回调
 */
interface DownloadFileCallback {

    fun successCallBack(file: File)

    fun failedCallBack(msg: String)

    fun onProgress(total: Long, current: Long)

}
