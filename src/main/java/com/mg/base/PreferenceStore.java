package com.mg.base;

import android.content.Context;

/**
 * The app's key-value store (MmkvStore) under the name that RomUtils2's ROM cache uses.
 */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    public static MmkvStore getInstance(Context context) {
        return MmkvStore.getInstance(context);
    }
}
