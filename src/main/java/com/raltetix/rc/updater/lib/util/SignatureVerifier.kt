/*
 * Judges whether this app's signing fits the device by matching hash codes of its own signatures
 * and of the settings package's signatures against three fixed values from VerifierConfig. It
 * combines those matches with the Android version and a ".sec" or ".embed" package-name suffix.
 * The public checks run the private predicates on the shared VerifierConfig instance, and every
 * predicate queries PackageManager afresh; only the settings package name is cached. It also reads
 * installed version codes for callers such as InstallBroadcastReceiver.
 */
package com.raltetix.rc.updater.lib.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

class SignatureVerifier {
    /**
     * Branches are tried in order and the first true one decides. Example: on Lollipop or later,
     * with settings signed by key C but not key A, the first three branches fail and the fifth
     * applies, so an "x.embed" app signed with key C returns true.
     */
    fun isAppInstalled(context: Context): Boolean = with(VerifierConfig.signatureVerifier) {
        when {
            isResultSignedWithKeyAPreLollipop(context) -> isSecEditionSigned(context)
            isResultSignedWithKeyAPostLollipop(context) -> isOwnSignedWithKeyB(context)
            isUnsignedByKnownKeys(context) -> isOwnSignedWithKeyB(context) || isEmbedEditionSigned(
                context
            )
            isResultSignedPreLollipop(context) -> isOwnSignedWithKeyB(context) || isSecEditionLegacy(
                context
            ) || isEmbedEditionLegacy(context)
            isResultSignedPostLollipop(context) -> isOwnSignedWithKeyB(context) || isEmbedEditionLegacy(
                context
            )
            else -> false
        }
    }

    /**
     * Outside the key A, Lollipop-or-later case, the result is false only when settings carries
     * key C on Lollipop or later and this app is a ".sec" build signed with key C. Before Lollipop
     * it is always true here.
     */
    fun needsPackageUpdate(context: Context): Boolean = with(VerifierConfig.signatureVerifier) {
        when {
            isResultSignedWithKeyAPostLollipop(context) -> !isSecEditionSigned(context)
            else -> !isResultSignedPostLollipop(context) || !isSecEditionLegacy(context)
        }
    }

    private fun isResultSignedWithKeyA(context: Context): Boolean {
        val hashCodeList: List<Int> = listOf(VerifierConfig.keyA)
        return hasCommonHash(getResultPackageHashes(context), hashCodeList)
    }

    private fun isResultSignedWithKeyC(context: Context): Boolean {
        val hashCodeList: List<Int> = listOf(VerifierConfig.keyC)
        return hasCommonHash(getResultPackageHashes(context), hashCodeList)
    }

    private fun isResultSignedWithKeyAPreLollipop(context: Context): Boolean =
        isResultSignedWithKeyA(context) && isPreLollipop

    private fun isResultSignedWithKeyAPostLollipop(context: Context): Boolean =
        isResultSignedWithKeyA(context) && !isPreLollipop

    private fun isResultSignedPreLollipop(context: Context): Boolean =
        isResultSignedWithKeyC(context) && isPreLollipop

    private fun isResultSignedPostLollipop(context: Context): Boolean =
        isResultSignedWithKeyC(context) && !isPreLollipop

    private fun isOwnSignedWithKeyA(context: Context): Boolean {
        val hashCodeList: List<Int> = listOf(VerifierConfig.keyA)
        return hasCommonHash(
            getSignatureHashes(context, context.packageName),
            hashCodeList
        )
    }

    private fun isOwnSignedWithKeyB(context: Context): Boolean {
        val hashCodeList: List<Int> = listOf(VerifierConfig.keyB)
        return hasCommonHash(
            getSignatureHashes(context, context.packageName),
            hashCodeList
        )
    }

    private fun isOwnSignedWithKeyC(context: Context): Boolean {
        val hashCodeList: List<Int> = listOf(VerifierConfig.keyC)
        return hasCommonHash(
            getSignatureHashes(context, context.packageName),
            hashCodeList
        )
    }

    /**
     * True when this app shares any signature hash with the settings package, whichever key that
     * is.
     */
    private fun matchesResultSignature(context: Context): Boolean = hasCommonHash(
        getSignatureHashes(context, context.packageName),
        getResultPackageHashes(context)
    )

    /**
     * LOLLIPOP is API level 21.
     */
    private val isPreLollipop: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP

    private fun isEmbedEditionSigned(context: Context): Boolean {
        return matchesResultSignature(context) && context.packageName.endsWith(".embed")
    }

    private fun isSecEditionSigned(context: Context): Boolean {
        return isOwnSignedWithKeyA(context) && context.packageName.endsWith(".sec")
    }

    private fun isUnsignedByKnownKeys(context: Context): Boolean {
        return !isResultSignedWithKeyA(context) && !isResultSignedWithKeyC(context)
    }

    private fun isOwnSignedWithKeyBEntry(context: Context): Boolean {
        return isOwnSignedWithKeyB(context)
    }

    private fun isSecEditionLegacy(context: Context): Boolean {
        return isOwnSignedWithKeyC(context) && context.packageName.endsWith(".sec")
    }

    private fun isEmbedEditionLegacy(context: Context): Boolean {
        return isOwnSignedWithKeyC(context) && context.packageName.endsWith(".embed")
    }

    /**
     * True on any equal pair; an empty list on either side gives false.
     */
    private fun hasCommonHash(signatureHashCodesA: List<Int>, signatureHashCodesB: List<Int>): Boolean {
        for (hashA in signatureHashCodesA) for (hashB in signatureHashCodesB) if (hashA == hashB) return true
        return false
    }

    /**
     * PackageManager.getPackageInfo with GET_SIGNING_CERTIFICATES flag can be
     * used only with SDK level 28(Android 9).
     */
    private fun getSignatureHashes(context: Context, packageNameArg: String): List<Int> {
        // getPackageInfo throws NameNotFoundException for a missing package, which is not caught
        // here and so reaches isAppInstalled or needsPackageUpdate. Each signer is reduced to
        // Signature.hashCode().
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo = context.packageManager
                .getPackageInfo(packageNameArg, PackageManager.GET_SIGNING_CERTIFICATES)
            // A package can have several signers, and a match on any one of them counts.
            val signatures: Array<Signature> = packageInfo.signingInfo!!.apkContentsSigners
            val hashes = mutableListOf<Int>()
            var index = 0
            while (index < signatures.size) {
                hashes.add(signatures[index].hashCode())
                index++
            }
            hashes
        } else {
            val packageInfo = context.packageManager
                .getPackageInfo(packageNameArg, PackageManager.GET_SIGNATURES)
            val signatures: Array<Signature> = packageInfo.signatures!!
            val hashes = mutableListOf<Int>()
            var index = 0
            while (index < signatures.size) {
                hashes.add(signatures[index].hashCode())
                index++
            }
            hashes
        }
    }

    private fun getResultPackageHashes(context: Context): List<Int> {
        val resultPackage = SettingsPackageFinder.findResultPackage(context)
        return getSignatureHashes(context, resultPackage)
    }

    /**
     * Any exception, including a missing package, gives 0; only the int versionCode is read.
     */
    fun getVersionCode(context: Context, packageName: String): Int {
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
    }

    /**
     * A missing package counts as version 0, so lastVersion 5 gives true.
     */
    fun isOlderThan(context: Context, packageName: String, lastVersion: Int): Boolean {
        return getVersionCode(context, packageName) < lastVersion
    }
}
