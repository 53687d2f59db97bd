/*
 * Encrypts and decrypts strings with a Cipher and a password-derived key, and carries the
 * ciphertext as Base64 text. Every setting string is kept as an int array: the transformation, the
 * key-derivation algorithm, salt, password, IV, key algorithm name and charset name. Each array is
 * turned into a String by XOR with a mask, and InitSeedText fills the CryptoString fields whenever
 * any of them is null. encrypt and decrypt then build a new cipher in a shared static field,
 * derive the key through GetSecretKey, and run doFinal. The public entry points are static
 * synchronized, so calls share one lock on the class while they use that field.
 */
package com.raltetix.commons.crypto;

import android.util.Base64;

import javax.crypto.spec.PBEKeySpec;

public class RsAndroidCrypto128
{
	/**
	 * Seed text is set up first so that keyText, ivText and aesText are non-null when GenerateKey
	 * reads them. GenerateKey is an inner class, so it needs this enclosing instance.
	 */
	public RsAndroidCrypto128()
	{
		InitSeedText.initSeedText();
		GenerateKey g = new GenerateKey();
		g.generateKey();
	}

	/**
	 * Both entry points lock the same class monitor, so concurrent encrypt and decrypt calls take
	 * turns on Variable.InnerVariable.cipher.
	 */
	public static synchronized String encrypt(String plainText) throws Exception
	{
		return Encrypt.encrypt(plainText);
	}

	public static synchronized String decrypt(String encryptText) throws Exception
	{
		return Decrypt.decrypt(encryptText);
	}

	/**
	 * Encrypt method が使用されるクラス 
	 */
	static class Encrypt
	{
		/**
		 * A null argument throws NullPointerException at getBytes. The input bytes use the charset
		 * named by utf8Text. The result is Base64 with NO_WRAP, so it contains no line breaks.
		 */
		public static String encrypt(String string) throws Exception
		{
			InitSeedText.initSeedText();

			Variable.InnerVariable.cipher = new CipherWrapper();
			// The wrapper is new, so its field is null and getInstance creates a fresh Cipher.
			// setCipher stores it, so init and doFinalWrap have a target.
			Variable.InnerVariable.cipher.setCipher(Variable.InnerVariable.cipher.getInstance(CryptoString.algorithmText));
			// The IV bytes come from getBytes() with the platform default charset, not from the
			// charset named by utf8Text.
			IvParameterSpecWrapper ivspec = new IvParameterSpecWrapper(new String(CryptoString.CryptoInnerString.ivText).getBytes());
			Variable.InnerVariable.cipher.init(Variable.InnerVariable.cipher.ENCRYPT_MODE, GetSecretKey.getSecretKey(), ivspec);
			
			byte[] input = string.getBytes(new String(CryptoString.CryptoInnerConst.utf8Text));
			byte[] encrypted = Variable.InnerVariable.cipher.doFinalWrap(input);
			
			return new String(Base64.encodeToString(encrypted, Base64.NO_WRAP));
		}
	}
	
	/**
	 * Decrypt method が使用されるクラス 
	 */
	static class Decrypt
	{
		/**
		 * An empty string returns "" without building a cipher, and a null string throws at
		 * length(). The plaintext is rebuilt with new String(decrypted), which uses the platform
		 * default charset rather than utf8Text.
		 */
		public static String decrypt(String string) throws Exception
		{
			InitSeedText.initSeedText();

			if(string.length() > 0)
			{
				Variable.InnerVariable.cipher = new CipherWrapper();
				Variable.InnerVariable.cipher.setCipher(Variable.InnerVariable.cipher.getInstance(CryptoString.algorithmText));
				
				IvParameterSpecWrapper ivspec = new IvParameterSpecWrapper(new String(CryptoString.CryptoInnerString.ivText).getBytes());
				Variable.InnerVariable.cipher.init(Variable.InnerVariable.cipher.DECRYPT_MODE, GetSecretKey.getSecretKey(), ivspec);
				
				// DEFAULT decoding also accepts the NO_WRAP output that encrypt produces.
				byte[] input = Base64.decode(string.getBytes(), Base64.DEFAULT);
				byte[] decrypted = Variable.InnerVariable.cipher.doFinalWrap(input);
				
				return new String(decrypted);
			}
			else
			{
				return "";
			}
			
			
		}
	}

