package com.mg.translation.translate.vo;

import java.util.List;

/**
 * A Microsoft translate call: the HTTP status and, for 200, the answer's items, one per sent text.
 */
public class MicrosoftTranslateResult {

    private final int code;
    private final List<MicrosoftTranslateItemResult> result;

    public MicrosoftTranslateResult(int code, List<MicrosoftTranslateItemResult> result) {
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public List<MicrosoftTranslateItemResult> getResult() {
        return result;
    }
}
