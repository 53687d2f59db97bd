package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import function.Function4
import io.reactivex.rxjava3.core.x0_2

internal class DisconnectedSignalMapper(
    private val activity: PreviewActivity
) : Function4<ConnectionState, x0_2<out Boolean>> {

    override fun apply(data: ConnectionState?): x0_2<out Boolean> =
        mapDisconnected(
            data as ConnectionState
        )

    // 라이프사이클 이벤트에 따라 카메라를 켜고 끈다.
    private fun mapDisconnected(
        data: ConnectionState
    ): x0_2<out Boolean> =
        activity.lifecycleEvents.r2(
            LifecycleEventToBoolean::apply
        ).N6(
            activity.getActivityViewModel().connectionStates().l2 {
                ConnectionState.DISCONNECTED == it
            }
        ).c2(
            CameraPowerConsumer::accept
        )

}
