/*
 * Mutable holder for one SecretKey. getSecretKey returns null until setSecretKey has been called.
 */
package com.raltetix.commons.crypto;

class SecretKeyWrapper
{
	private javax.crypto.SecretKey secretKey;
	
	public SecretKeyWrapper() { }

	public void setSecretKey(javax.crypto.SecretKey secretKey)
	{
		this.secretKey = secretKey;
	}
	
	public javax.crypto.SecretKey getSecretKey()
	{
		return secretKey;
	}
	
}
