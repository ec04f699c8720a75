/*
 * Hosts a single fragment chosen at run time. The launching intent carries an optional title and a
 * TheRouter path. initExtras copies both into fields, and initDataView then sets the title and
 * builds the fragment from the path into the R.id.fl_container view. initDataView reads the fields
 * that initExtras fills, so it must run after it. setTheme picks one of three app themes from a
 * stored "theme" string.
 */
package com.garnedor.mp.uicore.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.comm.UICoreConst;
import com.garnedor.mp.uicore.databinding.UicoreActivityFragmentContainerBinding;
import com.therouter.TheRouter;

/**
 * 适用于一些只用于展示了一个fragment的界面，同时来代表fm跳转
 */
public class DefaultFragmentContainerActivity extends MPBaseActivity<UicoreActivityFragmentContainerBinding> {

    /**
     * 默认的fragment容器承载的fragment的标题，即action bar上的标题。此为默认参数，如果需要传参，需要传统一的参数，实例如下：
     * Intent intent = new BaseIntent(mContext, DefaultFragmentContainerActivity.class);
     * intent.putExtra(DefaultFragmentContainerActivity.FRAGMENT_TITLE, titleTextView.getText());
     * startActivity(intent);
     */
    public static final String FRAGMENT_TITLE = "FRAGMENT_TITLE";
    /**
     * Null when the intent has no FRAGMENT_TITLE extra; the activity title is then left unchanged.
     */
    private String fragmentTitle;

    /**
     * 默认的fragment容器承载的fragment的路由地址，即通过TheRouter.build(路由地址).createFragment()来获取fragment的路由地址。此为默认参数，如果需要传参，需要传统一的参数，实例如下：
     * Intent intent = new BaseIntent(mContext, DefaultFragmentContainerActivity.class);
     * intent.putExtra(DefaultFragmentContainerActivity.FRAGMENT_ROUTER_PATH, "路由地址");
     * startActivity(intent);
     */
    public static final String FRAGMENT_ROUTER_PATH = "FRAGMENT_ROUTER_PATH";
    /**
     * Null or empty means no fragment is created and the container stays empty.
     */
    private String fragmentRouterPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutId() {
        
        return R.layout.uicore_activity_fragment_container;
    }

    @Override
    protected void setTheme() {
        
        // The value stored under "theme" is expected to be one of UICoreConst's theme names; empty
        // or null falls back to orange.
        String themeStr = SandboxUtil.INSTANCE.getSaver("").getString("theme");
        // A switch on a null String throws NullPointerException, so this empty check must come
        // before the switch.
        if (TextUtils.isEmpty(themeStr)) {
            setTheme(R.style.BaseOrangeAPPTheme);
        } else {
            switch (themeStr) {
                case UICoreConst.BLUETHEME:
                    setTheme(R.style.BaseBlueAPPTheme);
                    break;
                case UICoreConst.REDTHEME:
                    setTheme(R.style.BaseRedAPPTheme);
                    break;
                // Any other value lands here, including UICoreConst.ORANGETHEME; for example
                // "orangeTheme" matches neither case and yields the orange theme.
                default:
                    setTheme(R.style.BaseOrangeAPPTheme);
                    break;
            }
        }
    }

    @Override
    protected boolean onKeyMenu() {
        
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        
        return false;
    }

    @Override
    protected void initExtras() {
        
        fragmentTitle = getIntent().getStringExtra(FRAGMENT_TITLE);
        fragmentRouterPath = getIntent().getStringExtra(FRAGMENT_ROUTER_PATH);
    }

    @Override
    protected void initDataView() {
        
        if (!TextUtils.isEmpty(fragmentTitle)) {
            setTitle(fragmentTitle);
        }
        if (!TextUtils.isEmpty(fragmentRouterPath)) {
            Fragment fragment = TheRouter.build(fragmentRouterPath).createFragment();
            // createFragment can give null for a path with no fragment behind it; the container is
            // then left empty instead of failing.
            if (fragment != null) {
                toggleFragment(fragment, R.id.fl_container);
            }
        }
    }
}
