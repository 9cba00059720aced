/*
 * Adapts AsscessibilityFloatWindow to the speech service: the Builder forwards settings to the
 * window's own builder, the wrapper forwards show, remove and state, and setListener translates
 * the window's gesture callbacks into FloatListener calls. The constructor is private, so an
 * instance comes only from Builder.build.
 */
package com.mg.translation.floatview;

import android.content.Context;

/**
 * The speech translation's floating button: the screen translation's AsscessibilityFloatWindow,
 * under the names the speech service uses.
 */
public class SpeedFloatWindow {

    public enum FloatState {
        DEFAULT, TRANSLATE
    }

    public interface FloatListener {
        void onFloatIdle();

        void onFloatClick();

        void onDragStart();

        void onPositionChanged(int x, int y, boolean isDraggable);

        void onFloatLongPress();

        void onClose();
    }

    private final AsscessibilityFloatWindow window;

    private SpeedFloatWindow(AsscessibilityFloatWindow window) {
        this.window = window;
    }

    public void show() {
        window.show();
    }

    public void release() {
        window.remove();
    }

    public FloatState getState() {
        // Any state other than TRANSLATE reads as DEFAULT.
        return window.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE ? FloatState.TRANSLATE : FloatState.DEFAULT;
    }

    public void setState(FloatState state) {
        // Maps by constant name; valueOf throws IllegalArgumentException if the window's enum has
        // no constant with the same name.
        window.setState(AsscessibilityFloatWindow.FloatState.valueOf(state.name()));
    }

    public void setListener(FloatListener listener) {
        // The callbacks are paired by position, not by name: a double click reports onFloatIdle
        // and a release reports onDragStart.
        window.setListener(new AsscessibilityFloatWindow.FloatActionListener() {
            @Override
            public void onClick() {
                listener.onFloatClick();
            }

            @Override
            public void onDoubleClick() {
                listener.onFloatIdle();
            }

            @Override
            public void onLongPress() {
                listener.onFloatLongPress();
            }

            @Override
            public void onRelease() {
                listener.onDragStart();
            }

            @Override
            public void onMove(int dx, int dy, boolean allowWindowOffBounds) {
                // The window's dx and dy arrive as x and y, and allowWindowOffBounds as
                // isDraggable, unchanged.
                listener.onPositionChanged(dx, dy, allowWindowOffBounds);
            }

            @Override
            public void onClose() {
                listener.onClose();
            }
        });
    }

    public static class Builder {
        private final AsscessibilityFloatWindow.FloatWindowBuilder builder;

        public Builder(Context context) {
            builder = new AsscessibilityFloatWindow.FloatWindowBuilder(context);
        }

        /** The button is always draggable. */
        public Builder setDraggable(boolean draggable) {
            // The argument is ignored and nothing is forwarded to the window's builder.
            return this;
        }

        public Builder setEdgeSnap(boolean edgeSnap) {
            builder.setSnapToEdge(edgeSnap);
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            builder.setTouchable(touchable);
            return this;
        }

        public Builder setWidth(int width) {
            builder.setWidth(width);
            return this;
        }

        public Builder setHeight(int height) {
            builder.setHeight(height);
            return this;
        }

        public Builder setPosition(int x, int y) {
            builder.setInitialPosition(x, y);
            return this;
        }

        public SpeedFloatWindow build() {
            // Each call wraps whatever builder.build() returns in a new SpeedFloatWindow.
            return new SpeedFloatWindow(builder.build());
        }
    }
}
