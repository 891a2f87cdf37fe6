package com.privivio.beast.domain.common

/**
 * Every platform response wraps its payload under "data".
 */
data class Response<T>(val data: T)
