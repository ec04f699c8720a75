package com.garnedor.mp.sdk.core.net.loader;

import android.widget.ImageView;

/**
 * Loads images from the network into views.
 */
public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    /** Drawables shown while loading and after a failure (0: none). */
    class Options {
        public final int loadingResId;
        public final int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
