package com.mg.base.vo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A classify (one translation session) that groups saved results; flag tells which job made it.
 */
@Entity
public class TranslateClassifyVO implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String name;
    private long curTime;
    private int flag;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
