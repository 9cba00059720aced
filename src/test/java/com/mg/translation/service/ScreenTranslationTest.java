/*
 * Robolectric tests of screen translation, from TranslationLauncher through TranslationActivity's
 * dialog and capture consent to CaptureService and the overlay windows it adds. setUp signs in,
 * allows overlays and the media-projection foreground-service permission, and stores
 * English→French as the language pair. allowCaptureThroughActivity and startThroughActivity replay
 * the activity's steps, and the latter builds the service from the intent the activity started.
 * Tests find overlay views by class with TestApps.window, drive them with synthetic touches and
 * main-looper idling, and check MmkvStore keys, the history in TranslateRepository2 and the error
 * reports the LeanCloud endpoint received.
 */
package com.mg.translation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.google.gson.JsonObject;
import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.base.data.TranslateRepository2;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.translation.R;
import com.mg.translation.floatview.CropResultView;
import com.mg.translation.floatview.LoadingView;
import com.mg.translation.floatview.ResultView;
import com.mg.translation.main.TranslationActivity;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.utils.CropDefaults;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;


import session.UserSession;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTranslationTest {

    private Application app;

    /** The stand-in servers run before the app starts, so that it starts pointed at them. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        TestApps.standIn();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestApps.signInWithKeys(app);
        // Overlay permission lets the service add its floating windows.
        ShadowSettings.setCanDrawOverlays(true);
        // Granted for every test; one test revokes it to take the failure path.
        shadowOf(app).grantPermissions("android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION");
        // The screen flow reads this source/target pair; the region test expects French output
        // from it.
        MmkvStore.getInstance(app).putString("source_country_language", "English");
        MmkvStore.getInstance(app).putString("translate_country_language", "French");
    }

    /** Gives the signed-in user screen-translation time (test code only). */
    private void giveTime(boolean hasTime) {
        PhoneUser user = UserSession.getInstance(app).getUser();
        // The user is saved back through UserSession so the service reads the changed flag.
        user.setExpire(hasTime);
        UserSession.getInstance(app).saveUser(user);
    }


    /** Goes through TranslationActivity's permission steps, allowing the screen capture. */
    private TranslationActivity allowCaptureThroughActivity() {
        // MODE_NONE is also the key the region test uses to look up history.
        TranslationLauncher.startTranslationActivity(app, CropDefaults.MODE_NONE);
        Intent launch = shadowOf(app).getNextStartedActivity();
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class, launch).setup().get();
        // open_btn on the activity's dialog leads to the capture-consent request read on the next
        // line.
        ShadowDialog.getLatestDialog().findViewById(R.id.open_btn).performClick();
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with an empty Intent plays the user accepting the capture prompt.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent());
        // Idling the main looper lets the activity act on the result, such as starting the service
        // or finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** Goes through TranslationActivity's permission steps and starts the service it asks for. */
    private CaptureService startThroughActivity() {
        allowCaptureThroughActivity();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(CaptureService.class.getName(), serviceIntent.getComponent().getClassName());
        // The service is built from the activity's own intent; create then startCommand with flags
        // 0 and start id 1 matches the order the system uses.
        ServiceController<CaptureService> controller = Robolectric.buildService(CaptureService.class, serviceIntent).create().startCommand(0, 1);
        return controller.get();
    }


    @Test
    public void startGoesThroughThePermissionStepsToTheForegroundService() {
        CaptureService service = startThroughActivity();
        // A foreground notification shows the service entered the foreground.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(TestApps.windows(app).size() >= 1);
        // this build is not signed with the app's key: the anti-piracy tip shows
        ResultView tip = TestApps.window(app, ResultView.class);
        assertNotNull(tip);
        assertEquals(app.getString(R.string.daoban_tips), ((TextView) tip.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withoutTheForegroundServicePermissionTheCaptureIsReportedToLeanCloud() throws Exception {
        // This overrides setUp's grant, so the activity gets consent but cannot start the
        // foreground capture.
        shadowOf(app).denyPermissions("android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION");
        assertTrue(allowCaptureThroughActivity().isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
        List<JsonObject> saved = TestApps.standIn().leanCloud.saved;
        // The report arrives asynchronously. The list is locked while scanned because the backend
        // thread appends to it. The wait ends on an ErrorVO report with code 9904 and message
        // "error: PERMISSION_DENIED".
        TestApps.waitFor(() -> {
            synchronized (saved) {
                return saved.stream().anyMatch(report -> "ErrorVO".equals(report.get("className").getAsString())
                        && report.get("code").getAsInt() == 9904
                        && "error: PERMISSION_DENIED".equals(report.get("message").getAsString()));
            }
        });
    }

    @Test
    public void aSelectedRegionIsRecognisedTranslatedShownAndSaved() throws Exception {
        giveTime(true);
        // Auto-save makes the result land in history, which the last wait checks.
        MmkvStore.getInstance(app).putBoolean("AUTO_SAVE_RESULT_KEY", true);
        CaptureService service = startThroughActivity();
        // startSelection opens the region picker, a LoadingView window.
        service.startSelection();
        LoadingView picker = TestApps.window(app, LoadingView.class);
        assertNotNull(picker);
        tapOk(picker.findViewById(R.id.overlay));
        // Two seconds of main-looper time let the picker close after the OK tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(TestApps.window(app, LoadingView.class));
        // the capture device gives no frames here: the captured region is given
        service.recognizeText(TestApps.page(1));
        // The result window appears only after recognition and translation; the wait covers the
        // background work.
        TestApps.waitFor(() -> TestApps.window(app, CropResultView.class) != null);
        TextView shown = TestApps.window(app, CropResultView.class).findViewById(R.id.translate_text_view);
        // Baidu's picture translation (the engine of languages ML Kit can't read here) names French "fra"
        TestApps.waitFor(() -> shown.getText().toString().startsWith("[fra] "));
        TranslateRepository2 history = TranslateRepository2.getInstance(app);
        // The first classify for MODE_NONE is taken as this run's session, and the wait below ends
        // once it has saved results.
        long session = TestApps.await(history.getClassifies(CropDefaults.MODE_NONE)).get(0).get_id();
        TestApps.waitFor(() -> !awaitQuietly(history.getResults(CropDefaults.MODE_NONE, session)).isEmpty());
    }

    /** Taps the OK button that the region picker draws by its box. */
    private static void tapOk(View buttons) throws Exception {
        // The view is drawn once before the OK box's fields are read; a 1×1 bitmap is enough for
        // that draw pass.
        buttons.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        int[] ok = new int[4];
        String[] names = {"okLeft", "okTop", "okWidth", "okHeight"};
        // The OK box position and size are private fields, read by reflection.
        for (int i = 0; i < 4; i++) {
            java.lang.reflect.Field field = buttons.getClass().getDeclaredField(names[i]);
            field.setAccessible(true);
            ok[i] = field.getInt(buttons);
        }
        // A single ACTION_DOWN at the box centre: with okLeft 100 and okWidth 40, x is 100 + 20 =
        // 120.
        buttons.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                ok[0] + ok[2] / 2f, ok[1] + ok[3] / 2f, 0));
    }

    /**
     * Wraps the checked InterruptedException in an AssertionError so this can be called inside a
     * waitFor lambda.
     */
    private static <T> T awaitQuietly(androidx.lifecycle.LiveData<T> data) {
        try {
            return TestApps.await(data);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Matches the floating button by simple class name. It returns null once the service has
     * removed the button, which the close-area test checks.
     */
    private View floatButton() {
        for (View view : TestApps.windows(app)) {
            if (view.getClass().getSimpleName().equals("FloatCaptureView")) {
                return view;
            }
        }
        return null;
    }

    /**
     * Coordinates are relative to the view, with down time and event time 0.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void settingsPanelChoosesTheTargetLanguageOfTheNextTranslation() throws Exception {
        giveTime(true);
        CaptureService service = startThroughActivity();
        View button = floatButton();
        // A press held 500 ms of main-looper time and released at the same point opens the
        // settings panel.
        touch(button, android.view.MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        touch(button, android.view.MotionEvent.ACTION_UP, 5, 5);
        com.mg.translation.floatview.TranslationSettingView panel = TestApps.window(app, com.mg.translation.floatview.TranslationSettingView.class);
        assertNotNull(panel);
        panel.findViewById(R.id.translation_to_textview).performClick();
        com.mg.translation.floatview.LanguageSelectView picker = TestApps.window(app, com.mg.translation.floatview.LanguageSelectView.class);
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.recycler_view);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        // Each row is created and bound through the adapter directly, so no layout pass is needed.
        // The first row whose text starts with the localized German name is clicked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.textview);
            if (name != null && name.getText().toString().startsWith(app.getString(R.string.language_German))) {
                row.itemView.performClick();
                break;
            }
        }
        // The stored value is the English language name, whatever text the row showed.
        assertEquals("German", MmkvStore.getInstance(app).getString("translate_country_language", null));
    }

    @Test
    public void aDroppedFloatIsRememberedAndShrinksToItsEdgeUntilTapped() {
        giveTime(true);
        startThroughActivity();
        View button = floatButton();
        // Drag from (0,0) to (50,200) and release there.
        touch(button, android.view.MotionEvent.ACTION_DOWN, 0, 0);
        touch(button, android.view.MotionEvent.ACTION_MOVE, 50, 200);
        touch(button, android.view.MotionEvent.ACTION_UP, 50, 200);
        android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) button.getLayoutParams();
        // The -1 defaults make a missing key fail rather than match a zero position.
        assertEquals(params.x, MmkvStore.getInstance(app).getInt("FH_FLOAT_X_POSITION", -1));
        assertEquals(params.y, MmkvStore.getInstance(app).getInt("FH_FLOAT_Y_POSITION", -1));

        android.widget.ImageView icon = button.findViewById(R.id.iv_capture);
        // After four idle seconds the float has shrunk to its edge, which shows as the icon's
        // FIT_START scale type.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(android.widget.ImageView.ScaleType.FIT_START, icon.getScaleType());
        // the first tap only brings the float back; the second starts a selection
        for (int tap = 0; tap < 2; tap++) {
            // No picker may be open before either tap; only after the second tap does a
            // LoadingView appear.
            assertNull(TestApps.window(app, LoadingView.class));
            touch(button, android.view.MotionEvent.ACTION_DOWN, 5, 5);
            touch(button, android.view.MotionEvent.ACTION_UP, 5, 5);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            assertEquals(android.widget.ImageView.ScaleType.FIT_XY, icon.getScaleType());
        }
        assertNotNull(TestApps.window(app, LoadingView.class));
    }

    @Test
    public void droppingTheFloatOnTheCloseAreaStopsTheService() {
        CaptureService service = startThroughActivity();
        View button = floatButton();
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        int closeWidth = app.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_width);
        // One pixel right of the left edge of a horizontally centred close area: with widthPixels
        // 1080 and closeWidth 200, x = 441. The drop is on the bottom pixel row.
        float x = (screen.widthPixels - closeWidth) / 2f + 1;
        touch(button, android.view.MotionEvent.ACTION_DOWN, 0, 0);
        touch(button, android.view.MotionEvent.ACTION_MOVE, x, screen.heightPixels - 1);
        touch(button, android.view.MotionEvent.ACTION_UP, x, screen.heightPixels - 1);
        // Dropping there stops the service and removes the float window.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(floatButton());
    }

    @Test
    public void noTimeLeftShowsTheTipAndStartsNoCapture() {
        giveTime(false);
        CaptureService service = startThroughActivity();
        // With no time, startSelection shows the ResultView tip instead of the picker.
        service.startSelection();
        assertNull(TestApps.window(app, LoadingView.class));
        ResultView tip = TestApps.window(app, ResultView.class);
        assertEquals(app.getString(R.string.translation_vip_expire_tips), ((TextView) tip.findViewById(R.id.title)).getText().toString());
        // the tip's buy button opens the app's own buy page through the manifest's action
        tip.findViewById(R.id.btnAction).performClick();
        Intent buy = shadowOf(app).getNextStartedActivity();
        // The implicit intent is resolved through the package manager, so this checks which
        // manifest entry answers the tip's buy action.
        assertEquals("com.daldetro.subtitle.module.userinfo.UserActivity",
                app.getPackageManager().resolveActivity(buy, 0).activityInfo.name);
    }
}
