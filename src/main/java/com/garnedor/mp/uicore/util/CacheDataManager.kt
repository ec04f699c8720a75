/*
 * Measures and clears the app's cache storage. getTotalCacheSize sums file lengths under the
 * internal cache directory, and also under the external cache and external files directories when
 * external storage is mounted. It then turns the byte total into text through getFormatSize.
 * clearAllCache walks the same directories with deleteDir.
 */
package com.garnedor.mp.uicore.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheDataManager {

    /**
     * 获取APP缓存大小
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            cacheSize += getFolderSize(context.externalCacheDir!!)
            // context.getExternalFilesDir()是应用关联的目录，卸载时会被删除
            if (context.getExternalFilesDir(null) != null) {
                cacheSize += getFolderSize(context.getExternalFilesDir(null)!!)
            }
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除APP所有缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
            // context.getExternalFilesDir()是应用关联的目录，卸载时会被删除
            deleteDir(context.getExternalFilesDir(null))
        }
    }

    // 递归删除目录内容，名称含"internal"的条目保留
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) {
            return false
        }

        // A directory passed here has its children deleted but is never removed itself, and this
        // branch always returns false. Only a plain file's delete result is returned, and nothing
        // in this file reads that result.
        return if (dir.isDirectory) {
            dir.list()?.forEach {
                if (!it.contains("internal")) {
                    deleteDir(File(dir, it))
                }
            }
            false
        } else {
            dir.delete()
        }
    }


    /**
     * 获取文件夹大小
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // listFiles returns null for a path that is not a listable directory, and such a path
            // counts as 0 bytes.
            val fileList = file.listFiles()?: return 0
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            // An exception partway through the listing keeps the bytes summed so far, so the total
            // can be low instead of failing.
            e.printStackTrace()
        }

        return size
    }

    /**
     * Each step divides by 1024 and keeps two decimals, rounded half up. For example, 1536 bytes
     * gives 1.5 K, returned as "1.50K", and 3,145,728 bytes gives 3072 K, then 3.0, returned as
     * "3.00M". Anything under 1024 bytes returns "0K". The suffixes are K, M, GB and TB.
     */
    fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte)
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte)
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }

        val teraByte = gigaByte / 1024
        if (teraByte < 1) {
            val result3 = BigDecimal(gigaByte)
            return (result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB")
        }
        val result4 = BigDecimal(teraByte)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB")
    }
}
