/*
 * Base activity for plugin screens that picks one of three app themes from the saved "theme" value
 * and keeps that value for getThemType.
 */
package com.garnedor.mp.pluginkit.base;

import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.sdk.plugin.R;
import com.garnedor.mp.uicore.base.MPBaseActivity;

public abstract class PluginBaseActivity<VB extends ViewBinding> extends MPBaseActivity<VB> {
    private String themType;

    @Override
    protected void setTheme() {
        themType = SandboxUtil.INSTANCE.getSaver("").getString("theme");
        // An empty or missing value falls back to orange; this check comes first because a switch
        // on a null string throws.
        if (TextUtils.isEmpty(themType)) {
            setTheme(R.style.BaseOrangeAPPTheme);
            return;
        }
        switch (themType) {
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

    /**
     * Returns the raw saved value: null until setTheme has run, and possibly empty.
     */
    public String getThemType() {
        return themType;
    }
}