	/**
	 * Key, Iv を作成するのに必要なClass
	 */
	class GenerateKey
	{
		/**
		 * Copies the first 16 bytes of keyText and ivText. If either encodes to fewer than 16
		 * bytes, it throws ArrayIndexOutOfBoundsException.
		 */
		public void generateKey()
		{
			byte[] key = new String(CryptoString.CryptoInnerString.keyText).getBytes();
			byte[] iv = new String(CryptoString.CryptoInnerString.ivText).getBytes();

			byte[] aesKey = new byte[16];
			byte[] ivKey = new byte[16];
			
			for(int i=0;i<aesKey.length;i++)
			{
				aesKey[i] = key[i];
			}
			for (int i = 0; i < ivKey.length; i++)
			{
				ivKey[i] = iv[i];
			}
			
			// The key spec takes all 16 copied bytes, with aesText as its algorithm name.
			Variable.keySpec = new SecretKeySpecWrapper(aesKey, 0, aesKey.length, new String(CryptoString.CryptoInnerConst.aesText));
			Variable.InnerVariable.ivSpec = new IvParameterSpecWrapper(ivKey);
			
		}
	}
	
	static class InitSeedText
	{
		/**
		 * If even one of the seven strings is null, all of them are rebuilt, so a partial fill is
		 * repaired on the next call.
		 */
		public static void initSeedText()
		{
			if(CheckNullText.isNull())
			{
				Init init = Init.getInstance();
				init.initText();
			}
		}

		public static class Init
		{
			public void initText()
			{
				SetSeedText.setText();
				
				SetConstText.setText();	
			}

			public static Init getInstance()
			{
				return new Init();
			}
		}
	}

	static class SetConstText
	{
		/**
		 * changeIntToString and changeIntToString2 have identical bodies, so it makes no
		 * difference which one decodes a given array.
		 */
		static void setText()
		{
			KeyText.setText();
			IvText.setText();						
			AESText.setText();					
			CryptoString.CryptoInnerConst.utf8Text = ChangeKey.changeIntToString2(CryptoConstant.UTF8.utf8String);						
		}
		
		static class KeyText
		{
			static void setText()
			{
				CryptoString.CryptoInnerString.keyText = ChangeKey.changeIntToString(CryptoConstant.Key.keyString);
			}
		}
		
		static class IvText
		{
			static void setText()
			{
				CryptoString.CryptoInnerString.ivText = ChangeKey.changeIntToString2(CryptoConstant.Iv.ivString);
			}
		}

		static class AESText
		{
			static void setText()
			{
				CryptoString.CryptoInnerConst.aesText = ChangeKey.changeIntToString(CryptoConstant.AES.aesString);
			}
		}
	}

	/**
	 * static member variable を set するClass 
	 */
	static class SetSeedText
	{
		/**
		 * Fills algorithmText, pbeAlgorithmText and saltText. SetConstText fills the other four
		 * strings that CheckNullText checks.
		 */
		static void setText()
		{
			AlgorithmText.setText();
			PbeText.setText();
			
			CryptoString.CryptoInnerString.saltText = ChangeKey.changeIntToString(CryptoConstant.Salt.saltString);
			
		}
		
		static class AlgorithmText
		{
			static void setText()
			{
				CryptoString.algorithmText = ChangeKey.changeIntToString(CryptoConstant.Algorithm.algorithm);
			}
		}

		static class PbeText
		{
			static void setText()
			{
				CryptoString.pbeAlgorithmText = ChangeKey.changeIntToString2(CryptoConstant.PBE.PBE_ALGORITHM);
			}
		}

		
	}	

	/**
	 * 暗号化に必要なstatic member variable
	 */
	static class Variable
	{
		/**
		 * encrypt and decrypt replace cipher on every call. Only GenerateKey writes ivSpec and
		 * keySpec.
		 */
		static class InnerVariable
		{
			protected static IvParameterSpecWrapper ivSpec = null;
			protected static CipherWrapper cipher = null;
		}
		
		protected static SecretKeySpecWrapper keySpec = null;
		
	}

	/**
	 * 暗号化に必要なstatic member variableを保存する込んだClass
	 */
	static class CryptoConstant
	{

		/**
		 * Each int becomes one char, so a string is as long as its array. For example, Algorithm's
		 * 20 ints give a 20-char transformation string.
		 */
		static class Algorithm
		{
			public final static int algorithm[] = { 305419833, 305419837, 305419819, 305419863, 
							305419835, 305419834, 305419835, 305419863, 
							305419816, 305419827, 305419835, 305419819, 
							305419853, 305419816, 305419801, 305419804, 
							305419804, 305419793, 305419798, 305419807 };
		}
		
