/*
 * Gathers the key strings, activity class names and small integer constants shared across the app.
 * Some fields are static final and others only static. The non-final ones are ordinary mutable
 * fields that any code can reassign at run time, and because they are not compile-time constants,
 * readers see the current value and not a copy made when compiling. The final String and int
 * fields are inlined into the classes that read them.
 */
package com.mg.translation.utils;

public class AppConstants {

    /**
     * Not final, so every reader shares this one field, and assigning it anywhere changes the key
     * for all later reads.
     */
    public static String floatViewStateChange = "FLOATVIEW_STATE_CHANGE";
    public static String speedTipsStateKey = "SPEED_TIPS_STATE_KEY";
    public static final String tipsFirst = "TIPS_FIRST";
    public static final String speedTipsFirst = "SPEED_TIPS_FIRST";
    /**
     * Keys prefixed FH_NEW_ named for the positions and sizes of the result, speed result and crop
     * areas. The X/Y and width/height keys come in pairs with distinct values.
     */
    public static String newResultXPosition = "FH_NEW_RESULT_X_POSITION";
    public static String newResultYPosition = "FH_NEW_RESULT_Y_POSITION";
    public static String newSpeedResultWidth = "FH_NEW_SPEED_RESULT_WIDTH";
    public static String newSpeedResultHeight = "FH_NEW_SPEED_RESULT_HEIGHT";
    public static String newCropXPosition = "FH_NEW_CROP_X_POSITION";
    public static String newCropYPosition = "FH_NEW_CROP_Y_POSITION";
    public static String newCropWidth = "FH_NEW_CROP_WIDTH";
    public static String newCropHeight = "FH_NEW_CROP_HEIGHT";
    public static String speedOcrValueChange = "SPEED_OCR_VALUE_CHANGE";
    public static final String speedTranslateValueChange = "SPEED_TRANSLATE_VALUE_CHANGE";
    public static String sourceValueChange = "SOURCE_VALUE_CHANGE";
    public static final String translateValueChange = "TRANSLATE_VALUE_CHANGE";
    public static String pictureOcrValueChange = "PICTURE_OCR_VALUE_CHANGE";
    public static String textOcrValueChange = "TEXT_OCR_VALUE_CHANGE";
    public static final String textTranslateValueChange = "TEXT_TRANSLATE_VALUE_CHANGE";
    public static final String pictureTranslateValueChange = "PICTURE_TRANSLATE_VALUE_CHANGE";
    /**
     * The lower-case ocr_type, translate_type and speed_type values differ from the upper-case
     * *_CHANGE keys next to them; each pair is two separate keys, not two spellings of one.
     */
    public static final String ocrType = "ocr_type";
    public static String ocrTypeChange = "OCR_TYPE_CHANGE";
    public static final String translateType = "translate_type";
    public static final String translateTypeChange = "TRANSLATE_TYPE_CHANGE";
    public static final String speedType = "speed_type";
    public static String speedTypeChange = "SPEED_TYPE_CHANGE";
    public static String speedSourceChange = "SPEED_SOURCE_CHANGE";
    public static final String speedSourceValue = "SPEED_SOURCE_VALUE";
    public static final String scenesTypeChange = "SCENES_TYPE_CHANGE";
    public static final String scenesTypeValue = "SCENES_TYPE_VALUE";
    public static String expireNoTime = "EXPIRE_NO_TIME";
    public static final String expireValue = "EXPIRE_VALUE";
    /**
     * Language keys come in four sets (plain, speed, text and picture), each with a source key and
     * a translate key whose values differ.
     */
    public static final String sourceCountryLanguage = "source_country_language";
    public static final String translateCountryLanguage = "translate_country_language";
    public static final String speedSourceCountryLanguage = "speed_source_country_language";
    public static final String speedTranslateCountryLanguage = "speed_translate_country_language";
    public static final String textSourceCountryLanguage = "text_source_country_language";
    public static final String textTranslateCountryLanguage = "text_translate_country_language";
    public static final String pictureSourceCountryLanguage = "picture_source_country_language";
    public static final String pictureTranslateCountryLanguage = "picture_translate_country_language";
    public static String settingBackgroundValueChange = "SETTING_BACKGROUND_VALUE_CHANGE";
    public static String settingAlphaValueChange = "SETTING_ALPHA_VALUE_CHANGE";
    public static String settingTextSizeValueChange = "SETTING_TEXTSIZE_VALUE_CHANGE";
    public static String settingTextColorValueChange = "SETTING_TEXTCOLOR_VALUE_CHANGE";
    public static String settingHideSourceValueChange = "SETTING_HIDE_SOURCE_VALUE_CHANGE";
    /**
     * These FH_ keys lack the NEW part that the keys above carry, so the two sets never share a
     * value.
     */
    public static String floatXPosition = "FH_FLOAT_X_POSITION";
    public static String floatYPosition = "FH_FLOAT_Y_POSITION";
    public static String resultXPosition = "FH_RESULT_X_POSITION";
    public static String resultYPosition = "FH_RESULT_Y_POSITION";
    public static String speedOptionValueChange = "SPEEND_OPTION_VALUE_CHANGE";
    public static final String speechSwitchValueChange = "SPEECH_SWITCH_VALUE_CHANGE";
    /**
     * Activity class names. settingsActivityName and vipActivityName hold the same strings as the
     * fields of those names in ActivityPaths, but they are declared separately.
     */
    public static final String adActivityName = "com.mg.yurao.module.ad.AdActivity";
    public static final String settingsActivityName = "com.mg.yurao.module.setting.SettingsActivity";
    public static final String newmgSettingsActivityName = "com.newmg.yurao.pro.setting.SettingsActivity";
    public static final String mgSubtitleSettingsActivityName = "com.mg.subtitle.module.setting.SettingsActivity";
    public static final String vipActivityName = "com.mg.yurao.module.userinfo.vip.VipActivity";
    /**
     * Adds a .PRO suffix to the VipActivity path, so it never equals vipActivityName.
     */
    public static final String vipActivityProName = "com.mg.yurao.module.ad.VipActivity.PRO";
    public static final String paySuccessChange = "PAY_SUCCESS_CHANGE";
    public static final String paySuccessSpeedChange = "PAY_SUCCESS_SPEED_CHANGE";
    public static final String screenImageType = "SCREEN_IMAGE_TYPE";
    public static final String parameterTypeKey = "PARAMETER_TYPE_STR";
    public static final String parameterMediaProjectionCodeKey = "PARAMETER_MEDIAPROJECTION_CODE_STR";
    public static final String parameterMediaProjectionDataKey = "PARAMETER_MEDIAPROJECTION_DATA_STR";
    public static final String parameterFromServiceKey = "PARAMETER_FROM_SERVICE_KEY";
    public static final String connectStateKey = "CONNECT_STATE";
    public static String leanCloudConnectError = "LEANCLOUD_CONNECT_ERROR";
    public static String mediaProjectionConnectError = "MEDIAPROJECTION_CONNECT_ERROR";
    public static final String baiduCustomizeKey = "BAIDU_CUSTOMIZE_KEY";
    public static final String actionAdClose = "ACTION_AD_CLOSE";
    public static final String actionFloatAlpha = "ACTION_FLOAT_ALPHA";
    public static final String actionFloatSize = "ACTION_FLOAT_SIZE";
    public static final String actionFloatAutoAlign = "ACTION_FLOAT_AUTO_ALIGN";
    public static final String actionFloatAutoHide = "ACTION_FLOAT_AUTO_HIDDE";
    /**
     * removeAdActivityPath and removeAdActivityName hold one string, as do the two .PRO constants
     * below; changing one of a pair leaves the other untouched.
     */
    public static final String removeAdActivityPath = "com.mg.yurao.module.buy.RemoveAdActivity";
    public static final String removeAdActivityName = "com.mg.yurao.module.buy.RemoveAdActivity";
    public static final String removeAdActivityProName = "com.mg.yurao.module.buy.RemoveAdActivity.PRO";
    public static final String removeAdActivityProTarget = "com.mg.yurao.module.buy.RemoveAdActivity.PRO";
    /**
     * Ends in .start, unlike the activity paths around it, so it does not equal any class name
     * here.
     */
    public static final String buyActivityStartAction = "com.mg.yurao.module.buy.BuyActivity.start";
    public static final String taskActivityPath = "com.mg.yurao.module.userinfo.task.TaskActivity";
    /**
     * Bound to taskActivityPath, so the two names hold the same value, and
     * ActivityPaths.taskActivityName reads taskActivityPath as well.
     */
    public static final String taskActivityName = taskActivityPath;
    public static final String huaweiTaskActivityName = "com.mg.yurao.huawei.module.userinfo.task.TaskActivity";
    public static final String subtitleHuaweiTaskActivityName = "com.mg.subtitle.huawei.module.userinfo.task.TaskActivity";
    public static final String subtitleGoogleTaskActivityName = "com.subtitle.google.module.userinfo.task.TaskActivity";
    public static final String subtitleVoiceVipActivityName = "com.subtitle.google.voice.module.userinfo.vip.VipActivity";
    public static final String subtitleGoogleVipActivityName = "com.mg.subtitle.google.module.userinfo.vip.VipActivity";
    public static final String subtitleGoogleNewSettingsActivityName = "com.mg.subtitle.google.new_module.setting.SettingsActivity";
    public static final String mgSubtitleGoogleTaskActivityName = "com.mg.subtitle.google.module.userinfo.task.TaskActivity";
    public static final String huaweiVipActivityName = "com.mg.yurao.HUAWEI.module.userinfo.vip.VipActivity";
    public static final String subtitleHuaweiVipActivityName = "com.mg.subtitle.HUAWEI.module.userinfo.vip.VipActivity";

    /**
     * invalidId and defaultCode are -1 and 0; errorCodeNegative repeats ActivityPaths.errorCode,
     * -301, as a separate literal.
     */
    public static final int invalidId = -1;
    public static final int defaultCode = 0;
    public static final int errorCodeNegative = -301;
    /**
     * A timeout of 3000 milliseconds, that is three seconds.
     */
    public static final int timeoutMillis = 3000;
    public static final int levelEleven = 11;
    public static final int levelEight = 8;
    public static final int levelSeven = 7;
    public static final int levelTwentyTwo = 22;
    public static final int levelTwentyOne = 21;
    public static final int modeDefault = 0;
    public static final int modeSecond = 2;
    public static final String activityTextTranslateCountValue = "ACTIVITY_TEXT_TRANSLATE_COUNT_VALUE";
    public static final String imagePath = "imagePath";
    public static final String googleTranslateLastUserTimeNew = "GOOGLE_TRANSLATE_LAST_USER_TIME_NEW";
    public static final String googleClientTranslateLastUserTimeNew = "GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME_NEW";

    /**
     * maxCount is 200. As a final int it is inlined, so code comparing against it keeps the old
     * bound until it is recompiled.
     */
    public static final int maxCount = 200;

}
