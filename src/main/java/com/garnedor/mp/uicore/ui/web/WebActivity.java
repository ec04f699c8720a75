/*
 * Shows a web page in a WebView. The address is taken either from a "&url=" segment of the
 * launching Intent's data Uri or from the "url" extra, and the stored access token and company id
 * are appended as query parameters. initExtras fills the fields, then initDataView sets the title,
 * adjusts the title bar, configures the WebView and loads the address. File inputs on the page
 * open a camera-or-gallery dialog, and the picked image's file Uri goes back to whichever WebView
 * callback is pending. Back steps through page history before closing, and finishing or destroying
 * the activity releases the WebView.
 */
package com.garnedor.mp.uicore.ui.web;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.garnedor.mp.sdk.basebusiness.network.TokenUtil;
import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.sdk.core.utils.IntentUtil;
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.base.MPBaseActivity;
import com.garnedor.mp.uicore.customview.dialog.SelectDialog;
import com.garnedor.mp.uicore.databinding.MpUicoreActivityWebBinding;
import com.garnedor.mp.uicore.util.pictureselector.ImageCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 显示网页的activity
 */
public class WebActivity extends MPBaseActivity<MpUicoreActivityWebBinding> {
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * The address actually loaded; after initExtras it carries the appended access_token and
     * companyId parameters.
     */
    String urlPath;
    String FileName = "forum";

    /**
     * 标题
     */
    String title;

    /**
     * 文章id
     */
    String pubId;

    /**
     * 副标题
     */
    String subTitle;

    /**
     * 图片url
     */
    String thumUrl;
    /**
     * Pending single-Uri file callback from the openFileChooser overloads; it is cleared once
     * answered so a later file input can register a new one.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array file callback from onShowFileChooser; when both callbacks are set, this one
     * takes priority in callbackFile.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private SelectDialog selectDialog;
    private PopupWindow popupWindow;
    private View select;
    private TextView share;
    private TextView detail;
    private TextView goPublic;
    /**
     * The address as it was before the token parameters were appended.
     */
    private String shareUrl;
    /**
     * Window attributes captured each time the popup is shown, so the dismiss listener can restore
     * full opacity on the same object.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Value of the "app" boolean extra, false when absent.
     */
    boolean isApp = false;
    /**
     * 记录拍照返回使得弹窗消失
     */
    private boolean activDismiss = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int layoutId() {
        return R.layout.mp_uicore_activity_web;
    }

    private void initView() {
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        ViewGroup.MarginLayoutParams pa = (ViewGroup.MarginLayoutParams) binding.titleBar.getLayoutParams();
        pa.topMargin = BarUtils.getStatusBarHeight();
        binding.titleBar.setLayoutParams(pa);

        binding.titleBar.getRightView().setVisibility(View.GONE);
    }


    /**
     * Creates the popup once and reuses it. Each call dims the window to 0.8 alpha, and dismissing
     * the popup restores 1. It is anchored top-right, 10dp from the edge and 60dp from the top.
     */
    protected void initPopWindow(View source, View root) {
        if (popupWindow == null) {
            //加载popupWindow的布局文件
            popupWindow = new PopupWindow(source, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //监听弹窗关闭事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                @Override
                public void onDismiss() {
                    if (lp != null) {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                }
            });
        }
        //设置背景半透明
        lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //加载弹出弹入动画
        popupWindow.setAnimationStyle(R.style.customAnimation);
        //显示弹窗
        popupWindow.showAtLocation(source, Gravity.TOP | Gravity.RIGHT, DensityUtil.dip2px(this, 10f), DensityUtil.dip2px(this, 60f));
    }


