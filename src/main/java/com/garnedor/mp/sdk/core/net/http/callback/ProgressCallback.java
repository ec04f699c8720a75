package com.garnedor.mp.sdk.core.net.http.callback;

/**
 * Callback of an upload: the result parsed into T, plus progress of the bytes sent (main thread).
 */
public abstract class ProgressCallback<T> {
    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void onError(Exception exception);

    /**
     * @param progress percent sent, 0..100
     */
    public abstract void onProgress(long currentSize, long totalSize, float progress);
}
