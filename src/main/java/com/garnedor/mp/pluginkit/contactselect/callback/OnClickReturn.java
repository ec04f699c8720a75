/*
 * Callback that receives a clicked contact together with its list position.
 */
package com.garnedor.mp.pluginkit.contactselect.callback;

import org.calbetor.contactselect.bean.ContactBean;

/**
 * Description：点击事件
 */
public interface OnClickReturn {
    void onClick(ContactBean contactBean,int position);
}
