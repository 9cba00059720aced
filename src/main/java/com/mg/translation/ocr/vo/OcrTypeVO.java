/*
 * Value object pairing an integer flag with a display name and a vip boolean. Equality and hashing
 * use only the flag, so two instances with the same flag but different names or vip values are
 * equal and fall into one entry as a set member or map key.
 */
package com.mg.translation.ocr.vo;

import java.util.Objects;

public class OcrTypeVO {
    private int flag;
    private String name;
    private boolean vip;

    /**
     * The two-argument form leaves vip at its default false.
     */
    public OcrTypeVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public OcrTypeVO(int flag, String name,boolean vip) {
        this.flag = flag;
        this.name = name;
        this.vip = vip;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

   @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OcrTypeVO)) return false;
        OcrTypeVO ocrTypeVO = (OcrTypeVO) o;
        return flag == ocrTypeVO.flag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(flag);
    }
}
