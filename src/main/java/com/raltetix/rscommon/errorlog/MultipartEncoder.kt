package com.raltetix.rscommon.errorlog

/**
 * Turns the text of the multipart body into bytes, as UTF-8 (the charset the text parts declare).
 */
internal object MultipartEncoder {
    val encoder: (String) -> ByteArray = { it.toByteArray(Charsets.UTF_8) }
}
