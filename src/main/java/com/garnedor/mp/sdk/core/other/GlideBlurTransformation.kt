/*
 * Glide transformation that center-crops to the target size, then blurs the result with
 * ImageUtils.fastBlur using the given scale and radius.
 */
package com.garnedor.mp.sdk.core.other

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

/**
 * @param scale       指定图片大小，在0到1之间，越小图片越模糊
 * @param blurRadius  模糊半径
 */
class GlideBlurTransformation(var scale: Float = 0.5f, var blurRadius: Float = 20f) : CenterCrop()
{
    val ID = "com.jasper.common.other.GlideBlurTransformation"

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // CenterCrop obtains the output from the pool; the blur then runs on the cropped bitmap.
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        return ImageUtils.fastBlur(bitmap, scale, blurRadius)
    }

    /**
     * The identity string includes scale and radius, so 0.5/20 and 0.25/20 hash differently.
     */
    override fun hashCode(): Int {
        return (ID + "-" + scale + "-" + blurRadius).hashCode()
    }

    /**
     * Writes the same identity string into the disk cache key, so results blurred with different
     * settings are cached separately.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + "-" + scale + "-" + blurRadius).toByteArray(CHARSET))
    }
}
