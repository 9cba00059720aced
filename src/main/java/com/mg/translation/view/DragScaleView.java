/*
 * A crop frame view that the user moves by dragging its inside or resizes by pulling an edge or
 * corner, kept on screen and within a minimum size and a maximum height. On ACTION_DOWN, onTouch
 * copies the view's bounds into the crop fields, records the raw touch point and picks a drag
 * mode. On each ACTION_MOVE, handleDrag turns the raw delta into new bounds and lays the view out
 * there. Every touch invalidates, and onDraw paints the mask, tip text and corner brackets, then
 * reports the position to the listener.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mg.translation.R;
import com.mg.translation.utils.CropDefaults;
import com.mg.base.ScreenUtils;

/**
 * 移动、缩放的裁剪框
 */
public class DragScaleView extends View implements View.OnTouchListener {

    /**
     * 裁剪框与屏幕边缘的最小距离
     */
    private final int minCropOffset = 0;

    /**
     * Working bounds in parent coordinates: copied from the view on ACTION_DOWN, changed by the
     * adjust helpers and then applied with layout(); moveCrop does not use them.
     */
    private int cropLeft;

    private int cropRight;

    private int cropTop;

    private int cropBottom;

    /**
     * Screen size from ScreenUtils, set in initDefaults; the edge clamps use it as the far limit.
     */
    protected int screenWidth;

    protected int screenHeight;

    /**
     * 裁剪框的最小宽度
     */
    private final int minCropSize = 100;

    /**
     * Maximum crop height; initDefaults replaces 600 with screen height times MAX_WIDTH_RATIO.
     * Only adjustTop and adjustBottom enforce it, so width has no upper limit besides the screen.
     */
    private int maxCropSize = 600;

    /**
     * 不同的拖动模式
     */
    private static final int DRAG_TOP_LEFT = 17;
    private static final int DRAG_TOP_RIGHT = 18;
    private static final int DRAG_BOTTOM_LEFT = 19;
    private static final int DRAG_BOTTOM_RIGHT = 20;
    private static final int DRAG_TOP = 21;
    private static final int DRAG_LEFT = 22;
    private static final int DRAG_BOTTOM = 23;
    private static final int DRAG_RIGHT = 24;
    private static final int DRAG_MOVE = 25;
    /**
     * Set on ACTION_DOWN and reset to 0 on ACTION_UP; 0 matches no case, so a later move only
     * re-lays the view at its saved bounds.
     */
    private int dragMode;
    /**
     * Raw screen position of the previous event, replaced after each move, so every delta is
     * measured from the last move rather than from the first touch.
     */
    protected int touchDownX;
    protected int touchDownY;

    protected Paint maskPaint = new Paint();
    protected Paint borderPaint = new Paint();
    protected Paint dashedLinePaint = new Paint();
    protected Paint tipPaint = new Paint();
    private int tipTextSize = 18;
    private int tipColor = 0;
    private String tipText = null;

    public interface CropPositionListener {
        /**
         * 截图位置发生改变
         */
        void onCropChanged(int left, int top, int width, int height);
    }

    private CropPositionListener cropPositionListener;

    public DragScaleView(Context context) {
        super(context);
        this.setOnTouchListener(this);
        initDefaults();
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        initDefaults();
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnTouchListener(this);
        initDefaults();
    }

    /**
     * Moves the bottom edge by offsetY and clamps it to the screen, then enforces the height
     * limits, which run last and so win over the screen clamp. Example: top 200, bottom 700 and
     * offset +1000 give 1700, and with a max of 1200 it becomes 1400.
     */
    private void adjustBottom(View cropView, int offsetY) {
        cropBottom += offsetY;
        if (cropBottom > screenHeight) {
            cropBottom = screenHeight;
        }
        if (cropBottom - cropTop < minCropSize) {
            cropBottom = cropTop + minCropSize;
        }
        if (cropBottom - cropTop > maxCropSize) {
            cropBottom = cropTop + maxCropSize;
        }
    }

    /**
     * Translates the frame without resizing: it starts from the view's own bounds, and each clamp
     * that pins one edge moves the opposite edge by the view's width or height. It lays the view
     * out itself, which is why handleDrag skips its own layout for DRAG_MOVE.
     */
    private void moveCrop(View cropView, int offsetX, int offsetY) {
        int left = cropView.getLeft() + offsetX;
        int top = cropView.getTop() + offsetY;
        int right = cropView.getRight() + offsetX;
        int bottom = cropView.getBottom() + offsetY;

        if (left < minCropOffset) {
            left = minCropOffset;
            right = left + cropView.getWidth();
        }

        if (right > screenWidth - minCropOffset) {
            right = screenWidth - minCropOffset;
            left = right - cropView.getWidth();
        }

        if (top < minCropOffset) {
            top = minCropOffset;
            bottom = top + cropView.getHeight();
        }

        if (bottom > screenHeight - minCropOffset) {
            bottom = screenHeight - minCropOffset;
            top = bottom - cropView.getHeight();
        }

        cropView.layout(left, top, right, bottom);
    }

