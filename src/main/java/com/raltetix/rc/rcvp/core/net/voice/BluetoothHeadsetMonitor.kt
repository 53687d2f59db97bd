/*
 * Watches headset broadcasts and runs the stored callback when a headset connection reports
 * STATE_DISCONNECTED. start registers the receiver and requests the headset profile proxy from the
 * default adapter. Once that proxy connects, ProfileListener passes it to onStart. stop
 * unregisters the receiver.
 */
package com.raltetix.rc.rcvp.core.net.voice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.raltetix.rc.rcvp.core.util.AppContext

class BluetoothHeadsetMonitor {
    /**
     * Null until start sets it, so a broadcast that arrives earlier runs nothing.
     */
    private var onDisconnected: Runnable? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action!!) {
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                    // If the extra is missing, the value is -1, which does not match
                    // STATE_DISCONNECTED.
                    val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                    if (state == BluetoothProfile.STATE_DISCONNECTED) {
                        onDisconnected?.run()
                    }
                }

                BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED -> {
                    val status = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                }
            }
        }
    }

    fun start(onDisconnected: Runnable, onStart: (BluetoothProfile) -> Unit) {
        this.onDisconnected = onDisconnected
        val filter = IntentFilter()
        // 블루투스 기기 발견 시
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
        AppContext.getInstance().context.registerReceiver(receiver, filter)
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(
            AppContext.getInstance().context, ProfileListener(onStart), BluetoothProfile.HEADSET
        )
    }

    fun stop() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        // Catching it makes stop harmless before start or when called twice.
        try {
            AppContext.getInstance().context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
        }
    }
}
