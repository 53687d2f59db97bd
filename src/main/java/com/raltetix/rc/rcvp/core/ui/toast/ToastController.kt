/*
 * Shows toast content either as an overlay window in a resumed activity or as a plain Toast. show
 * pushes a context and a content into two subjects. The context becomes a stream of render targets
 * and the content becomes content states. The latest of each are combined by ToastStatePairer and
 * handed to ToastTimerMapper on the main thread. scheduleRemoval shows a view through the chosen
 * target and removes it when its timer ends. Everything is wired up during object initialization,
 * and states exposes AttachState values derived from each content.
 */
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object ToastController {

    /**
     * A PublishSubject drops values that have no subscriber; the pipelines below subscribe during
     * initialization, before any call to show can push.
     */
    private val contextSubject: PublishSubject<Context> = PublishSubject.create()
    private val contentSubject: PublishSubject<ToastContent> = PublishSubject.create()

    /**
     * A BehaviorSubject replays the latest AttachState to each new subscriber; flatMap merges the
     * effects of overlapping contents.
     */
    val states: BehaviorSubject<AttachState> = run {
        val attachSubject: BehaviorSubject<AttachState> = BehaviorSubject.create()

        val stateEffects = contentSubject.flatMap(ToastEffectMapper)

        // Because the subject is passed as the observer, a completion or error from stateEffects
        // also terminates states.
        stateEffects.subscribe(attachSubject)
        attachSubject
    }

    /**
     * The pipeline stays subscribed for the life of this object, and this private disposable is
     * not disposed anywhere here.
     */
    private val subscription: Disposable = run {

        // switchMap drops the previous context's render stream when a new context arrives;
        // distinctUntilChanged compares with equals, so consecutive equal renders pass only once.
        val overlays = contextSubject.switchMap(ToastViewFactory(this)).distinctUntilChanged()
        // New content cancels the stream built for the previous content.
        val contents = contentSubject.switchMap(ToastEffectLoader(this))

        // combineLatest emits only once both streams have emitted, then again on each new value
        // from either, paired with the other's latest value.
        Observable.combineLatest(
            overlays,
            contents,
            ToastStatePairer(this)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(ToastTimerMapper)
            .subscribe()
    }

    /**
     * The context goes first, so the render stream has already switched to it when the new content
     * arrives.
     */
    fun show(context: Context, content: ToastContent) {
        contextSubject.onNext(context)
        contentSubject.onNext(content)
    }

    /**
     * A ComponentActivity gets a render stream driven by its lifecycle; any other context gets a
     * single ToastRender2 built from the application context.
     */
    internal fun resolveRender(context: Context): Observable<out ToastRender> {
        return if (context is ComponentActivity) {
            activityRender(context)
        } else {
            Observable.just(ToastRender2(Toast(context.applicationContext)))
        }
    }

    private fun activityRender(activity: ComponentActivity): Observable<ToastRender> {
        // create runs once per subscriber, so each subscription registers its own lifecycle
        // observer.
        return Observable.create { emitter -> observeActivityLifecycle(activity, emitter) }
    }

    private fun observeActivityLifecycle(
        activity: ComponentActivity,
        emitter: ObservableEmitter<ToastRender>
    ) {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(emitter, activity, source, event)
        }
        // addObserver replays the events up to the current state, so an activity that is already
        // resumed emits an OverlayRender at once.
        activity.lifecycle.addObserver(observer)
        // Disposal, for example when switchMap moves to a new context, removes the observer.
        emitter.setCancellable {
            removeLifecycleObserver(activity, observer)
        }
    }

    private fun onLifecycleEvent(
        emitter: ObservableEmitter<ToastRender>,
        activity: ComponentActivity,
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Resumed draws as an overlay in the activity window, and paused falls back to a Toast.
        // Destroyed completes the emitter, and other events emit nothing.
        if (event == Lifecycle.Event.ON_RESUME) {
            val windowManager = activity.windowManager
            emitter.onNext(OverlayRender(windowManager))
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            val applicationContext = activity.applicationContext
            emitter.onNext(ToastRender2(Toast(applicationContext)))
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Completion also runs the cancellable. The ToastRender2 from the preceding ON_PAUSE
            // stays the latest render that combineLatest pairs with later content.
            emitter.onComplete()
        }
    }

    private fun removeLifecycleObserver(
        activity: ComponentActivity,
        observer: LifecycleEventObserver
    ) {
        activity.lifecycle.removeObserver(observer)
    }

    /**
     * Window params for an in-app overlay sized to its content.
     */
    internal fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The window takes no focus or touches, so input reaches the activity beneath, and it
        // keeps the screen on while shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        params.format = PixelFormat.TRANSLUCENT
        return params
    }

    /**
     * scan emits its seed (an empty ToastContent, 0) first, then folds each content through
     * TimestampPairer. concatMap with a prefetch of 2 delays each pair, and ofType drops the timer
     * ticks.
     */
    private fun throttleContent(
        content: Observable<ToastContent>
    ): Observable<ToastContent> {
        return content
            .scan(ToastContent(null, 0) to 0L, TimestampPairer)
            .concatMap(PairDelayMapper<ToastContent, Any>(TimeUnit.MILLISECONDS), 2)
            .ofType(ToastContent::class.java)
    }

    /**
     * OnShow is emitted at once; after displayDuration, the tick is mapped by ToastTickMapper.
     */
    internal fun contentStates(content: ToastContent): Observable<ToastContentState> {
        // displayDuration is read as milliseconds, e.g. 2000 for two seconds.
        return Observable.merge(
            Observable.just(OnShow(content)),
            Observable.timer(content.displayDuration.toLong(), TimeUnit.MILLISECONDS)
                .flatMap(ToastTickMapper)
        )
    }

    /**
     * Returns a timer whose subscription shows the view and whose end removes it, whether by
     * completion, error or disposal. For example, a duration of 2000 removes it after two seconds,
     * or earlier if switchMap disposes the timer for a newer pair.
     */
    internal fun scheduleRemoval(
        nextRender: ToastRender,
        view: View,
        duration: Int
    ): Observable<Long> {
        return when (nextRender) {
            is OverlayRender -> {
                // With the timer on the main thread, removeViewImmediate runs there when the timer
                // completes.
                Observable.timer(duration.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnLifecycle(ToastShowAction(nextRender, view), Functions.EMPTY_ACTION)
                    .doFinally {
                        removeOverlayView(nextRender, view)
                    }
            }

            is ToastRender2 -> {
                // This timer uses the default computation scheduler, so on completion cancel runs
                // on that thread.
                Observable.timer(duration.toLong(), TimeUnit.MILLISECONDS)
                    .doOnLifecycle(ToastHideAction(nextRender, view), Functions.EMPTY_ACTION)
                    .doFinally {
                        cancelToast(nextRender)
                    }
            }
        }
    }

    internal fun showToast(toast: Toast, view: View) {
        toast.view = view
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        // LENGTH_SHORT sets the system's own hide time, separate from the scheduleRemoval timer
        // that cancels the Toast.
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * The cast holds because scheduleRemoval calls this only from its OverlayRender branch.
     */
    private fun removeOverlayView(
        render: ToastRender,
        view: View
    ) {
        (render as OverlayRender).windowManager.removeViewImmediate(view)
    }

    /**
     * The cast holds because scheduleRemoval calls this only from its ToastRender2 branch.
     */
    private fun cancelToast(render: ToastRender) {
        (render as ToastRender2).toast.cancel()
    }

    /**
     * Only OnShow yields a render and its content; any other state yields (null, null).
     */
    internal fun pairRenderWithContent(
        nextRender: ToastRender,
        nextContentState: ToastContentState
    ): Pair<ToastRender?, ToastContent?> {
        return when (nextContentState) {
            is OnShow -> nextRender to nextContentState.content
            else -> null to null
        }
    }
}
