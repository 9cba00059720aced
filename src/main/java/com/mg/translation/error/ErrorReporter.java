/*
 * Builds error records and saves them in the background to the LeanCloud class named by
 * ErrorVO.CLASS_NAME, tagging each with the time to the minute, the app version, a device id and
 * locale data. reportCode and reportWithMessage both go through saveError, which fills the content
 * and server_sign columns with the user language and the value of
 * TranslateApiHelper.getBaiduApiKey. saveTranslationError builds its own record with the same tags
 * plus source text, target, OCR type and translate type. A failed save prints its stack trace and
 * posts the failure message on the AppConstants.leanCloudConnectError event channel; a successful
 * save triggers nothing.
 */
package com.mg.translation.error;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.translation.utils.AppConstants;
import android.content.Context;

import cn.leancloud.LCObject;

import com.mg.base.AppHelper;
import com.mg.translation.utils.TranslateApiHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ErrorReporter {
    private static ErrorReporter instance;

    private ErrorReporter() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    /**
     * Stores the code with a null message.
     */
    public void reportCode(Context context, int code) {
        saveError(context, code, null, TranslateApiHelper.getUserLanguage(context), TranslateApiHelper.getBaiduApiKey(context));
    }

    public void reportWithMessage(Context context, int code, String message) {
        saveError(context, code, message, TranslateApiHelper.getUserLanguage(context), TranslateApiHelper.getBaiduApiKey(context));
    }

    /**
     * content goes to the content column and serverSign to server_sign; the reportCode and
     * reportWithMessage callers pass the user language and the configured key here, and msg may be
     * null.
     */
    public void saveError(Context context,int code,String msg,String content,String serverSign){
        LCObject LCObject = new LCObject(ErrorVO.CLASS_NAME);
        LCObject.put(ErrorVO.DATE, AppHelper.formatDateMinute(System.currentTimeMillis()));
        LCObject.put(ErrorVO.VERSION,AppHelper.getVersionName(context));
        LCObject.put(ErrorVO.CONTENT,content);
        LCObject.put(ErrorVO.SERVER_SIGN,serverSign);
        LCObject.put(ErrorVO.MESSAGE,msg);
        LCObject.put(ErrorVO.PHONE,AppHelper.getPhoneIdOrCreate(context));
        // Stores the device locale's language code in lower case, while saveTranslationError
        // stores the locale's country code instead, so the country column holds different kinds of
        // values depending on which method wrote the row.
        LCObject.put(ErrorVO.COUNTRY,context.getResources().getConfiguration().locale.getLanguage().toLowerCase());
        LCObject.put(ErrorVO.CODE,code);
        // The returned Disposable is not kept, so the save cannot be cancelled; only onError acts.
        LCObject.saveInBackground().subscribe(
                new Observer<LCObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(LCObject result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // The services show a tip and stop translating while this is posted.
                        LiveEventBus.get(AppConstants.leanCloudConnectError, String.class).post(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    /**
     * Unlike saveError, it reads the user language and key itself and also records the source
     * text, the target, and the OCR and translate type codes passed in.
     */
    public void saveTranslationError(Context context, int code, String msg, String source, String to, int ocrType, int translateType) {
        LCObject LCObject = new LCObject(ErrorVO.CLASS_NAME);
        LCObject.put(ErrorVO.DATE, AppHelper.formatDateMinute(System.currentTimeMillis()));
        LCObject.put(ErrorVO.VERSION,AppHelper.getVersionName(context));
        LCObject.put(ErrorVO.MESSAGE,msg);
        LCObject.put(ErrorVO.CODE,code);
        LCObject.put(ErrorVO.SOURCE,source);
        LCObject.put(ErrorVO.CONTENT,TranslateApiHelper.getUserLanguage(context));
        LCObject.put(ErrorVO.SERVER_SIGN,TranslateApiHelper.getBaiduApiKey(context));
        LCObject.put(ErrorVO.TO,to);
        LCObject.put(ErrorVO.OCR_TYPE,ocrType);
        LCObject.put(ErrorVO.TRANSLATE_TYPE,translateType);
        // The country code is stored as the locale returns it, without the lower-casing used in
        // saveError.
        LCObject.put(ErrorVO.COUNTRY,context.getResources().getConfiguration().locale.getCountry());
        LCObject.put(ErrorVO.PHONE,AppHelper.getPhoneIdOrCreate(context));
        LCObject.saveInBackground().subscribe(
                new Observer<LCObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(LCObject result) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // The services show a tip and stop translating while this is posted.
                        LiveEventBus.get(AppConstants.leanCloudConnectError, String.class).post(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }
}
