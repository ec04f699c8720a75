// Stand-in for GsonFactory (com.hjq.gson.factory, not on Maven Central): only the members this project calls.
package com.hjq.gson.factory;

import com.google.gson.GsonBuilder;

public final class GsonFactory {
    private GsonFactory() {
    }

    /** A fresh Gson builder for the caller to configure. */
    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder();
    }
}