    /**
     * Moves the left edge, keeps it at or right of minCropOffset, then pulls it back so the width
     * stays at least minCropSize.
     */
    private void adjustLeft(View cropView, int offsetX) {
        cropLeft += offsetX;
        if (cropLeft < minCropOffset) {
            cropLeft = minCropOffset;
        }
        if (cropRight - cropLeft < minCropSize) {
            cropLeft = cropRight - minCropSize;
        }
    }

    private void adjustRight(View cropView, int offsetX) {
        cropRight += offsetX;
        if (cropRight > screenWidth) {
            cropRight = screenWidth;
        }
        if (cropRight - cropLeft < minCropSize) {
            cropRight = cropLeft + minCropSize;
        }
    }

    /**
     * Moves the top edge and clamps it at minCropOffset, then applies the same min and max height
     * rules as adjustBottom, measured from the fixed bottom edge.
     */
    private void adjustTop(View cropView, int offsetY) {
        cropTop += offsetY;
        if (cropTop < minCropOffset) {
            cropTop = minCropOffset;
        }
        if (cropBottom - cropTop < minCropSize) {
            cropTop = cropBottom - minCropSize;
        }
        if (cropBottom - cropTop > maxCropSize) {
            cropTop = cropBottom - maxCropSize;
        }
    }

