/*
 * Binder interface declaring callback registration plus three calls that take an int, a String, or
 * a byte array with a length. Each returns an int.
 */
package com.raltetix.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCipherService extends IInterface
{
	public void registerCallback(RemoteCallback callBack) throws RemoteException;
	public int processInt(int value) throws RemoteException;
	public int processString(String text) throws RemoteException;
	public int processBytes(byte[] bytes, int length) throws RemoteException;
}
