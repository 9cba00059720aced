/*
 * Runs the app once from its launcher intent, as on a first run, and prints each screen it
 * reaches. The printout names the activity, its visible texts and any dialog still showing. start
 * builds an activity from an intent and prints it. texts walks a view tree depth first and
 * collects the non-empty texts of on-screen TextViews. The tour agrees to the privacy dialog,
 * waits for the splash to start its next activity, and builds that activity from the recorded
 * intent.
 */
package com.daldetro.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldetro.subtitle.module.main.MainActivity;
import com.daldetro.subtitle.module.privacy.PrivacyDialog;
import com.daldetro.subtitle.utils.AppConstants;
import com.mg.base.MmkvStore;
import com.mg.base.TestApps;
import com.mg.yurao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the stand-in servers and the app (BasicApp, from the
 * manifest) at the manifest's launcher activity as on a first run, and prints each screen as it
 * comes (activity, visible texts, dialogs): the privacy dialog, then, after agreeing, MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTourTest {

    @Test
    public void firstRunFromTheLauncher() throws Exception {
        // Calling standIn also starts the servers and points the app at them before the app runs.
        System.out.println("stand-in servers on " + TestApps.standIn().hostPort());
        Context context = RuntimeEnvironment.getApplication();
        // True makes the splash show the privacy dialog, as on a first run.
        MmkvStore.getInstance(context).putBoolean(AppConstants.privacyStateKey, true);
        // The package manager resolves the launcher activity declared in the manifest, rather than
        // naming one here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        System.out.println("  [tap agree]");
        privacy.findViewById(R.id.agree_button).performClick();
        Screens.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the recorded intent, so start builds exactly the
        // activity the splash asked for.
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class, main.getClass());
        // Agreeing started Bugly; reset withdraws consent and removes its crash handler before
        // other tests run.
        Screens.reset(context);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so any launcher or next activity can
        // be built without naming its type.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can belong to an earlier screen, so it is printed only while it is
        // still showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog " + dialog.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView()));
        }
        return activity;
    }

    /** The texts of the TextViews shown on screen, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view with no visible area on screen is skipped with its whole subtree.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        // A non-empty TextView adds its own text and stops there; for a group, children are
        // visited in index order, which gives layout order.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
