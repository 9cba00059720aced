/*
 * Two int state values: idle as 0 and active as 1.
 */
package com.daldetro.subtitle.utils;

public class StateConstants {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
}
