/*
 * Serializable user profile with a phone number, invite and source codes, translation and OCR
 * settings, WeChat and QQ identifiers, nickname and icon, an expiry flag, ad counters, points and
 * usage counts. The constants name the class and attribute keys. Most keys are snake case while
 * the fields are camel case, so key names do not match field names. getTotalTimes is the only
 * accessor that changes state, because it resets an out-of-range count.
 */
package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

public class PhoneUser implements Serializable {

    public static final String CLASS_NAME = "PhoneUser";

    public static final String ATTR_VERSION = "version";
    /**
     * The key is "isExpire", but the accessors are isExpire() and setExpire(boolean), with the
     * field itself also named isExpire.
     */
    public static final String ATTR_EXPIRE = "isExpire";
    public static final String ATTR_OCR_TYPE = "ocr_type";
    public static final String ATTR_INVITE = "invite";
    public static final String ATTR_INVITE_ED = "invite_ed";
    public static final String ATTR_TRANSLATE_CODE = "translate_code";
    public static final String ATTR_SOURCE_CODE = "source_code";
    public static final String ATTR_PHONE = "phone";

    public static final String ATTR_DATE_STR = "date_str";
    public static final String ATTR_DATE = "date";
    public static final String ATTR_TRANSLATE_TYPE = "translate_type";

    /**
     * The four social-login keys use snake case, while the fields are weixinOpenid, weixinUnionid,
     * qqOpenid and qqUnionid.
     */
    public static final String ATTR_WEIXIN_OPENID = "weixin_openid";
    public static final String ATTR_WEIXIN_UNIONID = "weixin_unionid";
    public static final String ATTR_QQ_OPENID = "qq_openid";
    public static final String ATTR_QQ_UNIONID = "qq_unionid";
    public static final String ATTR_INVITE_COUNT = "inviteCount";
    public static final String ATTR_LOCAL_LANGUAGE = "localLanguage";
    public static final String ATTR_AD_INDEX = "ad_index";
    public static final String ATTR_AD_TOTAL = "ad_total";

    /**
     * "nickname" is lower case, while the field and accessors use nickName.
     */
    public static final String ATTR_NICKNAME = "nickname";
    public static final String ATTR_ICONURL = "iconurl";

    public static final String ATTR_CHANNEL = "channel";
    public static final String ATTR_JIFEN = "jifen";

    /**
     * voiceDuration and totalTimes have no key constant in this class.
     */
    private long voiceDuration;

    private int totalTimes;
    private long date;

    private String invite;
    private String sourceCode;
    private String inviteEd;
    private String translateCode;
    private int translateType;
    private String phone;

    private String weixinOpenid;
    private String weixinUnionid;
    private String qqOpenid;
    private String qqUnionid;
    /**
     * id is a separate field from objectId further down, and each has its own getter and setter.
     */
    private String id;
    private int inviteCount;
    private String channel;
    private int jifen;

    private String nickName;
    private String iconurl;
    private boolean isExpire;

    private int adTotal;
    private int adIndex;

    public int getAdIndex() {
        return adIndex;
    }

    public int getAdTotal() {
        return adTotal;
    }

    public String getChannel() {
        return channel;
    }

    public long getDate() {
        return date;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getId() {
        return id;
    }

    public String getInvite() {
        return invite;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public String getInviteEd() {
        return inviteEd;
    }

    public int getJifen() {
        return jifen;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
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

    /**
     * A stored count above 10 is reset to 0 in the field itself, so the reset stays. For example,
     * 11 returns 0 and later calls also return 0, 10 returns 10, and negative values pass through
     * unchanged.
     */
    public int getTotalTimes() {
        if(totalTimes > 10) {
            totalTimes = 0;
        }
        return totalTimes;
    }

    public String getTranslateCode() {
        return translateCode;
    }

    public int getTranslateType() {
        return translateType;
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setAdTotal(int adTotal) {
        this.adTotal = adTotal;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Parameter expire is written to the field isExpire, so the boolean getter and the key keep
     * the "is" prefix while the setter drops it.
     */
    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setInviteEd(String inviteEd) {
        this.inviteEd = inviteEd;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    /**
     * Any value is stored. The limit of 10 is applied only when the count is read through
     * getTotalTimes.
     */
    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public void setTranslateCode(String translateCode) {
        this.translateCode = translateCode;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixinUnionid(String weixinUnionid) {
        this.weixinUnionid = weixinUnionid;
    }


    private String objectId;
    /**
     * Keyed by ATTR_OCR_TYPE, "ocr_type", and declared below the other accessors together with
     * objectId.
     */
    private int ocrType;

    public int getOcrType() {
        return ocrType;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
