/*
 * What a fetch gave: Success holds the reply body; Failure holds nothing more.
 */
package com.draratix.android.sdk.network

sealed class NetworkResult {
    class Success(val body: String) : NetworkResult()

    object Failure : NetworkResult()
}
