/*
 * The wrapper is mutable: create it empty, then set data before sending.
 */
package com.privivio.beast.domain.common

/**
 * Body of every request the platform takes: the payload goes under "data".
 */
class Request<T> {
    var data: T? = null
}
