/*
 * Supplies the IJqxService values by reading fields of the app configuration from AppConfigUtil on
 * every call, with nothing cached here. @ServiceProvider is TheRouter's annotation that registers
 * this class as the provider of that interface.
 */
package com.garnedor.mp.uicore.crossmodule

import com.garnedor.mp.sdk.basebusiness.config.AppConfigUtil
import com.garnedor.mp.sdk.core.base.getAppContext
import com.therouter.inject.ServiceProvider

@ServiceProvider
class JqxServiceImpl : IJqxService {
    override fun getUpdateUrl() = AppConfigUtil.getAppConfig(getAppContext()).UPDATEURL

    override fun getWxKey() =  AppConfigUtil.getAppConfig(getAppContext()).WXKEY

    override fun getAppPublishPlatformUrl() = AppConfigUtil.getAppConfig(getAppContext()).APP_PUBLISH_PLATFORM_URL

    override fun getAppKeyPublishPlatform() = AppConfigUtil.getAppConfig(getAppContext()).APP_KEY_PUBLISH_PLATFORM

}
