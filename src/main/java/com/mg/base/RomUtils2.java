/*
 * Detects whether the device runs either of two vendor ROMs and caches each answer in
 * PreferenceStore, so each probe runs once. EMUI is detected by reading a system property through
 * reflection on android.os.SystemProperties. MIUI is detected by loading build.prop from the
 * system root directory and looking for any of three keys.
 */
package com.mg.base;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class RomUtils2
{

    private static final String MIUI_VERSION_CODE_KEY = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
    private static final String MIUI_STORAGE_KEY = "ro.miui.internal.storage";

    /**
     * 通过 ro.build.version.emui 的属性值来判断是否为华为的EMUI
     *
     * @return true表示是华为的EMUI, false表示不是
     */
    public static boolean isEmui(Context mContext)
    {
        // A cached answer, true or false, is returned without probing again.
        if (PreferenceStore.getInstance(mContext).contains("isEMUI"))
        {
            return PreferenceStore.getInstance(mContext).getBoolean("isEMUI", false);
        }
        String buildVersion = null;
        try
        {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", String.class);
            buildVersion = (String) getMethod.invoke(classType, "ro.build.version.emui");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // A null or empty property, including the case where reflection fails, is stored and
        // returned as false.
        boolean bl = !TextUtils.isEmpty(buildVersion);
        PreferenceStore.getInstance(mContext).putBoolean("isEMUI", bl);
        return bl;
    }

    /**
     * 检测 miui rom
     *
     * @return true 为miui rom
     */
    public static boolean isMiui(Context mContext)
    {
        if (PreferenceStore.getInstance(mContext).contains("isMIUI"))
        {
            return PreferenceStore.getInstance(mContext).getBoolean("isMIUI", false);
        }
        boolean bl;
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")))
        {
            properties.load(in);
        } catch (IOException e)
        {
            e.printStackTrace();
            // Unlike the EMUI path, a read failure returns false without caching, so the next call
            // probes again.
            return false;
        }
        // Any one of the three MIUI keys being present is enough.
        bl = properties.getProperty(MIUI_VERSION_CODE_KEY, null) != null
                || properties.getProperty(MIUI_VERSION_NAME_KEY, null) != null
                || properties.getProperty(MIUI_STORAGE_KEY, null) != null;

        PreferenceStore.getInstance(mContext).putBoolean("isMIUI", bl);
        return bl;
    }

}
