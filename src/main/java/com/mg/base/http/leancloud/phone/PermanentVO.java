/*
 * Serializable record holding only a purchase token, with constants for a class name, a country
 * key, and keys for version, purchase id, token and order detail.
 */
package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

public class PermanentVO implements Serializable {

    public static final String CLASS_NAME = "PermanentVO";

    public static final String COUNTRY_NAME = "country";

    public static final String ATTR_VERSION = "version";
    public static final String ATTR_ID = "purchaseId";
    /**
     * This key matches the purchaseToken field name exactly. The other keys have no field in this
     * class.
     */
    public static final String ATTR_TOKEN = "purchaseToken";
    public static final String ATTR_ORDER_DETAIL = "order_detail";

    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
