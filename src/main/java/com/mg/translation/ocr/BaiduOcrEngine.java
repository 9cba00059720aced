/*
 * Runs text recognition on a bitmap through a remote OCR HTTP API and turns the response into
 * OcrResultVO entries for an OcrCallback. recognize reads a cached access token. Without one,
 * requestAccessToken fetches and stores a token and then calls recognize again. With a token, the
 * bitmap is Base64-encoded asynchronously and startRecognition picks one of four request methods
 * from settings and the source language. Each request method observes a LiveData response, passes
 * it through handleResultError, and then builds either one VO per paragraph or one per word line.
 * Error paths go to fallbackOcr from the base class on the main thread, and the shared
 * accessTokenRefreshed flag decides whether a token error asks for another token or falls back.
 */
package com.mg.translation.ocr;

import language.LanguageInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mg.base.AppHelper;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.http.ocr.OcrRepository;
import com.mg.translation.http.req.BaiduAiReq;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.GetAccessTokenResult;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateApiHelper;
import com.mg.translation.utils.WordsResultComparator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BaiduOcrEngine extends BaseOcrEngine {
    final Context context;
    /**
     * Bound to the main looper so the fallback paths, posted from handleResultError and
     * requestAccessToken, run on the UI thread.
     */
    private   final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until the first getSupportLanguage call, which builds it through loadLanguages;
     * later calls return the same list.
     */
    private List<LanguageInfo> languageList;

    /**
     * The context is kept for string resources, settings lookups, MmkvStore access and the context
     * argument of fallbackOcr.
     */
    public BaiduOcrEngine(Context context) {
        this.context = context;
    }



    @Override
    public String getEngineName() {
        return context.getString(R.string.ocr_type_baidu);
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        if(languageList==null){
            loadLanguages();
        }
        return languageList;
    }
    /**
     * Set to true when any token response arrives, whether it succeeded or not, and this class
     * never sets it back to false. handleResultError reads it: while false, error codes 100, 110
     * and 111 trigger a new token request, and once true those same codes go to fallbackOcr
     * instead.
     */
    private boolean accessTokenRefreshed;

    /**
     * The third argument of each entry is the code that startRecognition sends through
     * setLanguageType for whichever LanguageInfo getLanguageVo returns. The last fourteen entries,
     * Danish through Hindi, pass an extra true to the LanguageInfo constructor.
     */
    private void loadLanguages() {
        languageList=new ArrayList<>();
        languageList.add(new LanguageInfo("English",R.string.language_English,"ENG"));
        languageList.add(new LanguageInfo("Japanese",R.string.language_Japanese,"JAP"));
        languageList.add(new LanguageInfo("Chinese",R.string.language_Chinese,"CHN_ENG"));
        languageList.add(new LanguageInfo("French",R.string.language_French,"FRE"));
        languageList.add(new LanguageInfo("Spanish",R.string.language_Spanish,"SPA"));
        languageList.add(new LanguageInfo("Korean",R.string.language_Korean,"KOR"));
        languageList.add(new LanguageInfo("Portuguese",R.string.language_Portuguese,"POR"));
        languageList.add(new LanguageInfo("Italian",R.string.language_Italian,"ITA"));
        languageList.add(new LanguageInfo("German",R.string.language_German,"GER"));
        languageList.add(new LanguageInfo("Russian",R.string.language_Russian,"RUS"));
        languageList.add(new LanguageInfo("Danish",R.string.language_Danish,"DAN",true));
        languageList.add(new LanguageInfo("Dutch",R.string.language_Dutch,"DUT",true));
        languageList.add(new LanguageInfo("Malay",R.string.language_Malay,"MAL",true));
        languageList.add(new LanguageInfo("Swedish",R.string.language_Swedish,"SWE",true));
        languageList.add(new LanguageInfo("Indonesian",R.string.language_Indonesian,"IND",true));
        languageList.add(new LanguageInfo("Polish",R.string.language_Polish,"POL",true));
        languageList.add(new LanguageInfo("Romanian",R.string.language_Romanian,"ROM",true));
        languageList.add(new LanguageInfo("Turkish",R.string.language_Turkish,"TUR",true));
        languageList.add(new LanguageInfo("Greek",R.string.language_Greek,"GRE",true));
        languageList.add(new LanguageInfo("Hungarian",R.string.language_Hungarian,"HUN",true));
        languageList.add(new LanguageInfo("Thai",R.string.language_Thai,"THA",true));
        languageList.add(new LanguageInfo("Vietnamese",R.string.language_Vietnamese,"VIE",true));
        languageList.add(new LanguageInfo("Arabic",R.string.language_Arabic,"ARA",true));
        languageList.add(new LanguageInfo("Hindi",R.string.language_Hindi,"HIN",true));
    }

    @Override
    public void recognize(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback) {
        // The token is shared through MmkvStore under the key "accessToken". A missing or empty
        // value sends the call through requestAccessToken, which calls recognize again once a
        // token has been stored.
        String accessToken = MmkvStore.getInstance(context).getString("accessToken",null);
        if(TextUtils.isEmpty(accessToken)){
            LogUtils.logError("需要初始化");
            requestAccessToken(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback);
            //token无效或者第一次调用需要先获取token
        }else{
            // getLanguageVo comes from the base class. A null result ends the call with onFail(-1,
            // ...) before any encoding or network work.
            LanguageInfo languageInfo = getLanguageVo(sourceLang);
            if(languageInfo==null){
                ocrCallback.onFail(-1,"error ");
                return;
            }
            //异步转换base64
            LiveData<String> liveData = AppHelper.encodeBitmapToBase64Async(bitmap);
            // LiveData delivers values to observers on the main thread, so startRecognition runs
            // there with the encoded string once the async encoding finishes.
            liveData.observeForever(base64 -> {
                startRecognition(languageInfo, bitmap, sourceLang, targetLang, imageWidth,
                        imageHeight, ocrCallback, accessToken, base64);
            });
        }
    }

    /**
     * Builds the request and then makes two independent choices. The layout choice selects the
     * *WithParagraphs variants, and paragraphMode selects the Ai variants. Example: auto mode on
     * and a language whose isParagraphMode() is false leads to requestOcrWithParagraphs.
     */
    private void startRecognition(LanguageInfo languageInfo, Bitmap bitmap, String sourceLang,
                                  String targetLang, int imageWidth, int imageHeight,
                                  OcrCallback ocrCallback, String accessToken, String base64) {
        // Stored in the field as well, so the value from the latest call replaces any earlier one.
        paragraphMode = languageInfo.isParagraphMode();
        BaiduAiReq baiduAiReq = new BaiduAiReq();
        baiduAiReq.setLanguageType(languageInfo.getCode());
        try {
            // The Base64 text is URL-encoded before it is set as the image. UTF-8 is a charset
            // every Java platform must support, so the catch is not expected to run.
            String encodeStr = URLEncoder.encode(base64, "UTF-8");
            baiduAiReq.setImage(encodeStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        boolean simpleLayout = false;
        // Simple layout holds when one-line mode is off and the result show mode equals "0", or
        // when auto mode is on regardless of the other two settings. Example: one-line off, show
        // mode "1" and auto off gives false.
        if((!AppHelper.isOcrOneLineMode(context)&&AppHelper.getOcrResultShowMode(context).equals("0"))||AppHelper.isAutoMode(context)){
            simpleLayout =true;
        }
        // Two fixed host package names take the same branch as simple layout, whatever the
        // settings say.
        if(context.getPackageName().equals("com.mg.chat")||context.getPackageName().equals("com.hi.chat")||simpleLayout){
            if(paragraphMode){
                requestAiOcrWithParagraphs(bitmap, sourceLang, targetLang, imageWidth, imageHeight,
                        ocrCallback, baiduAiReq, accessToken);
            }else{
                requestOcrWithParagraphs(bitmap, sourceLang, targetLang, imageWidth, imageHeight,
                        ocrCallback, baiduAiReq, accessToken);
            }
        }else{
            if(paragraphMode){
                requestAiOcr(bitmap, sourceLang, targetLang, imageWidth, imageHeight,
                        ocrCallback, baiduAiReq, accessToken);
            }else{
                requestOcr(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback,
                        baiduAiReq, accessToken);
            }
        }
    }


    /**
     * The constant 1 is stamped on each VO built in handleAiResult and handleParagraphResult
     * through setOcrFlag.
     */
    @Override
    public int getFlag() {
        return 1;
    }

    @Override
    public void close() {

    }
    /**
     * Both credentials come from TranslateApiHelper. If either one is empty, no request is made:
     * the call goes straight to fallbackOcr and error 8003 is reported.
     */
    private void requestAccessToken(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback) {
        String appId = TranslateApiHelper.getMicrosoftVipApiKey(context);
        String appSecret = TranslateApiHelper.getCustomApiKey(context);
        if(TextUtils.isEmpty(appId)||TextUtils.isEmpty(appSecret)){
            //启动默认的ocr
            fallbackOcr(context, bitmap, sourceLang,targetLang,imageWidth, imageHeight, ocrCallback);//兜底方案
            ErrorReporter.getInstance().reportWithMessage(context, 8003,"baidu ai  appid null");
            return;
        }
        GetAccessTokenReq baiDuAiEvent = new GetAccessTokenReq();
        baiDuAiEvent.setClientId(appId);
        baiDuAiEvent.setClientSecret(appSecret);
        LiveData<GetAccessTokenResult> accessToken = OcrRepository.getInstance().getAccessToken(baiDuAiEvent);
        accessToken.observeForever(getAccessTokenResult -> {
            // The flag is set before the success check, so a failed token request also counts as a
            // refresh for handleResultError.
            accessTokenRefreshed = true;
            if(getAccessTokenResult!=null&&getAccessTokenResult.isSuccess()){
                // The token is stored before the nested recognize call so that call finds it and
                // takes the recognition branch instead of coming back here.
                MmkvStore.getInstance(context).putString("accessToken", getAccessTokenResult.getAccessToken());
                recognize(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback);
            }else{
                // On failure, a RecognizeRunnable carrying the same arguments is posted to the
                // main thread, and it runs fallbackOcr.
                mainHandler.post(new RecognizeRunnable(this,bitmap, sourceLang,targetLang,
                        imageWidth, imageHeight, ocrCallback));
            }
        });
    }

    /**
     * Written by startRecognition from the chosen LanguageInfo and read there to pick the Ai
     * request variants.
     */
    private boolean paragraphMode;

    /**
     * Sends the request with both boolean flags true and hands the response to handleAiResult. The
     * two flags passed to baiduHttpAiOcr are the only difference among the four request methods'
     * calls.
     */
    public void requestAiOcrWithParagraphs(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback, BaiduAiReq baiduAiReq, String accessToken) {
        LiveData<BaiDuOcrResult> resultMutableLiveData = OcrRepository.getInstance().baiduHttpAiOcr(baiduAiReq, accessToken,true,true);
        resultMutableLiveData.observeForever(baiDuOcrResult -> {
            handleAiResult(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback, baiDuOcrResult);
        });
    }

    /**
     * Converts a checked response into VOs that carry a rectangle, vertical state and flag. With
     * comic mode or paragraph line mode enabled, words are grouped through the paragraph index
     * arrays. Otherwise, or when grouping throws, each non-empty word becomes its own VO. Each
     * path that passes the error check reaches an onSuccess call.
     */
    private void handleAiResult(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback, BaiDuOcrResult baiDuOcrResult) {
        if(handleResultError(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback, baiDuOcrResult)) return;
        List<BaiDuOcrResult.WordsResult> wordsResultJson = baiDuOcrResult.getWordsResult();
        List<OcrResultVO> ocrResultVOS = new ArrayList<>();
        StringBuilder rstText = new StringBuilder();
        // A response with no words still reports success, with an empty list and empty text.
        if (wordsResultJson == null||wordsResultJson.isEmpty()) {
            ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
            return;
        }
        // CJK or Thai source text is joined without separators. Other languages get a space before
        // each word.
        boolean deleteSpace = TranslateApiHelper.isCjkOrThaiLanguage(sourceLang);
        // When this setting is on, each VO's text is lowercased in both the paragraph branch and
        // the per-word branch.
        boolean transLower = AppHelper.isOcrXiaoxieLineMode(context);
        boolean comicMode = AppHelper.isOcrComicMode(context);

        String itemStr;
        //===================================段落模式===========================================
        if(comicMode||AppHelper.isDuanluoLineModeEnabled(context)) {
            // Each paragraph lists indices into wordsResultJson. An index at or beyond the list
            // size is skipped, and words with empty text are dropped before grouping.
            List<BaiDuOcrResult.BaiduParagraphsResult> result = baiDuOcrResult.getParagraphsResult();
            int size = wordsResultJson.size();
            try {
                for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : result) {
                    int[] ids = baiduParagraphsResult.getWordsResultIdx();
                    if (ids == null) continue;
                    List<BaiDuOcrResult.WordsResult> itemResult = new ArrayList<>();
                    boolean vertical  =false;
                    for (int i : ids) {
                        if (i >= size) continue;
                        BaiDuOcrResult.WordsResult word = wordsResultJson.get(i);
                        itemStr = word.getWords();
                        if(TextUtils.isEmpty(itemStr)){
                            continue;
                        }
                        BaiDuOcrResult.Location location = word.getLocation();
                        // A word counts as vertical when it has more than one character and its
                        // box is narrower than it is tall. Example: "ab" at width 20 and height 60
                        // is vertical, while a single character never is. One vertical word marks
                        // the whole paragraph vertical.
                        if(itemStr.length()>1&& location.getWidth()<location.getHeight()){
                            vertical=true;
                        }
                        itemResult.add(word);
                    }
                    // A paragraph with no kept words produces no VO.
                    if(itemResult.size()==0) continue;
                    int lines=itemResult.size();
                    // WordsResultComparator reorders only multi-word vertical paragraphs in comic
                    // mode, and it does so before the text and bounds are gathered, so both follow
                    // the sorted order.
                    if(lines>1&& vertical&&comicMode){
                        Collections.sort(itemResult, new WordsResultComparator());
                    }
                    OcrResultVO vo = new OcrResultVO();
                    StringBuilder itemStringBuffer = new StringBuilder();

                    // total becomes the union of the word boxes, where right is left+width and
                    // bottom is top+height. Example: boxes (10,5,50,25) and (8,30,60,45) give
                    // (8,5,60,45).
                    Rect total=null;
                    for (BaiDuOcrResult.WordsResult word : itemResult) {
                        //-----------通用位置信息-------------
                        BaiDuOcrResult.Location location = word.getLocation();
                        int left = location.getLeft();
                        int top = location.getTop();
                        int right = location.getWidth() + left;
                        int bottom = location.getHeight() + top;
                        Rect rect = new Rect(left, top, right, bottom);
                        if (total == null) {
                            total = rect;
                        } else {
                            if (total.left > left) {
                                total.left = left;
                            }
                            if (total.right < right) {
                                total.right = right;
                            }
                            if (total.top > top) {
                                total.top = top;
                            }
                            if (total.bottom < bottom) {
                                total.bottom = bottom;
                            }
                            total.set(total.left, total.top, total.right, total.bottom);
                        }
                        //-----------通用位置信息结束-------------
                        itemStr = word.getWords();
                        if (deleteSpace) {
                            itemStringBuffer.append(itemStr);
                        } else {
                            itemStringBuffer.append(" ");
                            itemStringBuffer.append(itemStr);
                        }
                    }
                    // Unlike handleParagraphResult, the joined text is not trimmed here, so for
                    // spaced languages it begins with the separator space.
                    String string = itemStringBuffer.toString();
                    if (!TextUtils.isEmpty(string)) {
                        if (transLower) {
                            //全部转化小写
                            string = string.toLowerCase();
                        }
                    }else{
                        continue;
                    }
                    // The vertical state is set explicitly for every paragraph VO, while the
                    // per-word loop below sets it only when true.
                    vo.setRect(total);
                    vo.setVerticalState(vertical);
                    vo.setSourceStr(string);
                    vo.setOcrFlag(getFlag());
                    // rstText collects every VO's text, each followed by a newline, as the
                    // combined text passed to onSuccess.
                    rstText.append(string);
                    rstText.append("\n");
                    // Records how many word entries were merged into this VO.
                    vo.setLines(lines);
                    LogUtils.logError("====total:" + vo.getSourceStr() + "\t"+"isVertical:"+vertical);
                    ocrResultVOS.add(vo);
                }
                // The response's word list is emptied only after the VOs have been built from it,
                // so this call must stay after the loop.
                wordsResultJson.clear();
                ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
                return;
            } catch (Exception e) {
                // Any exception thrown while grouping leaves this branch, and execution continues
                // with the per-word loop below.
                e.printStackTrace();
            }
        }
        //==============================非段落模式===========================================
        for (BaiDuOcrResult.WordsResult word : wordsResultJson) {
            itemStr = word.getWords();
            if(TextUtils.isEmpty(itemStr)){
                continue;
            }
            if (transLower) {
                itemStr=itemStr.toLowerCase();
            }
            OcrResultVO vo = new OcrResultVO();
            BaiDuOcrResult.Location location = word.getLocation();
            Rect rect = new Rect();
            rect.left = location.getLeft();
            rect.top = location.getTop();
            rect.right = location.getWidth() + location.getLeft();
            rect.bottom = location.getHeight() + location.getTop();
            vo.setRect(rect);
            vo.setOcrFlag(getFlag());
            vo.setSourceStr(itemStr);
            // Same vertical rule as in the paragraph branch, applied to this single word.
            if(itemStr.length()>1&&rect.width()<rect.height()) {
                vo.setVerticalState(true);
            }
            rstText.append(itemStr);
            rstText.append("\n");
            ocrResultVOS.add(vo);
        }
        wordsResultJson.clear();
        ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);

    }

    /**
     * Same flow as requestAiOcrWithParagraphs, except the second flag is false and the response
     * goes to handleParagraphResult.
     */
    public void requestOcrWithParagraphs(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback, BaiduAiReq baiduAiReq, String accessToken) {
        LiveData<BaiDuOcrResult> resultMutableLiveData = OcrRepository.getInstance().baiduHttpAiOcr(baiduAiReq, accessToken,true,false);
        resultMutableLiveData.observeForever(baiDuOcrResult -> {
            handleParagraphResult(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback, baiDuOcrResult);
        });
    }

    /**
     * Follows handleAiResult step for step. The differences are that the joined paragraph text is
     * trimmed and the logging is more detailed.
     */
    private void handleParagraphResult(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback, BaiDuOcrResult baiDuOcrResult) {
        if(handleResultError(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback, baiDuOcrResult)) return;
        List<BaiDuOcrResult.WordsResult> wordsResultJson = baiDuOcrResult.getWordsResult();
        List<OcrResultVO> ocrResultVOS = new ArrayList<>();
        StringBuilder rstText = new StringBuilder();
        if (wordsResultJson == null||wordsResultJson.isEmpty()) {
            ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
            return;
        }
        boolean noSpace = TranslateApiHelper.isCjkOrThaiLanguage(sourceLang);
        boolean transLower = AppHelper.isOcrXiaoxieLineMode(context);
        boolean comicMode = AppHelper.isOcrComicMode(context);

        String itemStr;
        //===================================段落模式===========================================
        if(comicMode||AppHelper.isDuanluoLineModeEnabled(context)) {
            try {
                int size = wordsResultJson.size();
                for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : baiDuOcrResult.getParagraphsResult()) {
                    int[] ids = baiduParagraphsResult.getWordsResultIdx();
                    if (ids == null) continue;
                    List<BaiDuOcrResult.WordsResult> itemResult = new ArrayList<>();
                    LogUtils.logError("ids:"+ids.length);
                    boolean vertical  =false;
                    for (int i : ids) {
                        if (i >= size) continue;
                        BaiDuOcrResult.WordsResult word = wordsResultJson.get(i);
                        itemStr = word.getWords();
                        if(TextUtils.isEmpty(itemStr)){
                            continue;
                        }
                        BaiDuOcrResult.Location location = word.getLocation();
                        if(itemStr.length()>1&& location.getWidth()<location.getHeight()){
                            vertical=true;
                        }
                        itemResult.add(word);
                    }
                    if(itemResult.size()==0) continue;
                    int lines=itemResult.size();
                    if(lines>1&& vertical&&comicMode){
                        Collections.sort(itemResult, new WordsResultComparator());
                    }
                    OcrResultVO vo = new OcrResultVO();
                    StringBuilder itemStringBuffer = new StringBuilder();

                    Rect total=null;
                    for (BaiDuOcrResult.WordsResult word : itemResult) {
                        //-----------通用位置信息-------------
                        BaiDuOcrResult.Location location = word.getLocation();
                        int left = location.getLeft();
                        int top = location.getTop();
                        int right = location.getWidth() + left;
                        int bottom = location.getHeight() + top;
                        Rect rect = new Rect(left, top, right, bottom);
                        if (total == null) {
                            total = rect;
                        } else {
                            if (total.left > left) {
                                total.left = left;
                            }
                            if (total.right < right) {
                                total.right = right;
                            }
                            if (total.top > top) {
                                total.top = top;
                            }
                            if (total.bottom < bottom) {
                                total.bottom = bottom;
                            }
                            total.set(total.left, total.top, total.right, total.bottom);
                        }
                        //-----------通用位置信息结束-------------
                        itemStr = word.getWords();
                        if (noSpace) {
                            itemStringBuffer.append(itemStr);
                        } else {
                            itemStringBuffer.append(" ");
                            itemStringBuffer.append(itemStr);
                        }
                    }
                    // Trimming removes the space added before the first word, so " hello world"
                    // becomes "hello world".
                    String string = itemStringBuffer.toString().trim();
                    if (!TextUtils.isEmpty(string)) {
                        if (transLower) {
                            //全部转化小写
                            string = string.toLowerCase();
                        }
                    }else{
                        continue;
                    }
                    vo.setRect(total);
                    vo.setVerticalState(vertical);
                    vo.setSourceStr(string);
                    vo.setOcrFlag(getFlag());
                    rstText.append(string);
                    rstText.append("\n");
                    vo.setLines(lines);
                    LogUtils.logError("====total:" + vo.getSourceStr() + "\t"+"isVertical:"+vertical+"\titemStringBuffer:"+itemStringBuffer.toString()+"\tsize:"+lines);
                    ocrResultVOS.add(vo);
                }
                wordsResultJson.clear();
                ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //==============================非段落模式===========================================
        for (BaiDuOcrResult.WordsResult word : wordsResultJson) {
            itemStr = word.getWords();
            if(TextUtils.isEmpty(itemStr)){
                continue;
            }
            if (transLower) {
                itemStr=itemStr.toLowerCase();
            }
            OcrResultVO vo = new OcrResultVO();
            BaiDuOcrResult.Location location = word.getLocation();
            Rect rect = new Rect();
            rect.left = location.getLeft();
            rect.top = location.getTop();
            rect.right = location.getWidth() + location.getLeft();
            rect.bottom = location.getHeight() + location.getTop();
            vo.setRect(rect);
            vo.setOcrFlag(getFlag());
            vo.setSourceStr(itemStr);
            if(itemStr.length()>1&&rect.width()<rect.height()) {
                vo.setVerticalState(true);
            }
            rstText.append(itemStr);
            rstText.append("\n");
            ocrResultVOS.add(vo);
        }
        wordsResultJson.clear();
        ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);

    }

    /**
     * Handles the response inline and produces text-only VOs: no rectangle, vertical state, lines
     * value or flag is set. Paragraph grouping depends only on the paragraph line-mode setting,
     * not on comic mode, and no lowercasing is applied.
     */
    public void requestAiOcr(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback, BaiduAiReq baiduAiReq, String accessToken) {
        LiveData<BaiDuOcrResult> resultMutableLiveData = OcrRepository.getInstance().baiduHttpAiOcr(baiduAiReq, accessToken,false,true);
        resultMutableLiveData.observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                if(handleResultError(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback, baiDuOcrResult)) return;
                List<BaiDuOcrResult.WordsResult> wordsResultJson = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder rstText = new StringBuilder();
                if (wordsResultJson == null||wordsResultJson.isEmpty()) {
                    ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
                    return;
                }
                //===================================段落模式===========================================
                if(AppHelper.isDuanluoLineModeEnabled(context)){
                    int size = wordsResultJson.size();
                    List<BaiDuOcrResult.BaiduParagraphsResult> paragraphsResultJson = baiDuOcrResult.getParagraphsResult();
                    try {
                        for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : paragraphsResultJson) {
                            int[] wordsResultIdx = baiduParagraphsResult.getWordsResultIdx();
                            if(wordsResultIdx==null) continue;
                            OcrResultVO itemVo = new OcrResultVO();
                            // The separator rule is recomputed for each paragraph from sourceLang,
                            // so it is the same for every paragraph of one response.
                            boolean noSpace = TranslateApiHelper.isCjkOrThaiLanguage(sourceLang);
                            StringBuilder itemStringBuffer = new StringBuilder();
                            for (int idx : wordsResultIdx) {
                                if(idx>=size) continue;
                                BaiDuOcrResult.WordsResult word = wordsResultJson.get(idx);
                                String itemStr = word.getWords();
                                if(!TextUtils.isEmpty(itemStr)){
                                    if(noSpace){
                                        itemStringBuffer.append(itemStr);
                                    }else{
                                        itemStringBuffer.append(" ");
                                        itemStringBuffer.append(itemStr);
                                    }
                                }
                            }
                            // Every paragraph that has an index array yields a VO, even when all
                            // of its indices were out of range or its words empty, in which case
                            // the text is an empty string.
                            itemVo.setSourceStr(itemStringBuffer.toString().trim());
                            rstText.append(itemVo.getSourceStr());
                            rstText.append("\n");
                            ocrResultVOS.add(itemVo);
                        }
                        wordsResultJson.clear();
                        ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Without paragraph grouping, each word becomes a VO as it is, with no filter for
                // empty text.
                for (BaiDuOcrResult.WordsResult word : wordsResultJson) {
                    OcrResultVO vo = new OcrResultVO();
                    vo.setSourceStr(word.getWords());
                    rstText.append(word.getWords());
                    rstText.append("\n");
                    ocrResultVOS.add(vo);
                }
                wordsResultJson.clear();
                ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);

            }
        });
    }

    /**
     * Handles the response the same way as requestAiOcr. The only difference is that both flags
     * sent to baiduHttpAiOcr are false.
     */
    public void requestOcr(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback, BaiduAiReq baiduAiReq, String accessToken) {
        LiveData<BaiDuOcrResult> resultMutableLiveData = OcrRepository.getInstance().baiduHttpAiOcr(baiduAiReq, accessToken,false,false);
        resultMutableLiveData.observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                if(handleResultError(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback, baiDuOcrResult)) return;
                List<BaiDuOcrResult.WordsResult> wordsResultJson = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder rstText = new StringBuilder();
                if (wordsResultJson == null||wordsResultJson.isEmpty()) {
                    ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
                    return;
                }
                //===================================段落模式===========================================
                if(AppHelper.isDuanluoLineModeEnabled(context)){
                    List<BaiDuOcrResult.BaiduParagraphsResult> paragraphsResultJson = baiDuOcrResult.getParagraphsResult();
                    try {
                        int size = wordsResultJson.size();
                        for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : paragraphsResultJson) {
                            int[] wordsResultIdx = baiduParagraphsResult.getWordsResultIdx();
                            if(wordsResultIdx==null) continue;
                            OcrResultVO itemVo = new OcrResultVO();
                            boolean noSpace = TranslateApiHelper.isCjkOrThaiLanguage(sourceLang);
                            StringBuilder itemStringBuffer = new StringBuilder();
                            for (int idx : wordsResultIdx) {
                                if(idx>=size) continue;
                                BaiDuOcrResult.WordsResult word = wordsResultJson.get(idx);
                                String itemStr = word.getWords();
                                if(!TextUtils.isEmpty(itemStr)){
                                    if(noSpace){
                                        itemStringBuffer.append(itemStr);
                                    }else{
                                        itemStringBuffer.append(" ");
                                        itemStringBuffer.append(itemStr);
                                    }
                                }
                            }
                            itemVo.setSourceStr(itemStringBuffer.toString().trim());
                            rstText.append(itemVo.getSourceStr());
                            rstText.append("\n");
                            ocrResultVOS.add(itemVo);
                        }
                        wordsResultJson.clear();
                        ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (BaiDuOcrResult.WordsResult word : wordsResultJson) {
                    OcrResultVO vo = new OcrResultVO();
                    vo.setSourceStr(word.getWords());
                    rstText.append(word.getWords());
                    rstText.append("\n");
                    ocrResultVOS.add(vo);
                }
                wordsResultJson.clear();
                ocrCallback.onSuccess(ocrResultVOS, rstText.toString(),bitmap,true,imageWidth, imageHeight,false);

            }
        });
    }

    /**
     * Returns true when the caller must stop because the response has been dealt with here, and
     * false only for a non-null successful response. A null response, or an error that does not
     * qualify for a token refresh, is routed to fallbackOcr on the main thread along with an error
     * report.
     */
    public boolean handleResultError(Bitmap bitmap, String sourceLang, String targetLang, int imageWidth, int imageHeight, OcrCallback ocrCallback, BaiDuOcrResult baiDuOcrResult) {
        if(baiDuOcrResult==null){
            // Posting puts fallbackOcr and the report on the main thread's queue, like the other
            // fallback paths.
            mainHandler.post(() -> {
                fallbackOcr(context, bitmap, sourceLang,targetLang,imageWidth, imageHeight, ocrCallback);
                ErrorReporter.getInstance().reportWithMessage(context, 8004,"baiDuOcrResult==null");
            });
            return true;
        }
        if(!baiDuOcrResult.isSuccess()){
            // While no token response has arrived yet, codes 100, 110 and 111 restart at
            // requestAccessToken. That method calls recognize again, which sends a fresh request
            // whose response comes back here. Once accessTokenRefreshed is true, the same codes go
            // to the fallback below.
            if((baiDuOcrResult.getErrorCode() == 100||baiDuOcrResult.getErrorCode() == 110||baiDuOcrResult.getErrorCode() == 111)
                    &&!accessTokenRefreshed){//重新刷新token
                requestAccessToken(bitmap, sourceLang, targetLang, imageWidth, imageHeight, ocrCallback);
            }else{
                mainHandler.post(() -> {
                    fallbackOcr(context, bitmap, sourceLang,targetLang,imageWidth, imageHeight, ocrCallback);
                    // The message includes the response's error code, under report code 8003 like
                    // the missing-credential case in requestAccessToken.
                    ErrorReporter.getInstance().reportWithMessage(context, 8003,"baiDuOcrResult.getErrorCode():"+baiDuOcrResult.getErrorCode());
                });
            }
           return true;
        }
        return false;
    }


}
