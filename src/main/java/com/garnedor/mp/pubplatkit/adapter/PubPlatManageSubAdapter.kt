/*
 * Binds a flat list of PubPlatBean as tiles for managing the user's micro apps. Each tile loads
 * the bean's icon with a placeholder chosen from a stored theme string, shows its name, and opens
 * the item through PubPlatClickUtil when the icon or name is tapped. An add icon, visible only
 * under a per-user mode setting, calls PubPlatClient.addCustomizePubPlat and, on a true result,
 * posts a MessageEvent through EventBusUtil. The theme and mode are reread on every bind, so
 * changes appear as rows are rebound.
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
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.visibleOrGone
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.garnedor.mp.uicore.util.event.MessageEvent
import com.blankj.utilcode.util.ToastUtils

/**
 * 描述： 管理我的微应用
 */

class PubPlatManageSubAdapter(
    private val pubPlatBeanList: List<PubPlatBean>?,
    private val mContext: MPBaseActivity<*>
) : RecyclerView.Adapter<PubPlatManageSubAdapter.ViewHolder>() {

    /**
     * Created once from the activity and reused for every view holder.
     */
    private val mLiLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            mLiLayoutInflater.inflate(R.layout.pubplat_manage_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount returns 0 for a null list, so no
        // position is ever bound.
        val pubPlatBean = pubPlatBeanList!![position]
        // Picks the placeholder only; the branches differ just in the fourth argument. Empty or
        // unrecognised values give orange, e.g. "greenTheme" reaches the else branch and gets
        // orange; "blueTheme" gives blue and "redTheme" gives red.
        val theme: String =
            SandboxUtil.getSaver("").getString("theme")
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
        holder.textView.text = pubPlatBean.name
        //添加按钮仅在 my_pubplat_mode 为 1 时显示
        val myPubPlatMode = PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid)
            .getInt("my_pubplat_mode")

        // The mode is read from a saver keyed by the current user's compId and uid from SDKInit,
        // so each user and company has its own value; 0 or 2 hide the icon.
        holder.ivAddPubplat.visibleOrGone(myPubPlatMode == 1)
        // Set on every bind so a recycled holder captures the bean now shown, not the one it held
        // before.
        holder.ivAddPubplat.setOnClickListener {
            PubPlatClient.addCustomizePubPlat(
                pubPlatBean.pubID,
                object : ResultCallback<Boolean> {
                    override fun onStart() {
                    }

                    // A null or false result does nothing; only true posts the event, cast to
                    // MessageEventSDK for EventBusUtil.
                    override fun onSuccess(result: Boolean?) {
                        result?.let {
                            if (it) {
                                EventBusUtil.post(
                                    MessageEvent.getInstance(
                                        10013,
                                        ""
                                    ) as MessageEventSDK
                                )
                            }
                        }
                    }

                    // A null exception is ignored; otherwise the stack trace is printed and a
                    // short toast shows the message.
                    override fun onError(e: Exception?) {
                        if (e != null) {
                            e.printStackTrace()
                            ToastUtils.showShort("添加我的微应用失败：" + e.message)
                        }
                    }
                })
        }
        // Icon and name both route to the same item click handler.
        holder.imageView.setOnClickListener {
            PubPlatClickUtil.onAppItemClick(
                mContext,
                pubPlatBean
            )
        }
        holder.textView.setOnClickListener {
            PubPlatClickUtil.onAppItemClick(
                mContext,
                pubPlatBean
            )
        }
    }

    /**
     * A null list counts as zero items, which also keeps onBindViewHolder from running.
     */
    override fun getItemCount(): Int {
        return pubPlatBeanList?.size ?: 0
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var imageView: AvatarImageView = itemView.findViewById(R.id.ivPubplat)
        var textView: TextView = itemView.findViewById(R.id.text_publicsignal_item)
        /**
         * The add icon is the view with id ivDeletePubplat in the item layout.
         */
        var ivAddPubplat: ImageView = itemView.findViewById(R.id.ivDeletePubplat)

    }

}
