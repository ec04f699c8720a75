/*
 * Holds shared string constants for this module, including the key used for the list of commonly
 * used apps.
 */
package com.garnedor.mp.pubplatkit.constant

object PubPlatKitConst {
    const val APPAD = "2B7CE143-7DA6-40F4-BE46-D7EB09E93B4F"
    const val USED_APPS = "usedApps" // 常用app
}
