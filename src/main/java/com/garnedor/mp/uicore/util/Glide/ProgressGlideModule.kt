package com.garnedor.mp.uicore.util.Glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Glide loads URLs through an OkHttp client that carries [ProgressInterceptor], so the listeners
 * that GlideUtil adds get the download progress. Registered by the manifest's meta-data (value
 * "GlideModule"), which Glide reads when it starts.
 */
@Suppress("DEPRECATION")
class ProgressGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor).build()
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
