/*
 * A WebView that configures itself on construction: JavaScript and DOM storage on, plugins on,
 * pinch zoom on with the on-screen zoom buttons hidden, and a default WebViewClient and
 * WebChromeClient installed. Both attribute-taking constructors run set(), and the one-argument
 * constructor reaches it through the two-argument one. Its touch handling keeps enclosing scroll
 * containers from taking gestures away from the page.
 */
package com.garnedor.mp.uicore.customview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Description: <WebView的封装>
 */

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        this(context,null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        set();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        set();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void set() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setJavaScriptEnabled(true);
        //启用支持webView放大缩小
        getSettings().setSupportZoom(true);
        // 缩放操作
        getSettings().setBuiltInZoomControls(true);
        // 隐藏webView缩放按钮
        getSettings().setDisplayZoomControls(false);
        setupWebViewClient();
        setupWebChromeClient();
        // Taking focus lets the page receive key input, such as typing into its form fields.
        requestFocus();
    }

    /**
     * 设置WebViewClient
     *
     */
    private void setupWebViewClient() {
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false makes this WebView load each navigated URL itself rather than
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // These overrides only call the base implementation, so page start, page finish
                // and load errors get the default handling.
                super.onPageFinished(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    /**
     * 设置WebChromeClient
     *
     */
    private void setupWebChromeClient() {
        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Delegating leaves JavaScript alerts, progress updates and title changes with the
                // default WebChromeClient behavior.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Sent on every touch event, so parents such as a ScrollView or ViewPager cannot intercept
        // scroll or zoom gestures that start inside the page.
        requestDisallowInterceptTouchEvent(true);//不让父类拦截事件
        return super.onTouchEvent(event);
    }
}
