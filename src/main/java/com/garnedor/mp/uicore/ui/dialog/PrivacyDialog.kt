/*
 * Shows a centered popup that asks the user to accept the privacy terms, saves the choice through
 * UserInfoMgr and reports it to the caller's listener before closing. onCreate binds the layout,
 * sets the height of the scroll area, wires both buttons, and makes the two bracketed titles in
 * str clickable. Each title opens WebActivity on a bundled asset page.
 */
package com.garnedor.mp.uicore.ui.dialog

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.garnedor.mp.sdk.core.config.UserInfoMgr
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.uicore.R
import com.garnedor.mp.uicore.databinding.DialogPrivacyBinding
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.garnedor.mp.uicore.util.ThemeUtils
import com.lxj.xpopup.core.CenterPopupView

class PrivacyDialog(context: Context, val onChangeClickListener: OnChangeClickListener) : CenterPopupView(context) {


    private var _binding: DialogPrivacyBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    val str =
        "感谢您选择示例APP!我们非常重视您的个人信息和隐私保护。\n为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私声明》和《用户协议》内的所有条款，尤其是:\n1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; \n2. 约定我们的限制责任、免责条款; \n3.其他以颜色或加粗进行标识的重要条款。\n如您对以上协议有任何疑问，可通过官方网站（https://www.company.example/cn/）与我们联系。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!"

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    override fun onCreate() {
        _binding = DialogPrivacyBinding.bind(popupImplView)
        val layoutParams = binding.scrollView.layoutParams
        // The text area takes 60% of the screen height, so a 2000 px screen gives 1200 px.
        layoutParams.height = (ScreenUtils.getScreenHeight()*0.6f).toInt()
        binding.scrollView.layoutParams = layoutParams
        binding.tvAgree .setTextColor(ThemeUtils.getThemeColor())
        binding.tvCancel.singleClick {
            // The refusal is saved before the listener runs, so the listener sees the stored
            // value.
            UserInfoMgr.setPrivacyAgree(false)
            UserInfoMgr.saveUserInfo()
            onChangeClickListener.onDisagreeClick(binding.tvCancel)
            dismiss()
        }
        binding.tvAgree.singleClick {
            // The acceptance is also saved before the callback and the dismiss.
            UserInfoMgr.setPrivacyAgree(true)
            UserInfoMgr.saveUserInfo()
            onChangeClickListener.onAgreementClick(binding.tvAgree)
            dismiss()
        }
        val builder = SpannableStringBuilder(str)
        // The span length of 6 matches 《隐私声明》 exactly, brackets included, so changing either
        // title's length in str means changing this number.
        builder.setSpan(TextClick(0), str.indexOf("《"), str.indexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // lastIndexOf finds the second title, 《用户协议》, which is also 6 characters.
        builder.setSpan(TextClick(1), str.lastIndexOf("《"), str.lastIndexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, ClickableSpan never receives taps.
        binding.tv1.movementMethod = LinkMovementMethod.getInstance()
        binding.tv1.text = builder
    }

    /**
     * A type of 0 opens the privacy page and 1 opens the user agreement; any other value does
     * nothing.
     */
    inner class TextClick(val type: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (type == 0) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", "file:///android_asset/privacyagr.html")
                intent.putExtra("title", "隐私声明")
                context.startActivity(intent)
            } else if (type == 1) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", "file:///android_asset/useragr.html")
                intent.putExtra("title", "用户协议")
                context.startActivity(intent)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Because super is not called, the link keeps the theme color but gets no underline.
            ds.color = ThemeUtils.getThemeColor()//设置文字颜色
        }
    }

    interface OnChangeClickListener {

        fun onDisagreeClick(view: View)

        fun onAgreementClick(view: View)
    }
}
