/*
 * Registers a device on a background thread, reading the context, device key and connector from
 * its owning ReverseConnectTask. On success the connector gets the registration info. On any
 * exception it gets onError with a fixed coded message, and the SimpleCallback hears completion on
 * both paths.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.net.web.DeviceRegistrationInfo;
import com.raltetix.rs.net.web.ReverseDeviceApi;
import error.CodedException;
import error.ErrorFormatter;
import logging.Logger;

class RegisterDeviceThread extends Thread {
	final ReverseConnectTask owner;
	final SimpleCallback listener;

	RegisterDeviceThread(ReverseConnectTask owner, SimpleCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// With no connection this throws into the catch below, so offline and request failures
			// both report code 63906.
			if (!NetworkUtils.isConnectedContext(ReverseConnectTask.getContext(owner))) {
				throw new CodedException(63005, null);
			}

			DeviceRegistrationInfo registeredDeviceInfo = ReverseDeviceApi.registerDevice(ReverseConnectTask.getDeviceKey(owner));

			// An exception thrown by onSuccess is also caught below, so the connector would then
			// get onError as well.
			ReverseConnectTask.getConnector(owner).onSuccess(registeredDeviceInfo);
		} catch (Exception e) {
			Logger.d("Failed to register device :: " + e.getMessage());
			Logger.printStackTrace(e);

			String message = CodedException.resolveMessage(63906, null);

			ReverseConnectTask.getConnector(owner).onError(ErrorFormatter.formatMessage(63906, message));
		} finally {
			listener.onComplete();
		}
	}
}
