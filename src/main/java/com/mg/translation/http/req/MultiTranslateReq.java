package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * One text for the multi translation API, sent as a form; the source language is detected.
 */
public class MultiTranslateReq extends BaseReq {

    private String q;
    private String to;

    public void setQ(String q) {
        this.q = q;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
