/*
 * Builds a new ISpeedControl from a backend flag: 2 for Baidu, 3 for Youdao, 4 for Mango.
 */
package com.mg.translation.speed.base;

import android.content.Context;

import com.mg.translation.speed.BaiduSpeed;
import com.mg.translation.speed.MangoSpeed;
import com.mg.translation.speed.YoudaoSpeed;

public class SpeedFactory {
    public static ISpeedControl createSpeed(Context context, int speedFlag) {
        if (speedFlag == 2)
            return new BaiduSpeed(context);
        if (speedFlag == 3)
            return new YoudaoSpeed(context);
        if (speedFlag == 4)
            return new MangoSpeed(context);
        // Any other flag, including 0, falls back to Baidu.
        return new BaiduSpeed(context);
    }
}
