/*
 * Binds PubPlatBean items as small icon tiles, using the same theme-based placeholder choice and
 * opening an item through PubPlatClickUtil when its icon or name is tapped. The optional onDelete
 * callback drives the manage icon: when given, the icon shows and a tap passes that row's bean to
 * it; when null, the icon is hidden. The list is held by reference and read on each bind and
 * count.
 */
package com.garnedor.mp.pubplatkit.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.util.PubPlatClickUtil
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.core.ext.view.visibleOrGone
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.customview.AvatarImageView
import java.io.File

class PubPlatSubAdapter(
    private val pubPlatBeanList: List<PubPlatBean>?,
    private val mContext: MPBaseActivity<*>,
    private val onDelete: ((PubPlatBean) -> Unit)? = null
    ) : RecyclerView.Adapter<PubPlatSubAdapter.ViewHolder>() {
     private val mLiLayoutInflater: LayoutInflater =
         LayoutInflater.from(mContext)

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         val view: View =
             mLiLayoutInflater.inflate(R.layout.pubplat_item_small_icon, parent, false)
         return ViewHolder(view)
     }

     override fun onBindViewHolder(holder: ViewHolder, position: Int) {


         // Safe to assert because getItemCount reports 0 for a null list, so binding never happens
         // then.
         val pubPlatBean = pubPlatBeanList!![position]
         // Empty or unknown themes fall through to orange; only "blueTheme" and "redTheme" change
         // the placeholder, and the image source is always pubID.
         val theme: String = SandboxUtil.getSaver("").getString("theme")
         if (TextUtils.isEmpty(theme)) {
             holder.imageView.loadImage(
                 pubPlatBean.pubID,
                 true,
                 null,
                 com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_orange,
                 null,
                 false
             )
         } else if (theme == "blueTheme") {
             holder.imageView.loadImage(
                 pubPlatBean.pubID,
                 true,
                 null,
                 com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_blue,
                 null,
                 false
             )
         } else if (theme == "redTheme") {
             holder.imageView.loadImage(
                 pubPlatBean.pubID,
                 true,
                 null,
                 com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_red,
                 null,
                 false
             )
         } else {
             holder.imageView.loadImage(
                 pubPlatBean.pubID,
                 true,
                 null,
                 com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_orange,
                 null,
                 false
             )
         }


         // PubPlatAdapter passes null, so its grids never show this icon.
         holder.ivManagePubplat.visibleOrGone(onDelete != null)
         // Reassigned on every bind so a recycled holder deletes the bean currently displayed.
         holder.ivManagePubplat.setOnClickListener {
             onDelete?.invoke(pubPlatBean)
         }

         holder.textView.text = pubPlatBean.name
         holder.imageView.setOnClickListener {
             PubPlatClickUtil.onAppItemClick(mContext, pubPlatBean)
         }
         holder.textView.setOnClickListener {
             PubPlatClickUtil.onAppItemClick(mContext, pubPlatBean)
         }


     }


     /**
      * Returns false rather than throwing: a null path makes the File constructor throw, which is
      * caught, e.g. isExist(null) is false; otherwise it is File.exists.
      */
     fun isExist(path: String?): Boolean {
         var isExists: Boolean
         try {
             val file = File(path)
             isExists = file.exists()
         } catch (e: Exception) {
             isExists = false
         }
         return isExists
     }

     /**
      * A null list gives 0 tiles.
      */
     override fun getItemCount(): Int {
         return pubPlatBeanList?.size ?: 0
     }

     inner class ViewHolder(itemView: View) :
         RecyclerView.ViewHolder(itemView) {
         var imageView: AvatarImageView = itemView.findViewById(R.id.ivPubplat)
         var textView: TextView = itemView.findViewById(R.id.text_publicsignal_item)
         /**
          * The manage icon uses the ivDeletePubplat view of pubplat_item_small_icon.
          */
         var ivManagePubplat: ImageView = itemView.findViewById(R.id.ivDeletePubplat)
     }

}
