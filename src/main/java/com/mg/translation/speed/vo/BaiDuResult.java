package com.mg.translation.speed.vo;

import java.io.Serializable;

/**
 * Response model whose field names mirror the keys in the sample below. The inner fields keep
 * their underscores, as in asr_trans and sentence_trans.
 */
public class BaiDuResult implements Serializable {

    /**
     * code : 200
     * msg : 成功
     * data : {"result":{"asr":"放在对手那里，这场比赛就没戏了。","asr_trans":"Put it in his hands and he's got nothing to lose.","sentence":"呃我死啊呃我他妈啊呃他嘛啊放在对手那里","sentence_trans":"Oh, I'm dead. I'm fucking... I'm in his hands.","type":"2"},"status":"0"}
     */

    private int code;
    private String msg;
    private BaiDuData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BaiDuData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(BaiDuData data) {
        this.data = data;
    }



    //百度
    public class BaiDuData implements Serializable{
        /**
         * result : {"asr":"放在对手那里，这场比赛就没戏了。","asr_trans":"Put it in his hands and he's got nothing to lose.","sentence":"呃我死啊呃我他妈啊呃他嘛啊放在对手那里","sentence_trans":"Oh, I'm dead. I'm fucking... I'm in his hands.","type":"2"}
         * status : 0
         */

        private BaiDuDataResult result;
        /**
         * status comes as a string in the payload, such as "0", not as a number.
         */
        private String status;

        public BaiDuDataResult getResult() {
            return result;
        }

        public String getStatus() {
            return status;
        }

        public void setResult(BaiDuDataResult result) {
            this.result = result;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    //百度
    public class BaiDuDataResult implements Serializable{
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
         * type arrives as a string such as "2", so it has to be compared as text.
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
