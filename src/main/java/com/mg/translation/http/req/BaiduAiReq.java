package com.mg.translation.http.req;

import com.google.gson.annotations.SerializedName;
import com.mg.base.http.http.req.BaseReq;

/**
 * Form fields of a Baidu AI OCR call. The image is base64 that the caller has already
 * URL-encoded, so the form is sent as it is, without encoding it again.
 */
public class BaiduAiReq extends BaseReq {

    @SerializedName("language_type")
    private String languageType;
    private String image;
    /**
     * Asks for paragraphs_result too, which the engine reads in its paragraph modes.
     */
    private final String paragraph = "true";

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
