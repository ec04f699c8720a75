/*
 * Empty IOptions subclass for the contact module; outside code gets instances from
 * Builder.build(), since the constructor is protected.
 */
package com.garnedor.mp.sdk.contact.client.options

import com.garnedor.mp.sdk.basebusiness.client.options.IOptions

/**
 *     Description: 通讯录模块移动通讯网参数配置类
 */
class ContactOptions protected constructor() : IOptions() {

    class Builder {
        fun build(): ContactOptions {
            return ContactOptions()
        }
    }
}
