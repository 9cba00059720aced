/*
 * Serializable holder for one task entry's display and state fields, filled through setters and
 * read through getters. Equality and hashing use only id, so two entries with the same id are
 * treated as the same in sets and maps even when every other field differs.
 */
package com.daldetro.subtitle.module.userinfo.task;

import java.io.Serializable;
import java.util.Objects;

public class DayVO implements Serializable {
    private String id;

    private String name;
    private String tips;
    private int icon;
    private int num;
    private String type;
    private String content;
    private String down_url;
    private int state;
    private int benefitType;

    public int getBenefitType() {
        return benefitType;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return down_url;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * Compares by id alone and requires the exact same runtime class, so a subclass instance never
     * equals a DayVO; two entries whose ids are both null count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DayVO dayVO = (DayVO) o;
        return Objects.equals(id, dayVO.id);
    }

    public int getNum() {
        return num;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Hashes only id to stay consistent with equals; changing id after the object is put in a
     * HashSet or HashMap leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getType() {
        return type;
    }

    /**
     * Active only when state is exactly 1; any other value, including the default 0, counts as
     * inactive.
     */
    public boolean isActive() {
        return state == 1;
    }

    public void setBenefitType(int benefitType) {
        this.benefitType = benefitType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownUrl(String down_url) {
        this.down_url = down_url;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }
}
