// Stand-in for ShapeView (com.hjq.shape, not on Maven Central): only the members this project calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Used only as a view type in layouts: a plain AppCompatEditText. */
public class ShapeEditText extends AppCompatEditText {
    public ShapeEditText(Context context) {
        super(context);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
