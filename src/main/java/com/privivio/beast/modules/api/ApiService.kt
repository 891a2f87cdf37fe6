package com.privivio.beast.modules.api

import android.net.Uri
import b.a.a.b.a_2
import b.a.d.f
import b.a.d.g
import b.a.u
import c.s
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
    fun <T: Serializable> cacheData(endpoint: u<Response<T>>, key: String): u<T> {
        // Every successful fetch overwrites the cached value under the key, so later callers see
        // the newest data.
        val networkSource = fetchData(endpoint).a(f<T> { newData ->
            cache.set(key, newData)
        })

        val diskSource = cache.get<T>(key)

        // A cached value wins; the network is only used when nothing is cached yet
        if (diskSource != null) {
            // When a value is cached it is emitted first, then the network result follows, so
            // subscribers may receive two values.
            return u.a(u.a(diskSource), networkSource).c()
        }

        return networkSource
    }
    /**
     * Work runs on the scheduler from b.a.i.a_2 and results are delivered on the one from a_2.a().
     */
    fun <T: Serializable> call(endpoint: u<Response<T>>): u<Response<T>> =
            endpoint.b(b.a.i.a_2.b()).a(a_2.a())
    fun <T: Serializable> fetchData(endpoint: u<Response<T>>): u<T> =
            call(endpoint).b(g<Response<T>, T> { response -> response.data })
    fun getEndpoints(): Endpoints =
            retrofit.create(Endpoints::class.java)
    /**
     * Only the response headers are kept; a HEAD reply without a response maps to null.
     */
    fun getHeaders(uri: Uri): u<s> =
            getEndpoints().head(uri.toString()).b(b.a.i.a_2.b()).a(a_2.a()).b(g<Result<Void>, s> { response ->
                response.response()?.headers()
            })
    /**
     * Removing the key makes the next cacheData call go straight to the network.
     */
    fun removeCache(key: String) {
        cache.remove(key)
    }
}
