package com.daldetro.subtitle.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.daldetro.subtitle.R;

/**
 * Texts of the account page drawn from the stored user state.
 */
public class PreferenceUtil {

    /**
     * [0] the membership state ("VIP", or the offer to get it), [1] the speech time left, given in
     * seconds, as m:ss or h:mm:ss.
     */
    public static String[] getDisplayInfo(Context context, long remainingTime) {
        String state = AppSettings.isVip(context) ? "VIP" : context.getString(R.string.tip_action_buy);
        return new String[]{state, DateUtils.formatElapsedTime(Math.max(0, remainingTime))};
    }
}
