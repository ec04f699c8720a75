/*
 * Declares typed get and put calls for values stored under string keys, plus single-key removal
 * and clearing of all data. Some getters take an explicit default and one returns a default-empty
 * string, while the boxed-return getters leave absent values to the implementation.
 */
package com.garnedor.mp.sdk.core.utils.sandbox;

public interface Saver {
    Float getFloat(String key);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    Long getLong(String key);

    String getString(String key);

    String getStringDefaultEmpty(String key);

    Boolean getBoolean(String key);

    Boolean getBoolean(String key, boolean defaultValue);

    void putFloat(String key, Float value);

    void putInt(String key, int value);

    void putLong(String key, Long value);

    void putString(String key, String value);

    void putBoolean(String key, Boolean value);

    void remove(String key);

    void clearData();
}
