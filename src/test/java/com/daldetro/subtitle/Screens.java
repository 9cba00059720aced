package com.daldetro.subtitle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldetro.subtitle.data.result.UserLoginResult;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.utils.AppConstants;
import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.translation.TranslationManager;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import session.UserSession;

/** Steps the screen tests share. */
final class Screens {

    private Screens() {
    }

    /** Idles the main looper, moving its clock on, until the condition holds. */
    static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The row of the list (under root) whose item matches, laid out. */
    @SuppressWarnings("unchecked")
    static <T> View row(View root, int listId, Predicate<T> match) {
        RecyclerView list = root.findViewById(listId);
        List<T> items = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
        int position = 0;
        while (!match.test(items.get(position))) {
            position++;
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row whose item matches and returns that item. */
    @SuppressWarnings("unchecked")
    static <T> T tapRow(View root, int listId, Predicate<T> match) {
        View row = row(root, listId, match);
        RecyclerView list = root.findViewById(listId);
        T item = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getItem(list.getChildAdapterPosition(row));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return item;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static UserLoginResult signIn(Context context) throws Exception {
        UserLoginResult login = TestApps.await(new LoginViewModel()
                .loginByThird("qq", UUID.randomUUID().toString(), "union", "Ann", "")).getData();
        UserSession.getInstance(context).saveLoginResult(login);
        return login;
    }

    /**
     * The store outlives each test's app: the settings the screen tests change go back to their
     * defaults. Agreeing starts Bugly, whose crash handler ends the JVM at any uncaught exception:
     * each test ends with consent withdrawn (so the next app starts without Bugly) and without
     * that handler.
     */
    static void reset(Context context) {
        MmkvStore store = MmkvStore.getInstance(context);
        store.putInt("translate_type", 2);
        store.putInt("SPEED_SOURCE_VALUE", 2);
        store.putBoolean("AUTO_SAVE_RESULT_KEY", true);
        store.putBoolean("SPEED_SOURCE_SHOW_KEY", false);
        store.putBoolean("SPEED_TYPE_SHOW_KEY", false);
        TranslationManager.getInstance(context).reload();
        store.putBoolean(AppConstants.privacyStateKey, true);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null && handler.getClass().getName().startsWith("com.tencent.bugly")) {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
