/*
 * Holds one OkHttpClient, created at construction, for subclasses to share.
 */
package org.calbetor.cordovahttp;

import okhttp3.OkHttpClient;

@Deprecated
public class OkConnectionFactory {
    protected OkHttpClient okHttpClient;

    public OkConnectionFactory() {
        okHttpClient = new OkHttpClient();
    }
}
