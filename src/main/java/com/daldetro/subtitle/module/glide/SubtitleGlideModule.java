package com.daldetro.subtitle.module.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's defaults, with requests made through GlideApp and
 * GlideRequestManager (see com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
@GlideModule
public final class SubtitleGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
