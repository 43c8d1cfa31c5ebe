/*
 * Sends one HTTP request built from a URL builder and request content, and maps the outcome to a
 * Response value. send builds the URL, opens an HttpURLConnection and passes it to executeRequest.
 * That method sets timeouts, writes the body for POST, checks the status code and then reads the
 * body or returns an error variant. Any exception becomes a data-read error response, and the
 * finally block closes a stream and disconnects after every attempt. The url field is set in send
 * and read by describeRequest for log output.
 */
package com.eltenix.analytics.internal.network.request.platform

import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.network.IRequest
import com.eltenix.analytics.internal.network.IRequestContent
import com.eltenix.analytics.internal.network.Response
import com.eltenix.analytics.internal.network.request.RequestType
import com.eltenix.analytics.internal.utils.JsonPretty
import com.safedk.android.internal.partials.devtodevNetworkBridge
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class HttpRequest(
    val urlBuilder: RequestUrlBuilder,
    val type: RequestType,
    val requestContent: IRequestContent,
    val requestIdentifier: String
) : IRequest {

    /**
     * Stays null until send runs, so a description built before sending prints null as the URL.
     */
    var url: URL? = null

    override fun send(): Response {
        var connection: HttpURLConnection? = null
        return try {
            url = urlBuilder.buildUrl()
            // If the opened connection is not an HttpURLConnection, the safe cast yields null and
            // send returns ResponseConnectionNull instead of throwing.
            connection = url?.openConnection() as? HttpURLConnection
            connection?.let { conn ->
                executeRequest(conn)
            } ?: Response.ResponseConnectionNull
        } catch (e: Exception) {
            createErrorResponse(connection, e)
        } finally {
            // Выполняем дополнительную очистку (закрытие стримов и разрыв соединения)
            connection?.let { conn ->
                cleanupConnection(conn)
            }
        }
    }

    private fun executeRequest(connection: HttpURLConnection): Response {
        // Values are in milliseconds: reads time out after 10 seconds and connecting after 60
        // seconds.
        connection.readTimeout = 10000
        connection.connectTimeout = 60000
        when (type) {
            RequestType.POST -> {
                // The method is set before writeRequestBody, because the body write opens the
                // output stream.
                connection.requestMethod = "POST"
                writeRequestBody(connection)
            }
            else -> connection.requestMethod = "GET"
        }
        connection.connect()

        val responseCode = devtodevNetworkBridge.httpUrlConnectionGetResponseCode(connection)

        // Only 200 and 202 count as success; 422 maps to DoNotRetryIdentification, and any other
        // code, for example 204 or 500, becomes ResponseError with the server message.
        return if (responseCode == 422) {
            Response.DoNotRetryIdentification(responseCode)
        } else if (responseCode != 200 && responseCode != 202) {
            Response.ResponseError(responseCode, connection.responseMessage, describeRequest(type, requestContent))
        } else {
            devtodevNetworkBridge.urlConnectionGetInputStream(connection)?.let { inputStream ->
                Logger.debug(describeRequest(type, requestContent))
                readResponseFromInputStream(inputStream)
            } ?: Response.ResponseInputNull
        }
    }

    private fun createErrorResponse(connection: HttpURLConnection?, e: Exception): Response {
        Logger.error(describeRequest(type, requestContent))
        // Разрываем соединение до формирования ответа с ошибкой
        connection?.let { conn -> devtodevNetworkBridge.httpUrlConnectionDisconnect(conn) }
        return Response.ResponseDataReadError(e.message)
    }

    /**
     * Runs after both success and failure. For codes of 400 and above it closes the error stream,
     * otherwise the input stream. It ignores any exception from that step and then always
     * disconnects.
     */
    private fun cleanupConnection(connection: HttpURLConnection) {
        try {
            val responseCode = devtodevNetworkBridge.httpUrlConnectionGetResponseCode(connection)
            if (responseCode >= 400) {
                // В случае ошибки закрываем error stream
                connection.errorStream?.close()
            } else {
                // В случае успеха закрываем основной input stream
                devtodevNetworkBridge.urlConnectionGetInputStream(connection)?.close()
            }
        } catch (stupidKotlinCeption: Exception) {
            // Игнорируем любые исключения при закрытии стрима
        }
        // Разрываем соединение
        devtodevNetworkBridge.httpUrlConnectionDisconnect(connection)
    }

    fun describeRequest(type: RequestType, content: IRequestContent): String {
        // Each entry becomes a tab-indented "key: value" line, joined by a comma and newline; an
        // empty map yields an empty string.
        val headers = content.getHeader().entries.joinToString(separator = ",\n") { (key, value) -> "\t\t$key: $value" }
        val base64headers = content.base64Headers.entries.joinToString(",\n") { (key, value) -> "\t\t$key: $value" }
        // With an empty identifier the UUID line is left out of the description.
        val uuid = if (requestIdentifier.isNotEmpty()) " Content UUID: $requestIdentifier\n" else ""
        return "[Network Module] \n Method: ${type.name}\n URL: $url\n Headers: \n${headers}\n EncodedHeaders: \n${base64headers}\n$uuid Content: ${JsonPretty.toPrettyJson(String(content.content))}\n"
    }

    fun writeRequestBody(connection: HttpURLConnection) {
        // Empty content means no headers and no body are written, so output is never enabled on
        // the connection.
        if (requestContent.isEmpty) return
        // Headers are set before the output stream is opened, because request properties cannot be
        // changed once the connection is writing.
        requestContent.base64Headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
        connection.doOutput = true
        devtodevNetworkBridge.urlConnectionGetOutputStream(connection).write(requestContent.content)
        devtodevNetworkBridge.urlConnectionGetOutputStream(connection).flush()
        devtodevNetworkBridge.urlConnectionGetOutputStream(connection).close()
    }

    fun readResponseFromInputStream(inputStream: InputStream): Response {
        return try {
            val buffer = ByteArray(4096)
            val responseData = ByteArrayOutputStream()

            while (true) {
                val count = inputStream.read(buffer)
                // read returns -1 at end of stream; a count of 0 also ends the loop.
                if (count <= 0) break
                responseData.write(buffer, 0, count)
            }

            val bytes = responseData.toByteArray()
            // String(bytes) decodes the collected bytes with the platform default charset.
            Response.ResponseResult(String(bytes))
        } catch (e: IOException) {
            Response.ResponseDataReadError(e.message)
        }
    }
}
