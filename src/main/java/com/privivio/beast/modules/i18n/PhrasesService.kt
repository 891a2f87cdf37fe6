/*
 * Fetches the translated phrases, keyed by phrase tag, through ApiService.cacheData, passing this
 * class's name.
 */
package com.privivio.beast.modules.i18n

import io.reactivex.Single
import com.privivio.beast.modules.api.ApiService

class PhrasesService(private val api: ApiService) {

    fun getPhrases(): Single<LinkedHashMap<String, String>> {
        return api.cacheData(api.endpoints.getI18n(), javaClass.name)
    }
}
