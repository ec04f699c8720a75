package com.garnedor.mp.sdk.core.net.http.mode;

/**
 * How a request with a local cache uses it (see ApiCache.transformer).
 */
public enum CacheMode {
    /** Ask the server first and store the answer; on failure answer from the cache if it holds the key. */
    FIRST_REMOTE
}
