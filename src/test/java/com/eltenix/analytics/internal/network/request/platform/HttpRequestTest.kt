/*
 * Sends HttpRequest calls to a local server that records the body and X-Device header and answers
 * with the status named by the path. Checks which Response each reply or a bad address becomes,
 * and what a POST carries.
 */
package com.eltenix.analytics.internal.network.request.platform

import com.eltenix.analytics.internal.network.RequestContent
import com.eltenix.analytics.internal.network.Response
import com.eltenix.analytics.internal.network.request.RequestType
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpRequestTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Written by the server's handler while it answers, read after send returns.
     */
    private var received = ""
    private var receivedHeader: String? = null

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            received = exchange.requestBody.readBytes().decodeToString()
            receivedHeader = exchange.requestHeaders.getFirst("X-Device")
            // "/422" answers 422; a non-numeric path such as "/events" answers 200.
            val code = exchange.requestURI.path.removePrefix("/").toIntOrNull() ?: 200
            val body = "{\"status\":$code}".toByteArray()
            exchange.sendResponseHeaders(code, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun send(path: String, type: RequestType = RequestType.GET, body: String = ""): Response {
        // X-Device is among base64Headers; uuid-1 is the content UUID shown in error descriptions.
        val content = RequestContent(body.toByteArray(), mapOf("Content-Type" to "application/json"), mapOf("X-Device" to "ZGV2aWNl"))
        val url = "http://127.0.0.1:${server.address.port}/$path"
        return HttpRequest(RequestUrlBuilder(url), type, content, "uuid-1").send()
    }

    @Test
    fun getAnsweredOkGivesItsBody() {
        assertEquals(Response.ResponseResult("{\"status\":200}"), send("events"))
    }

    @Test
    fun postSendsItsBodyWithItsBase64Headers() {
        // 202 counts as success too, not only 200.
        assertEquals(Response.ResponseResult("{\"status\":202}"), send("202", RequestType.POST, "{\"event\":\"start\"}"))
        assertEquals("{\"event\":\"start\"}", received)
        assertEquals("ZGV2aWNl", receivedHeader)
    }

    @Test
    fun repliesOtherThanOkAndBadAddressesGiveTheirErrors() {
        // 422 becomes DoNotRetryIdentification carrying the code.
        assertEquals(Response.DoNotRetryIdentification(422), send("422"))

        val error = send("500", RequestType.POST, "{\"event\":\"start\"}") as Response.ResponseError
        assertEquals(500, error.code)
        assertTrue(error.description.contains("Method: POST"))
        assertTrue(error.description.contains("Content UUID: uuid-1"))

        // This address fails URL construction; send reports it as ResponseDataReadError instead of
        // throwing.
        val request = HttpRequest(RequestUrlBuilder("not an address"), RequestType.GET, RequestContent(ByteArray(0), emptyMap(), emptyMap()), "")
        assertTrue(request.send() is Response.ResponseDataReadError)
    }
}
