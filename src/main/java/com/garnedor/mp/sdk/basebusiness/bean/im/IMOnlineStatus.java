package com.garnedor.mp.sdk.basebusiness.bean.im;

/**
 * 用户在线状态枚举
 */
public enum IMOnlineStatus {
  /**用户在线**/
  ONLINE,
  /**用户下线**/
  LOGOUT,
  /**用户离线*/
  OFFLINE,

  /**
   * UNKNOWN is last, at ordinal 3. Constants added before it would shift it.
   */
  UNKNOWN
}
