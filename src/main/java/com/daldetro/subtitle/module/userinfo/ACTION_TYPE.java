/*
 * Declares the three constants LOGIN, REGISTER and RESET_PSW, with no behavior attached.
 */
package com.daldetro.subtitle.module.userinfo;

public enum ACTION_TYPE {
    LOGIN,
    REGISTER,
    RESET_PSW
}
