/*
 * Supplies the common module's IOptions subtype, whose Builder has no setters and just creates an
 * instance.
 */
package com.garnedor.mp.sdk.commonlib.client.options

import com.garnedor.mp.sdk.basebusiness.client.options.IOptions

/**
 * 功能： 配置模块对外接口配置类
 *
 */
class CommonOptions protected constructor() : IOptions() {

    class Builder {

        fun build(): CommonOptions {
            return CommonOptions()
        }

    }
}
