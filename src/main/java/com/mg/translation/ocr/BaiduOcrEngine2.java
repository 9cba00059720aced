/*
 * Recognises text in a bitmap through a remote OCR request and turns each returned block into an
 * OcrResultVO for the callback. recognize checks both languages and both stored keys, encodes the
 * bitmap asynchronously, and then requestBaiduOcr sends the request, whose response
 * handleBaiduResult maps. A failed check or an unsuccessful response hands the work to fallbackOcr
 * in the base class.
 */
package com.mg.translation.ocr;

import language.LanguageInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.mg.base.AppHelper;
import com.mg.translation.R;
import com.mg.translation.http.ocr.OcrRepository;
import com.mg.translation.http.req.BaiduOcrReq;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BaiduOcrEngine2  extends BaseOcrEngine {
    /**
     * Built lazily by getSupportLanguage; the codes held here are the ones sent as from and to in
     * the request.
     */
    private List<LanguageInfo> supportLanguages;
    /**
     * Shared output list: handleBaiduResult clears and refills it, so every success callback
     * receives this same list instance.
     */
    private List<OcrResultVO> results;
    private void initLanguages(){
        supportLanguages=new ArrayList<>();
        supportLanguages.add(new LanguageInfo("English",R.string.language_English,"en"));
        supportLanguages.add(new LanguageInfo("Japanese",R.string.language_Japanese,"jp"));
        supportLanguages.add(new LanguageInfo("Chinese",R.string.language_Chinese,"zh"));
        supportLanguages.add(new LanguageInfo("French",R.string.language_French,"fra"));
        supportLanguages.add(new LanguageInfo("Spanish",R.string.language_Spanish,"spa"));
        supportLanguages.add(new LanguageInfo("Korean",R.string.language_Korean,"kor"));
        supportLanguages.add(new LanguageInfo("Portuguese",R.string.language_Portuguese,"pt"));
        supportLanguages.add(new LanguageInfo("Italian",R.string.language_Italian,"it"));
        supportLanguages.add(new LanguageInfo("German",R.string.language_German,"de"));
        supportLanguages.add(new LanguageInfo("Russian",R.string.language_Russian,"ru"));
        supportLanguages.add(new LanguageInfo("Danish",R.string.language_Danish,"dan"));
        supportLanguages.add(new LanguageInfo("Dutch",R.string.language_Dutch,"nl"));
        supportLanguages.add(new LanguageInfo("Malay",R.string.language_Malay,"may"));
        supportLanguages.add(new LanguageInfo("Swedish",R.string.language_Swedish,"swe"));
        supportLanguages.add(new LanguageInfo("Indonesian",R.string.language_Indonesian,"id"));
        supportLanguages.add(new LanguageInfo("Polish",R.string.language_Polish,"pl"));
        supportLanguages.add(new LanguageInfo("Romanian",R.string.language_Romanian,"rom"));
        supportLanguages.add(new LanguageInfo("Turkish",R.string.language_Turkish,"tr"));
        supportLanguages.add(new LanguageInfo("Greek",R.string.language_Greek,"el"));
        supportLanguages.add(new LanguageInfo("Hungarian",R.string.language_Hungarian,"hu"));


    }
    private final Context context;

    public BaiduOcrEngine2(Context context) {
        this.context=context;
        results = new ArrayList<>();
    }



    @Override
    public int getFlag() {
        // Compared with each LanguageInfo flag in recognize, passed to the fallback lookup and
        // stamped on every result.
        return 8;
    }


    /**
     * Returns quietly when there is no callback, reports -1 when a successful payload has no
     * content, and falls back to another engine when the response is not successful.
     */
    private void handleBaiduResult( OcrCallback callback,Bitmap bitmap,int centerX,  int centerY,String sourceLang, String translateLang, BaiduHttpResult result) {
        if (callback == null) {
            return;
        }
        if (result.isSuccess()) {
            BaiduOcrResultVO data = (BaiduOcrResultVO) result.getData();
            if (data == null || data.getContent() == null || data.getContent().isEmpty()) {
                callback.onFail(-1, "error ");
                return;
            }

            List<BaiduOcrResultVO.BaiduOcrContent> content = data.getContent();
            if (results == null) {
                results = new ArrayList<>();
            }
            results.clear();
            for (BaiduOcrResultVO.BaiduOcrContent item : content) {
                OcrResultVO info = new OcrResultVO();
                String rectStr = item.getRect();
                // A block without rectangle text is dropped instead of failing the whole response.
                if (TextUtils.isEmpty(rectStr)) {
                    continue;
                }
                // "left top width height"
                String[] rectArr = rectStr.split(" ");
                // Anything but exactly four space-separated tokens is skipped; a double space, for
                // example, adds an empty token.
                if (rectArr.length != 4) {
                    continue;
                }
                Rect rect = null;
                try {
                    // Width and height become right and bottom, so "10 20 30 40" gives Rect(10,
                    // 20, 40, 60); a non-numeric token throws and the block is skipped.
                    rect = new Rect(Integer.parseInt(rectArr[0]), Integer.parseInt(rectArr[1])
                            , Integer.parseInt(rectArr[0]) + Integer.parseInt(rectArr[2])
                            , Integer.parseInt(rectArr[1]) + Integer.parseInt(rectArr[3]));
                    info.setRect(rect);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                info.setOcrFlag(getFlag());

                info.setSourceStr(item.getSrc());
                info.setDestStr(item.getDst());
                int lineCount = item.getLineCount();
                // A block that is taller than it is wide counts as vertical only when its
                // translation has more than one character, so a 20x80 box with "ab" is vertical
                // and one with "a" is not.
                if (rect.width() < rect.height()&&item.getDst()!=null&&item.getDst().length()>1){
                    info.setVerticalState(true);
                }
                info.setLines(lineCount);
                results.add(info);
            }
            // If every block was skipped, the empty list is still reported as a success, together
            // with the whole source text.
            callback.onSuccess(results, data.getSumSrc(), bitmap,false, centerX, centerY,false);

        }else {
            fallbackOcr(context,bitmap,sourceLang,translateLang,centerX,centerY,callback);

        }
    }
    /**
     * The result is observed with observeForever and no observer is removed, so handleBaiduResult
     * runs for each value emitted.
     */
    private void requestBaiduOcr(BaiduOcrReq req,OcrCallback callback,Bitmap bitmap,int centerX,  int centerY, String sourceLang, String translateLang,byte[] byteBitmap){
        req.setByteBitmap(byteBitmap);
        OcrRepository.getInstance().baiduOcr(req).observeForever(result ->
                handleBaiduResult(callback,bitmap,centerX,centerY,sourceLang,translateLang,result)
        );
    }
    @Override
    public void recognize(Bitmap bitmap,String sourceLang,String translateLang, int centerX,  int centerY, OcrCallback callback) {
        // The source lookup defaults to index 0, so an unknown name resolves to the first entry,
        // English; an entry whose flag is neither -1 nor this engine's flag goes to another
        // engine.
        LanguageInfo lan = getLanguageVo(sourceLang);
        if (lan ==null||(lan.getFlag()!=-1&&lan.getFlag() != getFlag())){
            fallbackOcr(context,bitmap,sourceLang,translateLang,centerX,centerY,callback);
            return;
        }
        // The target lookup does not default, so an unsupported target yields null and falls back.
        LanguageInfo lanTranslate = getLanguageVo(translateLang,false);
        if (lanTranslate ==null||(lanTranslate.getFlag()!=-1&&lanTranslate.getFlag() != getFlag())){
            fallbackOcr(context,bitmap,sourceLang,translateLang,centerX,centerY,callback);
            return;
        }
        String appId = TranslateApiHelper.getBdVipApiKey(context);
        String secretKey =TranslateApiHelper.getIflytekApiKey(context);
        // Both stored keys must be non-empty before a request is built.
        if (TextUtils.isEmpty(appId)||TextUtils.isEmpty(secretKey)){
            fallbackOcr(context,bitmap,sourceLang,translateLang,centerX,centerY,callback);
            return;
        }
        BaiduOcrReq req=new BaiduOcrReq();
        req.setFrom(lan.getCode());
        req.setTo(lanTranslate.getCode());
        req.setAppid(appId);
        req.setAppkey(secretKey);
        // Salt in the range 0 to 99999999, drawn anew for each request.
        req.setSalt(new Random().nextInt(100000000));
        // The request is sent only once the encoded bytes arrive.
        AppHelper.bitmapToBytesAsync(bitmap).observeForever(byteBitmap ->
                requestBaiduOcr(req,callback,bitmap,centerX,centerY,sourceLang,translateLang,byteBitmap)
        );
    }
    @Override
    public void close() {
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // Built on the first call and then kept for the life of the engine.
        if (supportLanguages==null){
            initLanguages();
        }
        return supportLanguages;
    }

    @Override
    public String getEngineName() {
        return context.getString(R.string.ocr_type_baidu);
    }

}
