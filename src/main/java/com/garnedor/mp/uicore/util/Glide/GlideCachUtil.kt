package com.garnedor.mp.uicore.util.Glide

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.DiskCache
import com.garnedor.mp.uicore.util.CacheDataManager
import java.io.File

/**
 * Size and clearing of Glide's picture cache.
 */
class GlideCachUtil private constructor() {

    companion object {
        private val instance = GlideCachUtil()

        @JvmStatic
        fun getInstance() = instance
    }

    /** Size of the picture disk cache, written as CacheDataManager writes sizes ("1.50M"). */
    fun getCacheSize(context: Context): String {
        val dir = File(context.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)
        val bytes = dir.walk().filter { it.isFile }.sumOf { it.length() }
        return CacheDataManager.getFormatSize(bytes.toDouble())
    }

    /**
     * Clears the memory cache at once (call on the main thread) and the disk cache on a worker
     * thread; [callback] runs on the main thread when both are empty.
     */
    fun clearImageAllCache(context: Context, callback: () -> Unit) {
        val glide = Glide.get(context)
        glide.clearMemory()
        Thread {
            glide.clearDiskCache()
            Handler(Looper.getMainLooper()).post { callback() }
        }.start()
    }
}
