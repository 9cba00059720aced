package com.mg.translation.utils;

/**
 * Final and empty: it declares no fields or methods to call.
 */
public final class ToastUtil {
}
