package com.mg.translation.http.req;

import com.google.gson.annotations.SerializedName;
import com.mg.base.http.http.req.BaseReq;

/**
 * Query of Baidu AI's OAuth token call: the client id (API key) and secret of the OCR app.
 */
public class GetAccessTokenReq extends BaseReq {

    @SerializedName("grant_type")
    private final String grantType = "client_credentials";
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
