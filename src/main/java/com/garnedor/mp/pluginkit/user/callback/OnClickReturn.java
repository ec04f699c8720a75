package com.garnedor.mp.pluginkit.user.callback;

import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean;

/**
 * Fired before the member is removed from the adapter.
 */
public interface OnClickReturn {
    /**
     * 删除按钮 回调
     * @param userInfoBean 删除的对象
     * @param position 删除的位置
     */
    void onClick(UserInfoBean userInfoBean,int position);
}
