package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * JSON body of a Translate Plus call; the source language is detected.
 */
public class PlusTranslateReq extends BaseReq {

    private String text;
    private final String source = "auto";
    private String target;

    public void setText(String text) {
        this.text = text;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
