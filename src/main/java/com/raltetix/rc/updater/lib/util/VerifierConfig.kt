/*
 * Holds the three signature hash codes that SignatureVerifier compares against, plus one shared
 * SignatureVerifier exposed to Java as a static field.
 */
package com.raltetix.rc.updater.lib.util

class VerifierConfig {

    companion object {
        internal const val keyA: Int = -1283921572
        internal const val keyB: Int = 971023670
        internal const val keyC: Int = -1263674583

        @JvmField
        val signatureVerifier: SignatureVerifier = SignatureVerifier()
    }
}
