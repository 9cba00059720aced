package com.mg.base;

import android.content.Context;

/**
 * Start-up work that waits for the user's consent, and the settings store (MmkvStore) it opens.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Opens MMKV once more if it could not be opened before; the store keeps to SpFallbackStore
     * while it can't.
     */
    public static void init(Context context) {
        MmkvStore.getInstance(context.getApplicationContext()).getMmkv();
    }

    public static MmkvStore getInstance(Context context) {
        return MmkvStore.getInstance(context);
    }
}
