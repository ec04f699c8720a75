/*
 * Binds message search results, where each item is a map with keys such as mode, body, sender and
 * receiver codes and names, and count. The chat mode decides the avatar and title: the other party
 * for one-to-one chats, the room for group chats, and the receiver for public-platform chats. The
 * content line shows either the single matching message, clipped so the match stays visible on one
 * line, or a summary of how many messages matched. searchKey must be non-null before any row
 * binds, because convert dereferences it with !!.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.commonkit.R
import com.garnedor.mp.commonkit.ui.constant.SpanStringUtils
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.DensityUtil
import com.garnedor.mp.sdk.core.utils.pattern.PatternUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.customview.AvatarImageView

class MessageSearchAdapter : BaseQuickAdapter<Map<String, *>, BaseViewHolder>(R.layout.adapter_message_view) {
    private var chatList: List<Map<String, Any>>? = null
    private var searchKey: String? = null
    override fun convert(helper: BaseViewHolder, item: Map<String, *>) {
        val mode: ChatMode? = item["mode"] as ChatMode?
        val body = item["body"] as String?
        val senderCode = item["senderCode"] as String?
        val receiverCode = item["receiverCode"] as String?
        val reciverName = item["reciverName"] as String?
        val senderName = item["senderName"] as String?
        val iv_head = helper.getView<AvatarImageView>(R.id.aiv)
        // The current user's uid decides which side of the conversation is the other party; if it
        // matches neither code, the title is blanked and the avatar keeps its previous image.
        if (ChatMode.CHAT == mode) {
            if (SDKInit.getUser().uid == senderCode) {
                iv_head.loadImage(receiverCode, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, reciverName, false)
                helper.setText(R.id.tvName, reciverName)
            } else if (SDKInit.getUser().uid == receiverCode) {
                iv_head.loadImage(senderCode, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, senderName, false)
                helper.setText(R.id.tvName, senderName)
            } else {
                helper.setText(R.id.tvName, "")
            }
        } else if (ChatMode.GROUPCHAT == mode) {
            if (!TextUtils.isEmpty(reciverName)) {
                helper.setText(R.id.tvName, reciverName)
            } else {
                helper.setText(R.id.tvName, "群聊")
            }
            // The saved theme name picks the group avatar colour; empty or unknown names fall back
            // to orange.
            val sahredPreferences =
                    SandboxUtil.getSaver("").getString("theme")
            if (TextUtils.isEmpty(sahredPreferences)) {
                iv_head.loadImage(receiverCode, true, null, R.mipmap.mp_im_group_orange, null, false) //默认图
            } else if (sahredPreferences == "blueTheme") {
                iv_head.loadImage(receiverCode, true, null, R.mipmap.mp_im_group_blue, null, false) //蓝色
            } else if (sahredPreferences == "redTheme") {
                iv_head.loadImage(receiverCode, true, null, R.mipmap.mp_im_group_red, null, false) //红色
            } else {
                iv_head.loadImage(receiverCode, true, null, R.mipmap.mp_im_group_orange, null, false) //默认 橙色
            }
        } else if (ChatMode.PUBPLAT == mode) {
            if (!TextUtils.isEmpty(reciverName)) {
                helper.setText(R.id.tvName, reciverName)
            } else {
                helper.setText(R.id.tvName, "微应用")
            }
            iv_head.loadImage(receiverCode, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, null, false)
        }
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        // Estimates characters per line as screen width minus 80dp divided by text size, e.g.
        // 1080px wide, 80dp as 240px and 42px text give (1080-240)/42 = 20.
        val outMetrics = mContext.resources.displayMetrics!!
        //一行能显示文字的数量
        val cellLines = Math.round(((outMetrics.widthPixels - DensityUtil.dip2px(mContext, 80f)) / tvContent!!.textSize).toFloat())
        // Case-sensitive search; -1 when the body does not contain the key.
        val beginIndex = body!!.indexOf(searchKey!!, 0, false)
        // count arrives as a String and must parse as an integer, otherwise parseInt throws.
        val count = Integer.parseInt(item["count"] as String)
        val typedValue = TypedValue()
        mContext.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, typedValue, true)
        if (count == 1) {
            // When the match would end at or past one line's width, the text is cut to start 10
            // characters before it; e.g. beginIndex 30 with a 2-character key and 20 cells gives
            // 32 >= 20, so the shown text starts at index 20.
            if (cellLines <= beginIndex + searchKey!!.length) {
                var str = body.substring(0, maxOf(beginIndex - 10, 0))
                str = body.substring(maxOf(beginIndex - 10, 0))
                // If the tail from there fills a line it gets a leading ellipsis; otherwise the
                // last cellLines - 1 characters of the body are shown instead.
                str = if (str.length >= cellLines) {
                    "..." + str
                } else {
                    "..." +
                            body.substring(body.length - cellLines + 1)
                }
                val groupMsg = PatternUtil.matcherSearchText(mContext.resources.getColor(typedValue.resourceId), str, searchKey)
                val groupSpan = SpanStringUtils.getEmotionContent1(1, mContext, tvContent, groupMsg, false, false, 11, false)
                tvContent.text = groupSpan
            } else {
                val groupMsg = PatternUtil.matcherSearchText(mContext.resources.getColor(typedValue.resourceId), body, searchKey)
                val groupSpan = SpanStringUtils.getEmotionContent1(1, mContext, tvContent, groupMsg, false, false, 11, false)
                tvContent.text = groupSpan
            }
        } else {
            // With several matches only a summary such as "包含3条相关聊天记录" is shown, without any
            // message text.
            tvContent.text = "包含" + item["count"] + "条相关聊天记录"
        }
    }

    /**
     * 获取view的宽度
     */
    fun getViewWidth(view: View?): Int {
        view!!.measure(-2, -2)
        return view.measuredWidth
    }

    /**
     * 获取一行的的最大字符数
     *
     * @param text 文本
     * @param paint    画笔
     * @param maxWidth 最大宽度
     * @return 一行的最大字符数
     */
    private fun getLineMaxNumber(text: String?, paint: TextPaint, maxWidth: Int): Int {
        if (null == text || "" == text) {
            return 0
        }
        val staticLayout = StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        return staticLayout.getLineEnd(0)
    }

    fun setSearchKey(searchKey: String?) {
        this.searchKey = searchKey
    }
}
