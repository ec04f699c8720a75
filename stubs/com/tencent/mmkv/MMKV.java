// Stand-in for MMKV (its artifact holds only Android native code, which can't load here): only the members this project calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;

    /** Sets up the storage root, filesDir/mmkv, and returns its path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        rootDir = root.getAbsolutePath();
        return rootDir;
    }
}
