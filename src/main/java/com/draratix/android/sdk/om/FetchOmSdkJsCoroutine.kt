/*
 * Returns the OM SDK JavaScript, preferring a copy cached in the app's files directory and
 * otherwise downloading it from omSdkUrl through the controller's network controller. A downloaded
 * body is written to the cache before it is returned, so later calls read the file instead of the
 * network. A non-success network result yields null.
 */
package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.NetworkRequest
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Fetches the OM SDK JS either from a local file or the network.
 */
class FetchOmSdkJsCoroutine(
    val context: Context,
    val controller: DefaultOpenMeasurementController,
    val omSdkUrl: String
) {
    suspend operator fun invoke(): String? {
        // The cache file is named by the URL's last path segment: a URL ending in /lib/omsdk.js
        // uses omsdk.js, and a URL without any slash uses the whole string.
        val jsLocalFile = omSdkUrl.substringAfterLast("/")
        val existingJsFileResult = withContext(controller.ioDispatcher) {
            File(context.filesDir, jsLocalFile)
        }
        if (existingJsFileResult.exists()) {
            return existingJsFileResult.readText()
        }

        val networkRequest = NetworkRequest()
        when (val networkResult = controller.networkController.fetch(omSdkUrl, networkRequest)) {
            is NetworkResult.Success -> {
                val omSdkJS = networkResult.body

                // Store the JS in a local file; a failure is only logged
                try {
                    withContext(controller.ioDispatcher) {
                        File(context.filesDir, jsLocalFile).writeText(omSdkJS)
                    }
                    return omSdkJS
                } catch (e: Exception) {
                    DraraTixLog.e("Unable to store Open Measurement JS")
                }

                // Reached only when writing failed; the downloaded body is still returned.
                return omSdkJS
            }
            else -> {
                DraraTixLog.e("Error with network call to fetch OM SDK js library. $omSdkUrl")
                return null
            }
        }
    }
}
