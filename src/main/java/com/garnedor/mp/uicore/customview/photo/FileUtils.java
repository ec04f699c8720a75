package com.garnedor.mp.uicore.customview.photo;

import java.io.File;

/**
 * File helpers of the photo helper.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file if it exists and creates it empty (with its folders); false when that fails. */
    public static boolean createFileByDeleteOldFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file);
    }
}
