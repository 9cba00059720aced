/*
 * A process-wide singleton that renders a whole View through a saturation color matrix, by giving
 * the view a hardware layer painted with one shared Paint. getInstance creates the single instance
 * under a class lock. Each setSaturation call overwrites the shared ColorMatrix and the Paint's
 * filter before applying them to the view.
 */
package com.daldetro.subtitle.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class GrayscaleFilter {
    // 单例（懒加载，同步创建）
    private static GrayscaleFilter instance;

    // 核心对象：Paint（绘制灰度时使用）、ColorMatrix（颜色矩阵）
    private final Paint paint;
    private final ColorMatrix colorMatrix;

    private GrayscaleFilter() {
        // 初始化核心对象（单例下复用，避免重复创建）
        paint = new Paint();
        colorMatrix = new ColorMatrix();
    }

    public static GrayscaleFilter getInstance() {
        // The whole check runs under the lock, so every call synchronizes, not only the first.
        synchronized (GrayscaleFilter.class) {
            if (instance == null) instance = new GrayscaleFilter();
            return instance;
        }
    }

    /**
     * A saturation of 1 leaves colors unchanged and values above 1 oversaturate. The layer stays
     * on the view until setLayerType is called on it again.
     */
    public void setSaturation(View view, float saturation) {
        // 设置 ColorMatrix 的饱和度（0 为灰度）
        colorMatrix.setSaturation(saturation);

        // 应用颜色矩阵到 Paint 的 ColorFilter
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // 使用硬件层，并以该 Paint 合成整个 View
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
