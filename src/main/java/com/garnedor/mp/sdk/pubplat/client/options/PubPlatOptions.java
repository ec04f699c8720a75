/*
 * Options object for the pubplat client that carries nothing beyond what IOptions holds. The
 * nested Builder has no settings, and each build call returns a new instance.
 */
package com.garnedor.mp.sdk.pubplat.client.options;

import com.garnedor.mp.sdk.basebusiness.client.options.IOptions;

public class PubPlatOptions extends IOptions {
    /**
     * Being protected, this constructor leaves Builder, subclasses and the same package as the
     * ways to create instances.
     */
    protected PubPlatOptions() { }

    public static class Builder {

        public PubPlatOptions build() {
            PubPlatOptions options = new PubPlatOptions();
            return options;
        }
    }
}
