/*
 * Generic response envelope read from the server: a numeric code, a data payload of type T and
 * message fields.
 */
package com.mg.base.http.http;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {
    private int code;
    private T data;
    private String errMsg;
    private String msg;
    private boolean success;

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * getMessage and setMessage are aliases for msg; errMsg is a separate field.
     */
    public String getMessage() {
        return this.msg;
    }

    // A result is successful when its code is 0
    public boolean isSuccessful() {
        // The success field is not consulted.
        return this.code == 0;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMessage(String Msg) {
        this.msg = Msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
