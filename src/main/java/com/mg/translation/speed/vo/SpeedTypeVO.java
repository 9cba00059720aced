/*
 * Describes one selectable option with a display name, an int flag and a vip marker. Equality and
 * hashing use the flag alone.
 */
package com.mg.translation.speed.vo;

import java.io.Serializable;
import java.util.Objects;

public class SpeedTypeVO implements Serializable {
    private String name;    //名称
    private int flag;       //标志
    private boolean vip;    //vip 才能使用


    /**
     * vip stays false with this constructor.
     */
    public SpeedTypeVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public SpeedTypeVO(int flag, String name, boolean vip) {
        this.flag = flag;
        this.name = name;
        this.vip = vip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpeedTypeVO)) return false;
        SpeedTypeVO that = (SpeedTypeVO) o;
        // Name and vip are ignored, so two options with the same flag but different names are
        // equal.
        return flag == that.flag;
    }

    @Override
    public int hashCode() {
        // Hashes only flag, keeping it consistent with equals.
        return Objects.hash(flag);
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isVip() {
        return vip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
