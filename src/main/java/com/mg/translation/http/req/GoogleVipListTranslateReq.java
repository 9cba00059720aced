package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * JSON body of a Google translate call: the texts, one translation each, in order.
 */
public class GoogleVipListTranslateReq extends BaseReq {

    private List<String> q;
    private String source;
    private String target;
    /** Plain text, so that markup characters come back as they were sent. */
    private final String format = "text";

    public void setQ(List<String> q) {
        this.q = q;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
