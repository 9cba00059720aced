package session;

import android.content.Context;

import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.utils.SecretPrefs;
import com.mg.base.BaseApplication;
import com.mg.base.MmkvStore;
import com.mg.base.http.leancloud.phone.PhoneUser;

/**
 * The signed-in user: the token the server gave and the user it describes (saved by SecretPrefs),
 * kept in step with the application's cached user.
 */
public class UserSession {

    private static final String TOKEN_KEY = "USER_TOKEN";

    private static UserSession instance;

    private final Context context;

    private UserSession(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context);
        }
        return instance;
    }

    /**
     * Runs at start-up: a user saved without a token is signed out; otherwise the saved user
     * becomes the application's cached one.
     */
    public void checkLogin() {
        if (getToken() == null) {
            clear();
        } else {
            BaseApplication.getInstance().setPhoneUser(getUser());
        }
    }

    public String getToken() {
        String token = MmkvStore.getInstance(context).getString(TOKEN_KEY, null);
        return token == null || token.isEmpty() ? null : token;
    }

    public PhoneUser getUser() {
        return SecretPrefs.getInstance(context).getUser();
    }

    public void saveUser(PhoneUser user) {
        SecretPrefs.getInstance(context).saveUser(user);
        BaseApplication.getInstance().setPhoneUser(user);
    }

    public void saveLoginResult(UserLoginResult result) {
        MmkvStore.getInstance(context).putString(TOKEN_KEY, result.getToken());
        saveUser(result.getUser());
    }

    /**
     * Forgets the token and the user, as when the server no longer knows the token.
     */
    public void clear() {
        MmkvStore.getInstance(context).putString(TOKEN_KEY, "");
        saveUser(null);
    }

    public void logout() {
        clear();
    }
}
