/*
 * Each pick call stores the output uri and crop options, then starts a system activity.
 * onActivityResult later reads those fields back to find the source and the target, so they must
 * last until the result; onSaveInstanceState and onCreate carry them across re-creation of the
 * activity. The source is a file in the app's cache for the camera, or the returned uri for the
 * picker. Success reports outPutUri's path; cancels and failures go to the listener instead, with
 * a fixed message or the IOException text.
 */
package com.garnedor.mp.uicore.customview.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.blankj.utilcode.util.UriUtils;
import com.garnedor.mp.uicore.customview.photo.model.CropOptions;
import com.garnedor.mp.uicore.customview.photo.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * TakePhoto over the system camera (ACTION_IMAGE_CAPTURE into a cache file shared through the
 * FileProvider) and picker (ACTION_GET_CONTENT). The picture is cut here to the options' aspect
 * ratio, centred, scaled to the output size and written as JPEG to the output uri; without
 * options it is copied as it is.
 */
public class TakePhotoImpl implements TakePhoto {

    // Above 500: the owners hand only codes above 500 to onActivityResult.
    private static final int REQUEST_CAPTURE = 1001;
    /**
     * Distinct from REQUEST_CAPTURE, so onActivityResult can tell where the picture is.
     */
    private static final int REQUEST_PICK = 1002;

    /**
     * Bundle keys; onSaveInstanceState and onCreate must use the same ones.
     */
    private static final String KEY_OUTPUT = "takephoto_output";
    private static final String KEY_CAPTURE = "takephoto_capture";
    private static final String KEY_OPTIONS = "takephoto_options";

    private final Activity activity;
    private final TakeResultListener listener;
    /**
     * Set by each pick call; a second pick before the first result replaces it and the options.
     */
    private Uri outPutUri;
    /**
     * Set only by captures; a document pick leaves it as it was, and the pick path does not read
     * it.
     */
    private File captureFile;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        // Uses the external cache when it is available and the internal cache when
        // getExternalCacheDir gives null.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // A millisecond timestamp in the name gives each capture its own file under takephoto.
        captureFile = new File(dir, "takephoto" + File.separator + System.currentTimeMillis() + ".jpg");
        // Creates the takephoto folder and the empty file the camera app writes into.
        FileUtils.createFileByDeleteOldFile(captureFile);
        // The uri from UriUtils.file2Uri goes to the camera app with read and write grants, so
        // that app can write the picture there.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(captureFile))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No app handles the intent: the listener hears of the failure at once, with a null
            // path.
            listener.takeFail(TResult.of(null), "没有可用的应用");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores a pick that was running when the activity was re-created, so its result can
            // still be handled.
            outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT);
            String capture = savedInstanceState.getString(KEY_CAPTURE);
            captureFile = capture == null ? null : new File(capture);
            cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_OPTIONS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, outPutUri);
        // Only the path is stored; onCreate rebuilds the File from it.
        outState.putString(KEY_CAPTURE, captureFile == null ? null : captureFile.getPath());
        outState.putSerializable(KEY_OPTIONS, cropOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests are left to their owner.
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        // Any code but RESULT_OK, including the user backing out, counts as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        // The camera wrote into captureFile; the picker returns the chosen uri in data.
        Uri source = requestCode == REQUEST_CAPTURE
                ? (captureFile == null ? null : Uri.fromFile(captureFile))
                : (data == null ? null : data.getData());
        // Without a source there is nothing to read, and without outPutUri nowhere to write.
        if (source == null || outPutUri == null) {
            listener.takeFail(TResult.of(null), "没有获取到图片");
            return;
        }
        try {
            if (cropOptions == null) {
                copy(source);
            } else {
                crop(source);
            }
            // Reached only when the copy or crop finished without an IOException.
            listener.takeSuccess(TResult.of(outPutUri.getPath()));
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), e.toString());
        }
    }

    private void copy(Uri source) throws IOException {
        try (InputStream in = open(source); OutputStream out = openOut(outPutUri)) {
            byte[] buffer = new byte[8192];
            int length;
            // Copies 8 KB at a time until read reports the end of the stream.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    private void crop(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        // Decode at the smallest power-of-two reduction that still covers the output size.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        int wanted = Math.max(cropOptions.getOutputX(), cropOptions.getOutputY());
        // E.g. a 4000x3000 source with output 800x600: wanted is 800; 3000 / 2 = 1500 ≥ 800 gives
        // 2; 3000 / 4 = 750 < 800 stops, so it decodes at 2000x1500. With no output size, wanted
        // is 0 and the full size is decoded.
        while (wanted > 0 && Math.min(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= wanted) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        // The stream is opened again because the bounds pass used up the first one.
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // When both aspect values are 0, the ratio is the bitmap's own and the whole bitmap is
        // kept.
        int aspectX = cropOptions.getAspectX() > 0 ? cropOptions.getAspectX() : width;
        int aspectY = cropOptions.getAspectY() > 0 ? cropOptions.getAspectY() : height;
        int cutWidth = width;
        int cutHeight = height;
        // Cross-multiplies in long to compare the two ratios without division or overflow, then
        // trims the side that is too long; e.g. 2000x1500 at 1:1 gives 2000 > 1500, so cutWidth is
        // 1500 and left is 250.
        if ((long) width * aspectY > (long) height * aspectX) {
            cutWidth = (int) ((long) height * aspectX / aspectY);
        } else {
            cutHeight = (int) ((long) width * aspectY / aspectX);
        }
        int left = (width - cutWidth) / 2;
        int top = (height - cutHeight) / 2;
        // An output of 0 keeps the cut's size; otherwise the cut is scaled to it and stretched if
        // the two ratios differ.
        int outWidth = cropOptions.getOutputX() > 0 ? cropOptions.getOutputX() : cutWidth;
        int outHeight = cropOptions.getOutputY() > 0 ? cropOptions.getOutputY() : cutHeight;
        Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Draws the centred cut scaled into the whole output, filtered for smoother scaling.
        new Canvas(cropped).drawBitmap(bitmap, new Rect(left, top, left + cutWidth, top + cutHeight),
                new Rect(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        // The decoded bitmap is freed before compressing, so only the output bitmap is held during
        // the write.
        bitmap.recycle();
        try (OutputStream out = openOut(outPutUri)) {
            // Always written as JPEG at quality 90, whatever the output uri's name.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        cropped.recycle();
    }

    private InputStream open(Uri uri) throws IOException {
        // file: uris, such as the capture file, are opened directly; others go through the content
        // resolver, whose null result becomes an IOException.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        return in;
    }

    private OutputStream openOut(Uri uri) throws IOException {
        // A file: output is opened with FileOutputStream, which overwrites the file in place.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = activity.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot write " + uri);
        }
        return out;
    }
}
