/*
 * Loads the device's build.prop into a Properties table and answers key lookups on it.
 */
package com.garnedor.mp.sdk.core.utils.system;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The system build properties (/system/build.prop), read once per call of getInstance.
 */
public class BuildProperties {
    private final Properties properties = new Properties();

    private BuildProperties() throws IOException {
        // Environment.getRootDirectory() is the system partition; an unreadable file makes the
        // constructor, and so getInstance, throw IOException.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public static BuildProperties getInstance() throws IOException {
        // No instance is cached, so each call reads the file again.
        return new BuildProperties();
    }

    public boolean containsKey(Object key) {
        return properties.containsKey(key);
    }

    public String getProperty(String name) {
        // Null when the property is absent.
        return properties.getProperty(name);
    }
}
