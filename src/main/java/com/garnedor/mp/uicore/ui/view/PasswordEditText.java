package com.garnedor.mp.uicore.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A password field with a show/hide button at its end: a tap on it shows the password as text, a
 * second tap hides it again. The button is the layout's drawableRight, or the platform's view icon,
 * drawn faint while the password is hidden.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    private Drawable toggleDrawable;
    private boolean shown;

    public PasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        toggleDrawable = getCompoundDrawables()[2];
        if (toggleDrawable == null) {
            toggleDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
            int size = (int) (getTextSize() * 1.2f);
            toggleDrawable.setBounds(0, 0, size, size);
        } else {
            toggleDrawable = toggleDrawable.mutate();
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], toggleDrawable, drawables[3]);
        setShown(false);
    }

    private void setShown(boolean shown) {
        this.shown = shown;
        int selection = getSelectionEnd();
        Typeface typeface = getTypeface();
        setInputType(shown ? SHOWN : HIDDEN);
        // setInputType switches password fields to monospace; keep the layout's font.
        setTypeface(typeface);
        toggleDrawable.setAlpha(shown ? 255 : 110);
        if (selection >= 0) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - toggleDrawable.getBounds().width()) {
            setShown(!shown);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
