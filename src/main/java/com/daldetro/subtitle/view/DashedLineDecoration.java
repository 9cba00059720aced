/*
 * Draws light-gray dashed separators in a RecyclerView. getItemOffsets reserves a gap of thickness
 * pixels after each item along the given orientation, and onDraw strokes the dash through the
 * middle of that gap for each visible child. Thickness and dash length scale with screen density.
 */
package com.daldetro.subtitle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A dashed line after every item of a list but the last: under it in a VERTICAL list, beside it
 * in a HORIZONTAL one.
 */
public class DashedLineDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int thickness;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashedLineDecoration(Context context, int orientation) {
        this.orientation = orientation;
        float density = context.getResources().getDisplayMetrics().density;
        // Thickness is one dp rounded to pixels, at least 1, so density 2.75 gives 3 px. Dashes
        // and gaps are 4 dp each, which is 11 px at that density.
        thickness = Math.max(1, Math.round(density));
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal. The gap is reserved for
        // the last item as well; only its line is skipped.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = thickness;
        } else {
            outRect.right = thickness;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Compares against the adapter's item count from state, so the skipped child is the
            // list's last item, not the last one on screen.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Offsetting by half the thickness past the child's edge centres the stroke in the
                // reserved gap.
                float y = child.getBottom() + thickness / 2f;
                canvas.drawLine(child.getLeft(), y, child.getRight(), y, paint);
            } else {
                float x = child.getRight() + thickness / 2f;
                canvas.drawLine(x, child.getTop(), x, child.getBottom(), paint);
            }
        }
    }
}
