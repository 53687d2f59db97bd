package debug.agent

import java.io.IOException
import java.lang.instrument.ClassFileTransformer
import java.security.ProtectionDomain
import kotlinx.coroutines.debug.internal.a_2

object DebugProbesTransformer : ClassFileTransformer {

    // Not an override of ClassFileTransformer.transform
    @Throws(IOException::class)
    fun transformClass(
        loader: ClassLoader,
        className: String,
        classBeingRedefined: Class<*>?,
        protectionDomain: ProtectionDomain,
        classfileBuffer: ByteArray?
    ): ByteArray? {
        // Returning null leaves every other class unchanged.
        if (className != "kotlin/coroutines/jvm/internal/DebugProbesKt") return null
        a_2.a.b(true)
        // If DebugProbesKt.bin is missing, the stream is null and this line throws.
        return loader.getResourceAsStream("DebugProbesKt.bin").readBytes()
    }
}
