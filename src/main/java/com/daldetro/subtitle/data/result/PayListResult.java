/*
 * Empty Serializable type with only a no-argument constructor; it carries no data.
 */
package com.daldetro.subtitle.data.result;

import java.io.Serializable;

public class PayListResult implements Serializable {

    public PayListResult() {
    }
}
