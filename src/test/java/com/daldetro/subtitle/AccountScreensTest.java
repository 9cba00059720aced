/*
 * Drives the account, history, settings, about, web and update screens under Robolectric against
 * the test server from TestApps, checking what each screen opens and what it stores. setUp resets
 * the screens, signs out through UserSession.clear and stores false under
 * AppConstants.privacyStateKey. tearDown sets the server's latest version back to the app's own,
 * so each test starts signed out with no update pending. Helpers find a list row by the item bound
 * to it and report the next activity a page started. Much of the work finishes asynchronously, so
 * the tests poll with runUntil instead of asserting right after a tap.
 */
package com.daldetro.subtitle;

import static com.daldetro.subtitle.Screens.nextStarted;
import static com.daldetro.subtitle.Screens.row;
import static com.daldetro.subtitle.Screens.runUntil;
import static com.daldetro.subtitle.Screens.tapRow;
import static com.daldetro.subtitle.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldetro.subtitle.dialog.MenuDialog;
import com.daldetro.subtitle.dialog.PayDialog;
import com.daldetro.subtitle.dialog.PayDialog2;
import com.daldetro.subtitle.dialog.UpdateDialog;
import com.daldetro.subtitle.module.main.MainActivity;
import com.daldetro.subtitle.module.pop.ConfirmDialog;
import com.daldetro.subtitle.module.setting.SettingsActivity;
import com.daldetro.subtitle.module.setting.about.AboutActivity;
import com.daldetro.subtitle.module.userinfo.UserActivity;
import com.daldetro.subtitle.module.userinfo.histoty.HistoryActivity;
import com.daldetro.subtitle.module.userinfo.histoty.detail.HistoryDetailActivity;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;
import com.daldetro.subtitle.module.userinfo.my.MyFragment;
import com.daldetro.subtitle.module.userinfo.my.MyMenuItem;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;
import com.daldetro.subtitle.web.activity.WebActivity;
import com.google.gson.JsonObject;
import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.base.data.TranslateRepository2;
import com.mg.base.vo.ResultStyleVO;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;
import com.mg.translation.floatview.CropResultView;
import com.mg.translation.utils.CropDefaults;
import com.mg.yurao.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import jsbridge.JsBridge;
import session.UserSession;
import standin.StandInServer;

