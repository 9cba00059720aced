package com.daldetro.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.dialog.LoginDialog;
import com.daldetro.subtitle.dialog.PayDialog2;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.module.SplashActivity;
import com.daldetro.subtitle.module.main.MainActivity;
import com.daldetro.subtitle.module.pop.LanguagePickerDialog;
import com.daldetro.subtitle.module.privacy.PrivacyDialog;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;
import com.daldetro.subtitle.utils.SecretPrefs;
import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.translation.TranslationManager;
import com.mg.translation.main.TranslationActivity;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.yurao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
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
        standIn = TestApps.standIn();
        context = RuntimeEnvironment.getApplication();
        store = MmkvStore.getInstance(context);
        UserSession.getInstance(context).clear();
        store.putBoolean(AppConstants.privacyStateKey, false);
        for (String key : new String[]{"source_country_language", "translate_country_language",
                "speed_source_country_language", "speed_translate_country_language"}) {
            store.putString(key, "");
        }
        store.putInt("translate_type", 2);
        store.putInt("SPEED_SOURCE_VALUE", 2);
    }

    /** Idles the main looper, moving its clock on, until the condition holds. */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Taps the first row of the dialog's list whose item matches. */
    @SuppressWarnings("unchecked")
    static <T> T tapRow(Dialog dialog, int listId, Predicate<T> match) {
        RecyclerView list = dialog.findViewById(listId);
        List<T> items = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
        int position = 0;
        while (!match.test(items.get(position))) {
            position++;
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return items.get(position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private Activity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private UserLoginResult signIn() throws Exception {
        UserLoginResult login = TestApps.await(new LoginViewModel()
                .loginByThird("qq", UUID.randomUUID().toString(), "union", "Ann", "")).getData();
        UserSession.getInstance(context).saveLoginResult(login);
        return login;
    }

    /** A test may give the user time: nothing the app does grants it. */
    private void giveTime(boolean screen, long voiceSeconds) {
        PhoneUser user = UserSession.getInstance(context).getUser();
        user.setExpire(screen);
        user.setVoiceDuration(voiceSeconds);
        UserSession.getInstance(context).saveUser(user);
    }

    @Test
    public void firstStartAsksConsentThenSeedsLanguagesAndOpensMain() throws Exception {
        store.putBoolean(AppConstants.privacyStateKey, true);
        Activity refused = startSplash();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        privacy.findViewById(R.id.disagree_button).performClick();
        assertTrue(refused.isFinishing());
        assertTrue(!AppSettings.isAgreed(context));

        Activity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        assertTrue(AppSettings.isAgreed(context));
        assertEquals("English", store.getString("translate_country_language", null));
        assertEquals("Japanese", store.getString("source_country_language", null));
        assertEquals("Japanese", store.getString("speed_source_country_language", null));
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void laterStartLogsInByTokenAndSavesTheKeysElseClearsTheSession() throws Exception {
        UserLoginResult login = signIn();
        UserSession.getInstance(context).saveUser(null);
        long start = System.currentTimeMillis();
        Activity splash = startSplash();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(login.getUser().getId(), UserSession.getInstance(context).getUser().getId());
        assertEquals(standIn.backend.apiKeys.get("googleKey").getAsString(),
                BasicApp.getInstance2().getComponent().getGoogleApiKey(context));

        UserLoginResult stranger = new UserLoginResult();
        stranger.setToken("not-a-token");
        UserSession.getInstance(context).saveLoginResult(stranger);
        Activity again = startSplash();
        runUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals(null, UserSession.getInstance(context).getToken());
    }

    @Test
    public void homeStoresTheLanguagesAndTypeAndStartsOnlyWithTime() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.source_language_button).performClick();
        LanguageInfo source = tapRow(ShadowDialog.getLatestDialog(), R.id.source_language,
                (LanguageInfo l) -> "French".equals(l.getLanguageKey()));
        assertEquals("French", store.getString("source_country_language", null));
        assertEquals(context.getString(source.getNameResId()), text(main, R.id.source_language_text));

        main.findViewById(R.id.target_language_button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // the target list of the screen picker is the translator's, not the speech engine's
        assertEquals(new HashSet<>(TranslationManager.getInstance(context).getTranslateSupportLanguages()),
                rowsOf(picker).stream().filter(l -> l.getTitle() == null).collect(Collectors.toSet()));
        LanguageInfo target = tapRow(picker, R.id.source_language, (LanguageInfo l) -> "German".equals(l.getLanguageKey()));
        assertEquals("German", store.getString("translate_country_language", null));
        assertEquals(context.getString(target.getNameResId()), text(main, R.id.target_language_text));

        main.findViewById(R.id.translate_type_button).performClick();
        TranslateTypeVO type = tapRow(ShadowDialog.getLatestDialog(), R.id.recycler_view, (TranslateTypeVO t) -> t.getFlag() != 2);
        assertEquals(type.getFlag(), store.getInt("translate_type", 2));
        assertEquals(type.getName(), text(main, R.id.translate_type_text));

        main.findViewById(R.id.service_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        signIn();
        giveTime(true, 0);
        main.findViewById(R.id.service_button).performClick();
        assertEquals(TranslationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static List<LanguageInfo> rowsOf(Dialog picker) {
        return ((BaseQuickAdapter<LanguageInfo, ?>) ((RecyclerView) picker.findViewById(R.id.source_language)).getAdapter()).getData();
    }

    @Test
    public void speechTabStoresLanguagesAndSourceSwapsAndGuardsTheMic() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.row_layout1).performClick();
        LanguageInfo source = tapRow(ShadowDialog.getLatestDialog(), R.id.source_language,
                (LanguageInfo l) -> "English".equals(l.getLanguageKey()));
        main.findViewById(R.id.row_layout2).performClick();
        LanguageInfo target = tapRow(ShadowDialog.getLatestDialog(), R.id.source_language,
                (LanguageInfo l) -> "France (French)".equals(l.getLanguageKey()));
        assertEquals("English", store.getString("speed_source_country_language", null));
        assertEquals("France (French)", store.getString("speed_translate_country_language", null));
        assertEquals(context.getString(source.getNameResId()), text(main, R.id.detail_text));

        String deviceAudio = text(main, R.id.caption_text);
        main.findViewById(R.id.content_linear).performClick();
        tapRow(ShadowDialog.getLatestDialog(), R.id.recycler_view, (com.mg.translation.speed.vo.SpeedSourceVO s) -> s.getFlag() == 1);
        assertEquals(1, store.getInt("SPEED_SOURCE_VALUE", 2));
        assertNotEquals(deviceAudio, text(main, R.id.caption_text));

        main.findViewById(R.id.image_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("France (French)", store.getString("speed_source_country_language", null));
        assertEquals("English", store.getString("speed_translate_country_language", null));
        assertEquals(context.getString(target.getNameResId()), text(main, R.id.detail_text));

        main.findViewById(R.id.badge_image).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        signIn();
        main.findViewById(R.id.badge_image).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof LoginDialog);
        choice.findViewById(R.id.action_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog2);

        giveTime(false, 600);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.badge_image).performClick();
        assertEquals(TranslationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
