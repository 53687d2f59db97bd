/*
 * Holds one logged error as it is written to and read from the ErrorLog table.
 */
package com.raltetix.rscommon.errorlog

open class ErrorItem {
    var timestamp: Long = 0L
    /**
     * Stays -1 until getPendingItems fills it from log_id; insertErrorItem returns the new row id
     * but does not set it here.
     */
    var id: Long = -1L
    var errorCode: String = ""
    var errorMessage: String = ""
    var correlationId: String = ""
    var errorDetail: String = ""
    var filePath: String = ""

    constructor()
    constructor(code: String, message: String) : this() {
        this.errorCode = code
        this.errorMessage = message
    }

    override fun toString(): String {
        return "id=$id"+
                ", errorCode=$errorCode"+
                ", errorMessage=$errorMessage"+
                ", timestamp=$timestamp"+
                ", correlationId=$correlationId"+
                ", errorDetail=$errorDetail"+
                ", filePath=$filePath"
    }
}
