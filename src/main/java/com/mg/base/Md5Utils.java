/*
 * MD5 digests rendered as lowercase hex. md5WithKey hashes the source followed by the key, and
 * md5Hex hashes a string's default-charset bytes. md5Hex delegates the hashing and hex conversion
 * to md5HexBytes. All three return null if the digest fails.
 */
package com.mg.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 参数进行MD5签名
     *
     * @param strSrc
     * @param key
     * @return
     */
    public static String md5WithKey(String strSrc, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strSrc.getBytes(StandardCharsets.UTF_8));
            //追加key并计算摘要
            byte[] digets = md.digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < digets.length; i++) {
                int tempC = 0xff & digets[i];//取最低8位
                // OR-ing with 0xffffff00 forces eight hex digits, and substring(6) keeps the last
                // two, which preserves leading zeros: byte 0x0a becomes "ffffff0a" and then "0a".
                int temDes = (tempC | 0xffffff00);
                String temp2 = Integer.toHexString((temDes));
                temp2 = temp2.substring(6);
                str.append(temp2);
            }
            return str.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * md5 sum
     *
     * @param plaintext
     * @return
     */
    public static final String md5Hex(String plaintext) {
        return md5HexBytes(plaintext.getBytes());
    }

    /**
     * bytes sum
     *
     * @param btInput
     * @return
     */
    public static final String md5HexBytes(byte[] btInput) {
        char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, and the mask drops sign extension. Byte 0xAB gives 'a'
                // from the high nibble and 'b' from the low one, so a 16-byte digest yields 32
                // chars.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void demo(String[] args) {

        String str = "cXV0dDE0ODVmNzkyMzlmNDQ5ZTBiNzFkNGMzZDExZGY2MDJjYjEuMS4xYW5kcm9pZEhPTk9SMTU2MDc2NTE5OQ==dklhanns154s54df";
        String md5 = md5Hex(str);


    }
}
