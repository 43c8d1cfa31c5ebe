/*
 * The HTTP method a request is sent with: GET or POST.
 */
package com.eltenix.analytics.internal.network.request

enum class RequestType {
    GET,
    POST
}
