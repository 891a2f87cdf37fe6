/*
 * Fetches the user settings from the API and hands back only their header part.
 */
package com.privivio.beast.modules.user

import io.reactivex.Single

import com.privivio.beast.domain.user.settings.Header
import com.privivio.beast.modules.api.ApiService

class SettingsService(private val api: ApiService) {

    fun getHeader(): Single<Header> {
        return api.fetchData(api.endpoints.getUserSettings()).map { it.header }
    }
}
