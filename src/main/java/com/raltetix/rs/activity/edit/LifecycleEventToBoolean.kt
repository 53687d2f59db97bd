package com.raltetix.rs.activity.edit

import androidx.lifecycle.Lifecycle
import function.Function4
import io.reactivex.rxjava3.core.s0_2
import io.reactivex.rxjava3.core.x0_2
import io.reactivex.rxjava3.internal.operators.observable.h3
import io.reactivex.rxjava3.plugins.a_2

internal object LifecycleEventToBoolean : Function4<Lifecycle.Event, x0_2<out Boolean>> {

    override fun apply(data: Lifecycle.Event?): x0_2<out Boolean> = toLifecycleObservable(
        event = data as Lifecycle.Event
    )

    // ON_RESUME 이면 true, ON_PAUSE 이면 false 를 내보내고, 그 외 이벤트는 값을 내보내지 않는다.
    @Suppress("UNCHECKED_CAST")
    private fun toLifecycleObservable(
        event: Lifecycle.Event
    ): x0_2<out Boolean> {

        val observableByLifecycleEvent: s0_2<Boolean> = when (event) {
            Lifecycle.Event.ON_RESUME -> {
                s0_2.A3(true)
            }
            Lifecycle.Event.ON_PAUSE -> {
                s0_2.A3(false)
            }
            else -> a_2.T(h3.c) as s0_2<Boolean>
        }

        return observableByLifecycleEvent
    }
}
