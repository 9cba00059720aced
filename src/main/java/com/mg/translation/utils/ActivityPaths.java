/*
 * Collects fully qualified activity class names for several build variants, told apart by package
 * prefix, along with one error code and a set of upper-case key strings. Nothing here runs; every
 * field is a static final constant that other classes read. Because each one is a compile-time
 * constant, javac copies its value into every class that reads it, so a change here reaches those
 * classes only after they are recompiled too.
 */
package com.mg.translation.utils;

public class ActivityPaths {
    /**
     * The first group has nothing after com.mg.yurao but the module path, and the groups below
     * repeat the same screens under longer package roots. These are plain strings, so a mistyped
     * class name is not caught when compiling and shows up only when something resolves it at run
     * time.
     */
    public static final String mainActivityName = "com.mg.yurao.module.main.MainActivity";
    public static final String newHuaweiMainActivityName = "com.mg.yurao.newhuawei.module.main.MainActivity";
    public static final String imageActivityName = "com.mg.yurao.module.image.ImageActivity";
    public static final String newHuaweiImageActivityName = "com.mg.yurao.newhuawei.module.image.ImageActivity";
    public static final String vipActivityName = "com.mg.yurao.module.userinfo.vip.VipActivity";
    public static final String settingsActivityName = "com.mg.yurao.module.setting.SettingsActivity";
    public static final String newHuaweiSettingsActivityName = "com.mg.yurao.newhuawei.setting.SettingsActivity";
    /**
     * Not a literal: it takes the value of AppConstants.taskActivityPath, so both classes share
     * one definition. The settings and vip names in this class, by contrast, repeat strings that
     * AppConstants also spells out.
     */
    public static final String taskActivityName = AppConstants.taskActivityPath;
    public static final String newHuaweiAdActivityName = "com.mg.yurao.newhuawei.module.ad.module.ad.AdActivity";
    public static final String newHuaweiVipActivityName = "com.mg.yurao.newhuawei.module.userinfo.vip.VipActivity";
    /**
     * The same screens as the first group, under the com.mg.yurao.google root, with each constant
     * naming one screen's class.
     */
    public static final String yuraoGoogleMainActivityName = "com.mg.yurao.google.module.main.MainActivity";
    public static final String yuraoGoogleImageActivityName = "com.mg.yurao.google.module.image.ImageActivity";
    public static final String yuraoGoogleVipActivityName = "com.mg.yurao.google.module.userinfo.vip.VipActivity";
    public static final String yuraoGoogleSettingsActivityName = "com.mg.yurao.google.module.setting.SettingsActivity";
    public static final String yuraoGoogleAdActivityName = "com.mg.yurao.google.module.ad.module.ad.AdActivity";
    /**
     * A separate package root, com.screen.translate.google, with the same five screens: main,
     * image, vip, settings and ad.
     */
    public static final String screenGoogleMainActivityName = "com.screen.translate.google.module.main.MainActivity";
    public static final String screenGoogleImageActivityName = "com.screen.translate.google.module.image.ImageActivity";
    public static final String screenGoogleVipActivityName = "com.screen.translate.google.module.userinfo.vip.VipActivity";
    public static final String screenGoogleSettingsActivityName = "com.screen.translate.google.module.setting.SettingsActivity";
    public static final String screenGoogleAdActivityName = "com.screen.translate.google.module.ad.module.ad.AdActivity";
    /**
     * Entries under com.newmg.yurao.pro. This group has a buy screen instead of a vip screen, and
     * its settings and ad classes sit outside the module package.
     */
    public static final String proSettingsActivityName = "com.newmg.yurao.pro.setting.SettingsActivity";
    public static final String proBuyActivityName = "com.newmg.yurao.pro.module.buy.BuyActivity";
    public static final String proMainActivityName = "com.newmg.yurao.pro.module.main.MainActivity";
    public static final String proImageActivityName = "com.newmg.yurao.pro.module.image.ImageActivity";
    public static final String proAdActivityName = "com.newmg.yurao.pro.ad.AdActivity";
    // 字幕
    public static final String mgSubtitleMainActivityName = "com.mg.subtitle.module.main.MainActivity";
    public static final String subtitleGoogleMainActivityName = "com.mg.subtitle.google.module.main.MainActivity";
    public static final String subtitleGoogleVipActivityName = "com.mg.subtitle.google.module.userinfo.vip.VipActivity";
    public static final String mgSubtitleGoogleAdActivityName = "com.mg.subtitle.google.module.userinfo.ad.AdActivity";

