/*
 * Binds each saved collection item into a list row, showing exactly one of five layout blocks
 * (picture, card, news, voice, text) picked by comparing the item's collectType with the ordinals
 * of CollectionBean.CollectType. BaseQuickAdapter calls convert for every bind. Each branch sets
 * the visibility of all five blocks, loads an icon, fills that block's text views and trims the
 * creation time. Icons come from an image URL, from a file or sender ID turned into a URL by
 * MPImageLoader.imgUrl, or from a bundled placeholder, tried in an order that differs per type.
 * Audio, file, location and vCard rows also read named fields from the JSON text in assistInfo.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.commonkit.R
import com.garnedor.mp.commonkit.ui.constant.SpanStringUtils
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader
import com.garnedor.mp.sdk.core.utils.DensityUtil
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.garnedor.mp.uicore.customview.MakeRandomPhoto
import com.garnedor.mp.uicore.util.Glide.GlideUtil

/**
 * layoutResId must inflate a layout that holds every view ID looked up in convert, including all
 * five cl_item_* blocks, because every branch looks them up whatever the type.
 */
class CollectionListAdapter(layoutResId: Int, data: List<CollectionBean>,context: Context) :
    BaseQuickAdapter<CollectionBean, BaseViewHolder>(
        layoutResId,data
    ) {

    init {
        // Stores the constructor context in the base adapter's mContext, which convert uses for
        // every Glide.with call and every dp-to-pixel conversion.
        mContext= context
    }
    /**
     * Rows are recycled, so each branch sets all five block visibilities and rewrites every text
     * it shows; otherwise a row could keep the block or text of an earlier item. A non-null
     * collectType that matches no ordinal below passes every branch and leaves the row exactly as
     * its last bind left it.
     */
    override fun convert(helper: BaseViewHolder, item: CollectionBean) {
        // Picture rows try three icon sources in order: the full imageURL, then a URL built from
        // fileID, then the error placeholder.
        if (item.collectType == CollectionBean.CollectType.COLLECT_IMAGE.ordinal) {
            helper.getView<View>(R.id.cl_item_picture).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            val url = item.imageURL
            // An imageURL that is set wins even when fileID is also set.
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.loadImage(
                    url,
                    helper.getView(R.id.iv_icon_picture),
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error,
                    5
                )
            } else if (!TextUtils.isEmpty(item.fileID)) {
                // fileID is not a loadable address by itself; imgUrl builds one from it with fixed
                // arguments that are shared by every fileID lookup in this adapter.
                val url1 = MPImageLoader.imgUrl(item.fileID, "1", "100-")
                GlideUtil.loadImage(
                    url1,
                    helper.getView(R.id.iv_icon_picture),
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error,
                    5
                )
            } else {
                // The placeholder is loaded straight through Glide, so the ImageView gets a new
                // request even when no remote image exists, rather than keeping the picture of a
                // recycled row.
                Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error)
                    .into(helper.getView<ImageView>(R.id.iv_icon_picture))
            }
            helper.setText(R.id.tv_name_picture, item.fromName)
            // createTime is cut to its first 10 characters: a 19-character value shows only
            // characters 0 to 9, while a value of 10 or fewer characters, empty included, is shown
            // as it is. Every branch below trims the time the same way.
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_picture, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_picture, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_VIDEO.ordinal) {
            helper.getView<View>(R.id.cl_item_picture).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            if (!TextUtils.isEmpty(item.fileID)) {
                val url1 = MPImageLoader.imgUrl(item.fileID, "1", "100-")
                GlideUtil.loadImage(
                    url1,
                    helper.getView(R.id.iv_icon_picture),
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error,
                    5
                )
            } else {
                Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error)
                    .into(helper.getView<ImageView>(R.id.iv_icon_picture))
            }
            helper.setText(R.id.tv_name_picture, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_picture, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_picture, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_AUDIO.ordinal) {
            // Audio rows use the voice block with a fixed voice icon; the file branch shares this
            // block, so each branch sets the icon and duration text itself.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            helper.setImageResource(R.id.iv_icon_voice, R.mipmap.ic_voice)
            // With a null assistInfo the duration text is cleared; an empty assistInfo shows
            // 0''.
            helper.setText(R.id.tv_duration_voice, "")
            // The duration is shown only when assistInfo is non-null; the line above has already
            // cleared it for the null case.
            item.assistInfo?.let { assistInfo ->
                var length = 0
                if (!TextUtils.isEmpty(assistInfo)) {
                    // assistInfo is parsed as a raw JSON object into a map; text that is not a
                    // JSON object makes the parse or the cast fail and stops the bind.
                    val parcelMap =
                        GsonUtils.fromJson(assistInfo, Map::class.java) as Map<String, Any?>
                    val temp = parcelMap["length"]
                    // Only a String "length" is used. A JSON number is not a String and leaves
                    // length at 0. A string such as "12.7" becomes 12.7, is cut to 12 and is shown
                    // as 12''.
                    if (temp is String) {
                        length = temp.toDouble().toInt()
                    }
                }
                helper.setText(R.id.tv_duration_voice, length.toString() + "''")
            }
            helper.setText(R.id.tv_name_voice, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_voice, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_voice, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_FILE.ordinal) {
            // File rows reuse the voice block, with a file-type icon in the voice icon slot and
            // item.content in the duration slot.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            // With a null assistInfo the generic file icon is shown.
            if (item.assistInfo != null) {
                val assistInfo = item.assistInfo
                // 9 is the generic file code; it stays when assistInfo is empty or its "fileType"
                // is missing or is not a String.
                var fileType = 9
                if (!TextUtils.isEmpty(assistInfo)) {
                    val parcelMap =
                        GsonUtils.fromJson(assistInfo, Map::class.java) as Map<String, Any?>
                    val temp = parcelMap["fileType"]
                    if (temp is String) {
                        // fileType must be an integer string here: "5" gives 5. A string that
                        // toInt cannot parse, such as "5.0", throws NumberFormatException out of
                        // convert.
                        fileType = temp.toInt()
                    }
                }
                // Codes 0 to 8 pick the word, zip, video, text, ppt, pdf, image, excel and audio
                // icons in that order. 9 and any other value, such as 12, fall to the generic file
                // icon.
                when (fileType) {
                    0 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_word_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    1 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_zip_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    2 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_video_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    3 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_text_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    4 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_ppt_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    5 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_pdf_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    6 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_image_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    7 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_excel_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    8 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_audio_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    9 -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_file_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                    else -> Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_file_90x90)
                        .into(helper.getView<ImageView>(R.id.iv_icon_voice))
                }
            } else {
                Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_file_90x90)
                    .into(helper.getView<ImageView>(R.id.iv_icon_voice))
            }
            // The file row's second line shows item.content where audio rows show a duration.
            helper.setText(R.id.tv_duration_voice, item.content)
            helper.setText(R.id.tv_name_voice, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_voice, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_voice, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_ZONE.ordinal) {
            // Zone rows use the news block and take their icon from fileID, then from fromID, then
            // from the error placeholder.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            val imageView = helper.getView<ImageView>(R.id.iv_icon_news)
            if (!TextUtils.isEmpty(item.fileID)) {
                val url1 = MPImageLoader.imgUrl(item.fileID, "1", "100-")
                GlideUtil.loadImage(url1, imageView, com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error, 5)
            } else if (!TextUtils.isEmpty(item.fromID)) {
                // fromID goes through the same imgUrl call as a fileID, so the sender's ID stands
                // in as the image source when the item has no file.
                val url1 = MPImageLoader.imgUrl(item.fromID, "1", "100-")
                GlideUtil.loadImage(url1, imageView, com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error, 5)
            } else {
                Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error)
                    .into(helper.getView<ImageView>(R.id.iv_icon_news))
            }
            helper.setText(R.id.tv_news_title, item.content)
            helper.setText(R.id.tv_name_news, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_news, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_news, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_LOCATION.ordinal) {
            // Location rows use the card block; the position icon is both the fallback for a
            // failed load and the image shown when fileID is empty.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            if (!TextUtils.isEmpty(item.fileID)) {
                val url1 = MPImageLoader.imgUrl(item.fileID, "1", "100-")
                GlideUtil.loadImage(
                    url1,
                    helper.getView(R.id.iv_icon_card),
                    R.mipmap.ic_collection_position,
                    5
                )
            } else {
                Glide.with(mContext).load(R.mipmap.ic_collection_position)
                    .into(helper.getView<ImageView>(R.id.iv_icon_card))
            }
            // The subtitle is cleared before parsing so a null assistInfo, which skips the let
            // block, cannot leave a recycled row's subtitle showing.
            helper.setText(R.id.tv_sub_title, "")
            item.assistInfo?.let { assistInfo ->
                val parcelMap =
                    GsonUtils.fromJson(assistInfo, HashMap::class.java) as HashMap<String?, Any?>
                // Only a String locationInfo is shown; a missing key or a value of another JSON
                // type gives an empty subtitle.
                if (parcelMap["locationInfo"] is String) {
                    helper.setText(R.id.tv_sub_title, parcelMap["locationInfo"] as String)
                } else {
                    helper.setText(R.id.tv_sub_title, "")
                }
            }
            // content loses its first four characters before display, so "abcdXYZ" shows as "XYZ";
            // shorter content shows as empty.
            helper.setText(R.id.tv_main_title, item.content.drop(4))
            helper.setText(R.id.tv_name_card, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_card, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_card, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_LINK.ordinal) {
            // Link rows use the news block with only fileID as an image source; the link
            // placeholder covers both a failed load and a missing fileID.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            if (!TextUtils.isEmpty(item.fileID)) {
                val url1 = MPImageLoader.imgUrl(item.fileID, "1", "100-")
                GlideUtil.loadImage(
                    url1,
                    helper.getView(R.id.iv_icon_news),
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_link,
                    5
                )
            } else {
                Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_link)
                    .into(helper.getView<ImageView>(R.id.iv_icon_news))
            }
            helper.setText(R.id.tv_news_title, item.content)
            helper.setText(R.id.tv_name_news, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_news, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_news, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_NEWS.ordinal) {
            // News rows try imageURL, then fileID, then the link placeholder, like picture rows
            // but with the link placeholder in place of the error image.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            val url = item.imageURL
            if (!TextUtils.isEmpty(url)) {
                GlideUtil.loadImage(
                    url,
                    helper.getView(R.id.iv_icon_news),
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_link,
                    5
                )
            } else if (!TextUtils.isEmpty(item.fileID)) {
                val url1 = MPImageLoader.imgUrl(item.fileID, "1", "100-")
                GlideUtil.loadImage(
                    url1,
                    helper.getView(R.id.iv_icon_news),
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_link,
                    5
                )
            } else {
                Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_link)
                    .into(helper.getView<ImageView>(R.id.iv_icon_news))
            }
            helper.setText(R.id.tv_news_title, item.content)
            helper.setText(R.id.tv_name_news, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_news, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_news, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_VCARD.ordinal) {
            // vCard rows use the card block. A non-null assistInfo fills the title, subtitle and
            // avatar from its JSON fields, and a null one resets all three below; the two paths
            // never both run.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.VISIBLE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.GONE
            // The same card icon view is used as a plain ImageView here and as an AvatarImageView
            // further down.
            val icon = helper.getView<ImageView>(R.id.iv_icon_card)
            item.assistInfo?.let { assistInfo ->
                val parcelMap =
                    GsonUtils.fromJson(assistInfo, HashMap::class.java) as HashMap<String?, Any?>
                // The user name is kept outside the title call because the random-photo drawables
                // below draw it; it stays empty when userName is not a String.
                var sharemeuserName = ""
                if (parcelMap["userName"] is String) {
                    sharemeuserName = parcelMap["userName"] as String
                    helper.setText(R.id.tv_main_title, sharemeuserName)
                } else {
                    helper.setText(R.id.tv_main_title, "")
                }
                // userId and recommendType default to empty, so a missing recommendType takes the
                // image-data path, not the avatar path.
                var sharemeuserId = ""
                if (parcelMap["userId"] is String) {
                    sharemeuserId = parcelMap["userId"] as String
                }
                var recommendType = ""
                if (parcelMap["recommendType"] is String) {
                    recommendType = parcelMap["recommendType"] as String
                }
                if ("0" == recommendType) {
                    //展示用户头像
                    val mIconVH = helper.getView<AvatarImageView>(R.id.iv_icon_card)
                    mIconVH.loadImage(
                        sharemeuserId, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, parcelMap["userName"] as String?, false
                    )
                } else { //展示base64编码图片 or 随机头像
                    if (parcelMap["imageData"] is String) {
                        val imageData: String = parcelMap["imageData"] as String
                        if (TextUtils.isEmpty(imageData)) {
                            // An empty imageData string gives a generated 46dp square drawable
                            // that draws the user name in white, with setShowNum(2).
                            icon.setImageDrawable(
                                MakeRandomPhoto.getInstance()
                                    .setWidth(DensityUtil.dip2px(mContext, 46f))
                                    .setHeight(DensityUtil.dip2px(mContext, 46f))
                                    .setTxtSize(DensityUtil.dip2px(mContext, 16f))
                                    .setTxtColor(
                                        SDKInit.getContext()
                                            .getResources()
                                            .getColor(com.garnedor.mp.uicore.R.color.uicore_white)
                                    )
                                    .setTxtColor(
                                        SDKInit.getContext()
                                            .getResources()
                                            .getColor(com.garnedor.mp.uicore.R.color.uicore_white)
                                    )
                                    .setShowNum(2)
                                    .setFront(false)
                                    .makeRandomPhotoDrawable(sharemeuserName)
                            )
                        } else {
                            // Base64.decode throws IllegalArgumentException on text that is not
                            // valid Base64, which ends the bind. BitmapFactory.decodeByteArray
                            // returns null when the bytes are not an image, and
                            // setImageBitmap(null) then leaves the icon empty.
                            val decode: ByteArray = Base64.decode(imageData, Base64.DEFAULT)
                            if (null != decode) icon.setImageBitmap(
                                BitmapFactory.decodeByteArray(
                                    decode,
                                    0,
                                    decode.size
                                )
                            ) else icon.setImageDrawable(
                                MakeRandomPhoto.getInstance()
                                    .setWidth(DensityUtil.dip2px(mContext, 46f))
                                    .setHeight(DensityUtil.dip2px(mContext, 46f))
                                    .setTxtSize(DensityUtil.dip2px(mContext, 16f))
                                    .setTxtColor(
                                        SDKInit.getContext()
                                            .getResources()
                                            .getColor(com.garnedor.mp.uicore.R.color.uicore_white)
                                    )
                                    .setTxtColor(
                                        SDKInit.getContext()
                                            .getResources()
                                            .getColor(com.garnedor.mp.uicore.R.color.uicore_white)
                                    )
                                    .setShowNum(2)
                                    .setFront(false)
                                    .makeRandomPhotoDrawable(sharemeuserName)
                            )
                        }
                    } else { //默认头像展示
                        // A missing or non-String imageData gives a generated drawable sized to
                        // the full screen width, with text one third of that width, drawn from
                        // userName as read from the map rather than from the local copy.
                        icon.setImageDrawable(
                            MakeRandomPhoto.getInstance()
                                .setWidth(DensityUtil.getScreenWidth(mContext))
                                .setHeight(DensityUtil.getScreenWidth(mContext))
                                .setTxtSize(DensityUtil.getScreenWidth(mContext) / 3)
                                .setTxtColor(Color.parseColor("#ffffff"))
                                .setShowNum(2)
                                .setFront(false)
                                .makeRandomPhotoDrawable(parcelMap["userName"] as String?)
                        )
                    }
                }
                // The subtitle shows phoneNum only when it is a String; in every other case it is
                // cleared so a recycled row's number does not remain.
                if (parcelMap["phoneNum"] is String) {
                    helper.setText(R.id.tv_sub_title, parcelMap["phoneNum"] as String)
                } else {
                    helper.setText(R.id.tv_sub_title, "")
                }
            }
            // Resets the title, subtitle and icon when assistInfo is null, because the let block
            // above skipped all three.
            if (item.assistInfo == null) {
                helper.setText(R.id.tv_main_title, "")
                helper.setText(R.id.tv_sub_title, "")
                Glide.with(mContext).load(com.garnedor.mp.uicore.R.mipmap.uicore_peopicon).into(icon)
            }
            helper.setText(R.id.tv_name_card, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_card, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_card, item.createTime)
            }
        } else if (item.collectType == CollectionBean.CollectType.COLLECT_TEXT.ordinal) {
            // Text rows show only the text block; their content goes through
            // SpanStringUtils.getEmotionContent rather than a plain setText.
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.VISIBLE
            val textView = helper.getView<TextView>(R.id.tv_title_text)
            // The return value of getEmotionContent is assigned to textView.text directly, which
            // is why the view is fetched as a TextView here and not set through helper.setText.
            textView.text= SpanStringUtils.getEmotionContent(
                1,mContext,
                textView,
                item.content,
                false,
                false,
                11,
                true
            )
            helper.setText(R.id.tv_name_text, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_text, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_text, item.createTime)
            }
        } else if (item.collectType == null) {
            // 无收藏类型时按纯文本展示
            helper.getView<View>(R.id.cl_item_picture).visibility = View.GONE
            // Unlike COLLECT_TEXT rows, the content here is set as plain text with no
            // getEmotionContent pass.
            helper.getView<View>(R.id.cl_item_card).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_news).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_voice).visibility = View.GONE
            helper.getView<View>(R.id.cl_item_text).visibility = View.VISIBLE
            // item.content is shown unchanged, with no trimming or parsing.
            helper.setText(R.id.tv_title_text, item.content)
            helper.setText(R.id.tv_name_text, item.fromName)
            if (item.createTime.length > 10) {
                helper.setText(R.id.tv_time_text, item.createTime.substring(0, 10))
            } else {
                helper.setText(R.id.tv_time_text, item.createTime)
            }
        }
    }
}
