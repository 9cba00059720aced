/*
 * Device login request whose constructor fills every field: the UI language, stored source and
 * target language codes, stored OCR and translate types, and a device id from AppHelper.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.base.http.http.req.BaseReq;
import com.daldetro.subtitle.BasicApp;

public class LoginPhoneReq extends BaseReq {
    private String localLanguage;
    private String sourceCode;
    private String translateCode;
    private String phone;
    private int ocrType;//取词标准
    private int translateType;//翻译标准

    /**
     * Needs BasicApp.getInstance2 to return the running app, so build it only after the
     * application has started.
     */
    public LoginPhoneReq() {
        // Lower-cased language of the current locale, e.g. a zh_CN locale gives "zh".
        this.setLocalLanguage(BasicApp.getInstance2().getResources().getConfiguration().locale.getLanguage().toLowerCase());
        // Null when no code has been stored under the key.
        this.setSourceCode(MmkvStore.getInstance(BasicApp.getInstance2()).getString("source_country_language", null));
        this.setTranslateCode(MmkvStore.getInstance(BasicApp.getInstance2()).getString("translate_country_language", null));
        // Both types default to 2 when nothing is stored, so with no saved settings the request
        // sends ocrType 2 and translateType 2.
        setOcrType(MmkvStore.getInstance(BasicApp.getInstance2()).getInt("ocr_type", 2));
        setTranslateType(MmkvStore.getInstance(BasicApp.getInstance2()).getInt("translate_type", 2));
        // phone is filled by the same helper call that gives LoginThirdReq its oldPhone.
        setPhone(AppHelper.getPhoneIdOrCreate(BasicApp.getInstance2()));
    }

    public String getLocalLanguage() {
        return localLanguage;
    }

    public int getOcrType() {
        return ocrType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getTranslateCode() {
        return translateCode;
    }

    public int getTranslateType() {
        return translateType;
    }

    public void setLocalLanguage(String localLanguage) {
        this.localLanguage = localLanguage;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setTranslateCode(String translateCode) {
        this.translateCode = translateCode;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }
}
