/*
 * Edits one profile field of the current user, chosen by the state extra, and saves it through
 * CommonClient.updateUserInfo. initExtras reads the title, the current value (include) and state
 * from the launching intent, and initDataView fills the edit box and hint from them, so it needs
 * initExtras to have run first. A title bar right click checks the text's format for that field
 * and calls changInfo. changInfo sends a RosterBean holding the user id and the one changed field.
 * On a true result the activity returns RESULT_OK with the new text and finishes.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.hjq.bar.TitleBar
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.MineActivityChangeInfoBinding
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import java.util.regex.Pattern

class ChangeInfoActivity : CommonBaseActivity<MineActivityChangeInfoBinding>()  {
    private var titleString: String? = null
    private var editInfo: String? = null
    /**
     * Selects the field as listed above changInfo; it stays -1 when the intent has no state extra,
     * and -1 matches no branch in onRightClick.
     */
    private var state  = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()

    }

    private fun initViews() {
        binding.titleBar.margin(top = BarUtils.getStatusBarHeight())
    }

    override fun layoutId(): Int {
        return R.layout.mine_activity_change_info
    }

    private fun initData() {
        // A null or empty current value becomes an empty string, so an untouched empty box later
        // compares equal in onRightClick and just closes the screen.
        if (!TextUtils.isEmpty(editInfo)) {
            binding.editChanginfo.setText(editInfo)
            val charSequence = editInfo
            binding.editChanginfo.setSelection(charSequence!!.length) //将光标移至文字末尾
        } else {
            editInfo = ""
        }
        if (!TextUtils.isEmpty(titleString)) {
            setTitle("修改$titleString")
            binding.editChanginfo.hint = "请输入$titleString"
        }
    }



    override fun initExtras() {
        // The !! requires the launching intent to carry extras; without any, this throws.
        val bundle = intent.extras!!
        titleString = bundle.getString("title")
        editInfo = bundle.getString("include")
        state = bundle.getInt("state", -1)
    }

    override fun initDataView() {
        initData()
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onRightClick(titleBar: TitleBar) {
        // Unchanged text closes the screen without a request: if include was "Tom" and the box
        // still reads "Tom", nothing is sent.
        if (binding.editChanginfo.text.toString() == editInfo) {
            finish()
        } else {
            // Empty input skips the format check and goes to changInfo, which rejects it for
            // mobile and email but accepts it for office phone; a state outside 0 to 3 does
            // nothing.
            when (state) {
                0 -> {
                    changInfo(0)
                }
                1 -> {
                    if (TextUtils.isEmpty(binding.editChanginfo.text.toString())) {
                        changInfo(1)
                    } else {
                        if (StringUtil.isMobileNO(binding.editChanginfo.text.toString())) {
                            changInfo(1)
                        } else {
                            ToastUtil.show(this@ChangeInfoActivity, "您输入的手机号码有误,请重新核对后再输入!")
                        }
                    }
                }
                2 -> {
                    if (TextUtils.isEmpty(binding.editChanginfo.text.toString())) {
                        changInfo(2)
                    } else {
                        if (StringUtil.isTelNum(binding.editChanginfo.text.toString())) {
                            changInfo(2)
                        } else {
                            ToastUtil.show(this@ChangeInfoActivity, "您输入的号码有误,请重新核对后再输入!")
                        }
                    }
                }
                3 -> {
                    if (TextUtils.isEmpty(binding.editChanginfo.text.toString())) {
                        changInfo(3)
                    } else {
                        if (checkEmail(binding.editChanginfo.text.toString())) {
                            changInfo(3)
                        } else {
                            ToastUtil.show(this@ChangeInfoActivity, "您输入的邮箱有误,请重新核对后再输入!")
                        }
                    }
                }
            }
        }
    }

    // 0: user name, 1: mobile phone, 2: office phone (may be empty), 3: email
    private fun changInfo(flag: Int) {
        // Only the office phone (flag 2) may be saved empty, which sends an empty value; for every
        // other field the toast asks for input, naming the field through titleString.
        if (TextUtils.isEmpty(binding.editChanginfo.text.toString()) && flag != 2) {
            ToastUtil.show(applicationContext, "请输入要修改的$titleString")
            return
        }
        // The bean gets just the user id and the field for this flag; the other fields keep
        // RosterBean's defaults.
        val rosterBean = RosterBean()
        rosterBean.userID = SDKInit.getUser().uid
        when (flag) {
            0 -> {
                rosterBean.userName = binding.editChanginfo.text.toString()
            }
            1 -> {
                rosterBean.phoneNum = binding.editChanginfo.text.toString()
            }
            3 -> {
                rosterBean.email = binding.editChanginfo.text.toString()
            }
            2 -> {
                rosterBean.officePhoneNum = binding.editChanginfo.text.toString()
            }
        }
        CommonClient.updateUserInfo(
            rosterBean,
            object : ResultCallback<Boolean> {

                override fun onStart() {
                }

                override fun onSuccess(isSuccess: Boolean?) {
                    // A null result is treated like false and shows the failure toast.
                    if (isSuccess == true) {
                        val intent = Intent()
                        // The new text goes back to the caller under the title key, not under
                        // include.
                        intent.putExtra("title", binding.editChanginfo.text.toString())
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        ToastUtil.show(applicationContext, "修改$titleString" + "失败")
                    }
                }

                override fun onError(e: Exception?) {
                    ToastUtil.show(applicationContext, "修改$titleString" + "失败")

                }

            })

    }

    companion object {
        fun checkEmail(email: String?): Boolean {
            // Allows surrounding whitespace, a local part of word characters with optional dot-led
            // segments that may contain hyphens, and a domain of alphanumeric labels joined by
            // hyphens or dots that must end in a dot and letters. Example: "a.b@x-y.com" matches
            // as a, .b, @x, -y, .com, while "a@b" fails for lack of a final dot and letters.
            val str = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*\$"
            return Pattern.matches(str, email)
        }
    }
}
