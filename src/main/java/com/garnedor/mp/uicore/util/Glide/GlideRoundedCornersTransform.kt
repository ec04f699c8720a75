/*
 * The corner radii are converted from dp to pixels once and kept in the order that Glide's
 * roundedCorners takes them. The same list feeds the transform, the disk cache key, equals and
 * hashCode.
 */
package com.garnedor.mp.uicore.util.Glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners named by [cornerType] of a picture, each by its own radius in dp.
 */
class GlideRoundedCornersTransform(
    context: Context,
    leftTop: Float,
    rightTop: Float,
    leftBottom: Float,
    rightBottom: Float,
    private val cornerType: CornerType
) : BitmapTransformation() {

    enum class CornerType {
        ALL
    }

    private val density = context.resources.displayMetrics.density
    /**
     * The argument order leftTop, rightTop, leftBottom, rightBottom is rearranged here into
     * top-left, top-right, bottom-right, bottom-left for roundedCorners.
     */
    private val radii = floatArrayOf(leftTop, rightTop, rightBottom, leftBottom).map { it * density }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return when (cornerType) {
            CornerType.ALL -> TransformationUtils.roundedCorners(pool, toTransform, radii[0], radii[1], radii[2], radii[3])
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The list prints as its values: radii of 4, 4, 0, 0 dp at density 2 give [8.0, 8.0, 0.0,
        // 0.0], so different radii get different cache entries.
        messageDigest.update("GlideRoundedCornersTransform$cornerType$radii".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is GlideRoundedCornersTransform && other.cornerType == cornerType && other.radii == radii

    override fun hashCode() = "GlideRoundedCornersTransform".hashCode() + 31 * radii.hashCode() + cornerType.hashCode()
}
