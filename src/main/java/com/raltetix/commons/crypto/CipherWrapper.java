/*
 * Holds one javax.crypto.Cipher for its callers. getInstance fetches an instance, setCipher stores
 * it, then init and doFinalWrap run on it. init and doFinalWrap use only the stored field, so
 * setCipher must be called before them.
 */
package com.raltetix.commons.crypto;

class CipherWrapper
{
	private javax.crypto.Cipher cipher;
	
	public CipherWrapper()
	{
	}
	
	/**
	 * Returns a new platform Cipher only while no cipher is stored, and does not store it; the
	 * caller passes it to setCipher.
	 */
	public javax.crypto.Cipher getInstance(String transformation) throws Exception
	{
		if(cipher == null)
		{
			return javax.crypto.Cipher.getInstance(transformation);
		}
		else
		{
			return cipher;
		}
	}
	
	public void setCipher(javax.crypto.Cipher instance)
	{
		this.cipher = instance; 
	}
	
	public int ENCRYPT_MODE = javax.crypto.Cipher.ENCRYPT_MODE;
	
	public int DECRYPT_MODE = javax.crypto.Cipher.DECRYPT_MODE;
	
	public void init(int opmode, SecretKeyWrapper key, IvParameterSpecWrapper params2) throws Exception
	{
		cipher.init(opmode, key.getSecretKey(), params2);		
	}
	
	public byte[] doFinalWrap(byte[] source) throws Exception
	{
		return cipher.doFinal(source);
	}

}
