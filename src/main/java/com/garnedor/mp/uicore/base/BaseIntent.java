package com.garnedor.mp.uicore.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

/**
 * 在原生Intent的基础上实现序列化，适用于SP，不需要传值的时候，可以存储系统跳转intent以便回到对应页面
 */
public class BaseIntent extends Intent implements Serializable {

    /**
     * Fixed so that an instance stored, for example in SharedPreferences, still deserializes after
     * unrelated class changes. Altering it makes copies saved earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    public BaseIntent() {
    }

    public BaseIntent(Context packageContext, Class<?> cls) {
        super(packageContext, cls);
    }

    public BaseIntent(Intent o) {
        super(o);
    }

    public BaseIntent(String action, Uri uri, Context packageContext, Class<?> cls) {
        super(action, uri, packageContext, cls);
    }

    public BaseIntent(String action, Uri uri) {
        super(action, uri);
    }

    public BaseIntent(String action) {
        super(action);
    }

}
