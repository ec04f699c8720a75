/*
 * Lets the user change their password. inputFinish reads the old password and the new one typed
 * twice, runs local checks in a fixed order, and only then calls CommonClient.changePassword. The
 * first check that fails shows a toast and stops. On a true result the screen routes to the login
 * page and closes. A false or null result is reported as a wrong current password, and onError as
 * a general failure.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.CommonActivityChangePwdBinding
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.therouter.TheRouter

class ChangePwdActivity : CommonBaseActivity<CommonActivityChangePwdBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.common_activity_change_pwd
    }

    override fun initDataView() {
        setTitle("修改密码")
    }

    override fun initExtras() {
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    fun stopService() {
    }

    /**
     * Checks run in order: old, new and repeat not empty, new equal to repeat, then new different
     * from old. Example: old "a1", new "a1", repeat "a1" passes the first four checks and stops at
     * the last.
     */
    fun inputFinish(v: View) {
        val oldpw: String = binding.editOldpwChangePwActicity.text.toString()
        val newpw: String = binding.editNewpw.text.toString()
        val newpw2: String = binding.editNewpw2.text.toString()
        if (TextUtils.isEmpty(oldpw)) {
            ToastUtil.show(applicationContext, "请输入旧密码")
            return
        }
        if (TextUtils.isEmpty(newpw)) {
            ToastUtil.show(applicationContext, "请输入新密码")
            return
        }
        if (TextUtils.isEmpty(newpw2)) {
            ToastUtil.show(applicationContext, "请再次输入新密码")
            return
        }
        if (newpw != newpw2) {
            ToastUtil.show(applicationContext, "两次输入的新密码不一样，请重新输入")
            return
        }
        if (oldpw == newpw) {
            ToastUtil.show(applicationContext, "新密码不能与旧密码一样，请重新输入")
            return
        }
        CommonClient.changePassword(oldpw, newpw, object : ResultCallback<Boolean?> {
            override fun onStart() {
            }

            override fun onSuccess(isSuccess: Boolean?) {
                if (isSuccess == true) {
                    Toast.makeText(applicationContext, "修改密码成功，请重新登录入", Toast.LENGTH_SHORT).show()
                    // After a successful change the user is sent to the login route and this
                    // screen finishes, so they have to sign in again with the new password.
                    TheRouter.build("/login/loginactivity").navigation()
                    finish()
                } else {
                    ToastUtil.show(applicationContext, "当前密码错误")
                }
            }

            override fun onError(e: Exception?) {
                ToastUtil.show(applicationContext, "修改密码失败，请稍后重试")
            }

        })
    }
}
