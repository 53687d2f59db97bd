/*
 * Wraps a SecretKeyFactory the same way CipherWrapper wraps a Cipher. getInstance returns a new
 * factory only while none is stored, setFactory stores it, and generateSecret uses the stored one,
 * so setFactory must come first.
 */
package com.raltetix.commons.crypto;

import javax.crypto.spec.PBEKeySpec;

class SecretKeyFactoryWrapper
{
	private javax.crypto.SecretKeyFactory factory;
	
	public SecretKeyFactoryWrapper() { }
	
	public javax.crypto.SecretKeyFactory getInstance(String algorithm) throws Exception
	{
		if(factory == null)
		{
			return javax.crypto.SecretKeyFactory.getInstance(algorithm);
		}
		else
		{
			return factory;
		}
		
	}
	
	public void setFactory(javax.crypto.SecretKeyFactory factory)
	{
		this.factory = factory;
	}
	
	public javax.crypto.SecretKey generateSecret(PBEKeySpec keySpec) throws Exception
	{
		return factory.generateSecret(keySpec);
	}
}
