/*
 * OkHttp media types, each parsed once from its header text with UTF-8 as the charset.
 */
package com.garnedor.mp.sdk.core.net.common;

import okhttp3.MediaType;

/**
 * Content types of request bodies.
 */
public class MediaTypes {
    public static final MediaType APPLICATION_JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType TEXT_PLAIN_TYPE = MediaType.parse("text/plain; charset=utf-8");
}
