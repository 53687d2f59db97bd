/*
 * Contract for types that render themselves as JSON object text.
 */
package com.raltetix.rscommon.errorlog

interface JsonSerializable {
    fun toJson() : String
    fun toJsonPair(key: String, value: String?) : String
    fun escapeJsonValue(str: String): String
}
