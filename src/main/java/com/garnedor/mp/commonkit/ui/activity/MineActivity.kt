/*
 * Full-screen host for MineFragment: it pushes its title bar below the status bar and swaps the
 * fragment into fl_content.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityMineBinding
import com.garnedor.mp.commonkit.ui.fragment.MineFragment
import com.garnedor.mp.sdk.core.ext.view.margin

class MineActivity : CommonBaseActivity<ActivityMineBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds a top margin equal to the status bar height.
        binding.titleBar.margin(top = BarUtils.getStatusBarHeight())
    }

    override fun layoutId(): Int {
        return R.layout.activity_mine
    }

    override fun initDataView() {
        // Puts MineFragment into fl_content.
        toggleFragment(MineFragment::class.java, R.id.fl_content)
    }

    override fun initExtras() {
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }


}
