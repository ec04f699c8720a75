/*
 * Lets the user pick an avatar shape (circle or square) and one of three colour themes, and stores
 * each choice in a Saver obtained from SandboxUtil. initDataView first draws both avatar previews
 * for the current SDKInit user. It then reads the stored "icon_is_circle" boolean and "theme"
 * string to set the check marks and to choose which theme rows are enabled, and finally attaches
 * click listeners. A shape click only stores the flag and swaps the check marks. A theme click
 * stores the theme and shows a progress dialog; five seconds later it closes the dialog and calls
 * recreateActivity.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.garnedor.commonkit.databinding.SettingsActivityIconShapeBinding
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.utils.sandbox.Saver
import com.garnedor.mp.uicore.base.MPBaseActivityManager
import com.garnedor.mp.uicore.customview.ImageLoadManager
import com.garnedor.mp.uicore.util.AppDialogUtil

class IconShapeActivity : CommonBaseActivity<SettingsActivityIconShapeBinding>() {
    /**
     * Assigned in initDataView before any listener is attached, and every listener dereferences it
     * with !!, so initDataView must run before any click is handled.
     */
    private var saver: Saver? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("主题换肤")

    }

    override fun layoutId(): Int {
        return com.garnedor.commonkit.R.layout.settings_activity_icon_shape
    }

    override fun initExtras() {

    }

    override fun initDataView() {
        binding.let {
            // Both avatar views receive identical arguments, so the circle and square previews
            // show the same user image and the same fallback mipmap; any clipping to a shape
            // happens inside the view, not here.
            it.circleAvaster.loadImage(
                SDKInit.getUser().uid,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
                SDKInit.getUser().name,
                false
            )
            it.squareAvaster.loadImage(
                SDKInit.getUser().uid,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
                SDKInit.getUser().name,
                false
            )
        }

        saver = SandboxUtil.getSaver("")

        // Falls back to false when the key has never been written, so with nothing stored the
        // square check mark is the one shown.
        val icon_is_circle = saver!!.getBoolean("icon_is_circle",false)!!

        if (icon_is_circle){
            binding.ivCircleCheck.visibility = View.VISIBLE
            binding.ivSquareCheck.visibility = View.GONE
        }else{
            binding.ivCircleCheck.visibility = View.GONE
            binding.ivSquareCheck.visibility = View.VISIBLE

        }

        // Any stored value other than the three known names, including a missing one, reaches the
        // else branch, which sets exactly the same state as "orangeTheme", so orange acts as the
        // default theme.
        when(saver!!.getString("theme")){
            "blueTheme"->{
                // In each branch the selected theme's row is disabled, so tapping it again does
                // nothing, while the other two rows stay enabled; exactly one of the three theme
                // check marks is visible.
                binding.llOrange.isEnabled = true
                binding.llBlue.isEnabled = false
                binding.llRed.isEnabled = true
                binding.ivOrangeCheck.visibility = View.GONE
                binding.ivBlueCheck.visibility = View.VISIBLE
                binding.ivRedCheck.visibility = View.GONE
            }
            "orangeTheme"->{
                binding.llOrange.isEnabled = false
                binding.llBlue.isEnabled = true
                binding.llRed.isEnabled = true
                binding.ivOrangeCheck.visibility = View.VISIBLE
                binding.ivBlueCheck.visibility = View.GONE
                binding.ivRedCheck.visibility = View.GONE
            }
            "redTheme"->{
                binding.llOrange.isEnabled =true
                binding.llBlue.isEnabled = true
                binding.llRed.isEnabled = false
                binding.ivOrangeCheck.visibility = View.GONE
                binding.ivBlueCheck.visibility = View.GONE
                binding.ivRedCheck.visibility = View.VISIBLE
            }
            else->{
                binding.llOrange.isEnabled = false
                binding.llBlue.isEnabled = true
                binding.llRed.isEnabled = true
                binding.ivOrangeCheck.visibility = View.VISIBLE
                binding.ivBlueCheck.visibility = View.GONE
                binding.ivRedCheck.visibility = View.GONE
            }
        }

         // A shape change is only written to storage and reflected in the check marks; unlike a
         // theme change, it triggers no progress dialog and no recreation.
         binding.llCircle.setOnClickListener {
                     saver!!.putBoolean("icon_is_circle",true)
                     binding.ivCircleCheck.visibility = View.VISIBLE
                     binding.ivSquareCheck.visibility = View.GONE
                 }

        binding.llSquare.setOnClickListener {
            saver!!.putBoolean("icon_is_circle",false)
            binding.ivCircleCheck.visibility = View.GONE
            binding.ivSquareCheck.visibility = View.VISIBLE
        }

                 // Each theme listener repeats the state table of the matching when branch above,
                 // so a change to one must be mirrored in the other to keep the on-open and
                 // on-click views identical.
                 binding.llBlue.apply {
                     setOnClickListener {

                         binding.llOrange.isEnabled = true
                         binding.llBlue.isEnabled = false
                         binding.llRed.isEnabled = true
                         // Written before the delay starts, so the activity created by
                         // recreateActivity reads the new theme in its own initDataView.
                         saver!!.putString("theme","blueTheme")
                         binding.ivOrangeCheck.visibility = View.GONE
                         binding.ivBlueCheck.visibility = View.VISIBLE
                         binding.ivRedCheck.visibility = View.GONE
                         AppDialogUtil.getInstance(this@IconShapeActivity).showProgressDialog("切换中")

                         // The no-argument Handler binds to the looper of the thread running the
                         // click listener, which is the main thread, so the dialog is closed and
                         // the activity recreated on that thread after 5000 ms.
                         Handler().postDelayed({
                             AppDialogUtil.getInstance(this@IconShapeActivity).cancelProgressDialogImmediately()
                             recreateActivity()
                         }, 5000)
                     }
                 }
                 binding.llOrange.apply {
                     setOnClickListener {
                         binding.llOrange.isEnabled = false
                         binding.llBlue.isEnabled = true
                         binding.llRed.isEnabled = true
                         saver!!.putString("theme","orangeTheme")
                         binding.ivOrangeCheck.visibility = View.VISIBLE
                         binding.ivBlueCheck.visibility = View.GONE
                         binding.ivRedCheck.visibility = View.GONE
                         AppDialogUtil.getInstance(this@IconShapeActivity).showProgressDialog("切换中")

                         Handler().postDelayed({
                             AppDialogUtil.getInstance(this@IconShapeActivity).cancelProgressDialogImmediately()
                             recreateActivity()
                         }, 5000)
                     }
                 }

                 binding.llRed.apply {
                     setOnClickListener {
                         binding.llOrange.isEnabled = true
                         binding.llBlue.isEnabled = true
                         binding.llRed.isEnabled = false
                         saver!!.putString("theme","redTheme")
                         binding.ivOrangeCheck.visibility = View.GONE
                         binding.ivBlueCheck.visibility = View.GONE
                         binding.ivRedCheck.visibility = View.VISIBLE
                         AppDialogUtil.getInstance(this@IconShapeActivity).showProgressDialog("切换中")

                         Handler().postDelayed({
                             AppDialogUtil.getInstance(this@IconShapeActivity).cancelProgressDialogImmediately()
                             recreateActivity()
                         }, 5000)
                     }
                 }



    }

    private fun recreateActivity() {
        // Clearing ImageLoadManager's cache before recreation means images loaded by the new
        // instance are not served from entries cached before the theme change.
        ImageLoadManager.getInstance().cleanCache()
        MPBaseActivityManager.recreateActivity(IconShapeActivity::class.java)
    }

    private fun changOrangeIcon(){

    }

    private fun changBlueIcon(){

    }


    private fun changRedIcon(){

    }


    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }
}
