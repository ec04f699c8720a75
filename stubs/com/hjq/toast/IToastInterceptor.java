// Stand-in for ToastUtils (com.hjq.toast, not on Maven Central): only the members this project calls.
package com.hjq.toast;

/** Sees every toast before it shows; returning true stops it. */
public interface IToastInterceptor {
    boolean intercept(CharSequence text);
}
