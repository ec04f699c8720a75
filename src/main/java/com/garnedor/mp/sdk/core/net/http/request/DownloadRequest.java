/*
 * Downloads a file with a streamed GET and writes it to local storage, reporting progress as
 * DownProgress items. execute() picks the target file from the request's root, directory and file
 * names. It falls back to the app's external files dir, else its internal one, and to the URL's
 * last path segment. The body is then copied on the io thread, and the items are delivered on the
 * main thread.
 */
package com.garnedor.mp.sdk.core.net.http.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garnedor.mp.sdk.core.net.http.HttpClient;
import com.garnedor.mp.sdk.core.net.http.mode.DownProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.ResponseBody;

/**
 * A GET of {baseUrl}{suffix} streamed into rootName/dirName/fileName (rootName empty: the app's
 * external files dir). Emits a DownProgress for every further percent, and a last one with
 * downloadSize == totalSize once the file is written and closed.
 */
public class DownloadRequest extends BaseHttpRequest<DownloadRequest> {
    private String rootName;
    private String dirName;
    private String fileName;

    public DownloadRequest(String suffixUrl) {
        super(suffixUrl);
    }

    public DownloadRequest setRootName(String rootName) {
        this.rootName = rootName;
        return this;
    }

    public DownloadRequest setDirName(String dirName) {
        this.dirName = dirName;
        return this;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    protected <T> Observable<T> execute(Type type) {
        String url = url();
        // The items are DownProgress objects cast to T, so the callback's type must accept
        // DownProgress.
        return apiService.download(url)
                .flatMap(body -> Observable.<T>create(emitter -> save(body, target(url), emitter)))
                .compose(this.<T>schedulers());
    }

    private File target(String url) {
        String root = rootName;
        if (TextUtils.isEmpty(root)) {
            Context context = HttpClient.getContext();
            File dir = context.getExternalFilesDir(null);
            root = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        }
        File dir = TextUtils.isEmpty(dirName) ? new File(root) : new File(root, dirName);
        // For example, a URL ending in "/files/app.apk" with no file name set saves as "app.apk".
        String name = TextUtils.isEmpty(fileName) ? Uri.parse(url).getLastPathSegment() : fileName;
        return new File(dir, name);
    }

    private <T> void save(ResponseBody body, File file, ObservableEmitter<T> emitter) throws Exception {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // On dispose the copy stops; the streams and the body are still closed, and no
                // completion is sent.
                if (emitter.isDisposed()) return;
                out.write(buffer, 0, read);
                done += read;
                // The percent is an integer, so items come at most once per percent step. With a
                // total of 200,000, a first read of 8,192 bytes gives 4. With an unknown length
                // (total -1) the percent stays -1, which equals lastPercent, so only the final
                // item is sent. The chunk that reaches the total is skipped here and left to the
                // final item.
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (percent != lastPercent && done != total) {
                    lastPercent = percent;
                    emitter.onNext((T) new DownProgress(done, total));
                }
            }
        } finally {
            body.close();
        }
        // Sent after the file is closed, with both sizes set to the bytes written, which is what
        // isDownComplete() checks.
        emitter.onNext((T) new DownProgress(done, done));
        emitter.onComplete();
    }
}
