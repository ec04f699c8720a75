/*
 * Lets page scripts call closeActivity, which finishes the activity given to the constructor and
 * does nothing when that activity is null.
 */
package com.garnedor.mp.uicore.ui.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class JavaScriptinterface {

    Activity context;

    public JavaScriptinterface(Activity context) {
        this.context = context;
    }

    /**
     * 关闭相关activity
     */
    @JavascriptInterface
    public void closeActivity() {
        if (context != null) {
            context.finish();
        }
    }


}
