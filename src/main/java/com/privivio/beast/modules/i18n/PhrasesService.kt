package com.privivio.beast.modules.i18n

import b.a.u
import com.privivio.beast.modules.api.ApiService

class PhrasesService(private val api: ApiService) {

    fun getPhrases(): u<LinkedHashMap<String, String>> {
        return api.cacheData(api.endpoints.i18n, javaClass.name)
    }
}
