/*
 * Fetches the user's tool sections and keeps, in their original order, only those whose context is
 * marked as toolbox.
 */
package com.privivio.beast.modules.user

import io.reactivex.Single

import com.privivio.beast.domain.system.tools.Section
import com.privivio.beast.modules.api.ApiService

class ToolService(private val api: ApiService) {

    fun getToolbox(): Single<List<Section>> {
        return api.fetchData(api.endpoints.getUserTools()).map { sections -> sections.filter { it.context.isToolbox } }
    }
}
