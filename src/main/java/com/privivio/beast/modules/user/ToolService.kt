package com.privivio.beast.modules.user

import b.a.u

import com.privivio.beast.domain.system.tools.Section
import com.privivio.beast.modules.api.ApiService

class ToolService(private val api: ApiService) {

    fun getToolbox(): u<List<Section>> {
        // Keeps only sections whose context is flagged as toolbox; the list can be empty.
        return api.fetchData(api.endpoints.userTools).b { sections -> sections.filter { it.context.isToolbox } }
    }
}
