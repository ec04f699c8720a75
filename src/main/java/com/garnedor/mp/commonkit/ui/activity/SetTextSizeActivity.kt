package com.garnedor.mp.commonkit.ui.activity

import android.util.TypedValue
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivitySetTextsizeBinding
import com.garnedor.mp.sdk.core.utils.PublicTool

/**
 * Font size (route /common/settextsizeactivity): the chosen step is saved as "currentIndex", which
 * every screen's base (MPBaseActivity) turns into a font scale of 1 + 0.1 per step; the chat preview
 * shows the size at once, and screens opened afterwards take it.
 */
class SetTextSizeActivity : CommonBaseActivity<SettingsActivitySetTextsizeBinding>() {

    companion object {
        /** Standard size and four larger steps. */
        const val STEPS = 5
        const val CURRENT_INDEX = "currentIndex"
        private const val PREVIEW_SIZE_DP = 16f
    }

    override fun layoutId(): Int = R.layout.settings_activity_set_textsize

    override fun initExtras() {
    }

    override fun initDataView() {
        setTitle("字体大小")
        val index = PublicTool.getDefaultSaver().getInt(CURRENT_INDEX, 0)
        binding.fontSliderBar.setTickCount(STEPS).setThumbIndex(index)
        binding.fontSliderBar.setOnSliderBarChangeListener { _, step -> choose(step) }
        binding.sbBigFont.isChecked = index > 0
        // Off goes back to the standard size, on takes the first larger step.
        binding.sbBigFont.setOnCheckedChangeListener { _, checked ->
            val current = binding.fontSliderBar.currentIndex
            if (checked && current == 0) choose(1) else if (!checked && current > 0) choose(0)
        }
        showPreview(index)
    }

    private fun choose(step: Int) {
        PublicTool.getDefaultSaver().putInt(CURRENT_INDEX, step)
        binding.fontSliderBar.setThumbIndex(step)
        binding.sbBigFont.isChecked = step > 0
        showPreview(step)
    }

    /** The preview texts in the size that the step gives (in dp, so this screen's own scale does not count twice). */
    private fun showPreview(step: Int) {
        val size = PREVIEW_SIZE_DP * (1 + step * 0.1f)
        for (text in listOf(binding.tvChatcontent, binding.tvChatcontent1, binding.tvChatcontent3)) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        }
    }

    override fun onKeyBack(): Boolean = false

    override fun onKeyMenu(): Boolean = false
}
