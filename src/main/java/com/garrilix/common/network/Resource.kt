/*
 * Wraps a page's data with its load state, built through the companion's three factories,
 * alongside two one-method callbacks for retry and refresh.
 */
package com.garrilix.common.network

/** The state of a page's load: loading, done with data, or failed with a message. */
enum class Status { LOADING, SUCCESS, ERROR }

/**
 * Only the error factory sets msg; loading and success leave it null.
 */
data class Resource<T>(val status: Status, val data: T?, val msg: String? = null, val t: String? = null) {
    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(msg: String, data: T?, t: String? = null): Resource<T> = Resource(Status.ERROR, data, msg, t)
    }
}

/** Asked to load a failed page again. */
fun interface OnRetryListener {
    fun onRetry()
}

/** A page that reloads its data on request. */
fun interface PageData {
    fun onRefresh()
}
