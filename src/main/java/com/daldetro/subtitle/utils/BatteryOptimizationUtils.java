/*
 * Checks and requests the app's battery-optimization exemption, and finds vendor auto-start or
 * phone-manager screens. isAutoStartAllowed and openOemAutoStartSettings run the same brand tests
 * in the same order with the same package and activity names. As a result, the first returns true
 * exactly when the second will try a vendor target rather than reach the app-settings fallback, so
 * edit both together. Brand tests are separate if blocks, not else-if, so a device that matches
 * several tests is checked against each in turn. Both battery methods catch every Throwable and
 * only print it.
 */
package com.daldetro.subtitle.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

public class BatteryOptimizationUtils {
    /**
     * Asks PowerManager whether this package is exempt from battery optimization. Any Throwable on
     * the way, for example a NullPointerException from a null service, is printed, and the method
     * then answers true, so a failure reads as already exempt.
     */
    public static boolean isIgnoringBatteryOptimizations2(Activity activity){
        try{
            final String packageName = activity.getPackageName();
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            return pm.isIgnoringBatteryOptimizations(packageName);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Reads no auto-start permission state. It returns true as soon as the detected brand has one
     * of its listed manager activities (Huawei/Honor, Xiaomi) or packages (OPPO, vivo, Meizu,
     * Samsung) installed. It returns false otherwise, including on any brand that is not listed.
     */
    public static boolean isAutoStartAllowed(Context context) {

        // Huawei and Xiaomi checks need the exact activity class, not just the package, because
        // openOemAutoStartSettings starts those activities directly by component.
        if (BrandUtils.isHuaweiOrHonor()) {
            if (PackageUtils.isActivityInstalled(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")) {
                return true;
            }
            if (PackageUtils.isActivityInstalled(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")) {
                return true;
            }
        }
        if (BrandUtils.isXiaomi()) {
            if (PackageUtils.isActivityInstalled(context, "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                return true;
            }
        }

        // The four OPPO packages are tried in this order and the first one present returns true;
        // openOemAutoStartSettings uses the same order to pick which package it launches.
        if (BrandUtils.isOppo()) {
            if (PackageUtils.isPackageInstalled(context, "com.coloros.phonemanager")) {
                return true;
            }
            if (PackageUtils.isPackageInstalled(context, "com.oppo.safe")) {
                return true;
            }
            if (PackageUtils.isPackageInstalled(context, "com.coloros.oppoguardelf")) {
                return true;
            }
            if (PackageUtils.isPackageInstalled(context, "com.coloros.safecenter")) {
                return true;
            }
        }

        if (BrandUtils.isVivo()) {
            if (PackageUtils.isPackageInstalled(context, "com.iqoo.secure")) {
                return true;
            }
        }

        if (BrandUtils.isMeizu()) {
            if (PackageUtils.isPackageInstalled(context, "com.meizu.safe")) {
                return true;
            }
        }

        if (BrandUtils.isSamsung()) {
            if (PackageUtils.isPackageInstalled(context, "com.samsung.android.sm_cn")) {
                return true;
            }
            if (PackageUtils.isPackageInstalled(context, "com.samsung.android.sm")) {
                return true;
            }
        }

        // Reached when no brand matched, or when none of a matched brand's targets is installed.
        return false;

    }
    /**
     * If the package is not yet exempt, opens the system dialog that asks the user to exempt only
     * this package, and the outcome returns to the activity under request code 9999. If it is
     * already exempt, opens the general battery-optimization list instead, with no result
     * expected. Any Throwable, such as no activity handling the intent, is printed and swallowed.
     */
    @SuppressLint("BatteryLife")
    public static void requestIgnoreBatteryOptimization(final Activity activity){
        try{
            final String packageName = activity.getPackageName();
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            Intent intent = new Intent();
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The request action takes its target app from this package: URI built from the
                // activity's own package name.
                intent.setData(Uri.parse("package:" + packageName));
                activity.startActivityForResult(intent, 9999);
            } else {
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                activity.startActivity(intent);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    /**
     * Opens the first vendor screen found for the detected brand, in the same order as
     * isAutoStartAllowed. Otherwise it opens the app's own settings page for the fixed package
     * name com.daldetro.subtitle. Failure handling differs by brand: Huawei falls back to
     * launching the manager app and then stops. Xiaomi falls through to the later brand checks
     * when its activity cannot be started. The other brands launch their package without checking
     * the outcome.
     */
    public static void openOemAutoStartSettings(Context context) {

        if (BrandUtils.isHuaweiOrHonor()) {
            if (PackageUtils.isActivityInstalled(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")) {
                if (!PackageUtils.startComponent(context, "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")) {
                    // startComponent reported failure, so the manager app is opened at its launch
                    // screen instead.
                    PackageUtils.launchApp(context, "com.huawei.systemmanager");
                }
                // Returns even if both attempts failed, so once this activity is installed the
                // app-settings fallback is never reached on Huawei.
                return;
            }
            if (PackageUtils.isActivityInstalled(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")) {
                if (!PackageUtils.startComponent(context, "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")) {
                    PackageUtils.launchApp(context, "com.huawei.systemmanager");
                }
                return;
            }
        }

        // --- 小米 (Xiaomi) ---
        if (BrandUtils.isXiaomi()) {
            if (PackageUtils.isActivityInstalled(context, "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                // Only a successful start returns. On failure, control goes on to the other brand
                // checks and, unless one of them matches, to the app-settings fallback.
                if (PackageUtils.startComponent(context, "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                    return;
                }
            }
        }

        // --- OPPO ---
        if (BrandUtils.isOppo()) {
            if (PackageUtils.isPackageInstalled(context, "com.coloros.phonemanager")) {
                // launchApp's outcome is not checked; the method returns right after it, as do the
                // other brands' launch branches below.
                PackageUtils.launchApp(context, "com.coloros.phonemanager");
                return;
            }
            if (PackageUtils.isPackageInstalled(context, "com.oppo.safe")) {
                PackageUtils.launchApp(context, "com.oppo.safe");
                return;
            }
            if (PackageUtils.isPackageInstalled(context, "com.coloros.oppoguardelf")) {
                PackageUtils.launchApp(context, "com.coloros.oppoguardelf");
                return;
            }
            if (PackageUtils.isPackageInstalled(context, "com.coloros.safecenter")) {
                PackageUtils.launchApp(context, "com.coloros.safecenter");
                return;
            }
        }

        // --- vivo / iQOO ---
        if (BrandUtils.isVivo()) {
            if (PackageUtils.isPackageInstalled(context, "com.iqoo.secure")) {
                PackageUtils.launchApp(context, "com.iqoo.secure");
                return;
            }
        }

        // --- 魅族 (Meizu) ---
        if (BrandUtils.isMeizu()) {
            if (PackageUtils.isPackageInstalled(context, "com.meizu.safe")) {
                PackageUtils.launchApp(context, "com.meizu.safe");
                return;
            }
        }

        // --- 三星 (Samsung) ---
        if (BrandUtils.isSamsung()) {
            if (PackageUtils.isPackageInstalled(context, "com.samsung.android.sm_cn")) {
                PackageUtils.launchApp(context, "com.samsung.android.sm_cn");
                return;
            }
            if (PackageUtils.isPackageInstalled(context, "com.samsung.android.sm")) {
                PackageUtils.launchApp(context, "com.samsung.android.sm");
                return;
            }
        }

        // 兜底：打开本应用的设置页
        PackageUtils.openAppSettings(context, "com.daldetro.subtitle");

    }
}
