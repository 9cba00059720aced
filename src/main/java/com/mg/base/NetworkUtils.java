/*
 * Answers connectivity questions about the device's active network through ConnectivityManager,
 * and tests whether two hosts can be reached by running the system ping command. Each query
 * fetches the active network and its capabilities fresh on every call, and treats a missing
 * network or missing capabilities as not connected. The transport checks also require
 * NET_CAPABILITY_VALIDATED, so a network the system has not confirmed as reaching the internet
 * counts as disconnected. The ping methods block the calling thread until the process exits.
 */
package com.mg.base;

import com.mg.base.http.http.RetrofitClient;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtils
{
    private static final String TAG = "ConnectManager";

    /**
     * Aliases of the platform transport constants, so callers can compare getActiveNetworkType
     * results without importing NetworkCapabilities.
     */
    public static final int TRANSPORT_CELLULAR = NetworkCapabilities.TRANSPORT_CELLULAR;
    public static final int TRANSPORT_WIFI = NetworkCapabilities.TRANSPORT_WIFI;
    public static final int TRANSPORT_BLUETOOTH = NetworkCapabilities.TRANSPORT_BLUETOOTH;
    public static final int TRANSPORT_ETHERNET = NetworkCapabilities.TRANSPORT_ETHERNET;
    public static final int TRANSPORT_VPN = NetworkCapabilities.TRANSPORT_VPN;
    public static final int TRANSPORT_WIFI_AWARE = NetworkCapabilities.TRANSPORT_WIFI_AWARE;
    public static final int TRANSPORT_LOWPAN = NetworkCapabilities.TRANSPORT_LOWPAN;
    public static final int TRANSPORT_TEST = NetworkCapabilities.TRANSPORT_TEST;
    public static final int TRANSPORT_USB = NetworkCapabilities.TRANSPORT_USB;

    /**
     * Returns the first transport the validated active network has, tested in the fixed order
     * below. Returns -1 when there is no active network, no capabilities, no validation or none of
     * the listed transports.
     */
    public static int getActiveNetworkType(Context context)
    {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network n = cm.getActiveNetwork();
        if (n != null)
        {
            final NetworkCapabilities nc = cm.getNetworkCapabilities(n);
            if (nc != null)
            {
                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                {
                    // The order settles ties: a network reporting both WIFI and VPN yields
                    // TRANSPORT_WIFI, because WIFI is tested before VPN. TRANSPORT_TEST is never
                    // tested, so a test-only network yields -1.
                    if (nc.hasTransport(TRANSPORT_CELLULAR))
                        return TRANSPORT_CELLULAR;
                    if (nc.hasTransport(TRANSPORT_WIFI))
                        return TRANSPORT_WIFI;
                    if (nc.hasTransport(TRANSPORT_BLUETOOTH))
                        return TRANSPORT_BLUETOOTH;
                    if (nc.hasTransport(TRANSPORT_ETHERNET))
                        return TRANSPORT_ETHERNET;
                    if (nc.hasTransport(TRANSPORT_VPN))
                        return TRANSPORT_VPN;
                    if (nc.hasTransport(TRANSPORT_WIFI_AWARE))
                        return TRANSPORT_WIFI_AWARE;
                    if (nc.hasTransport(TRANSPORT_LOWPAN))
                        return TRANSPORT_LOWPAN;
                    if (nc.hasTransport(TRANSPORT_USB))
                        return TRANSPORT_USB;
                }
            }
        }
        return -1;
    }

    /**
     * Requires both INTERNET and VALIDATED, unlike the transport checks below, which require only
     * VALIDATED plus their own transport.
     */
    public static boolean isInternetValidated(Context context)
    {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network n = cm.getActiveNetwork();
        if (n == null) return false;
        final NetworkCapabilities nc = cm.getNetworkCapabilities(n);
        if (nc == null) return false;
        return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static boolean isEthernetConnected(Context context)
    {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network n = cm.getActiveNetwork();
        if (n == null) return false;
        final NetworkCapabilities nc = cm.getNetworkCapabilities(n);
        if (nc == null) return false;
        return nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static boolean isCellularConnected(Context context)
    {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network n = cm.getActiveNetwork();
        if (n == null) return false;
        final NetworkCapabilities nc = cm.getNetworkCapabilities(n);
        if (nc == null) return false;
        return nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
    
    /**
     * Looks at the active network only; true needs the VPN transport on it plus validation.
     */
    public static boolean isVpnConnected(Context context)
    {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network n = cm.getActiveNetwork();
        if (n == null) return false;
        final NetworkCapabilities nc = cm.getNetworkCapabilities(n);
        if (nc == null) return false;
        if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                nc.hasTransport(TRANSPORT_VPN))
        {
            return true;
        }

        return false;
    }


    public static boolean isWifiConnected(Context context)
    {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network n = cm.getActiveNetwork();
        if (n == null) return false;
        final NetworkCapabilities nc = cm.getNetworkCapabilities(n);
        if (nc == null) return false;
        return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Sends one echo request with a one-second wait and reports success when ping exits with 0,
     * meaning a reply arrived; any exec or interrupt exception yields false. The host name goes
     * through RetrofitClient.resolveHost before it is placed in the command.
     */
    public static boolean pingBaidu()
    {
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try
        {
            // exec splits the command string on whitespace, so the host argument must not contain
            // spaces.
            process = runtime.exec("ping -c 1 -W 1 " + RetrofitClient.resolveHost("www.baidu.com"));
            int value = process.waitFor();
            LogUtils.logError("baidu " + ":" + "Process:" + value);
            return value == 0;

        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            // Destroying the process in finally releases it on both the success and failure paths,
            // including when waitFor is interrupted.
            if (process != null) process.destroy();
        }
        return false;
    }

    /**
     * Same procedure as pingBaidu, against the Google host.
     */
    public static boolean pingGoogle()
    {
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try
        {
            process = runtime.exec("ping -c 1 -W 1 " + RetrofitClient.resolveHost("www.google.com"));
            int p = process.waitFor();
            LogUtils.logError("google" + " Process:" + p);
            return p == 0;
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (process != null) process.destroy();
        }
        return false;
    }
}
