package com.mg.base;

/**
 * Keys of MmkvStore values that com.mg.base reads.
 */
public final class PrefKeys {

    public static final String is_custom_flag = "IS_CUSTOM_FLAG";

    private PrefKeys() {
    }
}
