/*
 * Receives a device registration's outcome: the registration info on success, or a formatted error
 * message.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rs.net.web.DeviceRegistrationInfo;

public interface RegisterDeviceCallback {
	void onSuccess(DeviceRegistrationInfo info);
	void onError(String errorMessage);
}
