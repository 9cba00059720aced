/*
 * Shared keys and values: string keys for ads, text size, speed options, stored ids and state,
 * plus retry counts, on/off flags and mode names. Fields are final except retryDelay,
 * versionStateKey, googleAutoTipsKey and the four level fields, which any code can reassign at
 * runtime.
 */
package com.mg.base;

public class Constants {

    public static final String adSplashKey = "AD_SPLASH_KEY";
    public static final String adInterstitialKey = "AD_INTERSITIAL_KEY";
    public static final String adBannerKey = "AD_BANNER_KEY";
    public static final String adVideoKey = "AD_VIDEO_KEY";

    public static final String adFirstDialogKey = "AD_FIRST_DIALOG_KEY";

    public static final String adInterstitialTimeKey = "AD_INTERSITIAL_TIME_KEY";
    public static final String adInterstitialVideoTimeKey = "AD_INTERSITIAL_VIDEO_TIME_KEY";

    public static final String textSizeAutoKey = "TEXTSIZE_AUTO_KEY";
    public static final String textSizeAutoSizeKey = "TEXTSIZE_AUTO_SIZE_KEY";
    public static final String textSizeDefaultSizeKey = "TEXTSIZE_DEFAULT_SIZE_KEY";

    public static final String speedSourceShowKey = "SPEED_SOURCE_SHOW_KEY";
    public static final String speedTypeShowKey = "SPEED_TYPE_SHOW_KEY";
    public static final String subtitleResultShowKey = "SUBTITLE_RESULT_SHOW_KEY";

    public static final String autoSaveResultKey = "AUTO_SAVE_RESULT_KEY";
    public static final String speedHideOptionKey = "SPEED_HIDE_OPTION_KEY";
    public static final String speedAutoSpeedKey = "SPEED_AUTO_SPEED_KEY";
    public static final String speedQueueKey = "SPEED_QUEUE_KEY";
    public static final String speedRateKey = "SPEED_RATE_KEY";

    /**
     * Integer on/off states, parallel to the string flags flagOff and flagOn below.
     */
    public interface ToggleState {
        int stateOff = 0;
        int stateOn = 1;
    }


    /**
     * Retry counts; retryDelay, unlike these, is mutable and starts at 0.
     */
    public static final int maxRetryCount = 12;
    public static final int networkRetryCount = 11;

    public static final int defaultRetryCount = 2;

    public static int retryDelay = 0;

    public static final String baiduAppIdListKey = "BAIDU_APPID_LIST_INFO";

    public static final String umengChannelPrefix = "UMENG_CHANNEL_PRE";

    public static final String phoneIdPrefix = "PHONE_ID_NEW_PRE";

    public static final String newPhoneIdPrefix = "NEW_PHONE_ID_PRE";


    public static String versionStateKey = "VERSION_STATE";
    public static String googleAutoTipsKey = "GOOGLE_AUTO_TIPS";


    public static final String userDateInfoKey = "USER_DATE_INFO";
    public static final String videoCountKey = "VIDEO_COUNT_VALUE";

    public static final String userIsSimulatorKey = "USER_IS_SIMULATOR";

    public static final String splashLastTypeKey = "SPLASH_LAST_TYPE";

    /**
     * String forms of off and on, "0" and "1".
     */
    public final static String flagOff = "0";
    public final static String flagOn = "1";

    public static final String speedModeFast = "fast";
    public static final String speedModeBest = "best";

    public final static String speedModeSparse = "sparse";
    public final static String speedModeDense = "dense";

    /**
     * Not final, so their values can change at runtime; code should not assume from the names that
     * they stay 1, 2, 4 and 5.
     */
    public static int levelOne =1;
    public static int levelTwo =2;
    public static int levelFour =4;
    public static int levelFive =5;


    public final static String paramFromBackgroundKey = "PARAMETER_IS_FROM_BACKGROUND";

    public final static String noAdCountChangeKey = "NO_AD_COUNT_CHANGE";

    public static final String vipStateKey = "vipState";




}
