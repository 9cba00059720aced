package com.mg.base;

import android.content.Context;

/**
 * The app's key-value store (MmkvStore) under the name that the translation and speech code use.
 */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static MmkvStore getInstance(Context context) {
        return MmkvStore.getInstance(context);
    }
}
