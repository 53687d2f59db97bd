/*
 * Turns one lifecycle event into a source of at most one Boolean, for use inside flatMap. Every
 * branch completes at once, so the merge never holds an inner stream open.
 */
package com.raltetix.rs.activity.edit

import androidx.lifecycle.Lifecycle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.plugins.RxJavaPlugins

internal object LifecycleEventToBoolean : Function<Lifecycle.Event, ObservableSource<out Boolean>> {

    override fun apply(data: Lifecycle.Event): ObservableSource<out Boolean> = toLifecycleObservable(
        event = data
    )

    // ON_RESUME 이면 true, ON_PAUSE 이면 false 를 내보내고, 그 외 이벤트는 값을 내보내지 않는다.
    @Suppress("UNCHECKED_CAST")
    private fun toLifecycleObservable(
        event: Lifecycle.Event
    ): ObservableSource<out Boolean> {

        // The else branch sends the shared empty instance through RxJavaPlugins.onAssembly, the
        // same hook Observable.empty() uses, and then casts it. The unchecked cast holds because
        // an empty source emits no items.
        val observableByLifecycleEvent: Observable<Boolean> = when (event) {
            // For example, ON_RESUME yields a single true and completes. ON_START or ON_STOP fall
            // into the else branch and yield nothing.
            Lifecycle.Event.ON_RESUME -> {
                Observable.just(true)
            }
            Lifecycle.Event.ON_PAUSE -> {
                Observable.just(false)
            }
            else -> RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE) as Observable<Boolean>
        }

        return observableByLifecycleEvent
    }
}
