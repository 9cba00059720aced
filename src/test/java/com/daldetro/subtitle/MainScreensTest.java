/*
 * Robolectric tests that drive SplashActivity and MainActivity with clicks, then check what they
 * write to the shared MmkvStore and UserSession and which activity they start next. setUp and
 * tearDown both call Screens.reset, so each test starts from the default settings. setUp also
 * clears the session and blanks the four language choices, so a later assertion can only pass on
 * what the screens wrote in that test. The Screens helpers do the stepping: runUntil and tapRow
 * advance the main looper, and text and nextStarted read the outcome. Dialog pickers are searched
 * through dialogView, and giveTime edits the saved user's allowance between steps.
 */
package com.daldetro.subtitle;

import static com.daldetro.subtitle.Screens.nextStarted;
import static com.daldetro.subtitle.Screens.runUntil;
import static com.daldetro.subtitle.Screens.tapRow;
import static com.daldetro.subtitle.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.dialog.LoginDialog;
import com.daldetro.subtitle.dialog.PayDialog2;
import com.daldetro.subtitle.module.SplashActivity;
import com.daldetro.subtitle.module.main.MainActivity;
import com.daldetro.subtitle.module.privacy.PrivacyDialog;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;
import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.translation.TranslationManager;
import com.mg.translation.main.TranslationActivity;
import com.mg.translation.speed.vo.SpeedSourceVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.yurao.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import language.LanguageInfo;
import session.UserSession;
import standin.StandInServer;

