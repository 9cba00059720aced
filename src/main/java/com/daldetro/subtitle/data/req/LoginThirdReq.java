/*
 * Third-party login request that combines the account fields of BlindThirdReq with the device
 * settings LoginPhoneReq sends. The constructor fills the language, stored language codes, OCR and
 * translate types and the device id; the caller then sets the login type, id fields, nickname and
 * icon URL.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.base.http.http.req.BaseReq;
import com.daldetro.subtitle.BasicApp;

/*
 * 三方登录
 */
public class LoginThirdReq extends BaseReq {
    private String loginType;//登录类型
    private String weixinOpenid;//微信openid
    private String weixinUnionid;//微信unionid
    private String qqOpenid;//qqopenid
    private String qqUnionid;//qq  unionid
    private String nickName;//	昵称
    private String iconurl;//	头像路径
    /**
     * Set by the constructor from the current locale, lower-cased, e.g. "en" for an en_US locale.
     */
    private String localLanguage;
    private String sourceCode;
    private String translateCode;
    /**
     * Holds the value from AppHelper.getPhoneIdOrCreate, the helper LoginPhoneReq also uses for
     * its phone field.
     */
    private String oldPhone;
    private int ocrType;
    private int translateType;

    /**
     * Stored values are read once here; a setting saved after construction is not reflected unless
     * the matching setter is called.
     */
    public LoginThirdReq() {
        // Requires BasicApp.getInstance2 to be non-null, so the application must be started before
        // construction.
        this.setLocalLanguage(BasicApp.getInstance2().getResources().getConfiguration().locale.getLanguage().toLowerCase());
        // Both codes are null when nothing has been saved under their keys.
        this.setSourceCode(MmkvStore.getInstance(BasicApp.getInstance2()).getString("source_country_language", null));
        this.setTranslateCode(MmkvStore.getInstance(BasicApp.getInstance2()).getString("translate_country_language", null));
        // Missing keys give 2 for both types, e.g. with no saved settings the request sends
        // ocrType 2 and translateType 2.
        setOcrType(MmkvStore.getInstance(BasicApp.getInstance2()).getInt("ocr_type", 2));
        setTranslateType(MmkvStore.getInstance(BasicApp.getInstance2()).getInt("translate_type", 2));
        setOldPhone(AppHelper.getPhoneIdOrCreate(BasicApp.getInstance2()));
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getLocalLanguage() {
        return localLanguage;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOcrType() {
        return ocrType;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getQqUnionid() {
        return qqUnionid;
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

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setLocalLanguage(String localLanguage) {
        this.localLanguage = localLanguage;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setQqUnionid(String qqUnionid) {
        this.qqUnionid = qqUnionid;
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

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixinUnionid(String weixinUnionid) {
        this.weixinUnionid = weixinUnionid;
    }
}
