/*
 * Mirrors two preference values in memory. loadUserInfo copies them in, the setters change only
 * memory, and saveUserInfo writes both back with apply, which updates the preferences at once and
 * the disk later. Before loadUserInfo runs, launchCount is 0 and consent is false.
 */
package com.garnedor.mp.sdk.core.config

import android.content.Context
import android.content.SharedPreferences
import com.garnedor.mp.sdk.core.base.appContext

/**
 * App-level user settings (launch count, privacy consent), kept in the "first" preferences file so
 * that they survive restarts. loadUserInfo reads them; saveUserInfo writes them back.
 */
object UserInfoMgr {
    private const val SECTION = "first"
    private const val KEY_LAUNCH_COUNT = "app_launch_count"
    private const val KEY_PRIVACY_AGREE = "privacy_agree"

    var launchCount = 0

    private var privacyAgree = false

    private fun prefs(section: String): SharedPreferences =
        appContext.getSharedPreferences(section, Context.MODE_PRIVATE)

    fun loadUserInfo() {
        val sp = prefs(SECTION)
        launchCount = sp.getInt(KEY_LAUNCH_COUNT, 0)
        privacyAgree = sp.getBoolean(KEY_PRIVACY_AGREE, false)
    }

    fun saveUserInfo() {
        prefs(SECTION).edit()
            .putInt(KEY_LAUNCH_COUNT, launchCount)
            .putBoolean(KEY_PRIVACY_AGREE, privacyAgree)
            .apply()
    }

    /**
     * Writes one value to any preferences file. Any type other than Int or Boolean is stored
     * through toString, so a Long 5 is saved as the string "5".
     */
    fun saveUserInfo(section: String, key: String, value: Any) {
        val editor = prefs(section).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun setPrivacyAgree(agree: Boolean) {
        privacyAgree = agree
    }

    fun isPrivacyAgree() = privacyAgree
}
