/*
 * Holds a single end flag, kept as a string that starts as "true".
 */
package com.mg.translation.speed.mango;

public class MangoStopFrame {
    private String end="true";

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
