package com.eltenix.analytics.internal.network

/**
 * What one request gave.
 */
sealed class Response {
    data class ResponseResult(val body: String) : Response()

    /**
     * The server refused the identification for good; the request is not to be sent again.
     */
    data class DoNotRetryIdentification(val code: Int) : Response()

    /**
     * HttpRequestTest finds the method and the content UUID in description.
     */
    data class ResponseError(val code: Int, val message: String?, val description: String) : Response()

    data class ResponseDataReadError(val message: String?) : Response()

    object ResponseConnectionNull : Response()

    object ResponseInputNull : Response()
}
