/*
 * Pairs one stored error with the client info it was logged under.
 */
package com.raltetix.rscommon.errorlog

data class ClientErrorRecord(val client: ClientInfo,
                        val error: ErrorItem) {
    override fun toString(): String = "Client={$client}, Error={$error}"
}
