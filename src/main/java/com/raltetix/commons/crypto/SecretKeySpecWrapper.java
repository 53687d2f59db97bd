/*
 * Subclass of SecretKeySpec. Its two constructors hand the key bytes, an optional offset and
 * length, and the algorithm name straight to the parent.
 */
package com.raltetix.commons.crypto;

class SecretKeySpecWrapper extends javax.crypto.spec.SecretKeySpec
{
	private static final long serialVersionUID = 3830761384993001965L;

	public SecretKeySpecWrapper(byte[] key, int offset, int len, String algorithm)
	{
		super(key, offset, len, algorithm);
	}

	public SecretKeySpecWrapper(byte[] key, String algorithm)
	{
		super(key, algorithm);
	}

}
