/*
 * Robolectric tests of speech translation, started as the speech tab does through
 * TranslationActivity. SPEED_SOURCE_VALUE picks MicrophoneSpeedVoiceService for 1 and
 * SpeedVoiceService otherwise. After a tap, the service reads audio from a synthetic AudioRecord
 * source, sends it to the engine stored in speed_type and shows rows in a SpeedView. setUp stores
 * English→Chinese as the speech pair and installs the audio source. tearDown destroys any running
 * service and removes the source so tests do not leak into each other.
 */
package com.mg.translation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.base.data.TranslateRepository2;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.floatview.ResultView;
import com.mg.translation.floatview.SpeedView;
import com.mg.translation.main.TranslationActivity;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.CropDefaults;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;


import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SpeechTranslationTest {

    private Application app;
    /**
     * Controller of the service started last, kept so tearDown can destroy it; tests that destroy
     * it themselves set it to null.
     */
    private ServiceController<? extends SpeedVoiceService> running;
    /**
     * Total bytes handed to any recording. It is volatile because the audio reader's thread writes
     * it and the test thread reads it.
     */
    private volatile int bytesRead;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestApps.signInWithKeys(app);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION");
        MmkvStore.getInstance(app).putString("speed_source_country_language", "English");
        MmkvStore.getInstance(app).putString("speed_translate_country_language", "Chinese");
        // half a second of silence, a spoken stretch of 0.8 s, half a second of silence, a second
        // stretch of 0.4 s, then silence, in real time; the provider is asked on every read, so
        // each recording keeps its source
        java.util.Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new java.util.WeakHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int rate = r.getSampleRate();
                // Writes 16-bit mono samples two bytes at a time; an odd trailing byte is left
                // unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    double t = sample / (double) rate;
                    // A 440 Hz tone of amplitude 9000 inside the spoken stretches, and 0
                    // elsewhere. At 16000 Hz, sample 16000 is t = 1.0 s, which falls in the first
                    // stretch.
                    short value = (short) (t > 0.5 && t < 1.3 || t > 1.8 && t < 2.2 ? 9000 * Math.sin(2 * Math.PI * 440 * t) : 0);
                    // Low byte first, then high byte: the little-endian order of PCM 16-bit.
                    data[i] = (byte) value;
                    data[i + 1] = (byte) (value >> 8);
                }
                bytesRead += size;
                try {
                    // Sleeps for the bytes' playing time: 3200 bytes at 16000 Hz, two bytes per
                    // sample, is 3200·1000/32000 = 100 ms.
                    Thread.sleep(size * 1000L / (rate * 2L));
                } catch (InterruptedException e) {
                    // When interrupted, the source returns 0 bytes, so a reader being stopped is
                    // not fed more audio.
                    return 0;
                }
                return size;
            }
        }));
    }

    @After
    public void tearDown() {
        if (running != null) {
            running.destroy();
        }
        ShadowAudioRecord.clearSource();
    }

    private void giveVoiceTime(long seconds) {
        // Voice time is given in seconds and saved through UserSession so the service sees it.
        PhoneUser user = UserSession.getInstance(app).getUser();
        user.setVoiceDuration(seconds);
        UserSession.getInstance(app).saveUser(user);
    }


    /** Starts the speech translation as the speech tab does, through TranslationActivity. */
    private SpeedVoiceService start(int source) {
        MmkvStore.getInstance(app).putInt("SPEED_SOURCE_VALUE", source);
        TranslationLauncher.startTranslationActivity(app, CropDefaults.MODE_DEFAULT);
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Only screen audio, source 2, goes through the capture dialog and consent; the microphone
        // starts the service directly.
        if (source == 2) {
            ShadowDialog.getLatestDialog().findViewById(R.id.open_btn).performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedService();
        // Asserting the started class shows which service each source value selects.
        Class<? extends SpeedVoiceService> type = source == 1 ? MicrophoneSpeedVoiceService.class : SpeedVoiceService.class;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        running = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        return running.get();
    }

    /** A tap on the floating button. */
    private static void tap(SpeedVoiceService service) {
        // AppHelper.lastClickTime is zeroed so a previous tap's time does not carry into this one.
        AppHelper.lastClickTime = 0;
        service.onFloatDoubleClick();
    }

    /** Each finished sentence is one row and the interim results of one sentence one row. */
    @Test
    public void eachEngineShowsAndSavesTheSpokenSentences() throws Exception {
        // Speech engines 2, 3 and 4 each run a full session with fresh voice time; reload makes
        // the manager pick up the stored speed_type.
        for (int engine : new int[]{2, 3, 4}) {
            giveVoiceTime(600);
            MmkvStore.getInstance(app).putInt("speed_type", engine);
            TranslationManager.getInstance(app).reload();
            SpeedVoiceService service = start(1);
            tap(service);
            TestApps.waitFor(() -> {
                SpeedView view = TestApps.window(app, SpeedView.class);
                if (view == null) {
                    return false;
                }
                List<SpeedResultVO> rows = view.getResultList();
                // Two rows, the second finished and translated, match the two spoken stretches of
                // the audio source.
                return rows.size() == 2 && rows.get(1).isEnd() && rows.get(1).getTranslate() != null;
            });
            List<SpeedResultVO> rows = TestApps.window(app, SpeedView.class).getResultList();
            for (int i = 0; i < 2; i++) {
                assertTrue(rows.get(i).isEnd());
                // The backend names recognised speech "sentence 1", "sentence 2", in order.
                assertTrue(rows.get(i).getSource().startsWith("sentence " + (i + 1)));
            }
            TranslateRepository2 history = TranslateRepository2.getInstance(app);
            long session = TestApps.await(history.getClassifies(CropDefaults.MODE_DEFAULT)).get(0).get_id();
            TestApps.waitFor(() -> {
                try {
                    return !TestApps.await(history.getResults(CropDefaults.MODE_DEFAULT, session)).isEmpty();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
            // Destroying ends the session, which sends the usage report. Nulling running stops
            // tearDown from destroying the service twice.
            running.destroy();
            running = null;
            // the session's usage report brings back the server's (zero) time
            TestApps.waitFor(() -> UserSession.getInstance(app).getUser().getVoiceDuration() == 0);
            // Leftover windows are removed so the next engine's TestApps.window lookups find only
            // new views.
            for (View view : TestApps.windows(app)) {
                ((android.view.WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
            }
        }
    }

    @Test
    public void anotherEngineReloadsTheManagerAndStopsTheSession() throws Exception {
        giveVoiceTime(600);
        MmkvStore.getInstance(app).putInt("speed_type", 3);
        TranslationManager.getInstance(app).reload();
        SpeedVoiceService service = start(1);
        tap(service);
        TestApps.waitFor(() -> TestApps.window(app, SpeedView.class) != null);
        // the menu's engine row, then Baidu in the engine list
        service.showFloatMenu();
        TestApps.window(app, com.mg.translation.floatview.TranslationSettingView.class).findViewById(R.id.speed_type_textview).performClick();
        androidx.recyclerview.widget.RecyclerView list = TestApps.window(app, com.mg.translation.floatview.SpeedTypeView.class).findViewById(R.id.recycler_view);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        // Every row is bound and checked; the one showing the localized Baidu name is clicked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (((TextView) row.itemView.findViewById(R.id.textview)).getText().toString().equals(app.getString(R.string.name_baidu_str))) {
                row.itemView.performClick();
            }
        }
        // Choosing Baidu stores speed_type 2 and reloads the manager with a BaiduSpeed control.
        assertEquals(2, MmkvStore.getInstance(app).getInt("speed_type", 0));
        assertTrue(TranslationManager.getInstance(app).getSpeedControl() instanceof com.mg.translation.speed.BaiduSpeed);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the SpeedView is gone, which shows the running session was stopped.
        assertEquals(null, TestApps.window(app, SpeedView.class));
    }

    @Test
    public void theSourceChoosesTheService() {
        // start itself asserts the service class: the microphone service for 1, and after
        // destroying it, SpeedVoiceService for 2.
        start(1);
        running.destroy();
        start(2);
    }

    @Test
    public void noVoiceTimeShowsTheTipAndSendsNoAudio() {
        giveVoiceTime(0);
        SpeedVoiceService service = start(1);
        tap(service);
        ResultView tip = TestApps.window(app, ResultView.class);
        assertNotNull(tip);
        assertEquals(app.getString(R.string.expire_no_time_tips), ((TextView) tip.findViewById(R.id.title)).getText().toString());
        // No bytes read means no recording was read at all while the tip showed.
        assertEquals(0, bytesRead);
    }
}
