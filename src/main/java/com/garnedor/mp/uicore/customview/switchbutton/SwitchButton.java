/*
 * Each constructor only hands its arguments to SwitchCompat, so the switch looks and behaves
 * exactly like it. The three-argument form lets a style attribute supply the defaults.
 */
package com.garnedor.mp.uicore.customview.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the settings rows (isChecked, setChecked, toggle, setOnCheckedChangeListener).
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
