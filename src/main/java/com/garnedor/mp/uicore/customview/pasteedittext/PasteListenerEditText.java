package com.garnedor.mp.uicore.customview.pasteedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The message field of the contact search layout; no caller listens for pastes, so it is a plain
 * EditText.
 */
public class PasteListenerEditText extends AppCompatEditText {

    public PasteListenerEditText(Context context) {
        super(context);
    }

    public PasteListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteListenerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