		static class PBE
		{
			public final static int PBE_ALGORITHM[] = { 305419816, 305419834, 305419837, 305419823, 
				305419793, 305419788, 305419792, 305419819, 
				305419824, 305419833, 305419850, 305419853, 
				305419854, 305419833, 305419798, 305419804, 
				305419850, 305419853, 305419854, 305419834, 
				305419793, 305419788, 305419833, 305419837, 
				305419819, 305419861, 305419835, 305419834, 
				305419835, 305419861, 305419834, 305419835 };			
		}

		
		static class Salt
		{
			/**
			 * The salt and key arrays hold 24 ints each, so saltText and keyText have 24 chars.
			 */
			public final static int saltString[] = { 0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345 };
		}
		
		static class Key
		{
			public final static int keyString[] = { 0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345, 
							0x12345, 0x12345, 0x12345, 0x12345 } ;
		}
		
		static class Iv
		{
			/**
			 * These 16 ints give a 16-char ivText. That matches the 16 bytes GenerateKey copies
			 * when each char encodes to one byte.
			 */
			public final static int ivString[] = { 305419802, 305419823, 305419841, 305419793, 
							305419801, 305419823, 305419776, 305419796, 
							305419829, 305419808, 305419818, 305419796, 
							305419809, 305419823, 305419849, 305419792 };
		}
	
		static class AES
		{
			public final static int aesString[] = { 305419833, 305419837, 305419819 };
		}
		
		static class UTF8
		{
			public final static int utf8String[] = { 305419821, 305419820, 305419838, 305419861, 305419840 };
		}
	}
	
	/**
	 * The fields are private, but the nested classes of RsAndroidCrypto128 can still read and
	 * write them. They stay null until initSeedText runs.
	 */
	static class CryptoString
	{
		private static String algorithmText = null;
		private static String pbeAlgorithmText = null; 
		
		static class CryptoInnerString
		{
			private static String keyText = null, saltText = null, ivText = null;
		}
		
		static class CryptoInnerConst
		{
			private static String aesText = null, utf8Text = null;
		}
	}

	static class CheckNullText
	{
		static boolean isNull()
		{
			return (		
						CryptoString.algorithmText == null ||
						CryptoString.pbeAlgorithmText == null ||
						CryptoString.CryptoInnerString.saltText == null ||
						CryptoString.CryptoInnerString.keyText == null ||
						CryptoString.CryptoInnerString.ivText == null ||
						CryptoString.CryptoInnerConst.aesText == null ||
						CryptoString.CryptoInnerConst.utf8Text == null
					);
					
		}
	}
	
	/**
	 * String text を取得するClass
	 */
	static class ChangeKey
	{
		/**
		 * Allocates a char array as long as the input and fills it in place, one XOR-decoded char
		 * per int.
		 */
		public static String changeIntToString(int[] changeStringInt)
		{
			char[] cChanged = new char[changeStringInt.length];
			cChanged = InnerChangeKey.innerChangeIntToString(cChanged, changeStringInt);
			return new String(cChanged);
		}
		public static String changeIntToString2(int[] changeStringInt)
		{
			char[] cChanged = new char[changeStringInt.length];
			cChanged = InnerChangeKey.innerChangeIntToString(cChanged, changeStringInt);
			return new String(cChanged);
		}
		
		/**
		 * These mask fields are public and non-final, so the SetMask setters change what later
		 * decoding produces. MinusMask and FinalMask take their first values from the SetMask
		 * getters when their classes load.
		 */
		public static class OriginalMask
		{
			public static int SIG_MASK_1 = 0x12345678;
			public static int SIG_MASK_2 = 0x2048;
			
			static class Mask3
			{
				public static int SIG_MASK_3 = 0x80;
			}
			
			static class MinusMask
			{
				public static int SIG_MASK_MINUS = SetMask.InnerSetFinal.getMask1() - SetMask.GetMask.getMask2() - SetMask.GetMinus.getMask3();
			}
			
			static class FinalMask
			{
				public static int SIG_MASK_FINAL = SetMask.GetMinus.getMaskMinus() + SetMask.GetMask.getMask2() + SetMask.GetMinus.getMask3();
			}			
		}
	
		public static class SetMask
		{
			public static class InnerSetFinal
			{
				public static int getMask1()
				{
					return OriginalMask.SIG_MASK_1;
				}

				public static void setMaskFinal(int sIG_MASK_FINAL)
				{
					OriginalMask.FinalMask.SIG_MASK_FINAL = sIG_MASK_FINAL ^ 0x100;
				}				
				
			}
			
