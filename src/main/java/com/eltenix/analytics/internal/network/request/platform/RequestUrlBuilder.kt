package com.eltenix.analytics.internal.network.request.platform

import java.net.URL

/**
 * address is stored as given. It is parsed only when buildUrl is called.
 */
class RequestUrlBuilder(val address: String) {
    /**
     * Throws MalformedURLException when the address is not a URL.
     */
    fun buildUrl(): URL = URL(address)
}
