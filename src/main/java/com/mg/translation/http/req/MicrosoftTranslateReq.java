package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Query of a Microsoft translate call; the texts go in the body. A from of "auto" is left out of
 * the query, so the service detects the language.
 */
public class MicrosoftTranslateReq extends BaseReq {

    private String from;
    private String to;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
