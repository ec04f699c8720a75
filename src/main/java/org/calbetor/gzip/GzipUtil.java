/*
 * Compresses text into Base64-encoded gzip and reverses it, exposed to Cordova as the "gzip" and
 * "gunzip" actions. execute puts the charset name from argument 1 into the static charSet field
 * before calling a static helper, so the helpers' text encoding depends on the most recent call; a
 * missing or empty name becomes GBK. Only the exact name "GBK" selects GBK, and any other value
 * uses UTF-8. IOExceptions inside the helpers are printed and swallowed: gzip then encodes
 * whatever bytes were written, and gunzip returns null, which execute reports as "gunzip failed".
 */
package org.calbetor.gzip;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class GzipUtil extends CordovaPlugin {

  /**
   * Shared by every call and instance; execute overwrites it before each helper call.
   */
  private static String charSet = "GBK";
  public static String gzip(String primStr) {
    // Null or empty input is returned unchanged, with no compression or Base64.
    if (primStr == null || primStr.length() == 0) {
      return primStr;
    }
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    GZIPOutputStream gzipOutputStream = null;
    try {
      gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
      // 如果charSet 为GBK,则使用GBK编码方式
      switch (charSet) {
        case "GBK":
          gzipOutputStream.write(primStr.getBytes("GBK"));
          break;
         default:
           gzipOutputStream.write(primStr.getBytes(StandardCharsets.UTF_8));
           break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (gzipOutputStream != null) {
        try {
          // Closing finishes the gzip stream and writes its trailer, so the byte buffer only holds
          // complete gzip data after this point.
          gzipOutputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    System.out.println("gzip加密后的1：" + new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8));
    // 再Base64编码
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
  }

  public static String gunzip(String compressedStr) {
    // Only null short-circuits; an empty string decodes to no bytes, the GZIPInputStream
    // constructor then fails reading the header, and null is returned.
    if (compressedStr == null) {
      return null;
    }
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    ByteArrayInputStream byteArrayInputStream = null;
    GZIPInputStream gzipInputStream = null;
    String decompressed = null;
    // Invalid Base64 makes decode throw IllegalArgumentException, which this catch does not
    // handle, so it reaches the outer catch in execute.
    try {
      // 先做Base64解码，再解压
      byte[] bytes = Base64.decode(compressedStr, Base64.DEFAULT);
      byteArrayInputStream = new ByteArrayInputStream(bytes);
      gzipInputStream = new GZIPInputStream(byteArrayInputStream);
      byte[] buffer = new byte[1024];
      int offset;
      // read returns how many bytes were decompressed into the buffer, or -1 at the end, and only
      // that many are copied; a 1500-byte payload could arrive as 1024 then 476.
      while ((offset = gzipInputStream.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, offset);
      }
      switch (charSet) {
        case "GBK":
          // Decoding happens only after the whole stream has been read, so multibyte characters
          // split across 1024-byte chunks stay intact.
          decompressed = byteArrayOutputStream.toString("GBK");
          break;
          default:
          decompressed = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (gzipInputStream != null) {
        try {
          gzipInputStream.close();
        } catch (IOException e) {
          // ignore
        }
      }
      if (byteArrayInputStream != null) {
        try {
          byteArrayInputStream.close();
        } catch (IOException e) {
          // ignore
        }
      }
      try {
        byteArrayOutputStream.close();
      } catch (IOException e) {
        // ignore
      }
    }
    return decompressed;
  }

  @Override
  public boolean execute(final String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
    try {
      if ("gzip".equals(action)) {
        String str = args.getString(0);
        try {
          // Argument 1 is optional: a failed read is caught and falls back to GBK, just like an
          // empty value.
          charSet = args.getString(1);
        } catch (Exception e) {
          e.printStackTrace();
          charSet = "GBK";
        }
        if (TextUtils.isEmpty(charSet)) {
          charSet = "GBK";
        }
        callbackContext.success(gzip(str));
      } else if ("gunzip".equals(action)) {
        try {
          charSet = args.getString(1);
        } catch (Exception e) {
          e.printStackTrace();
          charSet = "GBK";
        }
        if (TextUtils.isEmpty(charSet)) {
          charSet = "GBK";
        }
        String decompressed = gunzip(args.getString(0));
        // Null here means decompression hit an IOException, such as empty or non-gzip input.
        if (decompressed == null) {
          callbackContext.error("gunzip failed");
        } else {
          callbackContext.success(decompressed);
        }
      }
    }catch (Exception e) {
      // Any other exception, such as invalid Base64 or a missing argument 0, is reported with its
      // message.
      callbackContext.error(e.getMessage());
    }
    // Both known actions count as handled even after an error callback, and any other action
    // returns false.
    return "gzip".equals(action) || "gunzip".equals(action);
  }


}
