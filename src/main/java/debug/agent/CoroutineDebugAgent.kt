/*
 * Runs as a JVM agent whose premain executes before the application's main method. It marks the
 * coroutine debug probes as statically installed, registers DebugProbesTransformer to supply the
 * probe class, applies the creation-stack-trace setting and installs the probes. Finally it binds
 * the TRAP signal so that receiving it prints every coroutine to standard output.
 */
package debug.agent

import android.annotation.SuppressLint
import java.lang.instrument.Instrumentation
import kotlinx.coroutines.debug.internal.AgentInstallationType
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import sun.misc.Signal

@SuppressLint("all")
@IgnoreJRERequirement
object CoroutineDebugAgent {
    /**
     * The system property wins when it is set. If it is absent or cannot be read, the probes'
     * current default is kept; toBoolean yields true only for "true", ignoring case.
     */
    private val creationStackTracesEnabled: Boolean =
        runCatching {
            System.getProperty("kotlinx.coroutines.debug.enable.creation.stack.trace")?.toBoolean()
        }.getOrNull() ?: DebugProbesImpl.enableCreationStackTraces

    private fun installSignalHandler() {
        try {
            Signal.handle(Signal("TRAP")) { dumpCoroutines(it) }
        } catch (e: Throwable) { /* the signal handler is optional; failures are ignored */
        }
    }

    @JvmStatic
    private fun dumpCoroutines(@Suppress("UNUSED_PARAMETER") signal: Signal) {
        if (DebugProbesImpl.isInstalled) DebugProbesImpl.dumpCoroutines(System.out)
        else println("Cannot perform coroutines dump, debug probes are disabled")
    }

    @JvmStatic
    fun premain(@Suppress("UNUSED_PARAMETER") args: String?, instrumentation: Instrumentation) {
        AgentInstallationType.isInstalledStatically = true
        instrumentation.addTransformer(DebugProbesTransformer)
        DebugProbesImpl.enableCreationStackTraces = creationStackTracesEnabled
        DebugProbesImpl.install()
        installSignalHandler()
    }
}
