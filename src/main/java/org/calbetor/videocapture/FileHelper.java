/*
 * Finds a MIME type for a file. Content Uris are asked of the activity's ContentResolver; any
 * other Uri, or a plain path, is resolved through Android's MimeTypeMap by its extension, with
 * "3ga" mapped by hand.
 */
package org.calbetor.videocapture;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

import org.apache.cordova.CordovaInterface;

public class FileHelper {
    /**
     * 根据扩展名获取mimetype
     *
     * @param path 文件路径或扩展名
     * @return 类型
     */
    public static String getMimeTypeForExtension(String path) {
        String extension = path;
        // Takes the text after the last dot, so "clip.MP4" gives "mp4"; input without a dot, such
        // as "mp4", is used whole.
        int lastDot = extension.lastIndexOf('.');
        if (lastDot != -1) {
            extension = extension.substring(lastDot + 1);
        }
        extension = extension.toLowerCase(Locale.getDefault());
        if (extension.equals("3ga")) {
            return "audio/3gpp";
        }
        // Returns null when MimeTypeMap knows no type for the extension.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * 根据scheme类型获取mimeType
     *
     * @param uri      路径
     * @param injector 上下文
     * @return mimeType
     */
    public static String getMimeType(Uri uri, CordovaInterface injector) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = injector.getActivity().getContentResolver().getType(uri);
        } else {
            mimeType = getMimeTypeForExtension(uri.getPath());
        }
        return mimeType;
    }
}
