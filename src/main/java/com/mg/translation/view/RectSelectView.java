/*
 * Rubber-band selection layer: a drag draws a rectangle, the whole view is dimmed except that
 * rectangle, and on release the listener gets the rectangle's top-left corner and size, or
 * onCancel when it has no area. onTouchEvent rewrites selectRect on every down and move, and
 * onDraw reads it.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.base.LogUtils;

public class RectSelectView extends View {

    private Paint selectPaint = null;
    private final int strokeWidth =5;
    /**
     * Selection in view coordinates, kept normalized so left <= right and top <= bottom.
     */
    private final Rect selectRect = new Rect(0, 0, 0, 0);
    private int touchDownX = 0;
    private int touchDownY = 0;
    private RectSelectListener rectListener;

    public RectSelectView(Context context) {
        super(context);
        initPaint();
    }

    public RectSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RectSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public RectSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }
    public interface RectSelectListener{
        void onSelected(int curX,int curY,int width,int height);
        void onReset();
        void onCancel();
    }

    /**
     * onDraw later switches this paint to FILL with a CLEAR transfer mode, so only the shape it
     * draws matters there.
     */
    public void initPaint(){
        selectPaint = new Paint();
        selectPaint.setColor(Color.RED);
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(strokeWidth);
        selectPaint.setColor(Color.GREEN);
        selectPaint.setAlpha(100);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setAlpha(130);
        // Dims the whole view with black at alpha 130 out of 255.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

        selectPaint.setStyle(Paint.Style.FILL);
        // CLEAR sets the pixels under selectRect to transparent, leaving the selection as an
        // undimmed hole in the mask.
        selectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(selectRect, selectPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                invalidate(selectRect);
                // The rectangle collapses to zero size at the touch point, since the down case
                // falls through into the move update.
                touchDownX = x;
                touchDownY = y;
                //按下后继续更新选区
            case MotionEvent.ACTION_MOVE:
                // Orders the two corners so the rectangle stays normalized. Example: down at (300,
                // 400) and move to (100, 500) give left 100, right 300, top 400, bottom 500.
                if (touchDownX < x) {
                    selectRect.left = touchDownX;
                    selectRect.right = x;
                } else {
                    selectRect.left = x;
                    selectRect.right = touchDownX;
                }

                if (touchDownY < y) {
                    selectRect.top = touchDownY;
                    selectRect.bottom = y;
                } else {
                    selectRect.top = y;
                    selectRect.bottom = touchDownY;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Without a listener the release is ignored and the rectangle stays drawn.
                if(rectListener==null){
                    break;
                }
                LogUtils.logError("rect.width():"+selectRect.width()+"\trect.height():"+selectRect.height()+"\tx:"+x+"\ty:"+y+"\tmTouchX:"+touchDownX+"\tmTouchY:"+touchDownY);
                // Uses the rectangle from the last down or move event; the up position is not
                // added to it.
                int cutWidth = Math.abs(selectRect.width());
                int cutHeight = Math.abs(selectRect.height());

                int curX = selectRect.left > selectRect.right ? selectRect.right : selectRect.left;
                int curY = selectRect.top > selectRect.bottom ? selectRect.bottom : selectRect.top;
                // A tap without movement leaves zero width or height and goes to onCancel.
                if(cutWidth>0&&cutHeight>0){
                    LogUtils.logError("==curX=:"+curX+"\tcurY:"+curY);
                    rectListener.onSelected(curX,curY,cutWidth,cutHeight);
                }else{
                    rectListener.onCancel();
                }
                break;
        }
        // Returning true claims the gesture so move and up events keep arriving.
        return true;
    }

    public void setUpListen(RectSelectListener l){
        rectListener=l;
    }
}
