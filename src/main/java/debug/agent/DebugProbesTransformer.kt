/*
 * Replaces the coroutine runtime's DebugProbesKt class with the prebuilt DebugProbesKt.bin
 * resource from the same loader. Every other class, and anything from the bootstrap loader, is
 * left unchanged.
 */
package debug.agent

import java.io.IOException
import java.lang.instrument.ClassFileTransformer
import java.security.ProtectionDomain
import kotlinx.coroutines.debug.internal.AgentInstallationType

object DebugProbesTransformer : ClassFileTransformer {

    // The bootstrap loader comes as null; its classes are left unchanged.
    override fun transform(
        loader: ClassLoader?,
        className: String,
        classBeingRedefined: Class<*>?,
        protectionDomain: ProtectionDomain,
        classfileBuffer: ByteArray?
    ): ByteArray? = if (loader == null) null
        else transformClass(loader, className, classBeingRedefined, protectionDomain, classfileBuffer)

    // Not an override of ClassFileTransformer.transform
    @Throws(IOException::class)
    fun transformClass(
        loader: ClassLoader,
        className: String,
        classBeingRedefined: Class<*>?,
        protectionDomain: ProtectionDomain,
        classfileBuffer: ByteArray?
    ): ByteArray? {
        // Returning null tells the JVM to keep the original bytes.
        if (className != "kotlin/coroutines/jvm/internal/DebugProbesKt") return null
        // Set again here, so the flag is true whenever the probe class is actually swapped.
        AgentInstallationType.isInstalledStatically = true
        return loader.getResourceAsStream("DebugProbesKt.bin").readBytes()
    }
}
