/*
 * Symmetric AES in CBC mode with PKCS5 padding, using one fixed key and IV for every call, so
 * decrypt accepts only output made with that same pair. encrypt returns Base64 text bytes without
 * line wrapping, and decrypt expects the same form. Both return null instead of throwing on
 * failure.
 */
package com.mg.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/********************
 * AES 加密
 *******************/

public class CryptoUtils {

	/**
	 * Shared by both directions; changing either array makes previously encrypted data
	 * undecryptable.
	 */
	public static final byte[] key = "AES_KEY_PLACEHOLDER_32_BYTES_XXX".getBytes(StandardCharsets.UTF_8);
	public static final byte[] iv = "IV_PLACEHOLDER16".getBytes(StandardCharsets.UTF_8);

	/**
	 * 加密
	 */
	public static byte[] encrypt(byte[] res) {
		byte[] encrypted = null;
		try {
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
			IvParameterSpec iv = new IvParameterSpec(CryptoUtils.iv);
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, keySpec, iv);
			encrypted = c.doFinal(res, 0, res.length);
			byte[] encode = Base64.encode(encrypted, Base64.NO_WRAP);

			return encode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解密
	 */
	public static String decrypt(byte[] data) {

		try {
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
			IvParameterSpec iv = new IvParameterSpec(CryptoUtils.iv);
			Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			encryptCipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
			byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
			// Builds the String with the platform default charset.
			String output = new String(encryptCipher.doFinal(bytes, 0, bytes.length));
			return output;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			System.gc();
			e.printStackTrace();
		}

		return null;
	}
}
