package com.garnedor.mp.sdk.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.garnedor.mp.sdk.core.net.http.exception.ApiException;
import com.garnedor.mp.sdk.core.net.model.MobileUser;
import com.garnedor.mp.sdk.core.user.CacheUtil;

import java.io.File;
import java.util.Locale;

/**
 * Where the SDK keeps its files, and file sizes for display. Everything lives under the app's own
 * external files directory (internal files when there is no external storage), one folder per
 * company: <root>/<compId>/file, <root>/<compId>/hybridApp/<pubId>/index.html, ...
 */
public class FileUtil {
    private static final String HYBRID_APP_DIR = "hybridApp";
    private static final String HYBRID_MAIN_PAGE = "index.html";

    private static File getRootDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir != null ? dir : new File(context.getFilesDir(), type == null ? "" : type);
    }

    public static String getSDKDownloadPath(Context context, String compId) {
        return getSDKDownloadPath(context, compId, true);
    }

    /**
     * The company's download folder; it is created when create is true.
     */
    public static String getSDKDownloadPath(Context context, String compId, boolean create) {
        File dir = new File(getRootDir(context, null), compId == null ? "" : compId);
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getHybridAppDirName() {
        return HYBRID_APP_DIR;
    }

    /**
     * The folder that holds the current user's micro-apps (zips and their unpacked folders).
     */
    public static String getHybridAppPath(Context context) {
        MobileUser user = CacheUtil.getUser();
        return getSDKDownloadPath(context, user == null ? "" : user.getCompId()) + File.separator + HYBRID_APP_DIR;
    }

    /**
     * The main page of an unpacked micro-app: index.html at the top of its zip.
     */
    public static String getHybridCodeDir(Context context, String pubId) {
        return getHybridAppPath(context) + File.separator + pubId + File.separator + HYBRID_MAIN_PAGE;
    }

    /**
     * The user's picture/video folder (app-specific DCIM, no storage permission needed).
     */
    public static String getSDCardDCIM(Context context, MobileUser user) {
        File dir = getRootDir(context, Environment.DIRECTORY_DCIM);
        if (user != null) {
            dir = new File(dir, user.getUid());
        }
        return dir.getAbsolutePath();
    }

    /** Size in KB with two decimals, e.g. 1536 bytes gives 1.5. */
    public static float showFileSizeKB(long size) {
        return Math.round(size * 100f / 1024f) / 100f;
    }

    /** Whole KB, rounded up, e.g. 1 byte gives 1. */
    public static long getFileSizeKB(long size) {
        return (size + 1023) / 1024;
    }

    /** Size for display, e.g. "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String showLongFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024d;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Opens the file in an app that can view its type. The file is shared through the app's
     * FileProvider (authority "<package>.fileprovider").
     */
    public static void openFile(String path, Context context) throws ApiException {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new ApiException("没有可以打开该文件的应用", -1);
        }
    }
}
