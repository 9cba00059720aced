/*
 * Static helpers that send custom events through MobclickAgent.onEvent, each building a fresh
 * HashMap of string attributes from AppHelper lookups plus caller values. No state is kept between
 * calls: each method looks up the channel, version name, signature or phone id again on every
 * call. The given Context is passed straight through to both AppHelper and the analytics call.
 */
package com.mg.base;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

  public static void logAdEvent(Context mContext,String eventId, String adType, String adFactory) {
    HashMap<String, String> params = new HashMap<>();
    params.put("channel", AppHelper.getUmengChannelCached(mContext));
    params.put("adType", adType);
    params.put("adFactory", adFactory);
    MobclickAgent.onEvent(mContext, eventId, params);
  }

  /**
   * Attaches channel, version and signature; logEventWithSignInfo builds exactly the same three
   * keys.
   */
  public static void logEventWithDeviceInfo(Context mContext,String eventId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("channel", AppHelper.getUmengChannelCached(mContext));
    params.put("version", AppHelper.getVersionName(mContext));
    params.put("sign", AppHelper.getAppSignature(mContext));
    MobclickAgent.onEvent(mContext, eventId, params);
  }

  /**
   * Forwards the caller's map unchanged, so no channel or version is added.
   */
  public static void logEventWithParams(Context mContext, String eventId, Map<String, String> params) {
    MobclickAgent.onEvent(mContext, eventId, params);
  }

  /**
   * Always reported under the fixed event id "save_file", with version and the message but no
   * channel.
   */
  public static void logSaveFileError(Context mContext, String msg) {
    HashMap<String, String> params = new HashMap<>();
    params.put("version", AppHelper.getVersionName(mContext));
    params.put("error", msg);
    MobclickAgent.onEvent(mContext, "save_file", params);
  }

  public static void logAppSign(Context mContext, String sign) {
    HashMap<String, String> params = new HashMap<>();
    params.put("channel", AppHelper.getUmengChannelCached(mContext));
    params.put("version", AppHelper.getVersionName(mContext));
    // Unlike the other helpers this adds the phone id, and the signature comes from the caller
    // rather than from AppHelper.getAppSignature.
    params.put("phone", AppHelper.getPhoneIdOrCreate(mContext));
    params.put("sign", sign);
    MobclickAgent.onEvent(mContext, "app_sign", params);
  }

  public static void logEventWithSignInfo(Context mContext, String eventId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("channel", AppHelper.getUmengChannelCached(mContext));
    params.put("version", AppHelper.getVersionName(mContext));
    params.put("sign", AppHelper.getAppSignature(mContext));
    MobclickAgent.onEvent(mContext, eventId, params);
  }
}
