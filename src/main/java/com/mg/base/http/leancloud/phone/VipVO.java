/*
 * Serializable record of a phone number, an OCR count, a translation count and a date held as a
 * String, with constants naming the class and one key for each of these four values.
 */
package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

/**
 * @Name: 会员日期
 *
 */

public class VipVO implements Serializable {

    public static final String CLASS_NAME = "VipVO";

    public static final String ATTR_PHONE = "phone";
    /**
     * The keys are snake case while the fields are camel case, for example "ocr_count" for
     * ocrCount and "translate_count" for translateCount.
     */
    public static final String ATTR_OCR_COUNT = "ocr_count";
    public static final String ATTR_TRANSLATE_COUNT = "translate_count";
    public static final String ATTR_DATE = "date";

    /**
     * A String here, unlike the long date fields of the order records, so any parsing or
     * formatting happens outside this class.
     */
    private String date;
    private String objectId;
    private int ocrCount;
    private String phone;
    private int translateCount;

    public String getDate() {
        return date;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getOcrCount() {
        return ocrCount;
    }

    public String getPhone() {
        return phone;
    }

    public int getTranslateCount() {
        return translateCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOcrCount(int ocrCount) {
        this.ocrCount = ocrCount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTranslateCount(int translateCount) {
        this.translateCount = translateCount;
    }
}
