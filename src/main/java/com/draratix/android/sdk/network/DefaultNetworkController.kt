package com.draratix.android.sdk.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A [NetworkController] that sends a GET over HttpURLConnection off the main thread.
 */
class DefaultNetworkController : NetworkController {

    /**
     * A 2xx reply gives its body; any other reply or an IOException gives [NetworkResult.Failure].
     */
    override suspend fun fetch(url: String, request: NetworkRequest): NetworkResult = withContext(Dispatchers.IO) {
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it also gives
            // Failure.
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode in 200..299) {
                    // use closes the reader even if readText throws. The body is decoded as UTF-8.
                    NetworkResult.Success(connection.inputStream.bufferedReader().use { it.readText() })
                } else {
                    NetworkResult.Failure
                }
            } finally {
                // This runs on every path, including when reading the body throws.
                connection.disconnect()
            }
        } catch (e: IOException) {
            NetworkResult.Failure
        }
    }
}
