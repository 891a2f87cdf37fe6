package com.privivio.beast.modules.api

import android.net.Uri
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.Headers
import com.privivio.beast.domain.common.Response
import com.privivio.beast.modules.system.ConfigurationRepository
import java.io.Serializable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result

/**
 * Each access of retrofit builds a new client from the preferred URL at that moment, so a changed
 * URL takes effect on the next call; a null preferred URL throws.
 */
class ApiService(
        private val retrofitBuilder: Retrofit.Builder,
        private val configurationRepository: ConfigurationRepository,
        private val cache: MemoryCacheManager
) {
    // Properties
    private val retrofit
        get() = retrofitBuilder.baseUrl(configurationRepository.getPreferredUrl()!!.toString()).build()

    // Functions
    fun <T: Serializable> cacheData(endpoint: Single<Response<T>>, key: String): Single<T> {
        // Every successful fetch overwrites the cached value under the key, so later callers see
        // the newest data.
        val networkSource = fetchData(endpoint).doOnSuccess(Consumer<T> { newData ->
            cache.set(key, newData)
        })

        val cachedData = cache.get<T>(key)

        // A cached value wins; the network is only used when nothing is cached yet
        if (cachedData != null) {
            // The cached value is taken first; the network source is then never subscribed.
            return Single.concat(Single.just(cachedData), networkSource).firstOrError()
        }

        return networkSource
    }
    /**
     * Work runs on the io scheduler and results are delivered on the main thread.
     */
    fun <T: Serializable> call(endpoint: Single<Response<T>>): Single<Response<T>> =
            endpoint.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    fun <T: Serializable> fetchData(endpoint: Single<Response<T>>): Single<T> =
            call(endpoint).map(Function<Response<T>, T> { response -> response.data })
    val endpoints: Endpoints get() =
            retrofit.create(Endpoints::class.java)
    /**
     * Only the response headers are kept; a HEAD reply without a response maps to empty headers.
     */
    fun getHeaders(uri: Uri): Single<Headers> =
            endpoints.head(uri.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(Function<Result<Void>, Headers> { response ->
                response.response()?.headers() ?: Headers.of()
            })
    /**
     * Removing the key makes the next cacheData call go straight to the network.
     */
    fun removeCache(key: String) {
        cache.remove(key)
    }
}
