/*
 * Declares a Binder interface for registering a result callback, reading integers by int or string
 * key, and writing a byte array with a length.
 */
package com.raltetix.jni;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

	void registerCallback(ResultCallback callback) throws RemoteException;
	int queryState(int key) throws RemoteException;
	int lookupKey(String key) throws RemoteException;
	int writeData(byte[] data, int length) throws RemoteException;
}
