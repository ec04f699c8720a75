/*
 * One radius, turned from dp into pixels once in the constructor, rounds every corner of each
 * bitmap passed in.
 */
package com.garnedor.mp.uicore.util.Glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the four corners of a picture by [dpRadius] dp.
 */
class GlideRoundImage(context: Context, dpRadius: Int) : BitmapTransformation() {
    /**
     * The radius is truncated to whole pixels, so 4 dp at density 2.75 gives 11 px.
     */
    private val radius = (context.resources.displayMetrics.density * dpRadius).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return TransformationUtils.roundedCorners(pool, toTransform, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Putting the radius in the key keeps pictures rounded by different radii apart in the
        // disk cache. equals and hashCode compare the same value.
        messageDigest.update("GlideRoundImage$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is GlideRoundImage && other.radius == radius

    override fun hashCode() = "GlideRoundImage".hashCode() + radius
}
