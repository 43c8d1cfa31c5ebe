/*
 * Sends a request and gives what came back as a Response.
 */
package com.eltenix.analytics.internal.network

interface IRequest {
    fun send(): Response
}
