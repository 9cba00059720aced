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

    /**
     * Signs in at the backend stand-in as a new user and saves the service keys it hands out, as
     * the login screen does.
     */
    public static void signInWithKeys(android.content.Context context) throws Exception {
        standIn();
        com.daldetro.subtitle.module.LoginViewModel viewModel = new com.daldetro.subtitle.module.LoginViewModel();
        com.mg.base.http.http.HttpResult<com.daldetro.subtitle.data.result.UserLoginResult> login =
                await(viewModel.loginByThird("weixin", java.util.UUID.randomUUID().toString(), "union", "Ann", "icon"));
        session.UserSession.getInstance(context).saveLoginResult(login.getData());
        com.daldetro.subtitle.utils.SecretPrefs.getInstance(context).saveApiKeys(await(viewModel.getApiKey()).getData());
    }

    /** Idles the main looper until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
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

    /** The floating views the app has added over other apps. */
    public static java.util.List<android.view.View> windows(android.content.Context context) {
        org.robolectric.shadows.ShadowWindowManagerImpl windowManager = org.robolectric.shadow.api.Shadow.extract(context.getSystemService(android.content.Context.WINDOW_SERVICE));
        return new java.util.ArrayList<>(windowManager.getViews());
    }

    public static <T extends android.view.View> T window(android.content.Context context, Class<T> type) {
        for (android.view.View view : windows(context)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** A white page with the first {@code lines} of two dark lines of "text". */
    public static android.graphics.Bitmap page(int lines) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 200, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(android.graphics.Color.BLACK);
        canvas.drawRect(20, 30, 300, 60, paint);
        if (lines > 1) {
            canvas.drawRect(20, 120, 250, 150, paint);
        }
        return bitmap;
    }
}
