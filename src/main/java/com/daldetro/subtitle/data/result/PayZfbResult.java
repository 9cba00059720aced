/*
 * Serializable type with no fields; only its no-argument constructor exists.
 */
package com.daldetro.subtitle.data.result;

import java.io.Serializable;

public class PayZfbResult implements Serializable {
    public PayZfbResult() {
    }
}
