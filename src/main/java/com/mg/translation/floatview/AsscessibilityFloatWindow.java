/*
 * Shows a draggable overlay button through WindowManager, built from options collected by
 * FloatWindowBuilder. The constructor first works out the screen size and a bottom-centre close
 * area, then the window layout params, then the view and its touch handling. TouchGestureDetector
 * turns raw touches into click, double-click, long-press, move and release callbacks. The
 * anonymous GestureCallback maps these to window moves, a saved position, a close when the button
 * is dropped on the close area, and calls to FloatActionListener. With snapToEdge, a release
 * slides the button to the nearer side, and hideRunnable later collapses it to an edge icon; all
 * timers run on the main-thread handler.
 */
package com.mg.translation.floatview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mg.base.AppHelper;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.utils.AppConstants;
import com.mg.base.ScreenUtils;

public class AsscessibilityFloatWindow {
    /**
     * Pixels a move must exceed on both axes before onInterceptTouchEvent takes the gesture from
     * the child views.
     */
    private static final int DRAG_SLOP = 5;

    private final Context context;
    private WindowManager windowManager;
    private FloatCaptureView floatView;
    private WindowManager.LayoutParams layoutParams;

    private final boolean notFocusable;
    private final boolean touchable;

    private final int initialX;
    private final int initialY;
    private final float alpha;
    /**
     * Base size in pixels before scaling, or WRAP_CONTENT, which is never scaled.
     */
    private final int height;
    private final int width;

    private int screenWidth;
    /**
     * leftBound, rightBound and bottomBound outline the bottom-centre close area that is checked
     * when the button is released.
     */
    private int leftBound;
    private int rightBound;
    private int bottomBound;
    private int screenHeight;

    private boolean touching;
    private boolean dragging;
    /**
     * Set to false when hideRunnable collapses the button to its edge icon; onClick reads it to
     * decide whether a tap reaches the listener or only restores the button.
     */
    private boolean expanded = true;

    public boolean snapToEdge;
    private boolean visible;
    /**
     * Tracks whether floatView is added to the WindowManager, separately from visible, because
     * hide() keeps the view added.
     */
    private boolean attached;

    private FloatState state = FloatState.DEFAULT;
    private FloatActionListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between the last interaction and the collapse to the edge icon.
     */
    private int autoHideDelay = 3000;
    /**
     * Posted by show(), by a release, and by setState for DEFAULT and TRANSLATE; removed by a tap
     * and during a drag.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Edge auto-hide: a float snapped to an edge shrinks to its edge icon; the next tap
            // only brings it back.
            if (snapToEdge && floatView != null && !touching) {
                expanded = false;
                // The side is chosen by the window's x: with screenWidth 1080, an x of 540 or less
                // picks the left icon.
                boolean left = layoutParams.x <= screenWidth / 2;
                floatView.setIconAligned(left ? R.mipmap.float_left_icon : R.mipmap.float_right_icon, left);
            }
        }
    };
    private int rawX;
    private int rawY;

    /**
     * The order matters: initBounds obtains the WindowManager and screen size that the later steps
     * and the touch callbacks use.
     */
    private AsscessibilityFloatWindow(FloatWindowBuilder builder) {
        this.context = builder.context;
        this.snapToEdge = builder.snapToEdge;
        this.notFocusable = builder.notFocusable;
        this.touchable = builder.touchable;
        this.initialX = builder.initialX;
        this.initialY = builder.initialY;
        this.alpha = builder.alpha;
        this.height = builder.height;
        this.width = builder.width;
        boolean focusable = builder.focusable;
        initBounds();
        createLayoutParams();
        setupFloatView();
    }

