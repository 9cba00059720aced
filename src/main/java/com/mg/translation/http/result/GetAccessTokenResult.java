package com.mg.translation.http.result;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Baidu AI's OAuth token answer. A refused client comes back as an HTTP error instead, which
 * OcrRepository delivers as null.
 */
public class GetAccessTokenResult {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSuccess() {
        return !TextUtils.isEmpty(accessToken);
    }
}
