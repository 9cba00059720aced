package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * Several texts for the multi translation API, sent as JSON; the answer has one entry per text,
 * in order.
 */
public class MultiTranslateJsonReq extends BaseReq {

    private List<String> q;
    private String to;

    public void setQ(List<String> q) {
        this.q = q;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
