/*
 * Holds one shared string constant that other code references by name.
 */
package com.garnedor.mp.commonkit.ui.constant

object CommonKitConst {
    const val WELCOME_AD = "2B7CE143-7DA6-40F4-BE46-D7EB09E93B4F"        //启动欢迎页广告
}
