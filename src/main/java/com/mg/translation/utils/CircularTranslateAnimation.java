package com.mg.translation.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the view along a circle of the given radius, making one full turn over the animation's
 * duration.
 */
public class CircularTranslateAnimation extends Animation {

    private final View target;
    private final float radius;
    private float centerX;
    private float centerY;
    private float deltaX;
    private float deltaY;

    public CircularTranslateAnimation(View view, float radius) {
        this.target = view;
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At time 0 the previous delta is reapplied and no position is advanced. Before any frame
        // that delta is 0.
        if (interpolatedTime == 0.0f) {
            t.getMatrix().setTranslate(this.deltaX, this.deltaY);
            return;
        }
        // Starts at 90 degrees and sweeps one full turn. For example, t = 0.25 gives 180 degrees,
        // the point (centerX - radius, centerY).
        float degree = (interpolatedTime * 360) + 90;
        float angleInRadians = (float) Math.toRadians(degree % 360);
        float newX = (float) (this.centerX + (this.radius * Math.cos(angleInRadians)));
        float newY = (float) (this.centerY + (this.radius * Math.sin(angleInRadians)));
        // The translation is the new point minus the center, so each frame places the view at its
        // point on the circle regardless of the frame before it.
        this.deltaX = newX - this.centerX;
        this.deltaY = newY - this.centerY;
        t.getMatrix().setTranslate(this.deltaX, this.deltaY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // width and height are the animated object's, halved with integer division. For example,
        // left 100 and width 51 give centerX 125.
        this.centerX = this.target.getLeft() + (width / 2);
        this.centerY = this.target.getTop() + (height / 2);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
