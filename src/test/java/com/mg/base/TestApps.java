package com.mg.base;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.robolectric.Shadows;

/**
 * Test helpers: an application for tests of com.mg.base alone, and a wait for LiveData values
 * that background threads post to the main looper.
 */
public final class TestApps {

    private TestApps() {
    }

    /** The base library's application with no app component behind it. */
    public static class BaseOnlyApp extends BaseApplication {
        @Override
        public AppInfoProvider getComponent() {
            return null;
        }
    }

    /** Observes the LiveData and idles the main looper until it holds a value. */
    public static <T> T await(LiveData<T> liveData) throws InterruptedException {
        liveData.observeForever(v -> { });
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T value = liveData.getValue();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no value posted");
    }
}
