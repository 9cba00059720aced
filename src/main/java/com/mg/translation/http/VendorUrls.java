package com.mg.translation.http;

/**
 * Base URLs of the outside translation and OCR services. RetrofitClient.resolveUrl points them at
 * the stand-in servers when the system property app.server is set.
 */
public final class VendorUrls {

    /** Baidu AI: the OAuth token and the OCR calls. */
    public static final String BAIDU_AI = "https://aip.baidubce.com/";
    /** Baidu Fanyi: picture translation. */
    public static final String BAIDU_FANYI = "https://fanyi-api.baidu.com/";
    /** Youdao open platform: OCR and batch translation. */
    public static final String YOUDAO = "https://openapi.youdao.com/";
    /** Microsoft Translator, API version 3. */
    public static final String MICROSOFT = "https://api.cognitive.microsofttranslator.com/";
    /** Google Cloud Translation, API version 2. */
    public static final String GOOGLE = "https://translation.googleapis.com/";
    /** The multi-line translation API on RapidAPI; its host also goes in the X-RapidAPI-Host header. */
    public static final String MULTI = "https://multi-traduction1.p.rapidapi.com/";
    /** Translate Plus, called with the website key. */
    public static final String WEBSITE_PLUS = "https://api.translateplus.io/";

    private VendorUrls() {
    }
}
