/*
 * Fetches the text at a URL as a suspending call, giving success or failure.
 */
package com.draratix.android.sdk.network

interface NetworkController {
    suspend fun fetch(url: String, request: NetworkRequest): NetworkResult
}
