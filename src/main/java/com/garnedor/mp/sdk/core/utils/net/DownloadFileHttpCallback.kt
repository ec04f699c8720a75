/*
 * Streams a successful OkHttp response body into destFile in 2048-byte chunks, and posts progress,
 * success or failure to the optional DownloadFileCallback through coroutines launched on
 * MainScope. A cancelled call ends quietly after the response is closed. Non-2xx responses and I/O
 * errors both report a failure message. Once the try is entered, the finally block closes the
 * stream, the file and the response on every path.
 */
package com.garnedor.mp.sdk.core.utils.net

import com.garnedor.mp.sdk.core.config.BaseAppConfig

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import timber.log.Timber

class DownloadFileHttpCallback(
    private val callBack: DownloadFileCallback?,
    private val destFile: File
) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call reports nothing, so a caller that cancels gets no failure callback.
        if (call.isCanceled()) {
            return
        }
        if (BaseAppConfig.isDebug()) {
            Timber.e(e.toString())
        }
        MainScope().launch {
            callBack?.failedCallBack("下载失败：" + e.message)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) {
            response.close()
            return
        }
        var inputStream: InputStream? = null
        val buf = ByteArray(2048)
        var len = 0
        var fos: FileOutputStream? = null
        try {
            if (!response.isSuccessful) {
                MainScope().launch {
                    callBack?.failedCallBack("下载失败：" + response.code)
                }
                // Returning here still runs the finally block, which closes the response.
                return
            }
            // contentLength is -1 when the server sends no length, and that value is passed to
            // onProgress unchanged.
            val total = response.body!!.contentLength()
            var sum: Long = 0
            if (BaseAppConfig.isDebug()) {
                Timber.e("total------>" + total)
            }
            inputStream = response.body!!.byteStream()
            fos = FileOutputStream(destFile)
            while (inputStream.read(buf).also { len = it } != -1) {
                sum += len.toLong()
                fos.write(buf, 0, len)
                // Copies sum so that each launched coroutine reports the byte count at this chunk,
                // not the larger value it holds when the coroutine runs later.
                val current = sum
                MainScope().launch {
                    callBack?.onProgress(total, current)
                }
            }
            fos.flush()
            MainScope().launch {
                callBack?.successCallBack(destFile)
            }
        } catch (e: IOException) {
            if (BaseAppConfig.isDebug()) {
                Timber.e(e.toString())
            }
            MainScope().launch {
                callBack?.failedCallBack("下载失败：" + e.message)
            }
        } finally {
            try {
                inputStream?.close()
                fos?.close()
            } catch (e: IOException) {
                if (BaseAppConfig.isDebug()) {
                    Timber.e(e.toString())
                }
            }
            response.close()
        }
    }
}
