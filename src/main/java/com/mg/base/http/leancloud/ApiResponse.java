/*
 * Result holder pairing a status code and message with optional data, where success is worked out
 * from the code instead of stored.
 */
package com.mg.base.http.leancloud;

public class ApiResponse<T> {

    private boolean success;

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only when code is 200; a response whose code was never set keeps 0 and reports false.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
