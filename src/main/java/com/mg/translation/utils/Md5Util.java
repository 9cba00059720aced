/*
 * Hashes a string or a byte array with MD5 and renders the 16-byte digest as 32 lower-case hex
 * characters, two per byte, through bytesToHex and byteToHex.
 */
package com.mg.translation.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static final String hexDigits[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteToHex(byte iByte) {
        int iRet = iByte;
        // Java bytes are signed, so adding 256 maps -128..-1 to 128..255. For example, byte -1
        // becomes 255, which splits into 15 and 15 and prints as ff, while byte 10 prints as 0a.
        if (iRet < 0) {
            iRet = iRet + 256;
        }

        int iD1 = iRet / 16;
        int iD2 = iRet % 16;

        return hexDigits[iD1] + hexDigits[iD2];
    }

    private static String byteToUnsignedString(byte iByte) {
        int iRet = iByte;
        System.out.println("iRet1=" + iRet);

        if (iRet < 0) {
            iRet = iRet + 256;
        }
        return String.valueOf(iRet);
    }

    private static String bytesToHex(byte[] iByte) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < iByte.length; i++) {
            stringBuffer.append(byteToHex(iByte[i]));
        }

        return stringBuffer.toString();
    }

    public static String md5String(String message) {

        // falls back to the input when MD5 is unavailable
        String res = message;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on that charset.
            byte[] md = mdTemp.digest(message.getBytes());
            res = bytesToHex(md);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String md5Bytes(byte[] bytes) {
        // Unlike md5String, this method leaves the result null when MD5 is unavailable, instead of
        // returning the input.
        String res = null;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            byte[] md = mdTemp.digest(bytes);
            res = bytesToHex(md);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return res;
    }


}
