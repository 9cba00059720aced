/*
 * Rejects repeat taps using one timestamp and one view id held in static fields, so all three
 * checks share a single window across every caller. A tap counts as a duplicate only when its id
 * matches the last one and the gap is under the limit.
 */
package com.daldetro.subtitle.module.userinfo;

import android.view.View;

public class ClickDebouncer {
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isDuplicateTap(int viewId) {
        long currentTime = System.currentTimeMillis();
        if (lastViewId != viewId) {
            lastViewId = viewId;
            lastClickTime = currentTime;
            return false;
        }
        // A duplicate does not refresh lastClickTime, so taps at 0, 600 and 1100 ms on one id give
        // false, true, false.
        if (Math.abs(currentTime - lastClickTime) < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        lastViewId = viewId;
        return false;
    }
    public static boolean isDuplicateViewClick(View view) {
        int viewId = view.getId();
        long currentTime = System.currentTimeMillis();

        // 1秒内同一个View被点击则认为是重复点击
        if (Math.abs(currentTime - lastClickTime) < 1000 && viewId == lastViewId) {
            return true;
        }

        lastClickTime = currentTime;
        lastViewId = viewId;
        return false;
    }
    public static boolean isDuplicateViewClickWithin(View view,long withInMs) {
        int viewId = view.getId();
        long currentTime = System.currentTimeMillis();

        // A withInMs of zero or less never reports a duplicate.
        if (Math.abs(currentTime - lastClickTime) < withInMs && viewId == lastViewId) {
            return true;
        }

        lastClickTime = currentTime;
        lastViewId = viewId;
        return false;
    }
}
