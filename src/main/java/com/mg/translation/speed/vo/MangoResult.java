/*
 * Maps the speech server's JSON reply: an action string, an errorCode, and a list of MangoData,
 * each holding a segment id and a MangoDataSt with the sentence, its timing, a type code and a
 * partial flag. MangoWebSocketClient reads action, errorCode, and from the first list entry the
 * segment id, sentence and type. The nested types are inner classes, so each instance belongs to
 * an enclosing MangoResult.
 */
package com.mg.translation.speed.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MangoResult implements Serializable {


    /**
     * action : started
     * errorCode : 0
     */

    private String action;
    private int errorCode;
    /**
     * Only the first element is read by the client; it may be null or empty.
     */
    private List<MangoData> result;




    public String getAction() {
        return action;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public List<MangoData> getResult() {
        return result;
    }



    public void setAction(String action) {
        this.action = action;
    }



    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(List<MangoData> result) {
        this.result = result;
    }



    //芒果语音
    public class MangoData implements Serializable {

        private MangoDataSt st;
        /**
         * Gson fills this field from the JSON key "seg_id".
         */
        @SerializedName("seg_id")
        private int segId;

        public int getSegId() {
            return segId;
        }

        public void setSegId(int segId) {
            this.segId = segId;
        }

        public MangoDataSt getSt() {
            return st;
        }

        public void setSt(MangoDataSt st) {
            this.st = st;
        }
    }

    //芒果语音
    public class MangoDataSt implements Serializable {

        private String sentence;

        private int bg;   //语句的起始时间
        private int ed;  //语句的结束时间
        /**
         * Compared against MangoSpeedConstant.Type.END_TYPE (0) to decide whether the sentence is
         * final.
         */
        private int type;  //type: 0为终间结果(final result) 1为中间结果(medium result)
        private boolean partial;
        public String getSentence() {
            return sentence;
        }

        public int getBg() {
            return bg;
        }

        public int getEd() {
            return ed;
        }

        public int getType() {
            return type;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public void setBg(int bg) {
            this.bg = bg;
        }

        public void setEd(int ed) {
            this.ed = ed;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isPartial() {
            return partial;
        }

        public void setPartial(boolean partial) {
            this.partial = partial;
        }
    }
}
