/*
 * Wraps a single float rate, and two instances compare equal when their rates are equal under ==.
 */
package com.mg.translation.speed.vo;

public class SpeechRateVO {

    private float rate;

    public SpeechRateVO(float rate) {
        this.rate = rate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpeechRateVO)) return false;
        SpeechRateVO that = (SpeechRateVO) o;
        return rate == that.rate;
    }

    @Override
    public int hashCode() {
        // 0.0f == -0.0f is true but their bit patterns differ, so mapping both to 0 keeps equal
        // objects hashing alike.
        return rate == 0.0f ? 0 : Float.floatToIntBits(rate);
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
