/*
 * Ignores the incoming state and returns a Boolean stream driven by the activity's lifecycle
 * events. LifecycleEventToBoolean turns resume and pause into true and false, and
 * CameraPowerConsumer applies each value to the camera.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class DisconnectedSignalMapper(
    private val activity: PreviewActivity
) : Function<ConnectionState, ObservableSource<out Boolean>> {

    override fun apply(data: ConnectionState): ObservableSource<out Boolean> =
        mapDisconnected(
            data
        )

    // 라이프사이클 이벤트에 따라 카메라를 켜고 끈다.
    private fun mapDisconnected(
        data: ConnectionState
    ): ObservableSource<out Boolean> =
        activity.lifecycleEvents.flatMap(
            LifecycleEventToBoolean::apply
        ).takeUntil(
            activity.getActivityViewModel().connectionStates.filter {
                // takeUntil completes the stream at the first DISCONNECTED state, so the camera
                // stops following resume and pause after a disconnect.
                ConnectionState.DISCONNECTED == it
            }
        ).doOnNext(
            CameraPowerConsumer::accept
        )

}
