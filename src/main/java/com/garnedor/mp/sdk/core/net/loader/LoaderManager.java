package com.garnedor.mp.sdk.core.net.loader;

/**
 * Holds the image loader the SDK uses (Glide unless set otherwise).
 */
public class LoaderManager {
    private static ILoader loader;

    public static void setLoader(ILoader loader) {
        LoaderManager.loader = loader;
    }

    public static ILoader getLoader() {
        if (loader == null) loader = new GlideLoader();
        return loader;
    }
}
