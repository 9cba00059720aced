package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Reports how long the speech translation was used; the server answers with the user's account.
 */
public class VoiceReportReq extends BaseReq {

    private long useDuration;

    public void setUseDuration(long useDuration) {
        this.useDuration = useDuration;
    }
}
