package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * Baidu Fanyi answer: error_code "0" with data, or another code (52003 unknown app, 54001 bad
 * sign, 69xxx picture errors) without.
 */
public class BaiduHttpResult<T> {

    @SerializedName("error_code")
    private String errorCode;
    private T data;

    public BaiduHttpResult() {
    }

    /**
     * A result for a call that got no answer.
     */
    public BaiduHttpResult(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return "0".equals(errorCode);
    }

    public T getData() {
        return data;
    }
}
