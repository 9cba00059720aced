/*
 * Computes MD5 digests of strings or byte arrays as lowercase hex text, two characters per byte,
 * so each digest gives 32 characters.
 */
package com.mg.base;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Negative bytes get 256 added to reach 0..255 before being split into two hex digits; byte -1
	 * becomes 255, so 15 and 15 give "ff", and byte 10 gives "0a".
	 */
	private static String byteToHex(byte b)
	{
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	private static String byteToUnsignedString(byte b)
	{
		int iRet = 0;
		iRet = b;
		System.out.println("iRet1=" + iRet);
		if (iRet < 0)
		{
			iRet += 256;
		}

		return String.valueOf(iRet);
	}

	private static String bytesToHex(byte bytes[])
	{
		StringBuffer s3 = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
			s3.append(byteToHex(bytes[i]));
		return s3.toString();
	}

	public static String md5(String string)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Uses the platform default charset; if MD5 is unavailable, the input string is
			// returned unchanged.
			byte[] buf = md.digest(string.getBytes());
			string = bytesToHex(buf);
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		return string;
	}

	public static String md5(byte[] byteData)
	{
		String ret = null;
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = md.digest(byteData);
			ret = bytesToHex(buf);
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		return ret;
	}
}
