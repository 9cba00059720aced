/*
 * Draws OK and cancel image buttons beside a box set through setBoxPosition and turns taps on them
 * into listener calls. onDraw computes the button rectangles from the box and stores them in
 * fields. onTouchEvent hit-tests ACTION_DOWN against those stored rectangles, so hits match what
 * was last drawn, not a newer setBoxPosition that has not been redrawn yet.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.base.LogUtils;
import com.mg.translation.R;

public class SelectBtnView extends View {

    private int boxWidth;

    private int boxHeight;
    private int anchorX;
    private int anchorY;
    private Paint anchorPaint = null;
    private Bitmap cancelBitmap;
    private Bitmap okBitmap;
    private int cancelWidth;
    private int cancelHeight;
    private int okWidth;
    private int okHeight;
    /**
     * Gap in pixels between the box and the buttons and between the two buttons.
     */
    private int buttonMargin = 30;
    private int cancelTop;
    private int cancelLeft;
    private int okTop;
    private int okLeft;
    private ButtonClickListener buttonClickListener;

    public SelectBtnView(Context context) {
        super(context);
        initBitmaps();
    }

    public SelectBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public SelectBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    public SelectBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBitmaps();
    }

    /**
     * Decodes both button images once per construction and caches their pixel sizes for layout and
     * hit-testing.
     */
    public void initBitmaps(){
        anchorPaint = new Paint();
        anchorPaint.setColor(Color.GREEN);
        cancelBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.select_position_cancel);
        okBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.select_position_ok);
        cancelWidth=cancelBitmap.getWidth();
        cancelHeight=cancelBitmap.getHeight();
        okWidth=okBitmap.getWidth();
        okHeight=okBitmap.getHeight();
    }

    /**
     * anchorX and anchorY are the box's top-left corner in this view's drawing coordinates;
     * invalidate redraws the buttons at the new place.
     */
    public void setBoxPosition(int anchorX, int anchorY, int boxWidth, int boxHeight){
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        super.onDraw(canvas);
        // The buttons sit above the box unless the room above it is less than a button's height,
        // and then below it. Example: with margin 30 and button height 60, anchorY 50 leaves 20,
        // so a 300 px box gives top 50 + 300 + 30 = 380; anchorY 500 gives 500 - 60 - 30 = 410.
        if (anchorY - buttonMargin < cancelHeight)
        {
            cancelTop = anchorY + boxHeight + buttonMargin;
        } else
        {
            cancelTop = anchorY - cancelHeight - buttonMargin;
        }
        // Cancel is right-aligned with the box and OK sits to its left, one buttonMargin away.
        // Example: anchorX 100, box width 400 and both buttons 60 wide give cancelLeft 440 and
        // okLeft 350.
        cancelLeft = anchorX + boxWidth - cancelWidth;
        canvas.drawBitmap(cancelBitmap, cancelLeft,
                cancelTop, anchorPaint);
        okLeft = cancelLeft - buttonMargin - okWidth;
        okTop = cancelTop;
        canvas.drawBitmap(okBitmap, okLeft, okTop,
                anchorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.logError("===点击事件："+event.getAction());
        float x = event.getX(),y = event.getY();
        // Strict comparisons leave the button edge pixels out; only an ACTION_DOWN inside a button
        // is consumed, and every other event goes to the default View handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && x > okLeft
                && x < okLeft + okWidth && y > okTop
                && y < okTop + okHeight)
        {
            LogUtils.logError("点击了OK");
            if(buttonClickListener!=null){
                buttonClickListener.onOkClick();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN && x > cancelLeft
                && x < cancelLeft + cancelWidth && y > cancelTop
                && y < cancelTop + cancelHeight)
        {
            LogUtils.logError("点击了close");
            if(buttonClickListener!=null){
                buttonClickListener.onCloseClick();
            }

            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setButtonClickListen(ButtonClickListener l){
        buttonClickListener=l;
    }


    public interface ButtonClickListener{
        void onOkClick();
        void onCloseClick();
    }
}
