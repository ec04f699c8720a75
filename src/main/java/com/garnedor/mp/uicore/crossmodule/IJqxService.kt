package com.garnedor.mp.uicore.crossmodule

/**
 * Getters return non-null strings taken from the app config.
 */
interface IJqxService {

    /**
     * 获取更新地址
     *
     * @return String
     */
    fun getUpdateUrl(): String

    /**
     * 获取微信Key
     *
     * @return String
     */
    fun getWxKey(): String

    /**
     * 获取发布平台地址
     *
     * @return String
     */
    fun getAppPublishPlatformUrl(): String

    /**
     * 获取发布平台的 AppKey
     *
     * @return String
     */
    fun getAppKeyPublishPlatform(): String
}
