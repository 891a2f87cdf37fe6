/*
 * Keeps Serializable values in a process-wide HashMap keyed by string, with no expiry or size
 * limit.
 */
package com.privivio.beast.modules.api

import java.io.Serializable
import java.util.HashMap

class MemoryCacheManager {
    private val cacheHashMap = HashMap<String, Serializable>()

    fun clear() {
        cacheHashMap.clear()
    }

    fun <T : Serializable> get(key: String): T? {
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        return cacheHashMap[key] as T?
    }

    fun remove(key: String) {
        cacheHashMap.remove(key)
    }

    fun set(key: String, cache: Serializable) {
        cacheHashMap[key] = cache
    }
}
