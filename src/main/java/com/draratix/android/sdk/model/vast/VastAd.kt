package com.draratix.android.sdk.model.vast

/**
 * The VAST ad as the native Open Measurement session reads it.
 */
class VastAd(val verifications: List<Verification>) {

    /**
     * One verification entry: the vendor's key, its script URL and its parameters.
     */
    class Verification(val vendorKey: String, val scriptUrl: String, val parameters: String?)
}