			public static class GetFinal
			{
				/**
				 * Recomputes the mask on every call as (mask1 - mask2 - mask3) + mask2 + mask3. In
				 * int arithmetic, even with overflow wraparound, this equals the current
				 * SIG_MASK_1. It also overwrites SIG_MASK_MINUS and SIG_MASK_FINAL as a side
				 * effect.
				 */
				public static int getMaskFinal()
				{
					OriginalMask.FinalMask.SIG_MASK_FINAL = GetMinus.getMaskMinus() + GetMask.getMask2() + GetMinus.getMask3();
					return OriginalMask.FinalMask.SIG_MASK_FINAL;
				}
			}

			public static class InnerSetMinus
			{
				public static void setMaskMinus(int sIG_MASK_MINUS)
				{
					OriginalMask.MinusMask.SIG_MASK_MINUS = sIG_MASK_MINUS ^ 0x80;
				}

				public static void setMask3(int mask3)
				{
					OriginalMask.Mask3.SIG_MASK_3 = mask3 & 0x4096;
				}
				
			}
			
			public static class GetMinus
			{
				public static int getMaskMinus()
				{
					OriginalMask.MinusMask.SIG_MASK_MINUS = InnerSetFinal.getMask1() - GetMask.getMask2() - getMask3();
					return OriginalMask.MinusMask.SIG_MASK_MINUS;					
				}
				
				public static int getMask3()
				{
					return OriginalMask.Mask3.SIG_MASK_3;
				}

			}
			
			public static class InnerSetMask
			{	
				/**
				 * 0x1024 is a hex bit pattern, so only those bits of the argument survive. Since
				 * getMaskFinal reduces to SIG_MASK_1, this changes every string decoded
				 * afterwards.
				 */
				public static void setMask1(int sIG_MASK_1)
				{
					OriginalMask.SIG_MASK_1 = sIG_MASK_1 & 0x1024;
				}

				public static void setMask2(int sIG_MASK_2)
				{
					OriginalMask.SIG_MASK_2 = sIG_MASK_2 & 0x2048;
				}
				
				
			}
			
			public static class GetMask
			{
				public static int getMask2()
				{
					return OriginalMask.SIG_MASK_2;
				}
			}
			
		}
	}
		
	static class InnerChangeKey
	{
		/**
		 * Decodes five ints into the caller's array in place, so cData must have at least five
		 * elements.
		 */
		static void tempMethod(char[] cData)
		{
			int sss[] = {5657413, 4539732, 38094149, 4408658, 7903557};
			innerChangeIntToString(cData, sss);
		}
		
		// Each value is XORed with the final mask to give one character
		static char[] innerChangeIntToString(char[] cChanged, int[] changeStringInt)
		{
			// cChanged must be at least as long as the int array. The (char) cast keeps only the
			// low 16 bits of each XOR result, and the mask is recomputed for each element.
			for (int i = 0; i < changeStringInt.length; i++)
			{
				cChanged[i] = (char) (changeStringInt[i] ^ ChangeKey.SetMask.GetFinal.getMaskFinal());
			}
			return cChanged;
		}
		
	}

	/**
	 * Sercet Key を取得するClass
	 */
	static class GetSecretKey
	{
		/**
		 * Derives the key from a PBEKeySpec: keyText is the password, saltText's default-charset
		 * bytes are the salt, 0x80 (128) is the iteration count and the key length is 128 bits. It
		 * builds a new factory on each call.
		 */
		private static SecretKeyWrapper getSecretKey() throws Exception
		{
			InitSeedText.initSeedText();

			byte[] salt = new String(CryptoString.CryptoInnerString.saltText).getBytes();
			
			SecretKeyFactoryWrapper sKeyFactory = new SecretKeyFactoryWrapper();
			sKeyFactory.setFactory(sKeyFactory.getInstance(CryptoString.pbeAlgorithmText));

			SecretKeyWrapper tmp = new SecretKeyWrapper();
			SecretKeyWrapper secret = new SecretKeyWrapper();
			
			tmp.setSecretKey(sKeyFactory.generateSecret(new PBEKeySpec(new String(CryptoString.CryptoInnerString.keyText).toCharArray(), salt, 0x80, 128)));
			// The derived key's encoded bytes are rewrapped as a SecretKeySpec named by aesText,
			// so the Cipher receives a key of that algorithm rather than the PBE key type.
			secret.setSecretKey(new SecretKeySpecWrapper(tmp.getSecretKey().getEncoded(), new String(CryptoString.CryptoInnerConst.aesText)));
			
			return secret;
		}
	}
}
