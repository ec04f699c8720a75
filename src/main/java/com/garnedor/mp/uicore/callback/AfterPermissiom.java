package com.garnedor.mp.uicore.callback;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface AfterPermissiom {
    /**
     * 成功时回调
     */
    void afterPermission(); 
    /**
     * 用户拒绝权限后回调
     */
    void denied(List<String> permissions);
}
