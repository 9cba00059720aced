/*
 * Computes a crop rectangle in screen pixels from fractions stored in MmkvStore, and maps the
 * running app's package name to fully qualified activity class names. computeCropArea scales the
 * stored x, y, width and height fractions by the display's real size, substitutes defaults for
 * zero sizes and clamps the rectangle inside the screen. It writes back every fraction it
 * corrects, so the next call reads the adjusted value. removeSpecialCharacters strips punctuation
 * and whitespace from text. The name lookups compare Context.getPackageName against fixed strings.
 * Some of them return null for an unlisted package and others return a fixed default class name.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.CropVO;

public class ActivityRouter {

    /**
     * Returns x, y, width and height in pixels. The order of steps matters: height is settled
     * before y is clamped, and width before x, because each position limit is the screen size
     * minus that size.
     */
    public static CropVO computeCropArea(Context context) {
        float xProportion = MmkvStore.getInstance(context).getFloat(AppConstants.newCropXPosition, CropDefaults.ALPHA_SMALL);
        float yProportion = MmkvStore.getInstance(context).getFloat(AppConstants.newCropYPosition, CropDefaults.RATIO_LARGE);
        // The value stored under newCropWidth is read into heightProportion but scales the screen
        // width, and newCropHeight is read into widthProportion and scales the height. Follow the
        // keys, not the variable names, when changing this.
        float heightProportion = MmkvStore.getInstance(context).getFloat(AppConstants.newCropWidth, CropDefaults.RATIO_MEDIUM_LARGE);
        float widthProportion = MmkvStore.getInstance(context).getFloat(AppConstants.newCropHeight, 0F);
        // Fallback crop height in pixels from resources. It is used when the stored height
        // fraction gives 0 and is never written back to the store.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.default_crop_height);
        //窗口对象
        WindowManager windowService = (WindowManager) context.getSystemService("window");
        //窗口显示默认设备
        Display display = windowService.getDefaultDisplay();
        //窗口大小对象
        Point point = new Point();
        // getRealSize reports the full display in pixels, including system decoration areas, so
        // every fraction is relative to the whole screen.
        display.getRealSize(point);
        int maxWidth = point.x;
        int maxHeight = point.y;
        // The int cast truncates toward zero, e.g. 1080 * 0.8 gives 864.
        int widthDimen = (int) (maxWidth * heightProportion);
        int heightDimen = (int) (maxHeight * widthProportion);
        int xDimen = (int) (maxWidth * xProportion);
        int yDimen = (int) (maxHeight * yProportion);

        // Zero comes from a stored fraction of 0, or one so small that the product is under one
        // pixel. The default fraction is then used and persisted.
        if (widthDimen == 0) {
            widthDimen = (int) (maxWidth * CropDefaults.RATIO_MEDIUM_LARGE);
            MmkvStore.getInstance(context).putFloat(AppConstants.newCropWidth, CropDefaults.RATIO_MEDIUM_LARGE);
        }
        // The stored height fraction defaults to 0, so on first use this branch supplies the
        // resource height.
        if (heightDimen == 0) {
            heightDimen = height;
        }
        // Catches a stored or fallback height that fills or exceeds the screen. For example, a
        // height of 2400 on a 2400 px screen leaves 0, so the default fraction is applied and
        // persisted.
        if (maxHeight - heightDimen <= 0) {
            heightDimen = (int) (maxHeight * CropDefaults.MAX_WIDTH_RATIO);
            MmkvStore.getInstance(context).putFloat(AppConstants.newCropHeight, CropDefaults.MAX_WIDTH_RATIO);
        }
        // Example: on a 2400 px screen with height 300, the limit is 2100. A stored y fraction of
        // 0.95 gives 2280, which is clamped to 2100 and stored back as 0.875.
        int maxFv = maxHeight - heightDimen;
        if (yDimen > maxFv) {
            yDimen = maxFv;
            MmkvStore.getInstance(context).putFloat(AppConstants.newCropYPosition, (yDimen * 1.F) / maxHeight);
        }
        // Same guard for width: a width that fills the screen is replaced by the default fraction,
        // which is persisted.
        if (maxWidth - widthDimen <= 0) {
            widthDimen = (int) (maxWidth * CropDefaults.RATIO_MEDIUM_LARGE);
            MmkvStore.getInstance(context).putFloat(AppConstants.newCropWidth, CropDefaults.RATIO_MEDIUM_LARGE);
        }
        // Example: on a 1080 px screen with width 864, the limit is 216. A stored x fraction of
        // 0.3 gives 324, which is clamped to 216 and stored back as 0.2.
        int maxFt = maxWidth - widthDimen;
        // Unlike the y check this uses >=, so an x exactly at the limit also rewrites the store,
        // with the same fraction.
        if (xDimen >= maxFt) {
            xDimen = maxFt;
            MmkvStore.getInstance(context).putFloat(AppConstants.newCropXPosition, (xDimen * 1.F) / maxWidth);
        }
        return new CropVO(xDimen, yDimen, widthDimen, heightDimen);
    }

    /**
     * Each listed ASCII or full-width punctuation character is removed together with any
     * whitespace right after it. The class includes a space, and tabs, carriage returns and
     * newlines are removed as well. Null input yields an empty string.
     */
    public static String removeSpecialCharacters(String input) {
        if (input != null) {
            // Example: "Hi, there!\n" becomes "Hithere", because the comma and its trailing space,
            // the "!" and the newline are all removed.
            return input.replaceAll("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]\\s*|\t|\r|\n", "");
        } else {
            return "";
        }
    }

    /**
     * Returns null for an unlisted package, so callers must handle a missing main activity.
     */
    public static String getMainActivityName(Context context) {
        if (context.getPackageName().equals("com.daldetro.subtitle")) {
            return "com.daldetro.subtitle.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.chat")) {
            return "com.mg.chat.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            return "com.mg.subtitle.google.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            return "com.mg.chat.newhuawei.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            return "com.mg.subtitle.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            return "com.screen.translate.google.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            return "com.mg.yurao.newhuawei.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            return "com.mg.yurao.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            return "com.mg.yurao.google.module.main.MainActivity";
        } else if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            return "com.newmg.yurao.pro.module.main.MainActivity";
        }
        return null;
    }

    /**
     * An unlisted package falls back to a fixed default class name instead of null.
     */
    public static String getBuyActivityName(Context context) {
        if (context.getPackageName().equals("com.daldetro.subtitle")) {
            return "com.daldetro.subtitle.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            return "com.newmg.yurao.pro.module.buy.BuyActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            return "com.mg.yurao.google.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            return "com.mg.yurao.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            return "com.mg.yurao.newhuawei.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            return "com.screen.translate.google.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            return "com.subtitle.google.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.subtitle.voice")) {
            return "com.subtitle.voice.google.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.mg.chat")) {
            return "com.mg.chat.buy.BuyActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            return "com.mg.subtitle.google.module.userinfo.vip.VipActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            return "com.mg.chat.newhuawei.buy.BuyActivity";
        }
        return "com.mg.yurao.module.userinfo.vip.VipActivity";
    }

    /**
     * An unlisted package falls back to a fixed default class name, as in getBuyActivityName.
     */
    public static String getAdActivityName(Context context) {
        if (context.getPackageName().equals("com.daldetro.subtitle")) {
            return "com.daldetro.subtitle.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            return "com.newmg.yurao.pro.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            return "com.mg.yurao.google.module.ad.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            return "com.mg.yurao.module.userinfo.task.TaskActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            return "com.mg.yurao.newhuawei.module.ad.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            return "com.screen.translate.google.module.ad.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            return "com.subtitle.google.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.subtitle.voice")) {
            return "com.subtitle.voice.google.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.mg.chat")) {
            return "com.mg.chat.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            return "com.mg.chat.newhuawei.module.ad.AdActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            return "com.mg.subtitle.google.module.userinfo.ad.AdActivity";
        }
        return "com.mg.yurao.module.userinfo.task.TaskActivity";
    }

    /**
     * Returns null for an unlisted package.
     */
    public static String getImageActivityName(Context context) {
        if (context.getPackageName().equals("com.mg.chat")) {
            return "com.mg.chat.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.chat.newhuawei")) {
            return "com.mg.chat.newhuawei.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            return "com.screen.translate.google.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            return "com.mg.yurao.newhuawei.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            return "com.mg.yurao.google.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            return "com.mg.yurao.module.image.ImageActivity";
        } else if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            return "com.newmg.yurao.pro.module.image.ImageActivity";
        }
        return null;
    }

    /**
     * An unlisted package falls back to a fixed default settings class name.
     */
    public static String getSettingsActivityName(Context context) {
        if (context.getPackageName().equals("com.newmg.yurao.pro")) {
            return "com.newmg.yurao.pro.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.google")) {
            return "com.mg.yurao.google.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.mg.yurao")) {
            return "com.mg.yurao.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.mg.yurao.newhuawei")) {
            return "com.mg.yurao.newhuawei.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.screen.translate.google")) {
            return "com.screen.translate.google.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.subtitle.google")) {
            return "com.subtitle.google.module.setting.SettingsActivity";
        } else if (context.getPackageName().equals("com.subtitle.voice")) {
            return "com.subtitle.voice.google.module.userinfo.UserActivity";
        } else if (context.getPackageName().equals("com.mg.subtitle.google")) {
            return "com.mg.subtitle.google.module.setting.SettingsActivity";
        }
        return "com.mg.yurao.module.setting.SettingsActivity";
    }
}
