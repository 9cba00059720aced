/*
 * Holds one shared integer, 206, under the name requestCode.
 */
package com.mg.translation.utils;

public class RequestCodes {
    public static final int requestCode = 206;
}
