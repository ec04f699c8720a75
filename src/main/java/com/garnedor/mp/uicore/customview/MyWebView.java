package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web page's WebView (MpUicoreActivityWebBinding): the project's CustomWebView under the name
 * its layout uses.
 */
public class MyWebView extends CustomWebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
