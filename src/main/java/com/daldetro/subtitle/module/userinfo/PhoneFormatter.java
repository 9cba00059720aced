package com.daldetro.subtitle.module.userinfo;

public class PhoneFormatter {

    /**
     * 给电话号码添加中国区号
     *
     * @param phoneNumber 电话号码，例如: 13812345678
     * @return 带有中国区号的电话号码，例如: +8613812345678
     */
    public String addChinaCodePrefix(String phoneNumber) {
        // The input is prefixed as given, with no trimming or checks.
        return "+86" + phoneNumber;
    }
}
