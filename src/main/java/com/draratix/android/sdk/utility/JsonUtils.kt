package com.draratix.android.sdk.utility

import org.json.JSONObject

object JsonUtils {
    /**
     * Returns the string under key, or null when the key is absent or JSON null.
     */
    fun getString(key: String, json: JSONObject): String? {
        // isNull also covers an absent key, so getString only sees present values. Numbers and
        // booleans come back as text.
        return if (json.isNull(key)) null else json.getString(key)
    }
}
