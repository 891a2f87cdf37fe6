/*
 * Supplies app-wide objects: the Application and its default SharedPreferences, interface bindings
 * that point two presenter contracts at one presenter class, and an HTTP stack. The stack is
 * assembled as a chain: the interceptor goes into the OkHttp builder, the builder yields the
 * client, and the client plus a configured Jackson mapper go into a Retrofit builder. The Retrofit
 * builder is returned unbuilt rather than as a finished Retrofit. Only the Application and
 * SharedPreferences providers are singletons; the other providers create new objects on each
 * request.
 */
package com.privivio.beast

import dagger.Lazy

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.privivio.beast.modules.common.TimeHelper
import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.ui.main.MainActivityContract
import com.privivio.beast.ui.main.MainActivityPresenter
import com.privivio.beast.ui.main.webview.WebViewClient
import com.privivio.beast.ui.main.webview.WebViewContract

import dagger.Binds
import dagger.Module
import dagger.Provides

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
open class ApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun providesApplication(): Application = application

    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application): SharedPreferences
            = PreferenceManager.getDefaultSharedPreferences(application)

    @Module
    interface Declarations {
        @Binds
        fun bindsContext(application: Application): Context

        // Both presenter contracts below resolve to MainActivityPresenter, and the web view
        // contract resolves to WebViewClient.
        @Binds
        fun bindsMainActivityPresenter(mainActivityPresenter: MainActivityPresenter): MainActivityContract.Presenter

        @Binds
        fun bindsWebViewPresenter(mainActivityPresenter: MainActivityPresenter): WebViewContract.Presenter

        @Binds
        fun bindsWebViewView(webViewClient: WebViewClient): WebViewContract.View
    }

    /**
     * Unknown JSON fields are ignored, an empty string reads as null for object-typed fields, and
     * dates are written as text in TimeHelper's default zone instead of as numeric timestamps.
     */
    @Provides
    fun provideObjectMapper(): ObjectMapper = ObjectMapper()
            .registerKotlinModule()
            .setTimeZone(TimeHelper.DEFAULT_TIMEZONE)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, objectMapper: ObjectMapper): Retrofit.Builder
            = Retrofit.Builder()
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)

    @Provides
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient
            = builder
            .build()

    /**
     * Open so a subclass module can change the client setup; connect, read and write each time out
     * after 120000 ms, that is two minutes.
     */
    @Provides
    open fun provideOkHttpClientBuilder(interceptor: Interceptor): OkHttpClient.Builder
            = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(REQUEST_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .readTimeout(REQUEST_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .writeTimeout(REQUEST_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)

    // Adds the stored cookies and the app's user agent to every request.
    @Provides
    fun provideInterceptor(systemService: Lazy<SystemService>, context: Context): Interceptor {
        return object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // Lazy delays creating SystemService until the first request passes through, not
                // when the interceptor is built.
                val builder = chain.request().newBuilder()
                val cookie = systemService.get().getCookieString()
                // With no stored cookie string, the request goes out without a Cookie header;
                // header() replaces any existing value instead of adding a second one.
                if (cookie != null) {
                    Log.d("AddCookiesInterceptor", "Adding Header: Cookie")
                    builder.header("Cookie", cookie)
                }
                // Rebuilt on every request from the current package version name.
                builder.header("User-Agent", Application.buildUserAgentHeader(context))
                return chain.proceed(builder.build())
            }
        }
    }

    companion object {
        /**
         * Shared by the connect, read and write timeouts above.
         */
        const val REQUEST_TIMEOUT_MILLISECONDS = 120000L
    }

}
