package com.garnedor.mp.sdk.basebusiness.bean;

/**
 * 聊天的类型
 */

public enum ChatMode {
    /**
     * 单聊模式
     */
    CHAT,
    /**
     * 群聊模式
     */
    GROUPCHAT,
    /**
     * 公众号模式
     */
    PUBPLAT
}
