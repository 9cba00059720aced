package com.mg.base;

import android.content.Context;

/**
 * The app's key-value store (MmkvStore) under the name that AppHelper's channel cache uses.
 */
public final class PrefsStore {

    private PrefsStore() {
    }

    public static MmkvStore getInstance(Context context) {
        return MmkvStore.getInstance(context);
    }
}
