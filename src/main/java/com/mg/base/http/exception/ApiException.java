/*
 * Carries a failure as a wrapped cause plus an integer status, with a readable message stored
 * separately after construction.
 */
package com.mg.base.http.exception;

public class ApiException extends Exception {
    private String message;
    private int status;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.status = code;
    }

    public int getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns only the field set by setMessage, not the cause's text, so it is null until
     * setMessage is called.
     */
    @Override
    public String getMessage() {
        return this.message;
    }
}
