/*
 * Builds the popup's whole view in createImplView from what the chainable setters stored, so
 * settings made after the view is created have no effect. The mode decides which single picker
 * exists. pickedDate merges that picker's current value into a copy of the default date, and the
 * listener receives that result on every change and on confirm.
 */
package com.garnedor.mp.sdk.core.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Calendar
import java.util.Date

/**
 * Date (YMD) or time (HM) picker popup, built in code on Android's DatePicker / TimePicker.
 * Confirm closes it and passes the picked value on top of the default date; cancel closes it.
 */
class TimePickerPopup(context: Context) : CenterPopupView(context) {

    /**
     * The mode is read only in createImplView, once per view.
     */
    enum class Mode { YMD, HM }

    private var mode = Mode.YMD
    /**
     * Fields that no picker covers come from here, such as the time of day in YMD mode or the day
     * in HM mode.
     */
    private var defaultDate: Calendar = Calendar.getInstance()
    /**
     * The range applies only in YMD mode and stays unset until setDateRange is called.
     */
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var listener: TimePickerListener? = null
    /**
     * Only the picker for the current mode is created; pickedDate relies on the other one staying
     * null.
     */
    private var datePicker: DatePicker? = null
    private var timePicker: TimePicker? = null

    fun setMode(mode: Mode) = apply { this.mode = mode }

    fun setDefaultDate(date: Calendar) = apply { defaultDate = date }

    fun setDateRange(start: Calendar, end: Calendar) = apply {
        startDate = start
        endDate = end
    }

    fun setTimePickerListener(listener: TimePickerListener) = apply { this.listener = listener }

    override fun createImplView(parent: ViewGroup): View {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val actions = LinearLayout(context)
        val cancel = action("取消", 0xFF999999.toInt(), Gravity.START)
        val confirm = action("确定", 0xFF1E88E5.toInt(), Gravity.END)
        // A width of 0 with a weight of 1 gives each action half of the row.
        actions.addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        actions.addView(confirm, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(actions)
        if (mode == Mode.YMD) {
            datePicker = DatePicker(context).apply {
                // The range goes first, so the default date is kept inside it.
                startDate?.let { minDate = it.timeInMillis }
                endDate?.let { maxDate = it.timeInMillis }
                // Calendar.MONTH is zero-based like DatePicker's month, so the value passes
                // through unchanged.
                init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH)) { _, _, _, _ ->
                    listener?.onTimeChanged(pickedDate())
                }
            }
            root.addView(datePicker)
        } else {
            timePicker = TimePicker(context).apply {
                // The 24-hour view matches HOUR_OF_DAY, so an hour of 14 shows as 14, not 2 PM.
                setIs24HourView(true)
                hour = defaultDate.get(Calendar.HOUR_OF_DAY)
                minute = defaultDate.get(Calendar.MINUTE)
                setOnTimeChangedListener { _, _, _ -> listener?.onTimeChanged(pickedDate()) }
            }
            root.addView(timePicker)
        }
        cancel.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        confirm.setOnClickListener {
            dismiss()
            // The tapped confirm view is passed along as the second argument.
            listener?.onTimeConfirm(pickedDate(), it)
        }
        return root
    }

    private fun pickedDate(): Date {
        // Cloning keeps defaultDate unchanged across calls. For example, in HM mode with a default
        // of 09:30:45, picking 14:05 gives 14:05:00 on the default's day.
        val picked = defaultDate.clone() as Calendar
        datePicker?.let { picked.set(it.year, it.month, it.dayOfMonth) }
        timePicker?.let {
            picked.set(Calendar.HOUR_OF_DAY, it.hour)
            picked.set(Calendar.MINUTE, it.minute)
            picked.set(Calendar.SECOND, 0)
        }
        return picked.time
    }

    private fun action(text: String, color: Int, gravity: Int) = TextView(context).apply {
        this.text = text
        this.gravity = gravity
        textSize = 16f
        setTextColor(color)
        setPadding(dp(20f), dp(14f), dp(20f), dp(14f))
    }
}