    private void initWebView() {
        // Enables DOM storage, file access, databases, JavaScript and pinch zoom without on-screen
        // zoom buttons. It also registers the close bridge, so page scripts can call
        // jqxWebActivity.closeActivity().
        binding.webview.getSettings().setDomStorageEnabled(true);
        getApplicationContext().getCacheDir().getAbsolutePath();
        binding.webview.getSettings().setAllowFileAccess(true);
        binding.webview.getSettings().setDatabaseEnabled(true);
        binding.webview.addJavascriptInterface(new JavaScriptinterface(this), "jqxWebActivity");
        binding.webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        WebSettings set = binding.webview.getSettings();
        set.setJavaScriptEnabled(true);
        set.setSupportZoom(true);//开启可以对webView进行缩放
        set.setBuiltInZoomControls(true);//显示内置缩放控件
        set.setDisplayZoomControls(false);//设置不显示缩放比例按钮
        set.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each in-page navigation switches the cache mode to LOAD_NO_CACHE. Returning the
                // default lets the WebView itself load the URL.
                view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置 缓存模式
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView web, SslErrorHandler handle, SslError error) {
                // Cancelling makes the WebView stop loading any page whose certificate check
                // fails.
                handle.cancel();
            }

            @Override
            public void onReceivedError(WebView web, int errorCode, String description, String failingUrl) {
                super.onReceivedError(web, errorCode, description, failingUrl);
            }
        });

        //文件下载
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Downloads are handed to the system browser; if no activity can take the Intent, the
            // error is logged and the page stays open.
            Intent intent = IntentUtil.getSystemBrowser(url);

            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("WebActivity", "无法打开该文件" + e.getMessage());
            }
        });

        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 percent the bar is hidden; any other value shows it with that percent,
                // for example 45 shows a bar at 45.
                if (newProgress == 100) {
                    binding.progressEim.setVisibility(View.GONE);
                } else {
                    binding.progressEim.setVisibility(View.VISIBLE);
                    binding.progressEim.setProgress(newProgress);
                }
            }

            // The three openFileChooser overloads carry no @Override; they route single-Uri
            // callbacks through openFileChooserImpl into the same dialog.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity now owns filePathCallback and
                // will call onReceiveValue on it, either with the picked file or with null.
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooserImpl(valueCallback);
            }
        });

        // A null or empty urlPath loads an empty string instead of passing null.
        binding.webview.loadUrl(TextUtils.isEmpty(urlPath) ? "" : urlPath);
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadCallbackAboveL = uploadMsg;
        dispatchTakePictureIntent();
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        dispatchTakePictureIntent();
    }


    private void dispatchTakePictureIntent() {
        selectImgDialog();
    }

    private void selectImgDialog() {
        // The dialog and its listeners are built only once. The listeners read the callback fields
        // at event time, so they always act on whichever callback is pending then.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this, true);
            selectDialog.setOnDissmissListener(dialog -> {
                // Dismissing without a pick answers the pending callback with null and clears it,
                // unless activDismiss is set, in which case only the flag is reset.
                if (mUploadCallbackAboveL != null) {
                    if (activDismiss){
                        activDismiss = false;
                    }else {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }

                }
                if (mUploadMessage != null) {
                    if (activDismiss){
                        activDismiss = false;
                    }else {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }

                }
            });
            selectDialog.setSelectText1("照相机");
            selectDialog.setSelectText2("媒体库");
            selectDialog.setButtonListener(new SelectDialog.OnButtonListener() {
                @Override
                public void onOneButtonClick(SelectDialog dlg) {
                    // Camera capture is compressed by ImageCompressEngine before the result is
                    // passed on; gallery picks below use the system picker without compression.
                    PictureSelector.create(mContext)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageCompressEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    selectDialog.cancel();
                                    callbackFile(result);

                                }

                                @Override
                                public void onCancel() {
                                    selectDialog.cancel();
                                }
                            });
                }

                @Override
                public void onSecondButtonClick(SelectDialog dlg) {
                    PictureSelector.create(mContext)
                            .openSystemGallery(SelectMimeType.ofImage())
                            .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    callbackFile(result);
                                }

                                @Override
                                public void onCancel() {
                                    selectDialog.cancel();
                                }
                            });
                }

            });
        }
        selectDialog.onLyshow();
    }

    private void callbackFile(ArrayList<LocalMedia> result) {
        // Returns early when no callback is pending. Only the first item's real path is passed
        // back, as a file Uri.
        if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
        Uri result1 = Uri.fromFile(new File(result.get(0).getRealPath()));
        if (mUploadCallbackAboveL != null) {
            onActivityResultAboveL(result1);
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result1);
            mUploadMessage = null;
        }
    }

    @Override
    protected void initExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A data Uri means the screen was opened from a link or notification; otherwise the
            // address and texts come from extras.
            Uri data = intent.getData();
            if (data == null) {
                getDateFromActivity();
            } else {
                getDateFromNotice(data);
            }
        }
    }


    private void getDateFromNotice(Uri uri) {
        String url = "";
        String pushUrl = uri.toString();
        Log.d("jjioji", "--------------->url" + pushUrl);
        String[] pushStr = pushUrl.split("&url=");
        if (pushStr != null && pushStr.length > 1) {
            url = pushStr[1];
        }

        String title1 = uri.getQueryParameter("title");
        if (!TextUtils.isEmpty(url)) {
            urlPath = url;
        }
        shareUrl = urlPath;
        String tokenValue = TokenUtil.getToken();
        if (!TextUtils.isEmpty(urlPath)) {
            urlPath += urlPath.contains("?") ? "&" : "?";
            urlPath += "access_token=" + tokenValue + "&companyId=" + SandboxUtil.INSTANCE.getSaver("").getString("compId");
        }
        // 日志中不输出带 access_token 的地址
        Log.d("jjioji", "--------------->urlPath" + shareUrl);

        if (!TextUtils.isEmpty(title1)) {
            title = title1;
        }
    }

    private void getDateFromActivity() {
        // Each extra below replaces its field only when it is non-empty, so absent extras leave
        // the fields unchanged.
        isApp = getIntent().getBooleanExtra("app", false);

        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            urlPath = url;
        }
        shareUrl = urlPath;
        String tokenValue = TokenUtil.getToken();
        String compId = SandboxUtil.INSTANCE.getSaver("").getString("compId");
        if (!TextUtils.isEmpty(urlPath)) {
            urlPath += urlPath.contains("?") ? "&" : "?";
            urlPath += "access_token=" + tokenValue + "&companyId=" + compId;
        }

        String title1 = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title1)) {
            title = title1;
        }
        String art = getIntent().getStringExtra("pubId");
        if (!TextUtils.isEmpty(art)) {
            pubId = art;
        }
        String sub = getIntent().getStringExtra("subTitle");
        if (!TextUtils.isEmpty(sub)) {
            subTitle = sub;
        }
        String img = getIntent().getStringExtra("imgPath");
        if (!TextUtils.isEmpty(img)) {
            thumUrl = img;
        }
    }

    @Override
    protected void initDataView() {
        // Runs after initExtras has filled title and urlPath, which initWebView needs for the
        // load.
        setTitle(title);
        initView();
        initWebView();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's page history; only when there is none does the activity
        // close and the WebView get released.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
            binding.webview.removeAllViews();
            binding.webview.destroy();
        }
    }

    @Override
    public void finish() {
        // Overridden so that closing through the script bridge also removes the WebView's views
        // and destroys it.
        super.finish();
        binding.webview.removeAllViews();
        binding.webview.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Wraps the Uri in a one-element array, or passes null when there is none. The callback is
     * then cleared so it is answered only once.
     */
    private void onActivityResultAboveL(Uri uri) {
        if (uri == null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        } else {
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
        }
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void setTheme() {
        // Same theme choice as the photo screen: "redTheme" gives red, "blueTheme" gives blue, and
        // an empty or other value gives orange.
        String style = SandboxUtil.INSTANCE.getSaver("").getString("theme");
        if (TextUtils.isEmpty(style)) {
            setTheme(R.style.BaseOrangeAPPTheme);
        } else {
            switch (style) {
                case "redTheme":
                    setTheme(R.style.BaseRedAPPTheme);
                    break;
                case "blueTheme":
                    setTheme(R.style.BaseBlueAPPTheme);
                    break;
                default:
                    setTheme(R.style.BaseOrangeAPPTheme);
                    break;
            }

        }
    }

    @Override
    protected void onPause() {
        binding.webview.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, so onResume must
        // call resumeTimers to restart them.
        binding.webview.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        binding.webview.onResume();
        binding.webview.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released after the activity's own teardown.
        super.onDestroy();
        binding.webview.removeAllViews();
        binding.webview.destroy();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean onKeyMenu() {
        return false;
    }

}
