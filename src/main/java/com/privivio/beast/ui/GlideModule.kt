/*
 * Replaces Glide's default loader for GlideUrl-to-InputStream loads with an OkHttp-backed factory.
 * The factory uses the client injected when the module is constructed.
 */
package com.privivio.beast.ui

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.privivio.beast.Application
import okhttp3.OkHttpClient
import java.io.InputStream
import javax.inject.Inject

/**
 * Loads Glide URLs through the injected OkHttp client
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * The application component must already exist when Glide creates this module, or injection
     * fails.
     */
    init { Application.applicationComponent.inject(this) }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        glide.registry.replace(
            GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
