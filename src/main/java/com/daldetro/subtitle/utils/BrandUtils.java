/*
 * Tells which phone maker built the device by comparing fixed lowercase names with the platform's
 * Build.BRAND and Build.MANUFACTURER fields. Each public check passes one or two names to a shared
 * varargs matcher and returns its result.
 */
package com.daldetro.subtitle.utils;

import android.os.Build;

public class BrandUtils {
    private static final String huaweiBrand = "huawei";
    private static final String honorBrand = "honor";
    private static final String xiaomiBrand = "xiaomi";
    private static final String vivoBrand = "vivo";

    private static final String oppoBrand = "oppo";
    private static final String meizuBrand = "meizu";
    private static final String samsungBrand = "samsung";

    private static final String smartisanBrand = "smartisan";

    public static boolean isHuaweiOrHonor() {
        // Passes two names, so a match on either name, in either Build field, returns true.
        return matchesBrand(huaweiBrand, honorBrand);
    }

    public static boolean isXiaomi() {
        return matchesBrand(xiaomiBrand);
    }

    public static boolean isMeizu() {
        return matchesBrand(meizuBrand);
    }

    public static boolean isOppo() {
        return matchesBrand(oppoBrand);
    }

    /**
     * Returns true at the first name that equals either field, ignoring case, so a device whose
     * brand and manufacturer differ still matches on either one. An empty argument list skips the
     * loop and returns false.
     */
    private static boolean matchesBrand(String... brands) {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        for (String targetBrand : brands) {
            // equalsIgnoreCase is called on the constant, not on the Build field, so a null field
            // gives false instead of a NullPointerException.
            if (targetBrand.equalsIgnoreCase(brand) || targetBrand.equalsIgnoreCase(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSamsung() {
        return matchesBrand(samsungBrand);
    }


    public static boolean isSmartisan() {
        return matchesBrand(smartisanBrand);
    }


    public static boolean isVivo() {
        return matchesBrand(vivoBrand);
    }


}
