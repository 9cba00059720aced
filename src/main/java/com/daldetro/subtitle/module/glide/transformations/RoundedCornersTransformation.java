/*
 * Glide transformation that redraws the loaded bitmap at its own size with rounded corners, inset
 * by margin on every side. The frame and the area outside the rounded rectangle are left
 * transparent. Radius, margin and corner type make up its cache key, equals and hashCode, so Glide
 * treats two instances with the same values as the same transformation.
 */
package com.daldetro.subtitle.module.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Rounds the corners of a Glide-loaded bitmap with the given radius, drawing it margin pixels in
 * from each edge.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * The type takes part only in the cache key and equality; drawing rounds all four corners
     * whatever is passed.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size. outWidth and outHeight are not applied here, so any
        // resizing has to happen in an earlier transformation.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader maps the source pixel for pixel, so the rectangle shows the source minus a
        // frame margin pixels wide. A 200×100 source with margin 4 keeps the area from (4,4) to
        // (196,96).
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With radius 8, margin 0 and ALL, the key is "RoundedCornersTransformation80ALL".
        messageDigest.update(("RoundedCornersTransformation" + radius + margin + cornerType).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return Objects.hash("RoundedCornersTransformation", radius, margin, cornerType);
    }
}
