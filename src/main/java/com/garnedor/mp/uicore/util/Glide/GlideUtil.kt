/*
 * Wraps Glide to load avatars, rounded or center-cropped pictures, full-size images with a
 * progress ring, and GIFs into ImageViews, and downloads a launch advertisement into the app
 * cache. Every request goes through Glide.with(appContext), so loads follow the application's
 * lifecycle rather than a screen's. Loads that report progress register a callback with
 * ProgressInterceptor under the image URL before the request starts. Their request listeners
 * remove that callback on success or failure. downloadAdvertisement writes its file through copy
 * under the same name that getAdImgUrl builds, and isExist can test that path.
 */
package com.garnedor.mp.uicore.util.Glide

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader
import com.garnedor.mp.sdk.core.base.appContext
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.utils.DensityUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.uicore.R
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.customview.LoadingCircleView
import com.garnedor.mp.uicore.customview.MakeRandomPhoto

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object GlideUtil {
    /**
     * 如果传名字就是随机头像如果传null就是正常图片
     * @param userId    用户ID
     * @param tb        是否缩略图 0原图 1缩略图
     * @param imageView 需要赋予头像的控件
     * @param handler   回调handler
     * @param name      传null为默认头像 如果传名字就是随机头像
     */
    @JvmStatic
    fun loadImageAvatar(userId: String?, tb: String, imageView: ImageView, handler: Handler?, errorResourceId: Int, name: String?, front: Boolean) {
        // Full URL for the requested tb variant. It also keys the ProgressInterceptor callback, so
        // addListener and removeListener must both use this same string.
        val avataUrl = MPImageLoader.userIconUrl(userId, tb)
        // Always the "1" variant, used as the quick thumbnail request in the "0" branches below.
        val avatarSmall = MPImageLoader.userIconUrl(userId, "1")
        // Reports the outcome to handler as empty messages: what -1 on failure and 1 when the main
        // resource is ready. Both paths drop the progress callback and return false, so Glide
        // still goes on to the target.
        val listener: RequestListener<Drawable> = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                if (handler != null) {
                    handler.sendEmptyMessage(-1)
                }
                ProgressInterceptor.removeListener(avataUrl)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                if (handler != null) {
                    handler.sendEmptyMessage(1)
                }
                ProgressInterceptor.removeListener(avataUrl)
                return false
            }
        }
        val sp_name = UICoreConst.HEAD_SPNAME
        val saver = PublicTool.getSaver("", sp_name)
        var sandtime = ""
        // The value stored under userId becomes the cache signature, so changing it makes Glide
        // treat the avatar as a new key and fetch it again. When nothing is stored, sandtime stays
        // empty and all such users share that one signature.
        val savetime = saver.getString(userId)
        if (null != savetime) {
            sandtime = savetime
        }
        when {
            // A null name selects errorResourceId as placeholder and error image, and a non-null
            // name selects generated drawables instead. In either branch tb must be "0" or "1";
            // any other value matches no case and nothing is loaded.
            null == name -> when {
                "0" == tb -> {
                    // Progress values arrive as what 2 messages with the value in obj. The
                    // callback is registered before the request is built, so it is already in
                    // place when the download begins.
                    ProgressInterceptor.addListener(avataUrl) { progress: Int ->
                        if (handler != null) {
                            val msg = handler.obtainMessage()
                            msg.obj = progress
                            msg.what = 2
                            handler.sendMessage(msg)
                        }
                    }
                    // The small "1" image loads as a thumbnail at HIGH priority and skips the
                    // memory cache, while the full image loads at LOW priority. Both use the same
                    // signature and cache only the fetched data on disk. onLoadStarted sends what
                    // 0 so the handler can show a loading state.
                    Glide.with(appContext).asDrawable().load(avataUrl).signature(ObjectKey(sandtime)).listener(listener).priority(Priority.LOW).placeholder(errorResourceId).error(errorResourceId).thumbnail(Glide.with(appContext).load(avatarSmall).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).signature(ObjectKey(sandtime)).priority(Priority.HIGH)).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(object : SimpleTarget<Drawable?>() {
                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            if (handler != null) {
                                handler.sendEmptyMessage(0)
                            }
                        }

                        // Called for the thumbnail and then for the full image, each replacing the
                        // previous drawable. This target writes only ready resources to imageView.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                            imageView.setImageDrawable(resource)
                        }
                    })
                }
                "1" == tb -> Glide.with(appContext).load(avataUrl).signature(ObjectKey(sandtime)).listener(listener).placeholder(errorResourceId).error(errorResourceId).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView)
            }
            "0" == tb -> {
                // Same progress relay as the unnamed "0" branch, keyed by the same avataUrl.
                ProgressInterceptor.addListener(avataUrl) { progress: Int ->
                    if (handler != null) {
                        val msg = handler.obtainMessage()
                        msg.obj = progress
                        msg.what = 2
                        handler.sendMessage(msg)
                    }
                }
                // The error image is built at call time from name as a square the width of the
                // screen, with text a third of that size. On a 1080-pixel-wide screen that is 1080
                // by 1080 with text size 360. The placeholder uses the smaller randomPhoto
                // drawable.
                Glide.with(appContext).asDrawable().load(avataUrl).signature(ObjectKey(sandtime)).listener(listener).priority(Priority.LOW).placeholder(randomPhoto(front, name)).thumbnail(Glide.with(appContext).load(avatarSmall).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).signature(ObjectKey(sandtime)).priority(Priority.HIGH)).error(MakeRandomPhoto.getInstance().setWidth(DensityUtil.getScreenWidth(appContext)).setHeight(DensityUtil.getScreenWidth(appContext)).setTxtSize(DensityUtil.getScreenWidth(appContext) / 3).setTxtColor(Color.parseColor("#ffffff")).setShowNum(2).setFront(front).makeRandomPhotoDrawable(name)).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(object : SimpleTarget<Drawable?>() {
                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        if (handler != null) {
                            handler.sendEmptyMessage(0)
                        }
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        imageView.setImageDrawable(resource)
                    }
                })
            }
            "1" == tb -> Glide.with(appContext).load(avataUrl).signature(ObjectKey(sandtime)).listener(listener).placeholder(randomPhoto(front, name)).error(randomPhoto(front, name)).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView)
        }
    }

    /**
     * Builds the small generated avatar from name: a 46dp square with 16dp white text, with front
     * passed through to MakeRandomPhoto.
     */
    @JvmStatic
    private fun randomPhoto(front: Boolean, name: String?): Drawable {
        return MakeRandomPhoto.getInstance().setWidth(DensityUtil.dip2px(appContext, 46f)).setHeight(DensityUtil.dip2px(
                appContext, 46f)).setTxtSize(DensityUtil.dip2px(appContext, 16f)).setTxtColor(Color.parseColor("#ffffff")).setShowNum(2).setFront(front).makeRandomPhotoDrawable(name)
    }

    /**
     * Loads url center-cropped and then rounded by dpCorner on all four corners. The crop runs
     * first so the corners are cut on the final bounds. DiskCacheStrategy.ALL keeps both the
     * fetched data and the transformed result on disk.
     */
    @JvmStatic
    fun loadImage(
            url: String?,
            imageView: ImageView,
            errorResourceId: Int,
            dpCorner: Int
    ) {
        Glide.with(appContext)
                .load(url)
                .placeholder(R.mipmap.mp_uicore_img_error)
                .error(errorResourceId)
                .transform(CenterCrop(), GlideRoundedCornersTransform(appContext, dpCorner.toFloat(),
                        dpCorner.toFloat(), dpCorner.toFloat(), dpCorner.toFloat(),
                        GlideRoundedCornersTransform.CornerType.ALL
                ))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
    }

    /**
     * Resource-id variant of the rounded loader. It applies GlideRoundImage with dpCorner after
     * CenterCrop instead of the four-radius transform.
     */
    @JvmStatic
    fun loadImage(
            resID: Int,
            imageView: ImageView,
            errorResourceId: Int,
            dpCorner: Int
    ) {
        Glide.with(appContext)
                .load(resID)
                .placeholder(R.mipmap.mp_uicore_img_error)
                .error(errorResourceId)
                .transform(CenterCrop(), GlideRoundImage(appContext, dpCorner))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
    }

    /**
     * Loads url into imageView while loadingCircleView shows download progress, and picks a scale
     * type from the decoded size. When thumUrl is empty the full image loads alone; otherwise
     * thumUrl loads first as a HIGH priority thumbnail.
     */
    @JvmStatic
    fun loadImage(
            url: String,
            thumUrl: String?,
            imageView: ImageView,
            loadingCircleView: LoadingCircleView?,
            errorResourceId: Int,
            placeResourceId: Int
    ) {
        // Hides the progress ring and unregisters the url callback on either outcome. Returning
        // false lets Glide continue to the target.
        val requestListener = object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                loadingCircleView?.gone()
                ProgressInterceptor.removeListener(url)
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                loadingCircleView?.gone()
                ProgressInterceptor.removeListener(url)
                return false
            }
        }

        // The value is handed to the view through post, which runs it on the view's UI thread.
        // With a null loadingCircleView the callback is still registered but does nothing.
        ProgressInterceptor.addListener(url) { progress ->
            loadingCircleView?.post {
                loadingCircleView.setProgerss(progress, true)
            }
        }
        if (TextUtils.isEmpty(thumUrl)) {
            Glide.with(appContext)
                    .load(url)
                    .listener(requestListener)
                    .placeholder(placeResourceId)
                    .error(errorResourceId)
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(object : SimpleTarget<Drawable?>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    loadingCircleView?.visibility = View.VISIBLE
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {

                    // GIFs always use FIT_CENTER; the size rules below apply only to still images.
                    if (resource is GifDrawable) {
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        imageView.setImageDrawable(resource)
                    } else {
                        // Compares the drawable's intrinsic size with the screen, and only an
                        // image taller than the screen can be top-aligned. If it is also wider,
                        // its height after scaling to the screen width decides; if it is narrower,
                        // FIT_START is used directly.
                        if (resource.intrinsicHeight > DensityUtil.getScreenHeight(appContext)) {
                            if (resource.intrinsicWidth > DensityUtil.getScreenWidth(appContext)) {
                                // Example on a 1080 by 1920 screen: a 2000 by 4000 image gives
                                // 4000 / 2000 * 1080 = 2160, above 1920, so FIT_START. A 2000 by
                                // 3000 image gives 1620, so FIT_CENTER. The division runs only
                                // when the width exceeds the screen width, so the divisor is
                                // positive.
                                val frameHeight: Float? = (resource.intrinsicHeight.toFloat() / resource.intrinsicWidth) * DensityUtil.getScreenWidth(appContext).toFloat()
                                imageView.scaleType = if (frameHeight!! > DensityUtil.getScreenHeight(appContext)) {
                                    ImageView.ScaleType.FIT_START
                                } else {
                                    ImageView.ScaleType.FIT_CENTER
                                }
                            } else {
                                imageView.scaleType = ImageView.ScaleType.FIT_START
                            }
                        } else {
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        imageView.setImageDrawable(resource)
                    }
                }
            })
        } else {
            // Same request as above, plus thumUrl as a HIGH priority thumbnail that skips the
            // memory cache while the full image loads at LOW priority.
            Glide.with(appContext)
                    .load(url)
                    .listener(requestListener)
                    .priority(Priority.LOW)
                    .thumbnail(Glide.with(appContext).load(thumUrl).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.HIGH))
                    .placeholder(placeResourceId)
                    .error(errorResourceId)
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(object : SimpleTarget<Drawable?>() {
                // Shows the progress ring when the request starts, as the branch without a
                // thumbnail does.
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    loadingCircleView?.visible()
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    // Same scale-type rules as the branch without a thumbnail. The thumbnail and
                    // then the full image each pass through them, so the scale type can change
                    // when the full image arrives.
                    if (resource is GifDrawable) {
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        imageView.setImageDrawable(resource)
                    } else {
                        if (resource.intrinsicHeight > DensityUtil.getScreenHeight(appContext)) {
                            if (resource.intrinsicWidth > DensityUtil.getScreenWidth(appContext)) {
                                val frameHeight: Float? = (resource.intrinsicHeight.toFloat() / resource.intrinsicWidth) * DensityUtil.getScreenWidth(appContext).toFloat()
                                imageView.scaleType = if (frameHeight!! > DensityUtil.getScreenHeight(appContext)) {
                                    ImageView.ScaleType.FIT_START
                                } else {
                                    ImageView.ScaleType.FIT_CENTER
                                }
                            } else {
                                imageView.scaleType = ImageView.ScaleType.FIT_START
                            }
                        } else {
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        imageView.setImageDrawable(resource)
                    }
                }
            })
        }
    }

    /**
     * Decodes url once as a center-cropped Bitmap to learn whether it loads at all. The bitmap is
     * discarded and, on success, loadImage(url, imageView) loads it again as a drawable. The first
     * pass caches with DiskCacheStrategy.ALL, so the second request can read the fetched data from
     * disk.
     */
    @JvmStatic
    fun loadGif(url: String?, imageView: ImageView) {
        Glide.with(appContext)
                .asBitmap()
                .load(url)
                .centerCrop()
                .error(R.mipmap.mp_uicore_img_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        loadImage(url, imageView)
                    }

                    // On failure the error image is set directly, because this custom target does
                    // not apply the error drawable itself.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImageResource(R.mipmap.mp_uicore_img_error)
                        super.onLoadFailed(errorDrawable)
                    }
                })
    }

    /**
     * Plain center-cropped load with no animation. It shows the error image on failure and caches
     * the fetched data on disk.
     */
    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        Glide.with(appContext)
                .load(url)
                .centerCrop()
                .dontAnimate()
                .error(R.mipmap.mp_uicore_img_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
    }

    /**
     * Resource-id counterpart of loadGif: it probes resId as a Bitmap, then hands it to
     * loadImage(resId, imageView).
     */
    @JvmStatic
    fun loadGif(resId: Int, imageView: ImageView) {
        Glide.with(appContext)
                .asBitmap()
                .load(resId)
                .centerCrop()
                .error(R.mipmap.mp_uicore_img_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        // Resolves to the two-argument Int overload of loadImage, not the
                        // rounded-corner one.
                        loadImage(resId, imageView)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImageResource(R.mipmap.mp_uicore_img_error)
                        super.onLoadFailed(errorDrawable)
                    }
                })
    }

    /**
     * Center-crops the resource into imageView with no placeholder.
     */
    @JvmStatic
    fun loadImage(resId: Int, imageView: ImageView) {
        Glide.with(appContext)
                .load(resId)
                .centerCrop()
                .error(R.mipmap.mp_uicore_img_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
    }

    /**
     * 下载保存开机广告
     */
    fun downloadAdvertisement(url: String?, adId: String, modifyTime: String) {
        // downloadOnly(...).get() blocks until Glide has the file at original size, so the emitter
        // runs on the io scheduler. An exception is printed and sent as an error.
        Observable.create(ObservableOnSubscribe<File> { e ->
            try {
                e.onNext(Glide.with(appContext)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get())
            } catch (ex: Exception) {
                ex.printStackTrace()
                e.onError(ex)
            }
            e.onComplete()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(Consumer<File> { file ->
                    val cacheDir = appContext.cacheDir
                    // The copy runs on a new thread. The name adId + modifyTime + ".jpg" in
                    // cacheDir matches getAdImgUrl, so a new modifyTime gives a new file. Errors
                    // reach the empty consumer and are dropped.
                    val toFile = File(cacheDir, "$adId$modifyTime.jpg")
                    copy(file, toFile)
                }, Consumer<Throwable> { })
    }

    /**
     * Streams source into target in 1 KB chunks until read reports no more bytes. Opening target
     * creates the file or truncates an existing one.
     */
    fun copy(source: File?, target: File?) {
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        try {
            input = FileInputStream(source)
            output = FileOutputStream(target)
            val buffer = ByteArray(1024)
            var length = input.read(buffer)
            while (length > 0) {
                output.write(buffer, 0, length)
                length = input.read(buffer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // output is non-null only once target has been opened, so a partly written target is
            // deleted. A failure opening source leaves target untouched.
            if (output != null) {
                target?.delete()
            }
        } finally {
            // Closes both streams whether or not copying succeeded.
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns f.exists() for the path. A null path makes the File constructor throw, which is
     * caught and gives false.
     */
    fun isExist(strFile: String?): Boolean {
        try {
            val f = File(strFile)
            return if (!f.exists()) {
                false
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Builds the same cache path that downloadAdvertisement writes to. For adId "12" and
     * modifyTime "34" it ends in "/1234.jpg".
     */
    fun getAdImgUrl(adId: String, modifyTime: String): String {
        return appContext.cacheDir.toString() + "/" + adId + modifyTime + ".jpg";
    }
}
