/*
 * Implements Saver on top of an Android SharedPreferences file opened in private mode, one file
 * per sandbox name. Each write takes a fresh editor from sp and applies it, so the change is
 * visible in memory at once and reaches disk in the background. Reads go straight to sp and return
 * fixed defaults when a key is absent.
 */
package com.garnedor.mp.sdk.core.utils.sandbox

import android.content.Context
import android.content.SharedPreferences

//define SPSaver of Saver
class SPSaver(c: Context, name: String?) : Saver {

    /**
     * A null name is never passed to the platform; a constant name is used instead.
     */
    var sp:SharedPreferences = if (name != null) {
        c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }else {
        c.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    /**
     * clearData calls clear on whichever editor is stored here, and every put and remove below
     * overwrites this field with a fresh sp.edit().
     */
    private var editor: SharedPreferences.Editor = sp.edit();

    override fun clearData() {
        // commit writes synchronously, unlike the apply used by the writers below, and its Boolean
        // result is dropped.
        editor.clear().commit()
    }

    override fun putString(key: String, value: String?) {
        editor = sp.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun getString(key: String): String? {
        return  sp.getString(key, "")
    }

    override fun getStringDefaultEmpty(key: String): String? {
        return sp.getString(key, "");
    }

    override fun putBoolean(key: String, value: Boolean): Unit {
        editor = sp.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun getBoolean(key: String): Boolean {
        return  sp.getBoolean(key, false)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return   sp.getBoolean(key, defaultValue)
    }

    override fun putFloat(key: String, value: Float): Unit {
        editor = sp.edit()
        editor.putFloat(key, value);
        editor.apply()
    }

    override fun getFloat(key: String): Float {
        return sp.getFloat(key, 0.0F);
    }

    override fun putInt(key: String, value: Int) {
        editor = sp.edit()
        editor.putInt(key, value);
        editor.apply()
    }

    override fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return  sp.getInt(key, defValue);
    }

    override fun putLong(key: String, value: Long) {
        editor = sp.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    override fun getLong(key: String): Long {
        return sp.getLong(key, 0);
    }


    override fun remove(key: String) {
        editor = sp.edit()
        editor.remove(key)
        editor.apply()
    }
}
