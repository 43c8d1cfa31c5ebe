/*
 * Holds body bytes and two header maps as given; isEmpty means zero body bytes.
 */
package com.eltenix.analytics.internal.network

class RequestContent(
    override val content: ByteArray,
    private val headers: Map<String, String>,
    override val base64Headers: Map<String, String>
) : IRequestContent {

    override fun getHeader(): Map<String, String> = headers

    override val isEmpty: Boolean
        get() = content.isEmpty()
}
