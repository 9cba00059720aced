/*
 * Request carrying one invite code string on top of BaseReq; it stays null until set.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

public class UseInviteCodeReq extends BaseReq {
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
