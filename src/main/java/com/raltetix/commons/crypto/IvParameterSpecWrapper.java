/*
 * Subclass of IvParameterSpec that hands the IV bytes straight to its parent.
 */
package com.raltetix.commons.crypto;

class IvParameterSpecWrapper extends javax.crypto.spec.IvParameterSpec
{
	public IvParameterSpecWrapper(byte[] iv)
	{
		super(iv);
	}
}
