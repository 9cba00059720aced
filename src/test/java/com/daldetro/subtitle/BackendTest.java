/*
 * Calls the view models' server requests directly against the test server from TestApps and checks
 * both the answers and what the app keeps: the session token and user, API keys, orders, usage
 * reports and update checks. setUp clears the session, so each test starts with no token.
 * loginThird signs in a new user and saves the result as LoginActivity does; later requests depend
 * on the token it saves. Every request is waited on with TestApps.await before its result is read.
 */
package com.daldetro.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.daldetro.subtitle.data.req.PayListReq;
import com.daldetro.subtitle.data.req.PayParamerReq;
import com.daldetro.subtitle.data.result.UpdateResult;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.module.home.PayViewModel;
import com.daldetro.subtitle.utils.AppSettings;
import com.daldetro.subtitle.utils.SecretPrefs;
import com.google.gson.JsonObject;
import com.mg.base.AppHelper;
import com.mg.base.AppInfoProvider;
import com.mg.base.TestApps;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.ApiKeyVO;
import com.mg.base.vo.PayVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import session.UserSession;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private StandInServer standIn;
    private Context context;
    /**
     * The app's AppInfoProvider, used to read back the keys, paid state and usage that other code
     * stores.
     */
    private AppInfoProvider component;

    @Before
    public void setUp() throws Exception {
        standIn = TestApps.standIn();
        context = RuntimeEnvironment.getApplication();
        component = BasicApp.getInstance2().getComponent();
        UserSession.getInstance(context).clear();
    }

    /** Signs in as a new QQ user, as LoginActivity does, and returns the login result. */
    private UserLoginResult loginThird(LoginViewModel viewModel) throws Exception {
        // A random UUID as the third-party id should give a new user on the server for each call.
        HttpResult<UserLoginResult> result = TestApps.await(viewModel.loginByThird("qq", UUID.randomUUID().toString(), "union", "Ann", "icon"));
        assertTrue(result.isSuccessful());
        // Saving the result stores the token that later requests in the test rely on.
        UserSession.getInstance(context).saveLoginResult(result.getData());
        return result.getData();
    }

    @Test
    public void thirdPartyLoginCreatesTheUserAndSavesTheSession() throws Exception {
        UserLoginResult login = loginThird(new LoginViewModel());
        assertNotNull(login.getToken());
        assertEquals("Ann", login.getUser().getNickName());
        assertEquals(login.getToken(), UserSession.getInstance(context).getToken());
        assertEquals(login.getUser().getId(), BasicApp.getInstance2().getPhoneUser().getId());
        assertNotNull(standIn.backend.userByToken(login.getToken()));
    }

    @Test
    public void tokenLoginSavesTheUserAndTheServiceKeys() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        UserLoginResult login = loginThird(viewModel);
        // Drops the saved user but keeps the token, so loginByToken must bring the user back from
        // the token alone.
        UserSession.getInstance(context).saveUser(null);

        HttpResult<UserLoginResult> byToken = TestApps.await(viewModel.loginByToken());
        assertTrue(byToken.isSuccessful());
        UserSession.getInstance(context).saveUser(byToken.getData().getUser());
        assertEquals(login.getUser().getId(), UserSession.getInstance(context).getUser().getId());

        HttpResult<ApiKeyVO> keys = TestApps.await(viewModel.getApiKey());
        // The keys are saved as the app saves them; the component must then read exactly the
        // values the server handed out.
        SecretPrefs.getInstance(context).saveApiKeys(keys.getData());
        JsonObject handedOut = standIn.backend.apiKeys;
        assertEquals(handedOut.get("googleKey").getAsString(), component.getGoogleApiKey(context));
        assertEquals(handedOut.get("youDaoAppId").getAsString(), component.getYdVipApiKey(context));
        // SecretPrefs writes the website-plus key under WebSitePlusKey: the component reads it there
        assertEquals(handedOut.get("webSitePlus").getAsString(), component.getWebsitePlusApiKey(context));
    }

    @Test
    public void unknownTokenIsRefusedWith401() throws Exception {
        UserLoginResult stranger = new UserLoginResult();
        // A token the server never issued: loginByToken must fail with code 401.
        stranger.setToken("not-a-token");
        UserSession.getInstance(context).saveLoginResult(stranger);
        HttpResult<UserLoginResult> result = TestApps.await(new LoginViewModel().loginByToken());
        assertFalse(result.isSuccessful());
        assertEquals(401, result.getCode());
    }

    @Test
    public void payListAndOrdersStayUnpaid() throws Exception {
        PayViewModel viewModel = new PayViewModel();
        // loginThird takes a LoginViewModel, so passing PayViewModel here relies on it being a
        // subtype.
        loginThird(viewModel);
        HttpResult<List<PayVO>> list = TestApps.await(viewModel.getPayList(new PayListReq()));
        assertEquals(3, list.getData().size());
        PayParamerReq req = new PayParamerReq();
        req.setProdId(list.getData().get(0).getProdId());
        HttpResult<String> order = TestApps.await(viewModel.createPayOrder(req));
        // The order text carries prod_id with the chosen product's id, yet the newest order stays
        // unpaid and the user is not VIP.
        assertTrue(order.getData().contains("prod_id=" + req.getProdId()));
        assertFalse(standIn.backend.orders.get(standIn.backend.orders.size() - 1).get("paid").getAsBoolean());
        assertFalse(AppSettings.isVip(context));
        assertFalse(component.isPaidUser(context));
    }

    @Test
    public void usageIsReportedAndTheReturnedUserSaved() throws Exception {
        loginThird(new LoginViewModel());
        // a stale local copy: the server's answer must replace it
        PhoneUser local = UserSession.getInstance(context).getUser();
        // 500 is the stale value; the server's reply to the report is expected to put 0 back.
        local.setVoiceDuration(500);
        UserSession.getInstance(context).saveUser(local);
        int before = standIn.backend.usageReports.size();

        // Reports 30 units of use; the server must record it as kind voice with useDuration 30.
        component.updateUsedTime(context, false, 30);
        // The report and the saved reply arrive asynchronously: poll for up to 10 seconds, idling
        // the main looper between checks, until the saved voice duration is 0.
        long end = System.currentTimeMillis() + 10_000;
        while (UserSession.getInstance(context).getUser().getVoiceDuration() != 0 && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(0, UserSession.getInstance(context).getUser().getVoiceDuration());
        // before is the report count taken earlier, so this index is the first report this call
        // made.
        JsonObject report = standIn.backend.usageReports.get(before);
        assertEquals("voice", report.get("kind").getAsString());
        assertEquals(30, report.get("useDuration").getAsLong());
    }

    @Test
    public void updateCheckTellsWhetherANewerVersionExists() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        String current = AppHelper.getVersionNameSafe(context);
        // With 1.0.1 on the server, compareVersion must rank it above the app's current version
        // name.
        standIn.backend.setLatestVersion("1.0.1", "fixes");
        UpdateResult newer = TestApps.await(viewModel.checkUpdate()).getData();
        assertEquals(1, AppHelper.compareVersion(newer.getVersion(), current));
        // With the server at the app's own version, compareVersion must not report it as newer.
        standIn.backend.setLatestVersion(current, "");
        UpdateResult same = TestApps.await(viewModel.checkUpdate()).getData();
        assertNotEquals(1, AppHelper.compareVersion(same.getVersion(), current));
    }
}
