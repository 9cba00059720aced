/*
 * Periodically probes internet reachability and records the result in MmkvStore under two boolean
 * keys. start hands a check to the network executor. Each check first posts a delayed message to a
 * main-looper handler, and that handler hands the next check to the executor if polling is still
 * on, so the cycle repeats until stop. NET_STATE becomes true if either ping succeeds, and
 * GOOGLE_STATE only if the Google ping does.
 */
package com.mg.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class NetworkStateMonitor
{
    public static String NET_STATE_KEY = "NET_STATE";
    public static String GOOGLE_STATE_KEY = "GOOGLE_STATE";

    private static final int MSG_CHECK_NETWORK = 1001;

    private final Context context;
    private boolean polling;

    private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_NETWORK)
            {
                // A check that is already running when stop is called still posts its delayed
                // message, so this flag is what ends the loop.
                if (polling)
                {
                    scheduleCheck();
                }
            }
        }
    };

    public NetworkStateMonitor(Context context)
    {
        this.context = context;
    }

    private void checkNetwork()
    {
        // 下一次检测 120 秒后
        handler.sendEmptyMessageDelayed(MSG_CHECK_NETWORK, 120_000);

        // The message above is posted before these blocking pings, so checks start about 120
        // seconds apart however long the pings take.
        boolean google = NetworkUtils.pingGoogle();
        LogUtils.logError("google " + " 访问状态： " + google);
        if (google)
        {
            MmkvStore.getInstance(context).putBoolean(NET_STATE_KEY, true);
            MmkvStore.getInstance(context).putBoolean(GOOGLE_STATE_KEY, true);
        }else {
            // Baidu is pinged only when Google fails; success here stores NET_STATE true with
            // GOOGLE_STATE false.
            boolean baidu = NetworkUtils.pingBaidu();
            LogUtils.logError("baidu " + " 访问状态： " + baidu);
            if (baidu)
            {
                MmkvStore.getInstance(context).putBoolean(NET_STATE_KEY, true);
                MmkvStore.getInstance(context).putBoolean(GOOGLE_STATE_KEY, false);
            }
            else
            {
                MmkvStore.getInstance(context).putBoolean(NET_STATE_KEY, false);
                MmkvStore.getInstance(context).putBoolean(GOOGLE_STATE_KEY, false);
            }
        }

    }

    private void scheduleCheck()
    {
        BaseApplication.getInstance().getExecutors().getNetworkExecutor().execute(this::checkNetwork);
    }

    public void start()
    {
        if (polling)
        {
            return;
        }
        polling = true;
        // Ignores a start while already polling and drops any pending message, so calling start
        // twice does not run two interleaved cycles.
        handler.removeCallbacksAndMessages(null);
        scheduleCheck();
    }

    public void stop()
    {
        polling = false;
        handler.removeCallbacksAndMessages(null);
    }
}
