// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
