/*
 * Describes one selectable translation result type by an int flag, a display name, an image
 * resource id and a VIP marker. Its identity is defined by the flag alone.
 */
package com.mg.translation.translate.vo;

import java.util.Objects;

public class TranslateTypeVO {

    private boolean isVip;

    /**
     * @describe 翻译结果类型
     */
    private int flag;
    /**
     * @describe 名称
     */
    private String name;
    /**
     * @describe 资源图片
     */
    private int imageRes;

    public TranslateTypeVO(int flag, String name, int imageRes, boolean isVip) {
        this.flag = flag;
        this.name = name;
        this.imageRes = imageRes;
        this.isVip = isVip;
    }

    /**
     * isVip keeps the Java default false when this constructor is used.
     */
    public TranslateTypeVO(int flag, String name, int imageRes) {
        this.flag = flag;
        this.name = name;
        this.imageRes = imageRes;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Only flag is compared, so entries with the same flag but a different name, image or VIP
     * state are equal; list.contains and set membership match on flag alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslateTypeVO)) return false;
        TranslateTypeVO that = (TranslateTypeVO) o;
        return flag == that.flag;
    }

    /**
     * Hashes flag alone, matching equals so that hash-based collections stay consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(flag);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
