/*
 * Builds one multipart/form-data text field as bytes: a delimiter line, a plain-text UTF-8
 * Content-Type, a Content-Disposition naming the field, a blank line, then the value. The caller
 * supplies the encoder applied to the finished string.
 */
package com.raltetix.rscommon.errorlog

internal class MultipartPartBuilder(
    private val encoder: (String) -> ByteArray
) : (String, String, String) -> ByteArray {
    /**
     * For boundary b, field x and value 1, this gives --b, the two header lines, an empty line and
     * 1, each ended by CRLF.
     */
    override operator fun invoke(boundary: String, fieldName: String, value: String): ByteArray {
        return encoder(StringBuilder()
            .append("--").append(boundary).append("")
            .append(ErrorLogUploader.lineSeparator)
            .append("Content-Type: text/plain; charset=UTF-8")
            .append(ErrorLogUploader.lineSeparator)
            .append("Content-Disposition: form-data; name=\"").append(fieldName).append("\"")
            .append(ErrorLogUploader.lineSeparator).append("")
            .append(ErrorLogUploader.lineSeparator).append("")
            .append(value).append("")
            .append(ErrorLogUploader.lineSeparator)
            .toString())
    }
}
