/*
 * Shows a swipeable pager of collection images, one page per CollectionBean, each page inflated
 * from common_im_pic_layout with a zoomable PhotoView and a loading circle. instantiateItem builds
 * the page through getImageView and returns the view itself as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes it from the container. A tap on a page
 * sends its position to the OnClickItemListener, and a long press opens one shared SelectDialog
 * whose two buttons call the SaveClick and LongClick callbacks.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader
import com.garnedor.mp.uicore.callback.OnClickItemListener
import com.garnedor.mp.uicore.customview.LoadingCircleView
import com.garnedor.mp.uicore.customview.dialog.SelectDialog
import com.garnedor.mp.uicore.customview.photoview.PhotoView
import com.garnedor.mp.uicore.util.Glide.GlideUtil

/**
 * width and height are the same for every page and only decide which sized fileID URL is built.
 * collectID is also shared by all pages and is what the second dialog button reports, whichever
 * page was pressed.
 */
class CollectShowImgAdapter(private val fileID: String?, private val  imageUrl:String?, private val  width: Int, private val  height: Int, collectID: String?, beans: List<CollectionBean>) : PagerAdapter() {
    private var collectionBeans: List<CollectionBean>
    var click: LongClick? = null
    var save: SaveClick? = null
    private val collectID: String?
    private var selectDialog: SelectDialog? = null
    private var currentPosition = 0
    private var onClickItemListener: OnClickItemListener? = null

    interface LongClick {
        fun longClick(cId: String?)
    }

    interface SaveClick {
        fun saveClick()
    }

    override fun getCount(): Int {
        return collectionBeans.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = getImageView(container, position)
        container.addView(imageView)
        return imageView
    }

    /**
     * The position is captured in the click lambdas when the page is inflated, so a page keeps
     * reporting the index it was created for.
     */
    private fun getImageView(container: ViewGroup, position: Int): View {
        val view =LayoutInflater.from(container.context)
            .inflate(R.layout.common_im_pic_layout, container, false)
        view.setOnClickListener {
            if (onClickItemListener != null) {
                onClickItemListener?.onClickItemListener(position)
            }
        }
        val progressCircle = view.findViewById<View>(R.id.progress_circle) as LoadingCircleView
        val photoView = view.findViewById<View>(R.id.ima_photoview) as PhotoView
        photoView.enable()
        photoView.setOnClickListener {
            if (onClickItemListener != null) {
                onClickItemListener?.onClickItemListener(position)
            }
        }
        // A bean without its own imageURL is loaded by fileID instead. With a positive size, a
        // second URL is chosen by orientation: 800x600 gives the "350-" variant, while 600x800 or
        // a square 500x500 (width not greater) gives "-350". Without a size, an empty string is
        // passed in that place.
        if (TextUtils.isEmpty(collectionBeans[position].imageURL)) {
            if (width > 0 && height > 0) {
                val url = if (width > height) {
                    MPImageLoader.imgUrl(
                        collectionBeans[position].fileID, "1",
                        "350-"
                    )
                } else {
                    MPImageLoader.imgUrl(
                        collectionBeans[position].fileID, "1",
                        "-350"
                    )
                }
                GlideUtil.loadImage(
                    MPImageLoader.imgUrl(
                        collectionBeans[position].fileID,
                        "0", ""
                    ), url,
                    (photoView as ImageView), progressCircle,
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error,
                    com.garnedor.mp.uicore.R.mipmap.ic_bg_white
                )
            } else {
                GlideUtil.loadImage(
                    MPImageLoader.imgUrl(
                        collectionBeans[position].fileID,
                        "0", ""
                    ), "",
                    (photoView as ImageView), progressCircle, 
                    com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error,
                    com.garnedor.mp.uicore.R.mipmap.ic_bg_white
                )
            }
        } else {
            // A bean with an imageURL is loaded directly, with no second URL, and uses the network
            // error image instead of the generic one.
            GlideUtil.loadImage(
                collectionBeans[position].imageURL, null,
                (photoView as ImageView), progressCircle,
                com.garnedor.mp.uicore.R.mipmap.mp_uicore_error_net,
                com.garnedor.mp.uicore.R.mipmap.ic_bg_white
            )
        }

        // The dialog is created on the first long press and then reused for every page; only its
        // listener is replaced each time. save and click must be set before a button is tapped,
        // since both are dereferenced with !!.
        photoView.setOnLongClickListener { v ->
            if (selectDialog == null) {
                selectDialog = SelectDialog(container.context, true)
                selectDialog!!.setSelectText1("保存")
                selectDialog!!.setSelectText2("转发")
            }
            selectDialog!!.setButtonListener(object : SelectDialog.OnButtonListener {
                override fun onOneButtonClick(dialog: SelectDialog?) {
                    // Each button cancels the dialog before it runs its callback.
                    dialog!!.cancel()
                    save!!.saveClick()
                }

                override fun onSecondButtonClick(dialog: SelectDialog?) {
                    dialog!!.cancel()
                    click!!.longClick(collectID)
                }
            })
            selectDialog!!.onLyshow()
            // Returning false reports the long press as not consumed.
            false
        }
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
       container .removeView(`object` as View)
    }

    fun setLongClick(longClick: LongClick?) {
        this.click = longClick
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun setOnClickItemListener(onClickItemListener: OnClickItemListener?) {
        this.onClickItemListener = onClickItemListener
    }

    fun setSaveClick(saveClick: SaveClick?) {
        this.save = saveClick
    }

    companion object {
        private const val RESULT_SELCETPERSON = 8
    }

    init {
        this.collectionBeans = ArrayList()
        this.collectID = collectID
        this.collectionBeans = beans
    }
}
