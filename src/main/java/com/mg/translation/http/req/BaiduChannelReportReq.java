package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * Reports one use of the screen (OCR) translation; the server answers with the user's account.
 */
public class BaiduChannelReportReq extends BaseReq {
}
