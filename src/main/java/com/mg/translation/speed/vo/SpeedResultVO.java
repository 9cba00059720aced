/*
 * Result of one recognized sentence as handed to WebSocketClientListen: its source text, an
 * optional translation, and flags for translation, hiding the source and sentence end. Identity
 * rests only on uniquely, so results for the same segment count as the same item in collections.
 */
package com.mg.translation.speed.vo;

import com.google.common.base.Objects;

import java.io.Serializable;

//极速翻译语音识别结果数据
public class SpeedResultVO implements Serializable {
    private boolean isNeedTranslate;       //当前语句是否需要翻译
    private String uniquely;               //groud唯一标识
    private boolean isHideSource;          //是否隐藏原文
    public String source;                  //显示源语言的语句
    public String translate;               //翻译后的语句
    /**
     * True for a final sentence; false while the text is still interim and may change.
     */
    public boolean isEnd;                  //句末

    public boolean isNeedTranslate() {
        return isNeedTranslate;
    }

    public String getUniquely() {
        return uniquely;
    }

    public boolean isHideSource() {
        return isHideSource;
    }

    public void setNeedTranslate(boolean needTranslate) {
        isNeedTranslate = needTranslate;
    }

    public void setUniquely(String uniquely) {
        this.uniquely = uniquely;
    }

    public void setHideSource(boolean hideSource) {
        isHideSource = hideSource;
    }

    public String getSource() {
        return source;
    }

    public String getTranslate() {
        return translate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpeedResultVO that = (SpeedResultVO) o;
        // Text and flags are ignored, so an interim and a final result with the same uniquely are
        // equal. getClass also makes a subclass instance unequal.
        return Objects.equal(uniquely, that.uniquely);
    }

    @Override
    public int hashCode() {
        // Guava hashes the value as a one-element array, so a null uniquely gives 31*1+0 = 31. Two
        // nulls are also equal under equals.
        return Objects.hashCode(uniquely);
    }
}
