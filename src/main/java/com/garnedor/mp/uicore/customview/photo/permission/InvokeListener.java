package com.garnedor.mp.uicore.customview.photo.permission;

import com.garnedor.mp.uicore.customview.photo.model.InvokeParam;

/**
 * Asked before each TakePhoto pick call whether it may run now (GRANTED) or waits for a
 * permission answer (WAIT).
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
