package com.eltenix.analytics.internal.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonPretty {
    /**
     * Indents a JSON object or array; any other text comes back unchanged.
     */
    fun toPrettyJson(text: String): String {
        return try {
            // Leading whitespace is skipped. Blank text gives null here and comes back unchanged,
            // as malformed JSON does.
            when (text.trimStart().firstOrNull()) {
                '{' -> JSONObject(text).toString(2)
                '[' -> JSONArray(text).toString(2)
                else -> text
            }
        } catch (e: JSONException) {
            text
        }
    }
}