/** The account, history, settings, about, web and update screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The test server; assertions read users, orders, keys and the latest version from its backend
     * field.
     */
    private StandInServer standIn;
    private Context context;

    @Before
    public void setUp() throws Exception {
        standIn = TestApps.standIn();
        context = RuntimeEnvironment.getApplication();
        Screens.reset(context);
        // Every test starts signed out: clear stores an empty token, which getToken reports as
        // null, and saves a null user.
        UserSession.getInstance(context).clear();
        MmkvStore.getInstance(context).putBoolean(AppConstants.privacyStateKey, false);
    }

    @After
    public void tearDown() {
        // Resets the server's latest version to the app's own version name with empty notes, so a
        // test that offers 9.9.9 does not leave an update pending for the next test.
        standIn.backend.setLatestVersion(AppHelper.getVersionNameSafe(context), "");
        Screens.reset(context);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The root of the most recently shown dialog; callers use it only after a tap has shown one.
     */
    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Taps the My page row whose MyMenuItem has this type and returns nextStarted for the page: an
     * activity class name, or null when the row showed a dialog and started nothing.
     */
    private String tapMenuRow(Activity page, int type) {
        tapRow(root(page), R.id.recyclerView, (MyMenuItem item) -> item.getType() == type);
        return nextStarted(page);
    }

    @Test
    public void myPageRowsOpenTheirScreensAndTheNameLogsInOrOut() throws Exception {
        // setup runs the page through create, start and resume, so it is on screen before any tap.
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity page = controller.get();
        // While signed out, tapping the name opens the login screen.
        page.findViewById(R.id.listTitleText).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(page));
        // Row types 1, 5 and 4 open history, about and settings; type 2 starts nothing and shows a
        // MenuDialog.
        assertEquals(HistoryActivity.class.getName(), tapMenuRow(page, 1));
        assertEquals(AboutActivity.class.getName(), tapMenuRow(page, 5));
        assertEquals(SettingsActivity.class.getName(), tapMenuRow(page, 4));
        assertNull(tapMenuRow(page, 2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MenuDialog);

        Screens.signIn(context);
        // Pausing and resuming makes the page read the session again after signIn, so the title
        // shows the signed-in nickname.
        controller.pause().resume();
        assertEquals("Ann", text(page, R.id.listTitleText));
        // only the customer-service row carries the red dot
        assertEquals(View.VISIBLE, redDot(page, 6));
        assertEquals(View.INVISIBLE, redDot(page, 1));
        // Type 6 also starts no activity and shows a MenuDialog.
        assertNull(tapMenuRow(page, 6));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MenuDialog);

        // While signed in, the same tap asks for confirmation; confirming removes the token and
        // the title falls back to not_nick_name.
        page.findViewById(R.id.listTitleText).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertNull(UserSession.getInstance(context).getToken());
        assertEquals(context.getString(R.string.not_nick_name), text(page, R.id.listTitleText));

        // deleting the account deletes it on the server before logging out
        String token = Screens.signIn(context).getToken();
        // The page is refreshed again so the fragment sees the new sign-in before the delete
        // dialog is opened on it directly.
        controller.pause().resume();
        ((MyFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).showDeleteAccountDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The delete request is asynchronous: wait until the token is gone, then the server must
        // find no user for the old token.
        runUntil(() -> UserSession.getInstance(context).getToken() == null);
        assertNull(standIn.backend.userByToken(token));
    }

    /**
     * Visibility of the red_dot view in the row bound to the menu item of this type.
     */
    private static int redDot(Activity page, int type) {
        return row(root(page), R.id.recyclerView, (MyMenuItem item) -> item.getType() == type)
                .findViewById(R.id.red_dot).getVisibility();
    }

    @Test
    public void loginNeedsTheAgreementThenSignsInThroughTheStandIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the agreement box unticked, leftText must not sign in: after the looper idles there
        // is still no token and the page is still open.
        login.findViewById(R.id.leftText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UserSession.getInstance(context).getToken());
        assertFalse(login.isFinishing());

        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.leftText).performClick();
        // Once the box is ticked, the page finishes only after the server answers, so the wait
        // ends when sign-in is done.
        runUntil(login::isFinishing);
        String token = UserSession.getInstance(context).getToken();
        // The saved token must belong to the user the server created, identified by its fixed
        // weixinOpenid.
        JsonObject user = standIn.backend.userByToken(token);
        assertEquals("standin-weixin-openid", user.get("weixinOpenid").getAsString());
        // The keys the server handed out at sign-in must be what the component now reads.
        assertEquals(standIn.backend.apiKeys.get("googleKey").getAsString(),
                BasicApp.getInstance2().getComponent().getGoogleApiKey(context));
        UserActivity page = Robolectric.buildActivity(UserActivity.class).setup().get();
        // A fresh user page must show the nickname the server holds.
        assertEquals(user.get("nickName").getAsString(), text(page, R.id.listTitleText));
    }

    @Test
    public void buyingVipListsTheProductsAndEveryWayEndsUnpaid() throws Exception {
        Screens.signIn(context);
        UserActivity page = Robolectric.buildActivity(UserActivity.class).setup().get();
        // topLayout opens PayDialog2, which loads the products from the server; wait for them,
        // then expect exactly three.
        page.findViewById(R.id.topLayout).performClick();
        Dialog products = ShadowDialog.getLatestDialog();
        assertTrue(products instanceof PayDialog2);
        RecyclerView list = products.findViewById(R.id.list_recycler);
        runUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());

        // panel_title_text opens PayDialog; choosing wepay and confirming must end in a toast
        // containing ranslability_weixin.
        products.findViewById(R.id.panel_title_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.wepay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(context.getString(R.string.ranslability_weixin)));

        // Orders are counted first so the order this attempt creates is found at index orders.
        int orders = standIn.backend.orders.size();
        products.findViewById(R.id.panel_title_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alipay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The alipay attempt creates exactly one new order; after the expected toast that order is
        // unpaid, and neither AppSettings nor the component treat the user as VIP or paid.
        runUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertEquals(orders + 1, standIn.backend.orders.size());
        assertFalse(standIn.backend.orders.get(orders).get("paid").getAsBoolean());
        assertFalse(AppSettings.isVip(context));
        assertFalse(BasicApp.getInstance2().getComponent().isPaidUser(context));
    }

    /**
     * A history entry in group classId under CropDefaults.MODE_DEFAULT, the mode the helpers below
     * also query.
     */
    private static TranslateResultVO result(long classId, String from, String to) {
        TranslateResultVO vo = new TranslateResultVO();
        vo.setClassId(classId);
        vo.setFlag(CropDefaults.MODE_DEFAULT);
        vo.setFromContent(from);
        vo.setToContent(to);
        return vo;
    }

    /**
     * Reads one group's entries straight from the repository, so checks do not depend on what the
     * screen shows.
     */
    private List<TranslateResultVO> results(long classId) throws Exception {
        return TestApps.await(TranslateRepository2.getInstance(context).getResults(CropDefaults.MODE_DEFAULT, classId));
    }

    /**
     * Ids of every group stored for MODE_DEFAULT.
     */
    private List<Long> groups() throws Exception {
        return TestApps.await(TranslateRepository2.getInstance(context).getClassifies(CropDefaults.MODE_DEFAULT))
                .stream().map(TranslateClassifyVO::get_id).collect(Collectors.toList());
    }

    /** Taps export and reads the file that the dialog names. */
    private String export(HistoryDetailActivity detail) throws Exception {
        // Remembers the current dialog so the wait below accepts only a new ConfirmDialog, not one
        // left from an earlier export.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.export_button).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        String title = ((TextView) dialogView().findViewById(R.id.title_view)).getText().toString();
        // The text after the first colon in the title is taken as the file path: a title
        // "label:/dir/a.txt" gives /dir/a.txt.
        File file = new File(title.substring(title.indexOf(':') + 1));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void historyListsGroupsEditsDeletesRenamesAndExports() throws Exception {
        TranslateRepository2 repo = TranslateRepository2.getInstance(context);
        // The group and its two entries are written to the repository before the screen opens, so
        // it starts from known data.
        long group = TestApps.await(repo.addClassify(CropDefaults.MODE_DEFAULT));
        TestApps.await(repo.addResult(result(group, "hello", "bonjour")));
        TestApps.await(repo.addResult(result(group, "cat", "chat")));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The list fills asynchronously; wait for any row before looking for the group's row.
        runUntil(() -> ((RecyclerView) history.findViewById(R.id.slide_recycler_view)).getAdapter().getItemCount() > 0);
        row(root(history), R.id.slide_recycler_view, (TranslateClassifyVO c) -> c.get_id() == group)
                .findViewById(R.id.mCLContainer).performClick();
        // Under Robolectric the tap only records the intent, so the detail screen is built from
        // that intent here.
        Intent opened = shadowOf(history).getNextStartedActivity();
        ActivityController<HistoryDetailActivity> detailScreen = Robolectric.buildActivity(HistoryDetailActivity.class, opened).setup();
        HistoryDetailActivity detail = detailScreen.get();
        runUntil(() -> ((RecyclerView) detail.findViewById(R.id.divider)).getAdapter().getItemCount() == 2);

        // An entry tap shows a dialog: image_third leads to editing source_input and saving,
        // image_second deletes the entry.
        tapRow(root(detail), R.id.divider, (TranslateResultVO r) -> r.getFromContent().equals("hello"));
        dialogView().findViewById(R.id.image_third).performClick();
        ((EditText) dialogView().findViewById(R.id.source_input)).setText("hi");
        dialogView().findViewById(R.id.save_button).performClick();
        // The edit counts only once the repository holds the new source text.
        runUntil(() -> results(group).stream().anyMatch(r -> r.getFromContent().equals("hi")));
        tapRow(root(detail), R.id.divider, (TranslateResultVO r) -> r.getFromContent().equals("cat"));
        dialogView().findViewById(R.id.image_second).performClick();
        runUntil(() -> ((RecyclerView) detail.findViewById(R.id.divider)).getAdapter().getItemCount() == 1);

        // The one remaining entry exports as source, translation and a blank line.
        assertEquals("hi\nbonjour\n\n", export(detail));
        // a turned screen exports the same list
        HistoryDetailActivity turned = detailScreen.recreate().get();
        // recreate gives a new activity that loads its list again, so wait again before exporting.
        runUntil(() -> ((RecyclerView) turned.findViewById(R.id.divider)).getAdapter().getItemCount() == 1);
        assertEquals("hi\nbonjour\n\n", export(turned));

        // On a group row, btn_share opens a naming dialog: input_field takes the name and
        // subtitle_view confirms it.
        row(root(history), R.id.slide_recycler_view, (TranslateClassifyVO c) -> c.get_id() == group)
                .findViewById(R.id.btn_share).performClick();
        ((EditText) dialogView().findViewById(R.id.input_field)).setText("Trip");
        dialogView().findViewById(R.id.subtitle_view).performClick();
        runUntil(() -> TestApps.await(repo.getClassifies(CropDefaults.MODE_DEFAULT)).stream()
                .anyMatch(c -> c.get_id() == group && c.getName().equals("Trip")));
        row(root(history), R.id.slide_recycler_view, (TranslateClassifyVO c) -> c.get_id() == group)
                .findViewById(R.id.btn_delete).performClick();
        // Deleting a group must remove both the group and every entry in it from the repository.
        runUntil(() -> !groups().contains(group) && results(group).isEmpty());
    }

    @Test
    public void settingsAreStoredAndReachTheResultView() throws Exception {
        // The result view exists before the settings change, so the assertions show the changes
        // reach a live view.
        CropResultView resultView = new CropResultView(context, "text", null, null);
        View box = resultView.findViewById(R.id.crop_layout);
        TextView text = resultView.findViewById(R.id.translate_text_view);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // tapRow returns the tapped row's item; background 5 and text colour 4 must be stored, and
        // the text colour applied at once.
        ResultStyleVO background = tapRow(root(settings), R.id.list_recycler, (ResultStyleVO s) -> s.getColor() == 5);
        assertEquals(background.getColor(), AppHelper.getResultBackgroundColor(context));
        ResultStyleVO color = tapRow(root(settings), R.id.secondary_list_recycler, (ResultStyleVO s) -> s.getColor() == 4);
        assertEquals(color.getColor(), AppHelper.getResultTextColor(context));
        assertEquals(AppHelper.getResultColor(context, 4), text.getCurrentTextColor());

        ((SeekBar) settings.findViewById(R.id.seek_bar)).setProgress(40);
        // Progress 40 is expected to be stored as alpha 153 and applied to the result box's
        // background.
        assertEquals(153, AppHelper.getResultAlpha(context));
        assertEquals(153, box.getBackground().getAlpha());
        ((SeekBar) settings.findViewById(R.id.secondary_seek_bar)).setProgress(20);
        // Size progress 20 is stored as 20 and applied as 20sp through the display metrics; the
        // 0.01 delta absorbs float rounding.
        assertEquals(20, AppHelper.getResultTextSize(context));
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()),
                text.getTextSize(), 0.01);
        // Runs tasks posted to the main looper before the switches change.
        shadowOf(Looper.getMainLooper()).idle();

        MmkvStore store = MmkvStore.getInstance(context);
        ((CompoundButton) settings.findViewById(R.id.main_switch)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.secondary_switch)).setChecked(true);
        ((CompoundButton) settings.findViewById(R.id.tertiary_switch)).setChecked(true);
        // Each read uses the opposite of the expected value as its default, so a switch that wrote
        // nothing fails its assertion.
        assertFalse(store.getBoolean("AUTO_SAVE_RESULT_KEY", true));
        assertTrue(store.getBoolean("SPEED_SOURCE_SHOW_KEY", false));
        assertTrue(store.getBoolean("SPEED_TYPE_SHOW_KEY", false));
    }

    @Test
    public void aboutOpensTheTermsInWebPagesThatCloseOnTheirCall() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Each terms button starts a page whose URL is in the startWebUrlKey extra.
        about.findViewById(R.id.agreement_button).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(AppConstants.payAgreementUrl, agreement.getStringExtra(AppConstants.startWebUrlKey));
        about.findViewById(R.id.privacy_button).performClick();
        assertEquals(AppConstants.privacyPayUrl, shadowOf(about).getNextStartedActivity().getStringExtra(AppConstants.startWebUrlKey));
        // the login page links the same terms
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.subtitleText).performClick();
        assertEquals(AppConstants.payAgreementUrl, shadowOf(login).getNextStartedActivity().getStringExtra(AppConstants.startWebUrlKey));
        login.findViewById(R.id.leftSecondText).performClick();
        assertEquals(AppConstants.privacyPayUrl, shadowOf(login).getNextStartedActivity().getStringExtra(AppConstants.startWebUrlKey));

        // The recorded agreement intent is started for real: it must target WebActivity and load
        // the same URL.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        WebView page = web.findViewById(R.id.web_view);
        assertEquals(AppConstants.payAgreementUrl, shadowOf(page).getLastLoadedUrl());
        ((JsBridge) shadowOf(page).getJavascriptInterface("mghdweb")).close();
        // Idling runs any work close queued on the main looper, after which the web activity must
        // be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // A package named as the downloads provider is installed before the update flow reaches
        // the download step.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(context.getPackageManager()).installPackage(downloads);
        // A server version of 9.9.9 makes MainActivity show an UpdateDialog, and footer_text
        // starts the download.
        standIn.backend.setLatestVersion("9.9.9", "fixes");
        Robolectric.buildActivity(MainActivity.class).setup();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        dialogView().findViewById(R.id.footer_text).performClick();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is read from MmkvStore under lastId; its default 0 would give no request
        // and fail the check.
        long id = MmkvStore.getInstance(context).getLong("lastId", 0);
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertNotNull(request);
        assertTrue(shadowOf(request).getUri().toString().endsWith("subtitle-9.9.9.apk"));
    }
}
