package com.draratix.android.sdk.network

/**
 * A plain GET request.
 */
class NetworkRequest
