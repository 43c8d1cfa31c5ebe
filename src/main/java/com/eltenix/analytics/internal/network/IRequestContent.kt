package com.eltenix.analytics.internal.network

/**
 * A request's body with its headers; base64Headers are the ones sent with a POST.
 */
interface IRequestContent {
    fun getHeader(): Map<String, String>

    val base64Headers: Map<String, String>

    val content: ByteArray

    /**
     * RequestContent counts zero-length content as empty, whatever the headers hold.
     */
    val isEmpty: Boolean
}
