/*
 * Lists the three app kinds recorded as a client's app type.
 */
package com.raltetix.rscommon.errorlog

enum class AppType {
    Agent,
    Viewer,
    Host
}
