/*
 * A process-wide in-memory drawable cache keyed by URL strings, created lazily by getInstance and
 * sized to a sixteenth of the maximum heap. Adding stores a drawable only when the key has no
 * entry, lookups refresh recency, and least recently used entries are evicted once the summed
 * sizes pass the limit.
 */
package com.garnedor.mp.uicore.customview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.bumptech.glide.RequestManager;

/**
 * @desc 用于缓存的manager
 */
public class ImageLoadManager {

    private static ImageLoadManager mInstance;
    private ImageLoadManager() {
        // Cache size is measured in bytes.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 16);//分配16分之1的内存给图片缓存

        mMemoryCache = new LruCache<String, Drawable>(maxMemory) {
            @Override
            protected int sizeOf(String key, Drawable drawable) {
                // Bitmaps are measured by their byte count.
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap == null)
                        return 0;
                    // A 1000 x 1000 ARGB_8888 bitmap counts as 4,000,000 bytes; other drawable
                    // types count as 1 unit each through the base sizeOf.
                    return bitmap.getByteCount();
                } else {
                    return super.sizeOf(key, drawable);
                }
            }
        };
    }

    // 获取单例
    public static ImageLoadManager getInstance() {
        if (mInstance == null) {
            // The Glide RequestManager class object serves only as a shared lock; the second null
            // check stops two racing threads from both constructing.
            synchronized (RequestManager.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoadManager();
                }
            }
        }
        return mInstance;
    }

    // Internal cache, contains all Drawables
    private final LruCache<String, Drawable> mMemoryCache;

    /**
     * 把数据缓存到内存中
     */
    public void addDrawableToMemoryCache(String url, Drawable drawable) {
        // An existing entry is never replaced; a null key makes LruCache throw
        // NullPointerException.
        if (getDrawableFromMemCache(url) == null && drawable != null) {
            mMemoryCache.put(url, drawable);
        }
    }

    /**
     * 根据key获取内存中的图片
     */
    public Drawable getDrawableFromMemCache(String url) {

        return mMemoryCache.get(url);
    }

    /**
     * 根据key删除缓存
     */

    public void removeCache(String url) {
        removeCacheFromMemory(url);
    }

    /**
     * 根据key删除内存缓存
     */
    public void removeCacheFromMemory(String url) {
        mMemoryCache.remove(url);
    }

    /**
     * @return 返回记忆缓存的大小
     */
    public long memoryCacheSize() {
        // Returns the summed sizeOf values, mostly bytes, not the number of entries.
        return mMemoryCache.size();
    }

    /**
     * 清空缓存
     */
    public void cleanCache() {
        cleanMemoryCCache();
    }

    /**
     * 清空内存缓存
     */
    public void cleanMemoryCCache() {
        mMemoryCache.evictAll();
    }
}
