package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.CommonActivityCollectImgBinding
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader

/**
 * One collected picture, opened from a picture row of the collection list, of one type's list and
 * of the search: extras "url" (the picture's address, when it has one), else "bid" (its file id on
 * the file server).
 */
class CollectImgActivity : CommonBaseActivity<CommonActivityCollectImgBinding>() {
    private var imageUrl: String? = null
    private var fileID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "图片"
    }

    override fun layoutId(): Int = R.layout.common_activity_collect_img

    override fun initExtras() {
        imageUrl = intent.getStringExtra("url")
        fileID = intent.getStringExtra("bid")
    }

    override fun initDataView() {
        val url = if (!TextUtils.isEmpty(imageUrl)) imageUrl else MPImageLoader.imgUrl(fileID, "0", "")
        Glide.with(this).load(url).error(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error)
            .into(binding.tvChatImage)
    }

    override fun onKeyBack(): Boolean = false

    override fun onKeyMenu(): Boolean = false
}
