/*
 * Hosts a downloaded micro-app in a Cordova web view. onCreate reads the launch intent first,
 * which is either plain extras or a notice URI carrying pubId and params. When showProgress is
 * set, it applies the saved colour theme before super.onCreate. It then builds a hidden toolbar
 * and loads the app's local files. Cordova page events arrive through onMessage: page start shows
 * a loading dialog, and page finish closes it and passes any pending notice params to the page's
 * getNoticeParams function. noticeParams is shared state between getExtras and pageFinished, held
 * there until a web view exists to receive it.
 */
package org.calbetor.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean;
import com.garnedor.mp.sdk.core.utils.FileUtil;
import com.garnedor.mp.sdk.core.utils.ToastUtil;
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.sdk.plugin.R;
import com.garnedor.mp.uicore.customview.dialog.BaseProgressDialog;
import com.garnedor.mp.uicore.customview.dialog.BaseTextDialog;

import java.io.File;

import org.apache.cordova.CordovaActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @desc 加载混合应用的页面
 */
public class HybridActivity extends CordovaActivity {
    /**
     * This intent extra defaults to true; false skips both the theme setup and the loading dialog.
     */
    public static final String SHOW_PROGRESS = "SHOW_PROGRESS";
    private String pubId;
    /**
     * -1 means the type was not given, and toLoad only loads anything for the HYBRIDAPP ordinal.
     */
    private int pubType = -1;
    private String title;
    private String bid;
    private String noticeParams;
    /**
     * This value is passed to the page as a url query parameter; it is not the address that is
     * loaded.
     */
    private String url;
    //标题栏
    private Toolbar toolbar;
    private View toolbarln;
    private TextView toolbarTitle;
    private boolean showProgress = true;
    private BaseProgressDialog progressDialog;
    private BaseTextDialog textDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras must be read before super.onCreate, because a theme only takes effect if set
        // before the activity builds its views, and showProgress decides whether one is set.
        getExtras(getIntent());
        if (showProgress) {
            setTheme();
        }
        super.onCreate(savedInstanceState);
        initView();
        setAboutPubPlatBean();
        // These flags make the page fullscreen, hiding the status bar and laying content out
        // beneath it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void getExtras(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            // Launches with no data URI are read from extras; a URI means a notice, which supplies
            // only pubId and params.
            if (data == null) {
                showProgress = getIntent().getBooleanExtra(SHOW_PROGRESS, true);
                pubId = getIntent().getStringExtra("pubId");
                pubType = getIntent().getIntExtra(CordovaConst.PUBPLAT_TYPE_INDEX, -1);
                title = getIntent().getStringExtra(CordovaConst.TITLE);
                bid = getIntent().getStringExtra("bid");
                url = getIntent().getStringExtra("url");
                showProgress = getIntent().getBooleanExtra(SHOW_PROGRESS, true);
                // The current pubId is saved under currentPubplatId so other code can read which
                // app is open.
                SandboxUtil.INSTANCE.getSaver("").putString("currentPubplatId", pubId);
            } else {//通知
                pubId = data.getQueryParameter("pubId");
                SandboxUtil.INSTANCE.getSaver("").putString("currentPubplatId", pubId);
                noticeParams = data.getQueryParameter("params");
                // A notice opens a micro-app, the only kind this page loads.
                pubType = PubPlatBean.PubType.HYBRIDAPP.ordinal();
                // Before the web view exists (a cold start), pageFinished hands the params on.
                if (appView != null) {
                    // The script's result is only printed to standard output.
                    appView.getEngine().evaluateJavascript(noticeCommand(), s ->
                            System.out.println("获取到了js执行结果:" + s));
                    // Clearing noticeParams stops pageFinished from delivering the same params a
                    // second time.
                    noticeParams = null;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent only updates the fields and, for a notice, forwards its params; the loaded
        // page is not reloaded.
        getExtras(intent);
    }

    /**
     * 加载本地混合应用页面，附带 bid 和 url 参数
     */
    private void toLoad(int type) {
        if (type == PubPlatBean.PubType.HYBRIDAPP.ordinal()) {
            File localFile = new File(FileUtil.getHybridCodeDir(this, pubId));
            // If the app's code directory is missing, the user is told to download it and the
            // activity closes.
            if (!localFile.exists()) {
                ToastUtil.show(this, "当前微应用不存在，请先下载微应用！");
                finish();
                return;
            }
            String url = "file://" + FileUtil.getHybridCodeDir(this, pubId);
            if (!TextUtils.isEmpty(bid)) {
                url = url + (url.contains("?") ? "&" : "?") + "bid=" + bid;
            }
            if (!TextUtils.isEmpty(this.url)) {
                url = url + (url.contains("?") ? "&" : "?") + "url=" + this.url;
            }
            loadUrl(url);
        }
    }

    private void initView() {
        toolbarln = LayoutInflater.from(this).inflate(R.layout.toolbar_ln_cordova, null);
        toolbar = toolbarln.findViewById(R.id.toolbar);
        ImageView ivBackbtn = toolbarln.findViewById(R.id.iv_back);
        toolbarTitle = toolbarln.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Micro-apps draw their own header, so the toolbar is hidden for them.
        if (pubType == PubPlatBean.PubType.HYBRIDAPP.ordinal()) {
            toolbar.setVisibility(View.GONE);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The toolbar's navigation icon goes through onBackPressed, while this back image finishes
        // the activity directly.
        ivBackbtn.setOnClickListener(v -> finish());
        toolbarln.setVisibility(View.GONE);
    }


    public void setAboutPubPlatBean() {
        toolbarTitle.setText(title);
        toLoad(pubType);
    }

    /**
     * One dialog is reused. On first use the constructor already shows it, so the show() call that
     * follows does nothing.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new BaseProgressDialog(this);
        }
        progressDialog.setText(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The dialog closes 500 ms later, unless show() is called first.
     */
    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    /**
     * Closes the dialog at once, skipping the 500 ms delay.
     */
    public void cancelProgressDialogImmediately() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancelImmediately();
        }
    }

