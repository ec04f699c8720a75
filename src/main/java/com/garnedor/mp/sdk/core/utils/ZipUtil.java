/*
 * Unpacks a zip file entry by entry into a destination folder, rebuilding the folders named in the
 * entry paths. It stops with false as soon as an entry would resolve outside the destination, the
 * folder can't be made, or reading or writing fails. Files written before a failure stay on disk.
 */
package com.garnedor.mp.sdk.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip files.
 */
public class ZipUtil {

    /**
     * Unpacks zipPath into destDir (created if missing), keeping the folders inside the zip.
     * Returns false when the zip can't be read or a file can't be written.
     */
    public static boolean decompress(String zipPath, String destDir) {
        File dest = new File(destDir);
        // The destination is made with all missing parents; if it neither exists nor can be made,
        // nothing is read.
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator makes the prefix test below match whole path segments only:
            // "/data/x" must not accept "/data/xy".
            String destPath = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve ".." and links, so the entry "../y" under "/data/x"
                // becomes "/data/y/", which fails the prefix test and ends the unpacking with
                // false.
                if (!(out.getCanonicalPath() + File.separator).startsWith(destPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                // Zips may list a file without a separate entry for its folder, so the parent
                // folders are made here too.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    // ZipInputStream.read returns -1 at the end of the current entry, not the
                    // whole archive, so this copies exactly one file.
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
