package debug.agent

import android.annotation.SuppressLint
import java.lang.instrument.Instrumentation
import kotlinx.coroutines.debug.internal.a_2
import kotlinx.coroutines.debug.internal.y_2
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import sun.misc.Signal

@SuppressLint("all")
@IgnoreJRERequirement
object CoroutineDebugAgent {
    /**
     * Any set value other than "true" (case-insensitive) reads as false. The fallback applies only
     * when the property is unset or reading it throws.
     */
    private val creationStackTracesEnabled: Boolean =
        runCatching {
            System.getProperty("kotlinx.coroutines.debug.enable.creation.stack.trace")?.toBoolean()
        }.getOrNull() ?: y_2.a_3.u()

    private fun installSignalHandler() {
        try {
            // SIGTRAP triggers a coroutine dump to stdout.
            Signal.handle(Signal("TRAP")) { dumpCoroutines(it) }
        } catch (e: Throwable) { /* the signal handler is optional; failures are ignored */
        }
    }

    @JvmStatic
    private fun dumpCoroutines(@Suppress("UNUSED_PARAMETER") signal: Signal) {
        val a_3 = y_2.a_3
        if (a_3.z()) a_3.f(System.out)
        else println("Cannot perform coroutines dump, debug probes are disabled")
    }

    @JvmStatic
    fun premain(@Suppress("UNUSED_PARAMETER") args: String?, instrumentation: Instrumentation) {
        a_2.a.b(true)
        instrumentation.addTransformer(DebugProbesTransformer)
        val a_3 = y_2.a_3
        a_3.K(creationStackTracesEnabled)
        a_3.x()
        installSignalHandler()
    }
}
