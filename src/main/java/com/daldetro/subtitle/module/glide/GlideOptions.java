package com.daldetro.subtitle.module.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, as Glide's annotation processor generates it; the request
 * managers keep every request's options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
