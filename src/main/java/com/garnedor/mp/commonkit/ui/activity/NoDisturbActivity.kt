/*
 * Lets the user pick one of three message do-not-disturb modes from three checkboxes that behave
 * as a single-choice group, and keeps the choice as an int under the key "noDisturb". initDataView
 * must run first: it obtains the Saver, restores the stored mode into the checkboxes, and only
 * then attaches the listeners. Those listeners keep exactly one box checked and update
 * currentChoic. onDestroy writes currentChoic back through the same Saver.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle

import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivityNoDisturbBinding
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.utils.sandbox.Saver

/**
 * 消息免打扰控制类。
 */
class NoDisturbActivity : CommonBaseActivity<SettingsActivityNoDisturbBinding>() {

    /**
     * Assigned in initDataView. Both initData and onDestroy dereference it with !!, so neither may
     * run before initDataView.
     */
    private var saver: Saver? = null
    /**
     * Selected mode, 1 to 3. It starts at 3 to match the default read in initData, and it is the
     * value persisted in onDestroy.
     */
    private var currentChoic = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun layoutId(): Int {
        return R.layout.settings_activity_no_disturb
    }

    override fun initExtras() {

    }

    /**
     * 获取本地保存数据并进行回显选项框
     */
    private fun initData() {
        // When nothing is stored, the default 3 selects the close checkbox.
        currentChoic = saver!!.getInt("noDisturb", 3)
        // The restored box is made unclickable so the user cannot uncheck it and leave no mode
        // selected. Any other stored value checks no box, but currentChoic keeps that value and
        // onDestroy saves it back unchanged.
        when (currentChoic) {
            1 -> {
                binding!!.checkTotalNoDistrubActivity.isChecked = true
                binding!!.checkTotalNoDistrubActivity.isClickable = false
            }

            2 -> {
                binding!!.checkNightNoDistrubActivity.isChecked = true
                binding!!.checkNightNoDistrubActivity.isClickable = false
            }

            3 -> {
                binding!!.checkCloseNoDistrubActivity.isChecked = true
                binding!!.checkCloseNoDistrubActivity.isClickable = false
            }

            else -> {

            }
        }
    }

    /**
     * 初始化，配置选择器对应的监听
     */
    override fun initDataView() {
        saver = SandboxUtil.getSaver("")
        // Runs before the listeners below are attached, so checking the restored box here does not
        // trigger them.
        initData()
        setTitle("消息免打扰设置")
        // Each listener acts only when its box becomes checked. It records its mode, locks its own
        // box, and unchecks and unlocks the other two. Unchecking a box calls that box's listener
        // with isChecked false, which does nothing, so the listeners never loop.
        binding!!.checkTotalNoDistrubActivity.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                currentChoic = 1
                binding!!.checkTotalNoDistrubActivity.isClickable = false
                binding!!.checkNightNoDistrubActivity.isChecked = false
                binding!!.checkNightNoDistrubActivity.isClickable = true
                binding!!.checkCloseNoDistrubActivity.isClickable = true
                binding!!.checkCloseNoDistrubActivity.isChecked = false
            }
        }
        binding!!.checkNightNoDistrubActivity.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                currentChoic = 2
                binding!!.checkTotalNoDistrubActivity.isClickable = true
                binding!!.checkTotalNoDistrubActivity.isChecked = false
                binding!!.checkNightNoDistrubActivity.isClickable = false
                binding!!.checkCloseNoDistrubActivity.isClickable = true
                binding!!.checkCloseNoDistrubActivity.isChecked = false
            }
        }
        binding!!.checkCloseNoDistrubActivity.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                currentChoic = 3
                binding!!.checkCloseNoDistrubActivity.isClickable = false
                binding!!.checkNightNoDistrubActivity.isChecked = false
                binding!!.checkNightNoDistrubActivity.isClickable = true
                binding!!.checkTotalNoDistrubActivity.isClickable = true
                binding!!.checkTotalNoDistrubActivity.isChecked = false
            }
        }
    }

    /**
     * 选择改变后关闭页面时保存选项数据
     */
    override fun onDestroy() {
        // The mode is persisted only here, before super.onDestroy. A change therefore takes effect
        // in storage only when the page is destroyed.
        saver!!.putInt("noDisturb", currentChoic)
        super.onDestroy()
    }

    override fun onKeyMenu(): Boolean = false

    override fun onKeyBack(): Boolean = false
}
