package com.mg.base;

import android.os.Build;

public class RomUtils {


    private static final String romHuawei = "huawei";
    private static final String romHonor = "honor";


    /**
     * 是否为华为或者荣耀手机
     * 辨别方式：品牌或制造商名称
     *
     * @return true | false
     */
    public static boolean isHuaweiOrHonor() {
        return isRomMatch(romHuawei, romHonor);
    }

    /**
     * 是否为小米手机
     * 小米：品牌或制造商名称
     */
    private static final String romXiaomi = "xiaomi";

    public static boolean isXiaomi() {
        return isRomMatch(romXiaomi);
    }

    /**
     * 是否为魅族手机
     * 魅族：品牌或制造商名称
     */
    private static final String romMeizu = "meizu";

    public static boolean isMeizu() {
        return isRomMatch(romMeizu);
    }


    /** ==============================================分割线=============================================
     *这里也写几个常用手机系统的辨别方式，主要通过名称
     */

    /**
     * 是否为oppo手机
     * oppo ：品牌或制造商名称
     */
    private static final String romOppo = "oppo";

    public static boolean isOppo() {
        return isRomMatch(romOppo);
    }

    private static boolean isRomMatch(String... arg) {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        for (String item : arg) {
            if (item.equalsIgnoreCase(brand) || item.equalsIgnoreCase(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为三星手机
     * 三星：品牌或制造商名称
     */
    private static final String romSamsung = "samsung";

    public static boolean isSamsung() {
        return isRomMatch(romSamsung);
    }

    /**
     * 是否为锤子手机
     * 锤子：品牌或制造商名称
     */
    private static final String romSmartisan = "smartisan";

    public static boolean isSmartisan() {
        return isRomMatch(romSmartisan);
    }

    /**
     * 是否为 Vivo 手机
     * Vivo：品牌或制造商名称
     */
    private static final String romVivo = "vivo";

    public static boolean isVivo() {
        return isRomMatch(romVivo);
    }

    /**
     * Vendor ROMs whose overlay permission, below Android O, is granted in their own settings
     * screen rather than the one Settings.canDrawOverlays reports on.
     */
    public static class Detector {

        public static boolean isOldRom() {
            return isXiaomi() || isMeizu() || isHuaweiOrHonor() || isOppo() || isVivo();
        }
    }
}
