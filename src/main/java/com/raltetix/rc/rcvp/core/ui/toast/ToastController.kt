package com.raltetix.rc.rcvp.core.ui.toast

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.c_2
import io.reactivex.rxjava3.core.s0_2
import io.reactivex.rxjava3.core.u0_2
import io.reactivex.rxjava3.disposables.g_2
import io.reactivex.rxjava3.internal.functions.m0_2
import io.reactivex.rxjava3.subjects.d_2
import io.reactivex.rxjava3.subjects.j_2
import java.util.concurrent.TimeUnit

object ToastController {

    /**
     * Both subjects are fed by show, context first and then content.
     */
    private val contextSubject: j_2<Context> = j_2.P8()
    private val contentSubject: j_2<Content> = j_2.P8()

    val states: s0_2<AttachState> = run {
        val attachSubject: d_2<AttachState> = d_2.P8()

        val stateEffects = contentSubject.r2(ToastEffectMapper)

        stateEffects.b(attachSubject)
        attachSubject.q3()
    }

    /**
     * Built once, when the object is first initialized.
     */
    private val subscription: g_2 = run {

        val overlays = contextSubject.m6(ToastViewFactory(this)).P1()
        val contents = contentSubject.m6(ToastEffectLoader(this))

        s0_2.a0(
            overlays,
            contents,
            ToastStatePairer(this)
        )
            .s4(c_2.g())
            .m6(ToastTimerMapper)
            .d6()
    }

    /**
     * Every call pushes a context, even a repeated one, before pushing the content.
     */
    fun show(context: Context, content: Content) {
        contextSubject.onNext(context)
        contentSubject.onNext(content)
    }

    private fun resolveRender(context: Context): s0_2<out ToastRender> {
        // Activities get a lifecycle-driven render. Any other context only ever gets a Toast.
        return if (context is ComponentActivity) {
            activityRender(context)
        } else {
            s0_2.A3(ToastRender2(Toast(context.applicationContext)))
        }
    }

    private fun activityRender(activity: ComponentActivity): s0_2<ToastRender> {
        return s0_2.v1 { emitter -> observeActivityLifecycle(activity, emitter) }
    }

    private fun observeActivityLifecycle(
        activity: ComponentActivity,
        emitter: u0_2<ToastRender>
    ) {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(emitter, activity, source, event)
        }
        activity.lifecycle.addObserver(observer)
        // The lambda removes the observer so the activity lifecycle stops calling this emitter.
        emitter.d {
            removeLifecycleObserver(activity, observer)
        }
    }

    private fun onLifecycleEvent(
        emitter: u0_2<ToastRender>,
        activity: ComponentActivity,
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Resumed draws as an overlay in the activity window, and paused falls back to a Toast.
        // Other events emit nothing.
        if (event == Lifecycle.Event.ON_RESUME) {
            val windowManager = activity.windowManager
            emitter.onNext(OverlayRender(windowManager))
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            val applicationContext = activity.applicationContext
            emitter.onNext(ToastRender2(Toast(applicationContext)))
        }
    }

    private fun removeLifecycleObserver(
        activity: ComponentActivity,
        observer: LifecycleEventObserver
    ) {
        activity.lifecycle.removeObserver(observer)
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not focusable or touchable, so input reaches the window beneath. The screen stays on
        // while the window is present.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        // Translucent format lets transparent pixels of the view show what is underneath.
        params.format = PixelFormat.TRANSLUCENT
        return params
    }

    private fun throttleContent(
        content: s0_2<Content>
    ): s0_2<Content> {
        return content
            .w5(Content(null, 0) to 0L, TimestampPairer)
            .P0(PairDelayMapper<Content, Any>(TimeUnit.MILLISECONDS), 2)
            .v4(Content::class.java)
    }

    private fun contentStates(content: Content): s0_2<ToastContentState> {
        // duration is read as milliseconds, e.g. 2000 for two seconds.
        return s0_2.c4(
            s0_2.A3(OnShow(content)),
            s0_2.t7(content.duration.toLong(), TimeUnit.MILLISECONDS)
                .r2(ToastTickMapper)
        )
    }

    private fun scheduleRemoval(
        nextRender: ToastRender,
        view: View,
        duration: Int
    ): s0_2<Long> {
        // Overlay views are removed from the window manager when done, while toasts are cancelled
        // instead.
        return when (nextRender) {
            is OverlayRender -> {
                s0_2.t7(duration.toLong(), TimeUnit.MILLISECONDS)
                    .b2(ToastShowAction(nextRender, view), m0_2.c)
                    .U1 {
                        removeOverlayView(nextRender, view)
                    }
            }

            is ToastRender2 -> {
                s0_2.t7(duration.toLong(), TimeUnit.MILLISECONDS)
                    .b2(ToastHideAction(nextRender, view), m0_2.c)
                    .U1 {
                        cancelToast(nextRender)
                    }
            }
        }
    }

    private fun showToast(toast: Toast, view: View) {
        toast.view = view
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        // The Toast length is fixed, while the content duration drives removal through
        // scheduleRemoval.
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * Only valid for an OverlayRender. Any other render throws ClassCastException at the cast.
     */
    private fun removeOverlayView(
        render: ToastRender,
        view: View
    ) {
        (render as OverlayRender).windowManager.removeViewImmediate(view)
    }

    /**
     * Only valid for a ToastRender2. Any other render throws ClassCastException at the cast.
     */
    private fun cancelToast(render: ToastRender) {
        (render as ToastRender2).toastView.cancel()
    }

    private fun pairRenderWithContent(
        nextRender: ToastRender,
        nextContentState: ToastContentState
    ): Pair<ToastRender?, Content?> {
        // Hidden states give null for both render and content, so callers must handle both being
        // absent.
        return when (nextContentState) {
            is OnShow -> nextRender to nextContentState.content
            else -> null to null
        }
    }
}