    private void initBounds() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);

        int bgWidth = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_width);
        int bgHeight = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_height);

        // Example: on a 1080x2340 screen with a 300x200 close background, leftBound is 390,
        // rightBound is 690 and bottomBound is 2140.
        bottomBound = screenHeight - bgHeight;
        leftBound = (screenWidth - bgWidth) / 2;
        rightBound = leftBound + bgWidth;
    }

    private void createLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // Clearing these two flags lets the window take key focus and keeps touches outside it
        // from passing to the windows behind.
        if (notFocusable) {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        // The float size is in tenths, and height * scale is an int product divided by 10f: a
        // height of 100 with a size of 8 gives 80 px.
        int scale = AppHelper.getFloatSize(context);
        if (height != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.height = (int) (height * scale / 10f);
        if (width != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.width = (int) (width * scale / 10f);

        // START|TOP makes x and y offsets from the top-left corner, which moveTo, the bounds
        // checks and the saved position all assume.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.dimAmount = 0.0f;
        layoutParams.alpha = alpha;
        layoutParams.x = initialX;
        layoutParams.y = initialY;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupFloatView() {
        floatView = new FloatCaptureView(context);
        // Without touchable the view gets no touch listener, so none of the gesture callbacks
        // below ever run.
        if (touchable) {
            floatView.setOnTouchListener(new TouchGestureDetector(new GestureCallback() {
                @Override
                public void onClick() {
                    LogUtils.logError("onClick");
                    setWindowAlpha(1f);
                    handler.removeCallbacks(hideRunnable);
                    // A collapsed button only expands again on the first tap; setState(state)
                    // restores the centred icon for the current state and restarts the hide timer
                    // without telling the listener.
                    if (expanded){
                        if (listener != null) {
                            listener.onClick();
                        }

                    }else {
                        setState(state);
                        handler.postDelayed(hideRunnable, autoHideDelay);
                    }
                    expanded=true;
                }

                @Override
                public void onDoubleClick() {
                    LogUtils.logError("onDoubleClick");
                    if (listener != null) {
                        listener.onDoubleClick();
                    }
                }

                @Override
                public void onLongPress() {
                    LogUtils.logError("OnLongPress");

                    if (listener != null) {
                        listener.onLongPress();
                    }
                }

                @Override
                public void onActionUp(MotionEvent event) {
                    // touching is never set to true in this class, so every release schedules the
                    // collapse.
                    dragging = false;
                    setWindowAlpha(1f);
                    LogUtils.logError("=========onActionUp======:" + touching);
                    if (!touching) {
                        handler.postDelayed(hideRunnable, autoHideDelay);
                    }
                    if (snapToEdge) {
                        // animateToEdge sets layoutParams.x to 0 or screenWidth at once, so the
                        // position saved below is the final edge and not the spot where the finger
                        // was lifted.
                        animateToEdge((int) event.getRawX());
                    }

                    // The test uses the finger's raw position from the last onTouch, and
                    // getStatusBarHeight returns 0. With the bounds above, a release at rawY 2140
                    // or more and rawX from 390 to 590 closes; otherwise the position is saved and
                    // onRelease is called.
                    if (rawY - getStatusBarHeight() >= bottomBound && rawX >= leftBound && rawX + 100 <= rightBound) {
                        if (listener != null) {
                            listener.onClose();
                        }
                    } else {
                        // The services and the tips view place the float at this saved spot.
                        MmkvStore.getInstance(context).putInt(AppConstants.floatXPosition, layoutParams.x);
                        MmkvStore.getInstance(context).putInt(AppConstants.floatYPosition, layoutParams.y);
                        if (listener != null) {
                            listener.onRelease();
                        }
                    }
                }

                @Override
                public void onMove(MotionEvent event, float dx, float dy) {
                    LogUtils.logError("OnMove :");

                    dy -= getStatusBarHeight();
                    handler.removeCallbacks(hideRunnable);

                    if (listener != null) {
                        listener.onMove((int) dx, (int) dy, true);
                    }
                    moveTo(dx, dy);
                }
            }));
        }
    }

    /**
     * The inflated view: it takes a gesture from its children once the finger drags past
     * DRAG_SLOP, and it moves the window again when the screen configuration changes.
     */
    class FloatCaptureView extends FrameLayout {

        int downX = 0;
        int downY = 0;
        private ImageView imageView;

        public FloatCaptureView(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.float_capture, this);
            imageView = view.findViewById(R.id.iv_capture);
            ImageView progressBar = view.findViewById(R.id.prpgressbar);
        }

        /**
         * This is the expanded look, centred and stretched; the cast requires iv_capture to sit in
         * a RelativeLayout in float_capture.
         */
        public void setIconResource(int iconResource) {
            if (imageView != null) {
                imageView.setImageResource(iconResource);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }

        /**
         * This is the collapsed look: the icon is pinned to the left or right side with FIT_START
         * or FIT_END, so it lines up with the screen edge the window is on.
         */
        public void setIconAligned(int imageRes, boolean leftAlign) {
            if (imageView != null) {
                imageView.setImageResource(imageRes);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);

                if (leftAlign) {
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                } else {
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                }
                imageView.setLayoutParams(params);
            }
        }


        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            if (layoutParams == null) {
                return;
            }
            int oldScreenWidth = screenWidth;
            // The bounds and screenWidth are recomputed for the new size, and the old width is
            // kept to judge which side the window was on.
            initBounds();
            // This uses the window's top-left corner, not a touch point; a window sitting in the
            // close area is moved to mid-height so it is not left there.
            if (layoutParams.y >= bottomBound && layoutParams.x >= leftBound && layoutParams.x + 100 <= rightBound) {
                layoutParams.y = screenHeight / 2;

            }
            snapToEdge = AppHelper.isFloatTiebianEnabled(context);
            if (snapToEdge) {
                // The side is judged against the old width: with an old width of 1080 and x = 700,
                // the window moves to the new right edge.
                animateToEdge(layoutParams.x > oldScreenWidth / 2 ? screenWidth : 0);
            } else {
                if (floatView != null && layoutParams != null && windowManager != null) {
                    windowManager.updateViewLayout(floatView, layoutParams);
                }
            }

        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            int action = ev.getAction();
            boolean result = false;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Both axes must pass the slop, so a move of 10 px across and 2 px down is not
                    // taken from the children.
                    result = Math.abs(ev.getX() - downX) > DRAG_SLOP && Math.abs(ev.getY() - downY) > DRAG_SLOP;
                    dragging = result;
                    break;
            }
            return result;
        }
    }

    // --- State Control Methods ---

    public boolean isAttached() {
        return attached;
    }

    public boolean isShowing() {
        // All three conditions must hold, so after hide() this returns false even though the view
        // is still added.
        return floatView != null && floatView.getVisibility() == View.VISIBLE && visible;
    }

    /**
     * Removes the window whenever it is attached, including after hide().
     */
    public void remove() {
        // Clearing both flags lets a later show() add the view again.
        if (attached) {
            windowManager.removeView(floatView);
            visible = false;
            attached = false;

        }
    }

    public void setListener(FloatActionListener listener) {
        this.listener = listener;
    }

    /**
     * The state is stored before the icon is set so that a tap on a collapsed button can restore
     * it. DEFAULT and TRANSLATE restart the hide timer; SELECT leaves any pending collapse as it
     * is.
     */
    public void setState(FloatState newState) {
        this.state = newState;
        int icon = R.mipmap.float_defult;
        switch (newState) {
            case DEFAULT:
                icon = R.mipmap.float_defult;
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, autoHideDelay);
                break;
            case TRANSLATE:
                icon = R.mipmap.float_stop;
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, autoHideDelay);
                break;

            case SELECT:
                icon = R.mipmap.float_play;
                break;
        }
        if (floatView != null) {
            floatView.setIconResource(icon);
        }
    }

    // --- Touch Gesture Detector ---

    class TouchGestureDetector implements View.OnTouchListener {
        private static final int TAP_SLOP = 10;
        private static final int DOUBLE_TAP_TIMEOUT = 400;
        /**
         * 400 / 2 + 20 = 220 ms to wait after a tap before it counts as a single click.
         */
        private static final int SINGLE_TAP_DELAY = DOUBLE_TAP_TIMEOUT / 2 + 20;

        private final GestureCallback callback;
        private int downX, downY;
        private int clickCount;
        private long firstTapTime, secondTapTime;
        private boolean doubleTapped = false;
        private long downTime;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Cancelled if a second press arrives within SINGLE_TAP_DELAY; otherwise it reports one
         * click and starts a new count.
         */
        private final Runnable singleTapRunnable = new Runnable() {
            @Override
            public void run() {
                clickCount = 0;
                callback.onClick();
            }
        };

        /**
         * Posted on each press and fired after DOUBLE_TAP_TIMEOUT unless a quick release, a drag
         * past TAP_SLOP or a double tap removes it first.
         */
        private final Runnable longPressRunnable = new Runnable() {
            @Override
            public void run() {
                clickCount = 0;
                callback.onLongPress();
            }
        };

        public TouchGestureDetector(GestureCallback callback) {
            this.callback = callback;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent e) {
            // Kept in the outer fields so onActionUp can test the release point against the close
            // area.
            rawX = (int) e.getRawX();
            rawY = (int) e.getRawY();
            int action = e.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    downX = (int) e.getX();
                    downY = (int) e.getY();
                    clickCount++;
                    handler.removeCallbacks(singleTapRunnable);
                    if (!doubleTapped) {
                        handler.postDelayed(longPressRunnable, DOUBLE_TAP_TIMEOUT);
                    }
                    // Trace: press at 0 ms, release at 80 ms (click queued for 300 ms), press at
                    // 200 ms gives a count of 2 and a gap of 200 ms or less, which is a double
                    // tap. A second press at 500 ms comes after the queued click has already reset
                    // the count, so it counts as 1 again.
                    if (1 == clickCount) {
                        firstTapTime = System.currentTimeMillis();
                    } else if (clickCount == 2) {
                        secondTapTime = System.currentTimeMillis();
                        if (secondTapTime - firstTapTime <= DOUBLE_TAP_TIMEOUT) {
                            onDoubleTap();
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    int dx = Math.abs(x - downX);
                    int dy = Math.abs(y - downY);
                    // A move of more than 10 px from the press point on either axis is a drag;
                    // taps and long press are cancelled from then on.
                    if (dx > TAP_SLOP || dy > TAP_SLOP) {
                        handler.removeCallbacks(longPressRunnable);
                        handler.removeCallbacks(singleTapRunnable);
                        doubleTapped = false;
                        clickCount = 0;
                        // Raw position minus the press offset inside the view keeps the finger
                        // over the same point: press at local (20,30) and raw (500,800) gives a
                        // top-left of (480,770).
                        dispatchMove(e, rawX - downX, rawY - downY);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    x = (int) e.getX();
                    y = (int) e.getY();
                    dx = Math.abs(x - downX);
                    dy = Math.abs(y - downY);
                    // A release counts as a tap only if it is within TAP_SLOP and within 400 ms of
                    // the press; a longer hold or a drag resets the count.
                    if (dx <= TAP_SLOP && dy <= TAP_SLOP) {
                        if (now - downTime <= DOUBLE_TAP_TIMEOUT) {
                            handler.removeCallbacks(longPressRunnable);
                            if (!doubleTapped) {
                                handler.postDelayed(singleTapRunnable, SINGLE_TAP_DELAY);
                            }
                        } else {
                            clickCount = 0;
                        }
                    } else {
                        clickCount = 0;
                    }
                    if (doubleTapped) {
                        doubleTapped = false;
                    }
                    // Called for every release, taps included, so a tap also runs the close check
                    // and saves the position.
                    dispatchActionUp(e);
                    break;

            }
            return true;
        }


        private void dispatchMove(MotionEvent e, float dx, float dy) {
            callback.onMove(e, dx, dy);
        }

        private void dispatchActionUp(MotionEvent e) {
            callback.onActionUp(e);
        }


        /**
         * Clears the counters and both pending runnables so that neither a single click nor a long
         * press follows the double click.
         */
        private void onDoubleTap() {
            doubleTapped = true;
            clickCount = 0;
            firstTapTime = 0;
            secondTapTime = 0;
            handler.removeCallbacks(singleTapRunnable);
            handler.removeCallbacks(longPressRunnable);
            callback.onDoubleClick();
        }
    }

    /**
     * The catch absorbs the exception updateViewLayout throws when the view is not added, so calls
     * before show() or after remove() only change the stored params.
     */
    public void setWindowAlpha(float windowAlpha) {
        if (layoutParams != null && floatView != null) {
            layoutParams.alpha = windowAlpha;
            try {
                windowManager.updateViewLayout(floatView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the setting; when snapping is now off, it cancels any pending collapse and marks
     * the button expanded so the next tap reaches the listener.
     */
    public void refreshSnap() {
        snapToEdge = AppHelper.isFloatTiebianEnabled(context);
        if (!snapToEdge) {
            handler.removeCallbacks(hideRunnable);
            expanded = true;
        }
    }

    /**
     * Despite the names, dx and dy are absolute window coordinates and replace the current
     * position.
     */
    public void moveTo(float dx, float dy) {
        try {
            layoutParams.x = (int) dx;
            layoutParams.y = (int) dy;
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike createLayoutParams, scale here is a direct factor: a width of 100 with a scale of 1.2
     * gives 120 px.
     */
    public void setScale(float scale) {
        if (layoutParams != null && floatView != null) {
            if (width != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.width = (int) (width * scale);
            if (height != WindowManager.LayoutParams.WRAP_CONTENT) layoutParams.height = (int) (height * scale);
            LogUtils.logError("更新悬浮球大小:" + scale + "\t" + layoutParams.width);

            try {
                windowManager.updateViewLayout(floatView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * startX is a screen x that only chooses the side; the target is stored in layoutParams.x at
     * once, and the edge icon is shown only when the button is collapsed.
     */
    public void animateToEdge(int startX) {
        float startX1 = (float) layoutParams.x;

        if (startX <= screenWidth / 2) {
            layoutParams.x = 0;
            if (floatView != null && !touching && !expanded) {
                floatView.setIconAligned(R.mipmap.float_left_icon, true);

            }
        } else {
            layoutParams.x = screenWidth;
            if (floatView != null && !touching && !expanded) {
                floatView.setIconAligned(R.mipmap.float_right_icon, false);

            }
        }

        ValueAnimator animator = ValueAnimator.ofFloat(startX1, (float) layoutParams.x);
        animator.setDuration(500);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (Float) animation.getAnimatedValue();
                // Each frame writes the animated value back into layoutParams.x through moveTo, so
                // during the 500 ms bounce x follows the animation and ends at the target.
                moveTo(animatedValue, layoutParams.y);
            }
        });
        animator.start();
    }

    // --- Getter ---
    public FloatState getState() {
        return state;
    }

    public int getStatusBarHeight() {
        return 0;
    }

    // --- Callback Interfaces ---
    public interface GestureCallback {
        void onClick();

        void onDoubleClick();

        void onLongPress();

        void onActionUp(MotionEvent event);

        /**
         * dx and dy are the target top-left screen coordinates.
         */
        void onMove(MotionEvent event, float dx, float dy);
    }

    /**
     * On each release exactly one of onClose and onRelease is called; onMove always gets
     * allowWindowOffBounds as true.
     */
    public interface FloatActionListener {
        /**
         * 短按事件监听
         */
        void onClick();

        /**
         * 双击事件监听
         */
        void onDoubleClick();

        /**
         * 长按事件监听
         */
        void onLongPress();

        /**
         * Touch Event UP 时的监听器
         */
        void onRelease();

        /**
         * 触摸移动事件监听
         */
        void onMove(int dx, int dy, boolean allowWindowOffBounds);

        /**
         * 悬浮窗关闭事件监听
         */
        void onClose();
    }

    /**
     * setState shows float_defult for DEFAULT, float_stop for TRANSLATE and float_play for SELECT.
     */
    public enum FloatState {
        DEFAULT, SELECT, TRANSLATE;
    }

    /**
     * Defaults: alpha 1, WRAP_CONTENT sizes, position (0,0), and every boolean option false.
     */
    public static class FloatWindowBuilder {
        private final Context context;
        private float alpha = 1;
        private boolean focusable;
        private boolean snapToEdge;
        private boolean notFocusable;
        private boolean touchable;
        /**
         * Top-left offset in pixels, because of the START|TOP gravity.
         */
        private int initialX;
        private int initialY;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;

        public FloatWindowBuilder(Context context) {
            this.context = context;
        }

        public AsscessibilityFloatWindow build() {
            return new AsscessibilityFloatWindow(this);
        }

        public FloatWindowBuilder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public FloatWindowBuilder setSnapToEdge(boolean snapToEdge) {
            this.snapToEdge = snapToEdge;
            return this;
        }

        public FloatWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public FloatWindowBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public FloatWindowBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public FloatWindowBuilder setNotFocusable(boolean notFocusable) {
            this.notFocusable = notFocusable;
            return this;
        }

        public FloatWindowBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public FloatWindowBuilder setInitialPosition(int initialX, int initialY) {
            this.initialX = initialX;
            this.initialY = initialY;
            return this;
        }
    }

    /**
     * The view is added only once; after hide() this just makes it visible again. If addView
     * fails, the exception is printed and attached stays false, so a later call retries.
     */
    public void show() {
        try {
            if (!isShowing()) {
                floatView.setVisibility(View.VISIBLE);
                if (!attached) {
                    windowManager.addView(floatView, layoutParams);
                    attached = true;
                }
                visible = true;
                handler.postDelayed(hideRunnable, autoHideDelay);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view stays added to the WindowManager; only remove() takes it off.
     */
    public void hide() {
        visible = false;
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the centred expanded look without changing the stored state.
     */
    public void setIcon(int icon) {
        if (floatView != null) {
            floatView.setIconResource(icon);
        }
    }


}
