package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's share/sign-in platform settings (not served by any registry): it keeps the
 * app id and key given for each platform.
 */
public class PlatformConfig {

    private static final Map<String, String[]> PLATFORMS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        PLATFORMS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        PLATFORMS.put("qq", new String[]{appId, appKey});
    }
}
