/*
 * Wraps an OkHttp response body so that reading it reports download progress as a percentage. The
 * listener comes from ProgressInterceptor.LISTENER_MAP, looked up under the request URL. source()
 * wraps the inner source once with a counting ForwardingSource. On each read, that source compares
 * the bytes read so far with contentLength and calls the listener only when the whole-number
 * percent changes. It drops the listener once the count reaches the full length.
 */
package org.calbetor.base.glide;

import com.garnedor.mp.uicore.util.Glide.ProgressInterceptor;
import com.garnedor.mp.uicore.util.Glide.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        // The listener is looked up once, here; if none is registered for this URL, no progress is
        // reported.
        this.listener = ProgressInterceptor.LISTENER_MAP.get(url);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching the source means repeated calls share one byte count instead of restarting at
        // zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        long totalBytesRead = 0;
        int currentProgress;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            if (bytesRead == -1) {
                // At end of stream (-1) the total is set to the full length, so the last report is
                // 100.
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // For example, 512 of 2048 bytes gives 25.
            int progress = (int) (100f * totalBytesRead / fullLength);
            if (listener != null && progress != currentProgress) {
                listener.onProgress(progress);
            }
            // Dropping the listener once complete means further reads report nothing.
            if (listener != null && totalBytesRead == fullLength) {
                listener = null;
            }
            // Because currentProgress starts at 0, a first read that still rounds to 0% sends no
            // report.
            currentProgress = progress;
            return bytesRead;
        }
    }
}
