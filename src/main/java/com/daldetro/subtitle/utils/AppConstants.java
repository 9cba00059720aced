/*
 * Holds the app's shared string constants: purchase product identifiers, ad slot identifiers,
 * preference key names, web page addresses, and store page addresses built from a prefix plus the
 * package name. The store page addresses are computed once, when the class initializes.
 */
package com.daldetro.subtitle.utils;

public class AppConstants {
    /**
     * Declared final, so this and the other final String fields are compile-time constants that
     * Java copies into each class that reads them. Changing one means recompiling every class that
     * uses it.
     */
    public static final String testSku = "test";

    public static final String ad01Id ="ad_01";
    public static final String ad02Id ="ad_02";
    public static final String ad03Id ="ad_03";
    public static final String ad04Id ="ad_04";

    public static final String permanent01Sku = "permanent_01";

    /**
     * Unlike the final keys around them, these key names and the addresses below are plain static
     * fields, so they are not compile-time constants and can be reassigned at run time.
     */
    public static String privacyStateKey ="PRIVACY_STATE";
    public static String firstNewStartKey ="FIRST_NEW_START";

    public static String voiceTipsStateKey ="VOICE_FIRST_TIPS_STATE";

    public static final String startWebTitleKey ="start_web_title";

    public static final String startWebUrlKey ="start_web_url";

    public static final String startWebSkipKey ="start_web_isskip";

    public static final String startWebServiceKey ="start_web_service";
    public static final String startInstallFileKey ="start_install_file_key";
    public static final String startIfSuccessFinishKey ="START_IF_SUCCESS_FINISH";

    public static String pgyerUrl = "https://www.pgyer.com/spml";

    public static String privacyPayUrl = "https://app.example/privacy/sp_pay_privacy.html";
    public static String payAgreementUrl = "https://app.example/privacy/sp_pay_agree.html";
    public static String privacyPolicyUrl = "https://site.example/privacy/index.html";
    public static String inviteUrl = "https://m.bigplayers.com/?inviteCode=B0004217";

    public static String payChangeKey ="PAY_CHANGE";
    public static String youtubeShortsUrl = "https://youtube.com/shorts/cAuESY26dd0";

    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String galaxyStoreUrlPrefix = "https://galaxystore.samsung.com/detail/";

    /**
     * The seven product identifiers share the infinite_gas prefix and are told apart only by their
     * string value, so each must stay distinct.
     */
    public static final String infiniteGasSixSku = "infinite_gas_six";
    public static final String infiniteGasWeekSku = "infinite_gas_week";
    public static final String infiniteGasMonthlySku = "infinite_gas_monthly";
    public static final String infiniteGasYearlySku = "infinite_gas_yearly";
    public static final String infiniteGasBanYearlySku = "infinite_gas_ban_yearly";
    public static final String infiniteGasHalfSku = "infinite_gas_half";
    public static final String infiniteGasOneSku = "infinite_gas_one";


    /**
     * Concatenated once at class initialization, so later reassigning playStoreUrlPrefix does not
     * update this value. It appends its own copy of the package name literal rather than
     * appPackageName.
     */
    public static String playStoreAppUrl = AppConstants.playStoreUrlPrefix+"com.daldetro.subtitle";
    public static String galaxyStoreAppUrl = AppConstants.galaxyStoreUrlPrefix+"com.daldetro.subtitle";


    public static String loadConfigTimeKey = "LOAD_CONFIG_TIME";

    /**
     * This is the same literal that is appended in playStoreAppUrl and galaxyStoreAppUrl, so a
     * package rename must change all three.
     */
    public static String appPackageName = "com.daldetro.subtitle";


    public static String appSignatureHash = "bc6ef59e63e9fe59006f3c418aac0d0f";
}
