/*
 * Loads a URL into an ImageView with Glide, adding a placeholder and an error drawable only when
 * the options give them.
 */
package com.garnedor.mp.sdk.core.net.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * ILoader over Glide.
 */
public class GlideLoader implements ILoader {

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        if (target == null) return;
        // Glide.with(target) ties the request to the view's lifecycle, so Glide drops the request
        // when the view's screen goes away.
        RequestBuilder<Drawable> request = Glide.with(target).load(url);
        if (options != null && options.loadingResId != 0) request = request.placeholder(options.loadingResId);
        if (options != null && options.loadErrorResId != 0) request = request.error(options.loadErrorResId);
        request.into(target);
    }
}
