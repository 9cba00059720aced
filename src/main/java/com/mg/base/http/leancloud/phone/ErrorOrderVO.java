/*
 * Serializable record of an order error entry: a phone number, a user id, a date as a long plus
 * its string form, and an object id. The string constants give a class name and attribute keys.
 * Some keys, such as order id, order detail and type, have no matching field in this class.
 */
package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

public class ErrorOrderVO implements Serializable {

    public static final String CLASS_NAME = "ErrorOrderVO";

    public static final String ATTR_PHONE = "phone";
    public static final String ATTR_DATE_STR = "date_str";
    public static final String ATTR_DATE = "date";
    /**
     * The key is lower-case "userid" while the field is userId, so key and field differ in case.
     */
    public static final String ATTR_USERID = "userid";
    public static final String ATTR_ORDER_ID = "order_id";
    public static final String ATTR_ORDER_DETAIL = "order_detail";
    public static final String ATTR_type = "type";

    private String date_str;
    /**
     * The numeric date sits beside date_str, and nothing in this class keeps the two in agreement.
     */
    private long date;
    private String phone;
    private String userId;

    private String objectId;


    public long getDate() {
        return date;
    }

    public String getDate_str() {
        return date_str;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
