/*
 * Glide transformation that center-crops the loaded image to the requested size and draws it
 * through a path with rounded corners, leaving the cut corners transparent. setCorners chooses
 * which corners to round. key combines the radius and the corner choice and feeds the disk cache
 * key, equals and hashCode, so Glide reuses cached results only for the same setup.
 */
package com.daldetro.subtitle.module.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Crops a Glide-loaded bitmap to the target size and rounds the chosen corners with the given
 * radius; by default all four.
 */
public class BorderTransformation extends BitmapTransformation {

    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    /**
     * radius is applied in pixels exactly as passed, with no density scaling.
     */
    public BorderTransformation(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * Which corners are rounded; the others stay square.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // Call this before handing the transformation to Glide. The flags feed the cache key, so
        // changing them later on a shared instance changes its key.
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide's pool hands out a transparent bitmap; with alpha enabled, pixels outside the path
        // stay see-through.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left:
        // top-left, top-right, bottom-right, bottom-left. setCorners(true, true, false, false)
        // with radius 12 gives {12,12,12,12,0,0,0,0}, so the top is rounded and the bottom square.
        float[] radii = {
                topLeft ? radius : 0, topLeft ? radius : 0, topRight ? radius : 0, topRight ? radius : 0,
                bottomRight ? radius : 0, bottomRight ? radius : 0, bottomLeft ? radius : 0, bottomLeft ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    /**
     * With radius 12 and only the top corners rounded, this gives
     * "BorderTransformation12.0truetruefalsefalse".
     */
    private String key() {
        return "BorderTransformation" + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation && ((BorderTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return Objects.hash(key());
    }
}
