/*
 * Binds CollectionBean rows for a BaseQuickAdapter list and loads each row's image into iv_image
 * with Glide. The image comes from the bean's imageURL, or else from a fileID URL built with the
 * "-350" argument.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader
import com.garnedor.mp.uicore.R

public class CollectionImageAdapter(layoutResId: Int, data: MutableList<out CollectionBean>?) : 
    BaseQuickAdapter<CollectionBean?, BaseViewHolder>(layoutResId, data) {
    private var imageUrl: String? = null
    /**
     * Items must not be null because of item!!. imageUrl is overwritten on every bind, so
     * getImageUrl returns the URL of the row bound last, not the URL of any particular position.
     */
    override fun convert(helper: BaseViewHolder, item: CollectionBean?) {
        if (!TextUtils.isEmpty(item!!.imageURL)) {
            imageUrl = item.imageURL
        } else {
            imageUrl = MPImageLoader.imgUrl(
                    item.fileID,
                    "1",
                    "-350"
            )
        }
        // Memory caching stays on, and the decoded resource is cached on disk.
        Glide.with(mContext)
                .load(imageUrl).error(R.mipmap.mp_uicore_img_error).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(helper.getView<View>(com.garnedor.commonkit.R.id.iv_image) as ImageView)
    }

    fun getImageUrl(): String? {
        return imageUrl
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }
}
