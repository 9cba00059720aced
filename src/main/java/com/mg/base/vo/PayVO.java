package com.mg.base.vo;

import java.io.Serializable;

/**
 * A product of the pay list: its id, name, price in fen, code and whether it carries the first tag.
 */
public class PayVO implements Serializable {

    private Long prodId;
    private String prodName;
    private int price;
    private String code;
    private int firstTag;

    public Long getProdId() {
        return prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public int getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }

    public int getFirstTag() {
        return firstTag;
    }
}
