package com.garnedor.mp.sdk.basebusiness.bean.im;

/**
 * 用于聊天消息类型兼容
 */
public interface IMsgBean {

}
