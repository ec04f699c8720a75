/*
 * Checks the font-size screen under Robolectric. Tapping a slider step saves it under currentIndex
 * in the default saver, resizes the sample text and sets the font scale later screens start with.
 * The big-font switch moves between step 0 and step 1. openFontSize reaches the screen through the
 * settings entry's started intent, and tapStep imitates a finger so the slider's own touch
 * handling picks the step.
 */
package com.seltevan.oa

import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import com.garnedor.mp.commonkit.ui.activity.AboutActivity
import com.garnedor.mp.commonkit.ui.activity.SetTextSizeActivity
import com.garnedor.mp.commonkit.ui.activity.SettingsActivity
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.uicore.customview.fontsliderbar.FontSliderBar
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Font size (Settings → 字体大小, route /common/settextsizeactivity): the step is saved and applied. */
@RunWith(RobolectricTestRunner::class)
class FontSizeTest {

    @Before
    fun setUp() {
        startBackend()
        signIn("lina")
    }

    private fun openFontSize(): SetTextSizeActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.tvSetTextsize.performClick()
        return Robolectric.buildActivity(SetTextSizeActivity::class.java, nextStarted()).setup().get()
    }

    /** Taps the slider on a step, as a finger would. */
    private fun FontSliderBar.tapStep(step: Int) {
        // The five steps 0 to 4 sit evenly on the track between 24dp insets; for a 500px bar at
        // density 1, step 2 gives x = 24 + 452 × 2 / 4 = 250, in floating point since inset is a
        // Float.
        val inset = 24 * resources.displayMetrics.density
        val x = inset + (width - 2 * inset) * step / 4
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a tap rather than a drag, at the
        // bar's vertical middle.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, height / 2f, 0))
    }

    @Test
    fun chosenStepIsSavedAndLaterScreensTakeIt() {
        val page = openFontSize()
        assertEquals(0, page.binding.fontSliderBar.currentIndex)
        // The sample text size at step 0 is the baseline for the 1.2 factor that step 2 must
        // apply.
        val standard = page.binding.tvChatcontent.textSize
        page.binding.fontSliderBar.tapStep(2)
        assertEquals(2, PublicTool.getDefaultSaver().getInt("currentIndex", 0))
        assertTrue(page.binding.sbBigFont.isChecked)
        assertEquals(standard * 1.2f, page.binding.tvChatcontent.textSize, 0.5f)
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // A screen built after the change starts with font scale 1.2, so 16sp resolves to 16 × 1.2
        // × density pixels.
        assertEquals(1.2f, about.resources.configuration.fontScale, 0.001f)
        val sixteenSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, about.resources.displayMetrics)
        assertEquals(16f * 1.2f * about.resources.displayMetrics.density, sixteenSp, 0.5f)
        // the slider opens on the saved step
        assertEquals(2, openFontSize().binding.fontSliderBar.currentIndex)
    }

    @Test
    fun bigFontSwitchGoesBetweenStandardAndTheFirstLargerStep() {
        val page = openFontSize()
        // Setting isChecked runs the switch's listener, which saves step 1 and moves the slider;
        // unchecking later, even after a tap on step 4, returns both saver and slider to step 0.
        page.binding.sbBigFont.isChecked = true
        assertEquals(1, PublicTool.getDefaultSaver().getInt("currentIndex", 0))
        assertEquals(1, page.binding.fontSliderBar.currentIndex)
        page.binding.fontSliderBar.tapStep(4)
        assertEquals(4, PublicTool.getDefaultSaver().getInt("currentIndex", 0))
        page.binding.sbBigFont.isChecked = false
        assertEquals(0, PublicTool.getDefaultSaver().getInt("currentIndex", 0))
        assertEquals(0, page.binding.fontSliderBar.currentIndex)
        assertFalse(page.binding.sbBigFont.isChecked)
    }
}
