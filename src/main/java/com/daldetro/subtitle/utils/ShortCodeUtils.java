/*
 * Turns a non-negative int into a short code and back again. encode writes the number in base
 * RADIX, most significant digit first, using ALPHABET entries as digits, then pads to CODE_LENGTH
 * with SEPARATOR followed by random alphabet characters. decode drops everything from the first
 * SEPARATOR onward and reads the rest back as digits. Padding of two or more characters is random,
 * so one number can encode to different strings that all decode to it.
 */
package com.daldetro.subtitle.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class ShortCodeUtils {

    private static final int CODE_LENGTH = 6;

    // 用于补齐的分隔符
    private static final String SEPARATOR = "Z";

    // 确保分隔符 'Z' 不在字符集中，否则无法区分
    private static final String[] ALPHABET = {
            "2", "3", "4", "5", "6", "7", "8", "9",
            "A", "B", "C", "D", "E", "F", "G", "H",
            "J", "K", "L", "M", "N", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y"
    };

    /**
     * 31 entries minus one gives 30, the base used by both encodeDigits and decodeDigits; the two
     * must agree.
     */
    private static final int RADIX = ALPHABET.length - 1;

    private static int decodeDigits(String decode) {
        int length = decode.length();
        int result = 0;
        List<String> alphabet = Arrays.asList(ALPHABET);
        for (int i = 0; i < length; i++) {
            String part = decode.substring(i, i + 1);
            // Stops at the separator or at any character not in ALPHABET and returns what was read
            // so far; an empty string yields 0.
            if (SEPARATOR.equals(part) || !alphabet.contains(part)) {
                break;
            }
            // For "5C": '5' is index 3, giving 3; then 'C' is index 10, giving 3*30+10 = 100.
            result = result * RADIX + alphabet.indexOf(part);
        }
        return result;
    }

    /**
     * 生成指定长度的随机字符串用于补齐
     */
    private static String randomPadding(int length) {
        // Padding characters come from ALPHABET, which has no Z, so in any code from encode the
        // first Z is the separator.
        Random random = new Random();
        String result = "";
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(RADIX);
            result += ALPHABET[num];
        }
        return result;
    }

    public static String encode(int number) {
        String encoded = encodeDigits(number);

        int currentLength = encoded.length();
        int neededPadding = CODE_LENGTH - currentLength;

        // With "5C" (length 2), neededPadding is 4, giving "5C" + "Z" + 3 random characters, six
        // in all. Length 5 gets only "Z", and length 6 or more gets no padding.
        if (neededPadding > 1) {
            // 需要补齐两个或更多位
            // 格式为：[Code] + [Z] + [随机字符串]

            // 随机字符串的长度 = neededPadding - 1 (留出一位给 'Z')
            int randomLength = neededPadding - 1;

            encoded += SEPARATOR; // 加入分隔符 'Z'
            encoded += randomPadding(randomLength);

        } else if (neededPadding == 1) {
            // 只需要补齐一位，只补 'Z'
            encoded += SEPARATOR;
        }

        return encoded;
    }

    /**
     * A quotient of 0 means a single digit, a quotient below 30 gives two digits, and larger
     * quotients recurse for the higher digits. For 100, lastNumber is 10 and result is 3, giving
     * ALPHABET[3] + ALPHABET[10], "5C".
     */
    private static String encodeDigits(int number) {
        int lastNumber = number % RADIX;
        int result = number / RADIX;
        if (result == 0) {
            return ALPHABET[number];
        }
        if (result < RADIX) {
            return ALPHABET[result] + ALPHABET[lastNumber];
        }
        return encodeDigits(result) + ALPHABET[lastNumber];
    }

    public static int decode(String code) {
        int separatorIndex = code.indexOf(SEPARATOR);
        // A code with no separator, or with one at position 0, goes whole to decodeDigits; in the
        // second case decoding stops at the Z and returns 0.
        String validCode = separatorIndex > 0 ? code.substring(0, separatorIndex) : code;
        return decodeDigits(validCode);
    }
}
