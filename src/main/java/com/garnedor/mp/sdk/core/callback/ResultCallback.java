/*
 * Only onSuccess must be implemented; onStart and onError do nothing unless overridden.
 */
package com.garnedor.mp.sdk.core.callback;

public interface ResultCallback<T> {
    default void onStart() {}
    void onSuccess(T data);
    default void onError(Exception exception) {}
}
