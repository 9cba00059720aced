/*
 * Converts between strings, byte arrays and Base64 text via android.util.Base64, and adds a
 * decoded-length estimate and a validity check. isBase64 builds on the other methods: it decodes
 * to UTF-8, re-encodes with encodeStringToBase64 and compares the result with the input.
 */
package com.mg.base;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 工具类
 */

public class Base64Utils {
    /**
     * 判断BASE64字符串长度
     */
    public static long getDecodedLength(String base64) {
        // Example "QUI=": the last 10 chars hold '=' at index 3, so 4-3=1 padding char is dropped.
        // Length becomes 3, and 3-(3+3)/4 gives 2 decoded bytes. "QUJD" has no '=' and gives
        // 4-7/4=3. A '=' at index 0 of the window counts as no padding.
        int length = base64.length();
        int eqSignIndex = base64.substring(Math.max(0, length - 10)).indexOf("=");
        eqSignIndex = eqSignIndex > 0 ? Math.min(length, 10) - eqSignIndex : 0;
        length = (length - eqSignIndex);
        length -= (length + 3) / 4;
        return length;
    }

    /**
     * 解码base64字符串转String
     */
    public static String decodeBase64ToString(final String base64) {
        String text = null;

        // Null or empty input returns null without decoding; malformed Base64 throws
        // IllegalArgumentException out of this method.
        if (TextUtils.isEmpty(base64)) {
            return text;
        }

        try {
            text = new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 解码bytes转字节字符串
     */
    public static String decodeBytesToString(byte[] bytes) {
        String text = null;
        try {
            text = new String(Base64.decode(bytes, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 解码base64字符串转bytes[]
     */
    public static byte[] decodeBase64ToBytes(String encodedString) {
        return Base64.decode(encodedString, Base64.DEFAULT);
    }

    /**
     * 字符串数据Base64编码
     */
    public static String encodeStringToBase64(final String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            // Uses the platform default charset, and DEFAULT flags add line breaks, which isBase64
            // strips before comparing.
            return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
        }
    }

    /**
     * bytes[]Base64编码
     */
    public static String encodeBytesToBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String encodeBytesToBase64NoWrap(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 判断字符串是否是Base64编码
     */
    public static boolean isBase64(final String str) {

        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            String tempStr;
            try {
                tempStr = encodeStringToBase64(decodeBase64ToString(str));
            } catch (IllegalArgumentException e) {
                // 非法的Base64字符
                return false;
            }
            if (tempStr == null) {
                return false;
            }

            // The class also removes '*'. Only input already in unwrapped canonical form passes:
            // "QUJD" decodes to "ABC", re-encodes to "QUJD" plus a newline, strips to "QUJD" and
            // matches. Bytes that are not valid UTF-8 do not round-trip and give false.
            tempStr = tempStr.replaceAll("[\\s*\t\n\r]", "");

            if (str.equals(tempStr)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断字符串是否不是Base64编码
     */
    public static boolean isNotBase64(final String str) {

        return !isBase64(str);

    }

}
