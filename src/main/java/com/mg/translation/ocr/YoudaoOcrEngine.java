/*
 * Runs OCR on a bitmap through a remote recognition service and turns the response into positioned
 * text results. recognize checks the source language and both API keys, or hands the bitmap to
 * fallbackOcr; it then encodes the bitmap asynchronously, sendOcrRequest signs and sends the
 * request, and onOcrResult parses the returned regions. App settings choose one of three parse
 * paths: comic mode merges neighbouring vertical regions, a per-region mode gives one result per
 * region, and the default gives one result per line. The result list is a field reused across
 * calls, and any parse failure also ends in fallbackOcr.
 */
package com.mg.translation.ocr;

import language.LanguageInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.mg.base.AppHelper;
import com.mg.base.DigestUtil;
import com.mg.base.LogUtils;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.http.ocr.OcrRepository;
import com.mg.translation.http.req.YoudaoOcrReq;
import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.BoundingBoxComparator;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YoudaoOcrEngine extends BaseOcrEngine {
    /**
     * Used for string resources, the AppHelper settings checks, the API key lookups and error
     * reports, so it must outlive any pending request.
     */
    private final Context context;
    /**
     * One list instance is filled by onOcrResult and passed to the callback. The next result
     * clears and refills that same list.
     */
    private List<OcrResultVO> ocrResults;
    /**
     * Built lazily by getSupportLanguage and kept for later calls.
     */
    private List<LanguageInfo> languages;


    public YoudaoOcrEngine(Context context) {
        this.context = context;
        this.ocrResults = new ArrayList<>();
    }

    /**
     * Fills the list in the order getSupportLanguage returns it. The third argument is the code
     * sent as the request's language type when that entry is chosen.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        // This entry carries 9, the same value getFlag returns, so the flag check in recognize
        // accepts it.
        languages.add(new LanguageInfo("Auto", R.string.language_Auto_Identify, "auto", 9));
        languages.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageInfo("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageInfo("Basque ", R.string.language_Basque, "eu"));
        languages.add(new LanguageInfo("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageInfo("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageInfo("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageInfo("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageInfo("Chichewa", R.string.language_Chichewa, "ny"));

        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh-CHS"));
        languages.add(new LanguageInfo("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-CHT"));
        languages.add(new LanguageInfo("Corsican", R.string.language_Corsican, "co"));
        languages.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageInfo("English", R.string.language_English, "en"));

        languages.add(new LanguageInfo("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageInfo("French", R.string.language_French, "fr"));
        languages.add(new LanguageInfo("Scottish_Gaelic", R.string.language_Scottish_Gaelic, "gd"));
        languages.add(new LanguageInfo("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageInfo("German", R.string.language_German, "de"));
        languages.add(new LanguageInfo("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageInfo("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageInfo("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageInfo("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));

        languages.add(new LanguageInfo("irish", R.string.language_Irish, "ga"));

        languages.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageInfo("Javanese", R.string.language_Javanese, "jw"));
        languages.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageInfo("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageInfo("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageInfo("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageInfo("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageInfo("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageInfo("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageInfo("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageInfo("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageInfo("Mongolian ", R.string.language_Mongolian, "mn"));

        languages.add(new LanguageInfo("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageInfo("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageInfo("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageInfo("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageInfo("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageInfo("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageInfo("Serbian", R.string.language_Serbian, "sr-Latn"));
        languages.add(new LanguageInfo("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageInfo("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageInfo("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageInfo("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageInfo("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageInfo("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageInfo("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageInfo("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageInfo("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageInfo("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageInfo("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageInfo("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new LanguageInfo("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageInfo("Zulu", R.string.language_Zulu, "zu"));
        languages.add(new LanguageInfo("Hmong", R.string.language_Hmong, "hmn"));
        languages.add(new LanguageInfo("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans, "af"));

        languages.add(new LanguageInfo("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageInfo("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageInfo("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageInfo("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageInfo("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageInfo("Krio", R.string.language_Krio, "ht"));

        languages.add(new LanguageInfo("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageInfo("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageInfo("Kannada", R.string.language_Kannada, "kn"));

        languages.add(new LanguageInfo("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageInfo("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageInfo("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageInfo("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageInfo("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageInfo("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageInfo("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageInfo("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageInfo("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageInfo("Urdu", R.string.language_Urdu, "ur"));

        languages.add(new LanguageInfo("Yiddish", R.string.language_Yiddish, "yi"));

    }

    @Override
    public int getFlag() {
        return 9;
    }

    /**
     * Takes the parsed response from sendOcrRequest's observer and always ends in exactly one
     * outcome: callback.onSuccess, or fallbackOcr when the service reports an error or parsing
     * throws.
     */
    private void onOcrResult(Bitmap bitmap, String originalLanguageName, String targetLanguageName, int darkValue, int textSize, OcrCallback callback, YoudaoOcrResult response) {
        // Any non-zero error code sends the bitmap to the fallback engine first, then reports code
        // 8001 with the service's code and message separated by a tab.
        if (response.getErrorCode() != 0) {
            fallbackOcr(context, bitmap, originalLanguageName, targetLanguageName, darkValue, textSize, callback);
            ErrorReporter.getInstance().reportWithMessage(context, 8001, response.getErrorCode() + "\t" + response.getErrorMessage());
            return;
        }

        YoudaoOcrResult.Result bean = response.getResult();

        // Clearing here also empties the list an earlier callback received, because both refer to
        // the same instance.
        if (ocrResults == null) {
            ocrResults = new ArrayList<>();
        }
        ocrResults.clear();
        // A response with no regions still counts as a success: the callback gets an empty list
        // and null text.
        if (bean == null || bean.getRegions() == null || bean.getRegions().size() == 0) {
            callback.onSuccess(ocrResults, null, bitmap, true, darkValue, textSize, false);
            return;
        }
        // When true, buildOcrResult joins line texts directly. When false, it puts a space between
        // them, and comic merging adds a space after each prepended piece.
        boolean isEmptySpace = TranslateApiHelper.isCjkOrThaiLanguage(originalLanguageName);

        // When set, every recognized text is lower-cased before it is stored.
        boolean xiaoxieState = AppHelper.isOcrXiaoxieLineMode(context);

        List<YoudaoOcrResult.Region> list = bean.getRegions();
        try {

            if (AppHelper.isOcrComicMode(context)) {
                // Sorts a copy so the service's own region order stays unchanged. The merge loop
                // below only looks forward from i, so merging depends on this sorted order.
                List<YoudaoOcrResult.Region> copyList = new ArrayList<>(list);
                Collections.sort(copyList, new BoundingBoxComparator());

                // regions already merged into an earlier vertical block
                List<YoudaoOcrResult.Region> removeList = new ArrayList<>();

                for (int i = 0; i < copyList.size(); i++) {
                    YoudaoOcrResult.Region region = copyList.get(i);
                    // Each region is built with comic mode on, and its vertical flag comes from
                    // the region's "v" direction rather than its shape.
                    OcrResultVO vo = buildOcrResult(region, isEmptySpace, true, "v".equals(region.getDir()), xiaoxieState);
                    if (vo == null) {
                        continue;
                    }
                    Rect rect = new Rect();
                    // Uses elements 0, 1, 2 and 7 of the comma-separated box as left, top, right
                    // and bottom. For example, "10,20,110,20,110,60,10,60" gives the rect
                    // (10,20,110,60), 100 wide and 40 high. A box with fewer than eight numbers,
                    // or a non-number, throws and ends in the catch.
                    String[] strArr = region.getBoundingBox().split(",");
                    int left = Integer.parseInt(strArr[0]);
                    int top = Integer.parseInt(strArr[1]);
                    int right = Integer.parseInt(strArr[2]);
                    int bottom = Integer.parseInt(strArr[7]);
                    rect.set(left, top, right, bottom);
                    vo.setRect(rect);
                    vo.setOcrFlag(getFlag());

                    int singleWidth = rect.width();
                    int singleHeight = rect.height();
                    int size = region.getLines().size();

                    LogUtils.logError("left:"+rect.left + "\t" + vo.getSourceStr());

                    // Horizontal regions are added as they are. Only vertical ones take part in
                    // merging.
                    vo.setLines(size);
                    if (!vo.isVerticalState()) {
                        ocrResults.add(vo);
                    } else {

                        // A region absorbed into an earlier vertical block is skipped so its text
                        // is not emitted twice. Only vertical regions are ever put in removeList.
                        if (removeList.contains(region)) {
                            LogUtils.logError("==已经添加=:\t");
                            continue;
                        }

                        // Estimates the width of one column and the height of one character from
                        // the first region. For example, a 40×200 box with 2 lines and 20
                        // characters gives a width of 20 and a height of 200*2/20 = 20. No lines
                        // or empty text divides by zero, and the catch then falls back.
                        int storkeWidth = singleWidth / size;
                        int storkeHeight = (singleHeight * size) / vo.getSourceStr().length();

                        // merge following vertical regions that start at about the same height and lie next to this one
                        StringBuilder sb = new StringBuilder(vo.getSourceStr());
                        for (int j = i + 1; j < copyList.size(); j++) {
                            YoudaoOcrResult.Region region2 = copyList.get(j);
                            // Later regions are rebuilt here on each outer pass, so the same
                            // region may be built several times.
                            OcrResultVO vo2 = buildOcrResult(region2, isEmptySpace, true, "v".equals(region2.getDir()), xiaoxieState);

                            if (vo2 == null) {
                                continue;
                            }
                            if (!vo2.isVerticalState()) {
                                LogUtils.logError("====对比的这个布局不是竖直 :");
                                continue;
                            }

                            Rect rect2 = new Rect();
                            String[] strArr_other = region2.getBoundingBox().split(",");

                            int left_other = Integer.parseInt(strArr_other[0]);
                            int right_other = Integer.parseInt(strArr_other[2]);
                            int top_other = Integer.parseInt(strArr_other[1]);
                            int bottom_other = Integer.parseInt(strArr_other[7]);

                            rect2.set(left_other, top_other, right_other, bottom_other);

                            // Compared against the running merged top, which can shrink as regions
                            // are absorbed, while the threshold stays the first region's character
                            // height.
                            int topSpace = Math.abs(top_other - top);

                            if (topSpace > storkeHeight) {

                                LogUtils.logError("====高度不一致" + "  返回:" + "\t" + "topSpace:" + topSpace + "\t" + storkeHeight);
                                continue;
                            }

                            // Horizontal gap between the candidate's left edge and the block's
                            // current right edge, measured the same way whichever side the
                            // candidate lies on. It must be strictly under one column width to
                            // merge.
                            int space2 = Math.abs(left_other - right);
                            if (space2 >= storkeWidth) {
                                continue;
                            }
                            // The line count grows with each absorbed region, so the final
                            // setLines reflects the whole block.
                            size = size + region2.getLines().size();
                            if (isEmptySpace) {
                                // Each merged region's text goes in front of the text gathered so
                                // far. For languages that use spaces, a space separates each
                                // piece from the text that follows it.
                                sb.insert(0, vo2.getSourceStr());
                            } else {
                                sb.insert(0, vo2.getSourceStr() + " ");
                            }

                            // Grows the block's bounds to the union of both boxes, so later
                            // candidates are measured against the widened block.
                            if (left > left_other) {
                                left = left_other;
                            }

                            if (right < right_other) {
                                right = right_other;
                            }

                            if (top > top_other) {
                                top = top_other;
                            }

                            if (bottom < bottom_other) {
                                bottom = bottom_other;
                            }
                            rect.set(left, top, right, bottom);
                            // Marks the candidate as consumed so the outer loop skips it when its
                            // turn comes.
                            removeList.add(region2);
                        }

                        String nowStr = sb.toString();
                        vo.setSourceStr(nowStr);

                        LogUtils.logError("一行的结果:" + nowStr);
                        // The merged text, line total and union rect replace what vo held before
                        // merging.
                        vo.setLines(size);
                        vo.setRect(rect);
                        vo.setOcrFlag(getFlag());
                        ocrResults.add(vo);
                    }
                }
                // Both lists are local copies. Clearing them does not touch the service's region
                // list or ocrResults.
                copyList.clear();
                removeList.clear();
            } else {
                // When enabled, each region becomes one result that joins all its lines. Otherwise
                // each non-empty line becomes its own result.
                boolean isDuanluoModel = AppHelper.isDuanluoLineModeEnabled(context);
                for (YoudaoOcrResult.Region region : list) {

                    if (isDuanluoModel) {

                        // Comic mode is off here, and the vertical flag comes from the region's
                        // "v" direction.
                        OcrResultVO vo = buildOcrResult(region, isEmptySpace, false, "v".equals(region.getDir()), xiaoxieState);

                        if (vo == null) {
                            continue;
                        }
                        Rect rect = new Rect();
                        String[] strArr = region.getBoundingBox().split(",");
                        int left = Integer.parseInt(strArr[0]);
                        int top = Integer.parseInt(strArr[1]);
                        int right = Integer.parseInt(strArr[2]);
                        int bottom = Integer.parseInt(strArr[7]);
                        rect.set(left, top, right, bottom);
                        vo.setRect(rect);
                        vo.setOcrFlag(getFlag());

                        ocrResults.add(vo);
                        continue;
                    }
                    List<YoudaoOcrResult.Line> lines = region.getLines();

                    // Per-line path: bounds come from each line's own box, using the same four
                    // elements as above.
                    for (YoudaoOcrResult.Line line : lines) {
                        String text = line.getText();
                        if (TextUtils.isEmpty(text)) {
                            continue;
                        }

                        if (xiaoxieState) {
                            text = text.toLowerCase();
                        }

                        OcrResultVO vo = new OcrResultVO();

                        Rect rect = new Rect();
                        String[] strArr = line.getBoundingBox().split(",");
                        int left = Integer.parseInt(strArr[0]);
                        int top = Integer.parseInt(strArr[1]);
                        int right = Integer.parseInt(strArr[2]);
                        int bottom = Integer.parseInt(strArr[7]);
                        rect.set(left, top, right, bottom);

                        int width = rect.width();
                        int height = rect.height();
                        // A line counts as vertical only if it is taller than wide and has more
                        // than one character. A single character in a tall box stays horizontal.
                        if (width < height && text.length() > 1) {
                            vo.setVerticalState(true);
                        }
                        vo.setRect(rect);
                        vo.setOcrFlag(getFlag());

                        // A lone special character is dropped after its vo is built, so that vo is
                        // discarded unused.
                        if (text.length() == 1 && TranslateApiHelper.containsSpecialChars(text)) {
                            continue;
                        }
                        vo.setSourceStr(text);
                        ocrResults.add(vo);
                    }
                }
            }

            // Joins every result's text with a newline after each. For example, "Hi" and "Bye"
            // give "Hi\nBye\n". This joined string goes to onSuccess next to the list.
            StringBuilder builder = new StringBuilder();
            if (ocrResults != null) {
                for (OcrResultVO vo : ocrResults) {
                    builder.append(vo.getSourceStr());
                    builder.append("\n");
                }
            }
            callback.onSuccess(ocrResults, builder.toString(), bitmap, true, darkValue, textSize, false);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().reportWithMessage(context, 8001, "error : " + e.toString());
            fallbackOcr(context, bitmap, originalLanguageName, targetLanguageName, darkValue, textSize, callback);
            ErrorReporter.getInstance().reportWithMessage(context, 8001, "bottom : " + response.getErrorCode() + "\t" + response.getErrorMessage());
        }

    }

    /**
     * Builds the signed request from the encoded image and registers onOcrResult as the observer
     * of the repository's response.
     */
    private void sendOcrRequest(String youdaoVipApiKey, String youdaoApiKey,
                                LanguageInfo languageVo, Bitmap bitmap, String originalLanguageName,
                                String targetLanguageName, int darkValue, int textSize,
                                OcrCallback callback, String base64String) {
        String truncatedQuery = base64String;
        int count = truncatedQuery.length();

        LogUtils.logError("count:" + count + "\t" + (count > 1.4680064E6));

        YoudaoOcrReq bean = new YoudaoOcrReq();
        bean.setImg(truncatedQuery);

        // Salt uses milliseconds and curtime uses whole seconds. Both are read from separate clock
        // calls, so the two values can come from slightly different instants.
        String salt = String.valueOf(System.currentTimeMillis());
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature covers the first key, an abbreviated form of the image string, salt,
        // curtime and the second key, in that order. Changing the order or any part changes the
        // digest sent with the request.
        String signStr = youdaoVipApiKey + TranslateApiHelper.abbreviateLongString(truncatedQuery) + salt + curtime + youdaoApiKey;
        String sign = DigestUtil.digest(signStr, null);

        bean.setAppKey(youdaoVipApiKey);
        bean.setSalt(salt);
        bean.setCurtime(curtime);
        bean.setSign(sign);
        bean.setDetectType("10012");
        // Sends the language entry's code, for example "zh-CHS" for Chinese or "auto" for
        // automatic detection.
        bean.setLangType(languageVo.getCode());

        // observeForever is not tied to a lifecycle and is not removed here, so onOcrResult runs
        // on each value the returned LiveData emits.
        OcrRepository.getInstance().youdaoOcr(bean).observeForever(ydOcrResult -> {
            onOcrResult(bitmap, originalLanguageName, targetLanguageName, darkValue, textSize, callback, ydOcrResult);
        });
    }

    @Override
    public void recognize(Bitmap bitmap, String originalLanguageName, String targetLanguageName, int darkValue, int textSize, OcrCallback callback) {

        LanguageInfo languageVo = getLanguageVo(originalLanguageName);
        // Accepts a language only when its flag is -1 or equals this engine's flag of 9.
        // Otherwise, or when lookup returns null, the bitmap goes to the fallback and code 8001 is
        // reported.
        if (languageVo == null || !(languageVo.getFlag() == -1 || languageVo.getFlag() == getFlag())) {
            fallbackOcr(context, bitmap, originalLanguageName, targetLanguageName, darkValue, textSize, callback);
            ErrorReporter.getInstance().reportWithMessage(context, 8001, "youdao  languageVO == null");
            return;
        }
        String youdaoVipApiKey = TranslateApiHelper.getYdVipApiKey(context);
        String youdaoApiKey = TranslateApiHelper.getYoudaoApiKey(context);
        // Both keys are needed for signing. If either is empty, the bitmap goes to the fallback
        // and code 8003 is reported.
        if (TextUtils.isEmpty(youdaoVipApiKey) || TextUtils.isEmpty(youdaoApiKey)) {
            fallbackOcr(context, bitmap, originalLanguageName, targetLanguageName, darkValue, textSize, callback);
            ErrorReporter.getInstance().reportWithMessage(context, 8003, "youdao  appid null");
            return;
        }


        // Encoding runs asynchronously, and the request is sent only when the encoded string is
        // emitted.
        AppHelper.encodeBitmapToHexAsync(bitmap).observeForever(base64String1 -> {
            sendOcrRequest(youdaoVipApiKey, youdaoApiKey, languageVo,
                    bitmap, originalLanguageName, targetLanguageName,
                    darkValue, textSize, callback, base64String1);
        });
    }

    @Override
    public String getEngineName() {
        // Display name comes from a string resource, so it follows the device locale.
        return context.getString(R.string.ocr_type_youdao);
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // Builds the list on first use and returns the same instance afterwards.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }


    /**
     * Joins a region's line texts into one string. With spaces, each line is prefixed by a space
     * and the result is trimmed, so "Hello" and "world" give "Hello world". Without spaces, "ab"
     * and "cd" give "abcd". Returns null only for a one-character special string.
     */
    public OcrResultVO buildOcrResult(YoudaoOcrResult.Region region, boolean isEmptySpace, boolean comicMode, boolean isVertical, boolean xiaoxieState) {
        StringBuilder sb = new StringBuilder();
        List<YoudaoOcrResult.Line> lines = region.getLines();
        OcrResultVO vo = new OcrResultVO();
        for (YoudaoOcrResult.Line line : lines) {
            String text = line.getText();
            LogUtils.logError("文本:"  + text);
            if (isEmptySpace) {
                sb.append(text);
            } else {
                sb.append(" ").append(text);
            }
        }
        // Records the region's raw line count, including lines whose text is empty.
        vo.setLines(lines.size());
        String nowStr = sb.toString().trim();
        if (xiaoxieState) {
            nowStr = nowStr.toLowerCase();
        }
        vo.setSourceStr(nowStr);
        // The caller decides verticality. This method never inspects the box.
        vo.setVerticalState(isVertical);

        // a single special character is not worth translating
        if (nowStr.length() == 1 && TranslateApiHelper.containsSpecialChars(nowStr)) {
            return null;
        }
        return vo;
    }


    @Override
    public void close() {

    }

}