    public void showTextDialog(String msg) {
        if (textDialog == null) {
            textDialog = new BaseTextDialog(this);
        }
        textDialog.setText(msg);
        textDialog.show();
    }

    /**
     * The web view's page events reach the activity here; onReceivedError is handled by the stock
     * activity.
     */
    @Override
    public Object onMessage(String id, Object data) {
        if ("onPageStarted".equals(id)) {
            pageStarted();
        } else if ("onPageFinished".equals(id)) {
            pageFinished();
        }
        // The stock handling still runs after these hooks, and its result is returned to Cordova.
        return super.onMessage(id, data);
    }

    public void pageStarted() {
        if (showProgress) {
            showProgressDialog("加载中");
        }
    }

    public void pageFinished() {
        cancelProgressDialogImmediately();
        // This case covers a cold start from a notice, where getExtras saved the params before the
        // web view existed.
        if (noticeParams != null) {
            appView.getEngine().evaluateJavascript(noticeCommand(), null);
            noticeParams = null;
        }
    }

    /**
     * The page's getNoticeParams call with the notice's params as data only: a JSON object or
     * array as JSON, any other text as a string.
     */
    private String noticeCommand() {
        Object value;
        try {
            // nextValue reads only the first value, so '{"a":1} x' becomes
            // getNoticeParams({"a":1}). Plain text such as hello, or a number such as 123, is
            // passed as a quoted string, for example getNoticeParams("123").
            value = new JSONTokener(noticeParams).nextValue();
        } catch (JSONException e) {
            value = null;
        }
        boolean json = value instanceof JSONObject || value instanceof JSONArray;
        return "getNoticeParams(" + (json ? value.toString() : JSONObject.quote(noticeParams)) + ")";
    }

    protected int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes the page directly without stepping back through the web view's
            // history; the dialog's delayed close is only scheduled.
            cancelProgressDialog();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置颜色主题
     */
    protected void setTheme() {
        String theme = SandboxUtil.INSTANCE.getSaver("").getString(CordovaConst.THEME);
        // An empty or unrecognised stored theme falls back to orange.
        if (TextUtils.isEmpty(theme)) {
            setTheme(R.style.BaseOrangeAPPTheme);
        } else {
            switch (theme) {
                case CordovaConst.REDTHEME:
                    setTheme(R.style.BaseRedAPPTheme);
                    break;
                case CordovaConst.ORANGETHEME:
                    setTheme(R.style.BaseOrangeAPPTheme);
                    break;
                case CordovaConst.BLUETHEME:
                    setTheme(R.style.BaseBlueAPPTheme);
                    break;
                default:
                    setTheme(R.style.BaseOrangeAPPTheme);
                    break;
            }
        }
    }

    @Override
    protected void setImmersiveUiVisibility() {
        super.setImmersiveUiVisibility();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // After Cordova's immersive settings are applied, the window draws the system bar
        // backgrounds itself so the navigation bar can be set to white.
        window.setNavigationBarColor(Color.WHITE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }
}
