/*
 * Checked exception carrying an integer status beside a wrapped cause, with its message held in
 * its own field and set after construction.
 */
package com.mg.base.http.leancloud;

public class ApiException extends Exception {

    private int status;
    private String message;

    public ApiException(Throwable throwable, int status) {
        super(throwable);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns only the field set through setMessage, not the cause's message, so it is null until
     * that setter runs.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
