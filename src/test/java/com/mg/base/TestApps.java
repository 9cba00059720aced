package com.mg.base;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.robolectric.Shadows;

import java.io.IOException;

import standin.StandInServer;

/**
 * Test helpers: the stand-in servers, started once and shared, and a wait for LiveData values
 * that background threads post to the main looper.
 */
public final class TestApps {

    private static StandInServer standIn;

    private TestApps() {
    }

    /** The stand-in servers, with the app pointed at them. */
    public static synchronized StandInServer standIn() throws IOException {
        if (standIn == null) {
            standIn = StandInServer.start();
        }
        return standIn;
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