    /**
     * Applies one touch event to the frame; ACTION_DOWN reaches the default branch because onTouch
     * has already prepared the state for it.
     */
    protected void handleDrag(View cropView, MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_UP:
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view moves under the finger, so view-local
                // coordinates would shift with each layout.
                int offsetX = (int) event.getRawX() - touchDownX;
                int offsetY = (int) event.getRawY() - touchDownY;
                switch (dragMode) {
                    case DRAG_TOP_LEFT:
                        adjustLeft(cropView, offsetX);
                        adjustTop(cropView, offsetY);
                        break;
                    case DRAG_TOP_RIGHT:
                        adjustRight(cropView, offsetX);
                        adjustTop(cropView, offsetY);
                        break;
                    case DRAG_BOTTOM_LEFT:
                        adjustLeft(cropView, offsetX);
                        adjustBottom(cropView, offsetY);
                        break;
                    case DRAG_BOTTOM_RIGHT:
                        adjustRight(cropView, offsetX);
                        adjustBottom(cropView, offsetY);
                        break;
                    case DRAG_TOP:
                        adjustTop(cropView, offsetY);
                        break;
                    case DRAG_LEFT:
                        adjustLeft(cropView, offsetX);
                        break;
                    case DRAG_BOTTOM:
                        adjustBottom(cropView, offsetY);
                        break;
                    case DRAG_RIGHT:
                        adjustRight(cropView, offsetX);
                        break;
                    case DRAG_MOVE:
                        moveCrop(cropView, offsetX, offsetY);
                        break;
                    default:
                        break;
                }
                // The adjust helpers only change the crop fields, so the new bounds take effect
                // here.
                if (dragMode != DRAG_MOVE) {
                    cropView.layout(cropLeft, cropTop, cropRight, cropBottom);
                }
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the drag mode from a view-local touch point: corners first, within 70 px of two edges,
     * then sides, with 70 px bands at left and right but 50 px at top and bottom, else DRAG_MOVE.
     * Example: a 400 by 300 frame touched at (380, 150) is 20 px from the right edge only, giving
     * DRAG_RIGHT.
     */
    protected int getDragMode(View cropView, int x, int y) {
        int left = cropView.getLeft();
        int right = cropView.getRight();
        int bottom = cropView.getBottom();
        int top = cropView.getTop();

        int delta = 70;
        int deltaInside = 50;

        if (x < delta && y < delta) {
            return DRAG_TOP_LEFT;
        }
        if (y < delta && right - left - x < delta) {
            return DRAG_TOP_RIGHT;
        }
        if (x < delta && bottom - top - y < delta) {
            return DRAG_BOTTOM_LEFT;
        }
        if (right - left - x < delta && bottom - top - y < delta) {
            return DRAG_BOTTOM_RIGHT;
        }
        if (x < delta) {
            return DRAG_LEFT;
        }
        if (y < deltaInside) {
            return DRAG_TOP;
        }
        if (right - left - x < delta) {
            return DRAG_RIGHT;
        }
        if (bottom - top - y < deltaInside) {
            return DRAG_BOTTOM;
        }
        return DRAG_MOVE;
    }

    /**
     * Called from every constructor: reads the screen size, derives maxCropSize and loads the tip
     * text, its pixel size and its color from resources.
     */
    protected void initDefaults() {
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        maxCropSize = (int) (screenHeight * CropDefaults.MAX_WIDTH_RATIO);
        tipTextSize = (int) getResources().getDimensionPixelSize(R.dimen.default_crop_tip_text_size);
        tipColor = ContextCompat.getColor(getContext(), R.color.color_3790fa);
        tipText = getResources().getString(R.string.translation_drag_tips);
    }

    public int getCutHeight() {
        return getHeight();
    }

    public int getCutWidth() {
        return getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制阴影区
        maskPaint.setColor(Color.BLACK);
        //半透
        maskPaint.setAlpha(130);
        //绘制样式
        maskPaint.setStyle(Paint.Style.FILL);
        // The translucent mask is inset 5 px on each side; the corner brackets drawn below use
        // tipColor with a 20 px stroke and 50 px arms.
        canvas.drawRect(5, 5, getWidth() - 5, getHeight() - 5, maskPaint);
        borderPaint.setColor(tipColor);
        //边框宽度
        borderPaint.setStrokeWidth(20);
        //绘制样式
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        dashedLinePaint.setColor(0x00000000);
        dashedLinePaint.setStrokeWidth(10);
        dashedLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(tipTextSize);
        float textWidth = tipPaint.measureText(tipText);
        int width = getWidth();
        int height = getHeight();
        int centerX = 0;
        // Both branches give (width - textWidth) / 2, so text wider than the view gets a negative
        // x and overflows equally on both sides. Example: width 400 with text 300 wide gives 50,
        // with text 500 wide gives -50.
        if (textWidth < width) {
            int paddingWidth = (int) ((width - textWidth) / 2);
            centerX = paddingWidth + (int) 0.0f;
        } else {
            int paddingWidth = (int) ((textWidth - width) / 2);
            centerX = (int) 0.0f - paddingWidth;
        }
        Paint.FontMetrics fontMetrics = tipPaint.getFontMetrics();//获取与文字相关的尺寸
        // Centers the text box vertically; fontMetrics.top is negative, so subtracting it moves
        // down from the box top to the baseline. Example: height 300, top -20 and bottom 5 give
        // 150 - 12.5 + 20 = 157.5.
        float baseLineY = height / 2 -(fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(tipText, centerX, baseLineY, tipPaint);//文字居中

        //左上角
        canvas.drawLine(0, 0, 50, 0, borderPaint);
        canvas.drawLine(0, 0, 0, 50, borderPaint);
        //右上角
        canvas.drawLine((int) 50, 0, getWidth() - 50, 0, dashedLinePaint);
        canvas.drawLine(getWidth() - 50, 0, getWidth(), 0, borderPaint);
        canvas.drawLine(getWidth(), 0, getWidth(), 50, borderPaint);
        canvas.drawLine(0, 50, 0, getHeight() - 50, dashedLinePaint);
        canvas.drawLine(getWidth(), 50, getWidth(), getHeight() - 50, dashedLinePaint);
//        左下角
        canvas.drawLine(0, getHeight(), 50, getHeight(), borderPaint);
        canvas.drawLine(0, getHeight() - 50, 0, getHeight(), borderPaint);
        //右下角
        canvas.drawLine(getWidth() - 50, getHeight(), getWidth(), getHeight(), borderPaint);
        canvas.drawLine(getWidth(), getHeight() - 50, getWidth(), getHeight(), borderPaint);
        canvas.drawLine(50, getHeight(), getWidth() - 50, getHeight(), dashedLinePaint);

        // Runs on every draw, so the listener hears the position after each touch-driven
        // invalidate, even when the frame did not move.
        if (cropPositionListener != null) {
            int left = getLeft();
            int top = getTop();
            int width1 = getWidth() - 0;
            int height1 = getHeight() - 0;
            cropPositionListener.onCropChanged(left, top, width1, height1);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // ACTION_DOWN seeds the drag state before handleDrag runs for the same event.
        if (action == MotionEvent.ACTION_DOWN) {
            cropLeft = v.getLeft();
            cropRight = v.getRight();
            cropTop = v.getTop();
            cropBottom = v.getBottom();
            touchDownY = (int) event.getRawY();
            touchDownX = (int) event.getRawX();
            dragMode = getDragMode(v, (int) event.getX(), (int) event.getY());
        }

        handleDrag(v, event, action);
        invalidate();
        return false;
    }

    public void setCropPositionListen(CropPositionListener l) {
        cropPositionListener = l;
    }

    public void setTipStr(String str){
        tipText=str;
        invalidate();
    }

}
