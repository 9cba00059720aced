package com.daldetro.subtitle.module.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, as Glide's annotation processor generates it for an app with a
 * GlideModule: with gives this module's GlideRequestManager.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * Glide makes its request managers through SubtitleGlideModule's factory, so the cast holds.
     */
    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
