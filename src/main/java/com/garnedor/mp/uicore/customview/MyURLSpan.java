/*
 * A clickable text span that opens its URL in the system browser when tapped and draws the link in
 * a fixed colour without an underline.
 */
package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garnedor.mp.sdk.core.utils.IntentUtil;

public class MyURLSpan extends ClickableSpan {

    private final Context context;
    private String url;

    public MyURLSpan(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // A tap does nothing when the URL is null or empty or no Context was given.
        if (url != null && context != null && !TextUtils.isEmpty(url)) {
            // 用系统浏览器打开页面
            Intent intent = IntentUtil.getSystemBrowser(url);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Does not call the superclass, so the default link colour and underline are replaced by
        // this fixed colour with no underline.
        ds.setColor(Color.parseColor("#6C85FF"));
        ds.setUnderlineText(false);
    }
}
