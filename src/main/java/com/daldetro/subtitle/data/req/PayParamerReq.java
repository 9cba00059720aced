/*
 * Payment parameter request that takes the session token and cached channel at construction,
 * leaving prodId for the caller.
 */
package com.daldetro.subtitle.data.req;

import session.UserSession;

import com.mg.base.AppHelper;
import com.mg.base.http.http.req.BaseReq;
import com.daldetro.subtitle.BasicApp;

public class PayParamerReq extends BaseReq {
    private String channel;//渠道因子
    /**
     * Boxed, so it stays null rather than 0 until setProdId is called.
     */
    private Long prodId;//	商品id
    private String token;//	用户唯一标识

    public PayParamerReq() {
        // Token is read once; a login after construction does not update it.
        this.setToken(UserSession.getInstance(BasicApp.getInstance2()).getToken());
        this.setChannel(AppHelper.getUmengChannelCached(BasicApp.getInstance2()));
    }

    public String getChannel() {
        return channel;
    }

    public Long getProdId() {
        return prodId;
    }

    public String getToken() {
        return token;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProdId(Long prodId) {
        this.prodId = prodId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
