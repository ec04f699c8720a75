package com.garnedor.mp.sdk.core.net.http.mode;

import java.util.Locale;

/**
 * Progress of a download; totalSize is -1 while the length is unknown and is set to the final size
 * when the file is complete.
 */
public class DownProgress {
    private long totalSize = -1;
    private long downloadSize;

    public DownProgress(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public boolean isDownComplete() {
        return downloadSize == totalSize;
    }

    /**
     * Percent text such as "45.50%"; "0.00%" while the length is unknown.
     */
    public String getPercent() {
        float percent = totalSize > 0 ? downloadSize * 100f / totalSize : 0f;
        return String.format(Locale.US, "%.2f%%", percent);
    }
}
