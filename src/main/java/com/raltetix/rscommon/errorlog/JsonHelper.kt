/*
 * Builds quoted JSON key-value pairs, writing null values as empty strings.
 */
package com.raltetix.rscommon.errorlog

fun JsonSerializable.buildJsonPair(key: String, value: String?) = "\"$key\": \"${escapeJsonValue(value ?: "")}\""
fun JsonSerializable.escapeJsonString(str: String) = str.replace("\"", "\\\"")
