package com.draratix.android.sdk.om

import kotlinx.coroutines.withContext

/**
 * Fetches the OM SDK js from either a file or the networking layer and keeps it on the controller.
 */
class InitializeOmCoroutine(val owner: DefaultOpenMeasurementController) {
    /**
     * A null result from the fetch overwrites any JS already held.
     */
    suspend operator fun invoke() {
        // The fetch runs on the IO dispatcher so file reads and writes stay off the caller's
        // thread.
        owner.omSdkJs = withContext(owner.ioDispatcher) {
            FetchOmSdkJsCoroutine(owner.context, owner, owner.omSdkUrl)()
        }
    }
}
