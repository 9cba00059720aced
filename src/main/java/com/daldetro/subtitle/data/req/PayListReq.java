/*
 * Product list request; prodType starts at 1 and is sent as 1 unless setProdType changes it.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

public class PayListReq extends BaseReq {
    private int prodType = 1;

    public int getProdType() {
        return prodType;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }
}
