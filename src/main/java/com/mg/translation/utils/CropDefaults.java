/*
 * Holds shared ratio, alpha and mode values plus three request codes for the crop screens; most
 * fields are public static but not final, so any caller can change them at runtime.
 */
package com.mg.translation.utils;

public class CropDefaults {

    public static float ALPHA_SMALL = 0.1f;
    public static float RATIO_LARGE = 0.85f;
    public static float RATIO_MEDIUM_LARGE = 0.8f;
    //裁剪框最大高度占屏幕高度的比例
    public static float MAX_WIDTH_RATIO = 0.6f;
    public static float MARGIN_SMALL = 0.1f;
    public static float RATIO_MEDIUM = 0.7f;
    public static float RATIO_HIGH = 0.9f;
    public static float RATIO_LOW = 0.2f;
    public static float MARGIN_MIN = 0.1f;
    public static float RATIO_SMALL = 0.3f;
    public static final int REQUEST_CODE_ONE=70001;
    public static final int REQUEST_CODE_TWO=70002;
    public static final int REQUEST_CODE_THREE=70003;

    public static float ALPHA_HIGH = 0.9f;
    public static float RATIO_HALF = 0.5f;
    public static float ALPHA_MAX = 0.9f;
    public static float ALPHA_TOP = 0.9f;
    public static int MODE_NONE = 0;
    public static int MODE_DEFAULT = 1;



    public interface CropMode{
        int MODE_SCALE=1;
        int MODE_MOVE=2;
    }



}
