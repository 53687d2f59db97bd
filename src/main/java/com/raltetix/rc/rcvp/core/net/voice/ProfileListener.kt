/*
 * Hands the connected Bluetooth profile proxy to onProfileReady and does nothing on disconnect.
 */
package com.raltetix.rc.rcvp.core.net.voice

import android.bluetooth.BluetoothProfile

class ProfileListener internal constructor(
  private val onProfileReady: (BluetoothProfile) -> Unit
) : BluetoothProfile.ServiceListener {
  override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
    onProfileReady(proxy)
  }

  override fun onServiceDisconnected(profile: Int) {

  }
}
