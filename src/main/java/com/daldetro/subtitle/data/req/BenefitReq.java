/*
 * Request carrying a single card pin string on top of BaseReq; it stays null until set.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

public class BenefitReq extends BaseReq {
    private String cardPin;//兑换码

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }
}