    public static final String subtitleGoogleSettingsActivityName = "com.mg.subtitle.google.module.setting.SettingsActivity";

    /**
     * These three use the com.subtitle.google root, not com.mg.subtitle.google as above; the two
     * roots are distinct packages, so the constants are not interchangeable.
     */
    public static final String subtitleVipActivityName = "com.subtitle.google.module.userinfo.vip.VipActivity";
    public static final String subtitleAdActivityName = "com.subtitle.google.module.ad.AdActivity";
    public static final String subtitleSettingsActivityName = "com.subtitle.google.module.setting.SettingsActivity";

    public static final String subtitleVoiceUserActivityName = "com.subtitle.voice.google.module.userinfo.UserActivity";

    /**
     * Same value, -301, as AppConstants.errorCodeNegative, but declared separately, so changing
     * one does not change the other.
     */
    public static final int errorCode = -301;

    /**
     * Upper-case key strings ending in _TRANSLATE_STATE. Their values are all distinct, so no two
     * constants name the same entry wherever they serve as keys.
     */
    public static final String irctcapiTranslateState = "IRCTCAPI_TRANSLATE_STATE";
    public static final String transloTranslateState = "TRANSLO_TRANSLATE_STATE";
    public static final String memoryTranslateState = "MEMORY_TRANSLATE_STATE";
    public static final String undergroundTranslateState = "UNDERGROUND_TRANSLATE_STATE";
    public static final String microsoftTranslateState = "MICROSOFT_TRANSLATE_STATE";
    public static final String justmobiTranslateState = "JUSTMOBI_TRANSLATE_STATE";
    public static final String multiTranslateState = "MULTI_TRANSLATE_STATE";
    public static final String plusTranslateState = "PLUS_TRANSLATE_STATE";
    public static final String websitePlusTranslateState = "WEBSITE_PLUS_TRANSLATE_STATE";
    public static final String aiTranslateState = "AI_TRANSLATE_STATE";
    public static final String aibitTranslateState = "AIBIT_TRANSLATE_STATE";
    public static final String riverstoneTranslateState = "RIVERSTONE_TRANSLATE_STATE";
    public static final String mixerboxTranslateState = "MIXERBOX_TRANSLATE_STATE";
    public static final String deepTranslateState = "DEEP_TRANSLATE_STATE";
    public static final String ydTranslateState = "YD_TRANSLATE_STATE";
    public static final String baiduTranslateState = "BD_TRANSLATE_STATE";
    public static final String microsoftVipTranslateState = "MICROSOFT_VIP_TRANSLATE_STATE";
    public static final String devTranslateState = "DEV_TRANSLATE_STATE";
    public static final String youdaoTranslateState = "YOUDAO_TRANSLATE_STATE";
    /**
     * The 1 in these names does not appear in the values, which end in _NEW instead, so code
     * should refer to them by constant and not rebuild the string from the name.
     */
    public static final String googleFreeTranslateState1 = "GOOGLE_FREE_TRANSLATE_STATE_NEW";
    public static final String googleTranslateLastUserTime = "GOOGLE_TRANSLATE_LAST_USER_TIME";
    public static final String googleFreeClientState1 = "GOOGLE_FREE_CLIENT_STATE_NEW";
    public static final String googleClientTranslateLastUserTime = "GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME";
    /**
     * Class names for the com.mg.chat variants, with the buy, main, ad and image screens each
     * appearing once per package root.
     */
    public static final String chatBuyActivityName = "com.mg.chat.buy.BuyActivity";
    public static final String chatAdActivityName = "com.mg.chat.module.ad.AdActivity";
    public static final String chatMainActivityName = "com.mg.chat.module.main.MainActivity";
    public static final String chatImageActivityName = "com.mg.chat.module.image.ImageActivity";
    public static final String chatNewHuaweiBuyActivityName = "com.mg.chat.newhuawei.buy.BuyActivity";
    public static final String chatNewHuaweiMainActivityName = "com.mg.chat.newhuawei.module.main.MainActivity";
    public static final String chatNewHuaweiAdActivityName = "com.mg.chat.newhuawei.module.ad.AdActivity";
    public static final String chatNewHuaweiImageActivityName = "com.mg.chat.newhuawei.module.image.ImageActivity";

}
