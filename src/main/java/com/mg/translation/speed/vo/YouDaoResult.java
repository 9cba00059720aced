/*
 * Maps a server reply with an action string, an errorCode and a single result object. Unlike
 * MangoResult's list, the result here is one YouDaoData holding the recognized text, its
 * translation and a partial flag. The class also declares its own BaiDuDataResult, with string
 * fields for the recognized text, the sentence, their translations and a type. Both nested types
 * are non-static inner classes, so an instance must belong to an enclosing YouDaoResult.
 */
package com.mg.translation.speed.vo;

import java.io.Serializable;

public class YouDaoResult implements Serializable {

    /**
     * action : recognition
     * result : {"context":"Oh my!","tranContent":"天啊！","partial":false}
     * errorCode : 0
     */

    private String action;
    /**
     * A single object rather than a list, so a reply carries at most one result.
     */
    private YouDaoData result;
    /**
     * Defaults to 0 when not set.
     */
    private int errorCode;


    public String getAction() {
        return action;
    }

    public YouDaoData getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setResult(YouDaoData result) {
        this.result = result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }


    /**
     * Holds the text, its translated form and whether the text is still partial.
     */
    public class YouDaoData implements Serializable {
        /**
         * context : Oh my!
         * tranContent : 天啊！
         * partial : false
         */

        private String context;
        private String tranContent;
        /**
         * True while the text may still change; false once it is complete.
         */
        private boolean partial;


        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }

        public boolean isPartial() {
            return partial;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setTranContent(String tranContent) {
            this.tranContent = tranContent;
        }

        public void setPartial(boolean partial) {
            this.partial = partial;
        }
    }


    /**
     * A separate type from BaiDuResult.BaiDuDataResult with the same fields. The Java types are
     * distinct, so an instance of one cannot be used where the other is expected.
     */
    public class BaiDuDataResult implements Serializable {
        /**
         * asr : 放在对手那里，这场比赛就没戏了。
         * asr_trans : Put it in his hands and he's got nothing to lose.
         * sentence : 呃我死啊呃我他妈啊呃他嘛啊放在对手那里
         * sentence_trans : Oh, I'm dead. I'm fucking... I'm in his hands.
         * type : 2
         */

        private String asr;
        private String asr_trans;
        private String sentence;
        private String sentence_trans;
        /**
         * Kept as a String here, whereas MangoDataSt stores its type as an int.
         */
        private String type;


        public String getAsr() {
            return asr;
        }

        public String getAsr_trans() {
            return asr_trans;
        }

        public String getSentence() {
            return sentence;
        }

        public String getSentence_trans() {
            return sentence_trans;
        }

        public String getType() {
            return type;
        }

        public void setAsr(String asr) {
            this.asr = asr;
        }

        public void setAsr_trans(String asr_trans) {
            this.asr_trans = asr_trans;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public void setSentence_trans(String sentence_trans) {
            this.sentence_trans = sentence_trans;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
