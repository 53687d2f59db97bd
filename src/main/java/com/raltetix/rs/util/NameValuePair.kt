/*
 * Mutable name/value pair that ErrorReporter serializes with Gson as the error detail.
 */
package com.raltetix.rs.util

class NameValuePair(
    var name: String,
    var value: String
)
