// Stand-in for ShapeView (com.hjq.shape, not on Maven Central): only the members this project calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** Used only as a view type in layouts: a plain RelativeLayout. */
public class ShapeRelativeLayout extends RelativeLayout {
    public ShapeRelativeLayout(Context context) {
        super(context);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