/** The start and the main screens: consent, token login, the home and speech tabs, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private StandInServer standIn;
    private Context context;
    private MmkvStore store;

    @Before
    public void setUp() throws Exception {
        // Started once per JVM and shared by every test class, with the app pointed at them.
        standIn = TestApps.standIn();
        context = RuntimeEnvironment.getApplication();
        store = MmkvStore.getInstance(context);
        // Puts the changed settings back to their defaults and drops any crash handler a previous
        // test's consent left installed.
        Screens.reset(context);
        UserSession.getInstance(context).clear();
        // The first test stores true before its splash starts to get the privacy dialog; the other
        // tests keep false here.
        store.putBoolean(AppConstants.privacyStateKey, false);
        // Each of these keys is read back later with a null default, so only a value written
        // during the test can match.
        for (String key : new String[]{"source_country_language", "translate_country_language",
                "speed_source_country_language", "speed_translate_country_language"}) {
            store.putString(key, "");
        }
    }

    @After
    public void tearDown() {
        // Resetting again leaves consent withdrawn and no crash handler for whatever app the next
        // test starts.
        Screens.reset(context);
    }

    private static Activity splash() {
        // setup() runs create, start and resume, so the splash's start logic and any dialog it
        // opens have run before this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static View dialogView() {
        // The pickers are dialogs, so tapRow searches their lists starting from the newest
        // dialog's root view.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A test may give the user time: nothing the app does grants it. */
    private void giveTime(boolean screen, long voiceSeconds) {
        // Called only after Screens.signIn, so a saved user exists; the first argument is stored
        // with setExpire and the second as voice seconds.
        PhoneUser user = UserSession.getInstance(context).getUser();
        user.setExpire(screen);
        user.setVoiceDuration(voiceSeconds);
        UserSession.getInstance(context).saveUser(user);
    }

    @Test
    public void firstStartAsksConsentThenSeedsLanguagesAndOpensMain() throws Exception {
        // With this flag true the splash shows PrivacyDialog, which is asserted next.
        store.putBoolean(AppConstants.privacyStateKey, true);
        Activity refused = splash();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        // Refusing finishes the splash and leaves agreement unset.
        privacy.findViewById(R.id.disagree_button).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(AppSettings.isAgreed(context));

        Activity agreed = splash();
        // A second splash in the same test shows the dialog again, since nothing was agreed the
        // first time.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        assertTrue(AppSettings.isAgreed(context));
        // the start-up work that waited for consent runs now, not at the next start
        runUntil(() -> new File(context.getExternalFilesDir("best"), "tessdata").isDirectory());
        assertEquals("English", store.getString("translate_country_language", null));
        assertEquals("Japanese", store.getString("source_country_language", null));
        assertEquals("Japanese", store.getString("speed_source_country_language", null));
        // The splash opens MainActivity only after a wait, so runUntil advances the looper clock
        // in 100 ms steps until a start is recorded.
        runUntil(() -> shadowOf(agreed).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(agreed));

        // a start left during its wait opens nothing afterwards
        Activity left = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        // Moving the clock three seconds on gives any pending start time to fire; none is recorded
        // because the splash was already destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left).peekNextStartedActivity());
    }

    @Test
    public void laterStartLogsInByTokenAndSavesTheKeysElseClearsTheSession() throws Exception {
        // signIn saves a full login result; dropping the user right after keeps only the token, so
        // the user checked below can only come from the splash's token login.
        UserLoginResult login = Screens.signIn(context);
        UserSession.getInstance(context).saveUser(null);
        Activity known = splash();
        runUntil(() -> shadowOf(known).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(known));
        assertEquals(login.getUser().getId(), UserSession.getInstance(context).getUser().getId());
        assertEquals(standIn.backend.apiKeys.get("googleKey").getAsString(),
                BasicApp.getInstance2().getComponent().getGoogleApiKey(context));

        UserLoginResult stranger = new UserLoginResult();
        stranger.setToken("not-a-token");
        UserSession.getInstance(context).saveLoginResult(stranger);
        Activity unknown = splash();
        runUntil(() -> shadowOf(unknown).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(unknown));
        assertNull(UserSession.getInstance(context).getToken());
    }

    @Test
    public void homeStoresTheLanguagesAndTypeAndStartsOnlyWithTime() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        // Idling lets the click's work finish before the language buttons are used.
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.source_language_button).performClick();
        // tapRow scrolls the French row into view, clicks it and returns its item, so the label
        // can be checked against that item's own name resource.
        LanguageInfo source = tapRow(dialogView(), R.id.source_language, (LanguageInfo l) -> "French".equals(l.getLanguageKey()));
        assertEquals("French", store.getString("source_country_language", null));
        assertEquals(context.getString(source.getNameResId()), text(main, R.id.source_language_text));

        main.findViewById(R.id.target_language_button).performClick();
        // the target list of the screen picker is the translator's, not the speech engine's
        RecyclerView list = dialogView().findViewById(R.id.source_language);
        @SuppressWarnings("unchecked")
        List<LanguageInfo> rows = ((BaseQuickAdapter<LanguageInfo, ?>) list.getAdapter()).getData();
        // Rows with a title are left out, and both sides become sets, so the check ignores order
        // and compares only language rows with the translator's list.
        assertEquals(new HashSet<>(TranslationManager.getInstance(context).getTranslateSupportLanguages()),
                rows.stream().filter(l -> l.getTitle() == null).collect(Collectors.toSet()));
        LanguageInfo target = tapRow(dialogView(), R.id.source_language, (LanguageInfo l) -> "German".equals(l.getLanguageKey()));
        assertEquals("German", store.getString("translate_country_language", null));
        assertEquals(context.getString(target.getNameResId()), text(main, R.id.target_language_text));

        main.findViewById(R.id.translate_type_button).performClick();
        // Flag 2 is the default that reset stores and that the read below falls back to, so
        // choosing any other flag makes the assertion prove the pick was saved.
        TranslateTypeVO type = tapRow(dialogView(), R.id.recycler_view, (TranslateTypeVO t) -> t.getFlag() != 2);
        assertEquals(type.getFlag(), store.getInt("translate_type", 2));
        assertEquals(type.getName(), text(main, R.id.translate_type_text));

        main.findViewById(R.id.service_button).performClick();
        // Without a user the service button shows LoginDialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertNull(nextStarted(main));
        Screens.signIn(context);
        // Screen time with zero voice seconds is enough for the service button to start
        // TranslationActivity.
        giveTime(true, 0);
        main.findViewById(R.id.service_button).performClick();
        assertEquals(TranslationActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void speechTabStoresLanguagesAndSourceSwapsAndGuardsTheMic() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the speech tab, row_layout1 opens the source picker and row_layout2 the target
        // picker; their keys, such as "France (French)", differ from the home picker's.
        main.findViewById(R.id.row_layout1).performClick();
        LanguageInfo source = tapRow(dialogView(), R.id.source_language, (LanguageInfo l) -> "English".equals(l.getLanguageKey()));
        main.findViewById(R.id.row_layout2).performClick();
        LanguageInfo target = tapRow(dialogView(), R.id.source_language, (LanguageInfo l) -> "France (French)".equals(l.getLanguageKey()));
        assertEquals("English", store.getString("speed_source_country_language", null));
        assertEquals("France (French)", store.getString("speed_translate_country_language", null));
        assertEquals(context.getString(source.getNameResId()), text(main, R.id.detail_text));

        String deviceAudio = text(main, R.id.caption_text);
        // Choosing the source with flag 1 replaces the default 2 in the store and changes the
        // caption, compared with the text saved just before.
        main.findViewById(R.id.content_linear).performClick();
        tapRow(dialogView(), R.id.recycler_view, (SpeedSourceVO s) -> s.getFlag() == 1);
        assertEquals(1, store.getInt("SPEED_SOURCE_VALUE", 2));
        assertNotEquals(deviceAudio, text(main, R.id.caption_text));

        // The icon swaps the two speech languages: French becomes the source, English the target,
        // and the detail text shows the former target.
        main.findViewById(R.id.image_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("France (French)", store.getString("speed_source_country_language", null));
        assertEquals("English", store.getString("speed_translate_country_language", null));
        assertEquals(context.getString(target.getNameResId()), text(main, R.id.detail_text));

        // Without a user the mic button starts LoginActivity instead.
        main.findViewById(R.id.badge_image).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        // Signed in but with no time, the button shows LoginDialog, and its action view opens
        // PayDialog2.
        Screens.signIn(context);
        main.findViewById(R.id.badge_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog2);

        // Voice seconds and the audio permission are both given before the button starts
        // TranslationActivity.
        giveTime(false, 600);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.badge_image).performClick();
        assertEquals(TranslationActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press leaves the screen open, and the second one finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
