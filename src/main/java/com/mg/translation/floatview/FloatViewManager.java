/*
 * Manages the app's floating overlay windows. Each overlay kind has one field holding the view
 * currently attached, so at most one of each is on screen. Show methods build
 * WindowManager.LayoutParams through the static factory helpers and add the view through one
 * lazily cached WindowManager. Hide methods remove the view and clear its field, so the next show
 * builds a fresh instance. The crop result and speed overlays can be dragged, and their positions
 * are kept in MmkvStore: the crop result as absolute pixels, the speed view as fractions of the
 * real display size. The speed view can also be resized step by step through its enlarge and
 * shrink callbacks.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.CropVO;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.ActivityRouter;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.mg.base.ScreenUtils;

import java.util.List;

/**
 * State is per instance, not static, so a view shown through one manager can only be hidden
 * through that same manager.
 */
public class FloatViewManager {

    /**
     * Full-screen centred result overlay. showResultView always replaces it rather than reusing
     * it.
     */
    private ResultView resultView;

    /**
     * Draggable result box placed next to the crop rectangle. When it is not null, a later
     * showCropResultView only swaps its text.
     */
    private CropResultView cropResultView;

    private DownloadFloatView errorView;

    private LoadingView loadingView;

    private SpeedTypeView wordView;

    private TranslationSettingView optionsView;

    private SpeechSettingView guideView;

    private MenuView menuView;

    private SpeedView speedView;

    /**
     * Cached on the first getWindowManager call. The touch listener in showCropResultView and
     * avoidCropArea use this field directly, which relies on getWindowManager having run before
     * any view was added.
     */
    private WindowManager windowManager;

    private FloatToastView dialogView;

    private TranslationTipsView tipView;

    /**
     * Current pixel width of the speed overlay. The resize callbacks keep it in step with the
     * overlay's LayoutParams, and drag clamping reads it, so a resize immediately changes how far
     * the window can be dragged.
     */
    private int speedWidth;

    /**
     * Current pixel height of the speed overlay, kept in step the same way as speedWidth and used
     * for vertical drag clamping.
     */
    private int speedHeight;

    private LanguageSelectView translateView;

    private FloatCloseView closeBgView;

    /**
     * Replaces any existing tip instead of stacking a second one. The tip window covers the whole
     * screen from the top-left corner, and a click anywhere on it removes it.
     */
    public void showTip(Context ctx, String msg) {
        WindowManager wm = getWindowManager(ctx);
        if (tipView != null) {
            wm.removeView(tipView);
            tipView = null;
        }
        tipView = new TranslationTipsView(ctx, msg);
        WindowManager.LayoutParams lp = createPositionedParams(ctx, ScreenUtils.getScreenWidth(ctx),
                ScreenUtils.getScreenHeight(ctx), 0, 0);
        // If addView throws, the failure is only printed and the click listener is still attached
        // to the new view.
        try {
            wm.addView(tipView, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tipView.setOnClickListener(v -> onTipClicked(ctx, v));
    }

    /**
     * Creates the dialog only when none is showing, so a second call while one is visible keeps
     * the old message. The close callback goes through onDialogClosed, which detaches the view and
     * clears the field.
     */
    public void showDialog(Context ctx, String msg) {
        WindowManager wm = getWindowManager(ctx);
        if (dialogView == null) {
            dialogView = new FloatToastView(ctx, msg, () -> onDialogClosed(ctx));
            wm.addView(dialogView, createCenterParams(ctx));
        }
    }

    public SpeedView getSpeedView() {
        return speedView;
    }

    /**
     * Rebuilds the speed overlay but keeps its accumulated results. hideSpeedView nulls the field
     * first, so showSpeedViewWithList takes its creation branch and reapplies the persisted
     * position and size ratios. The new view gets a null single result and the saved list.
     */
    public void reshowSpeedView(Context ctx, long duration) {
        SpeedView sv = this.speedView;
        if (sv != null) {
            List<SpeedResultVO> list = sv.getResultList();
            hideSpeedView(ctx);
            showSpeedViewWithList(ctx, null, duration, list);
        }
    }

    /**
     * The null check and the lock both come before removal. The field is cleared after removeView
     * so that a later showResultView builds a new view instead of reusing a detached one.
     */
    public void hideResultView(Context context) {
        if (resultView != null) {
            synchronized (resultView) {
                WindowManager wm = getWindowManager(context);
                wm.removeView(resultView);
                resultView = null;
            }
        }
    }

    /**
     * Detaches the bottom close strip added by showCloseBg, allowing showCloseBg to add it again
     * later.
     */
    public void hideCloseBg(Context context) {
        if (closeBgView != null) {
            synchronized (closeBgView) {
                WindowManager wm = getWindowManager(context);
                wm.removeView(closeBgView);
                closeBgView = null;
            }
        }
    }

    /**
     * Clearing the field matters because showCropResultView only updates the text while the field
     * is non-null; without it, a later show would never re-add a window.
     */
    public void hideCropResultView(Context context) {
        if (cropResultView != null) {
            synchronized (cropResultView) {
                WindowManager wm = getWindowManager(context);
                wm.removeView(cropResultView);
                cropResultView = null;
            }
        }
    }

    /**
     * Same removal pattern as the other hide methods, applied to the download or error overlay.
     */
    public void hideErrorView(Context context) {
        if (errorView != null) {
            synchronized (errorView) {
                WindowManager wm = getWindowManager(context);
                wm.removeView(errorView);
                errorView = null;
            }
        }
    }

    public void hideLoadingView(Context context) {
        if (loadingView != null) {
            synchronized (loadingView) {
                WindowManager wm = getWindowManager(context);
                wm.removeView(loadingView);
                loadingView = null;
            }
        }
    }

    /**
     * Unlike most of the hide methods, this one removes the view without taking a lock.
     */
    public void hideWordView(Context context) {
        WindowManager wm = getWindowManager(context);
        if (wordView != null) {
            wm.removeView(wordView);
            wordView = null;
        }
    }

    public void hideOptionsView(Context context) {
        if (optionsView != null) {
            synchronized (optionsView) {
                WindowManager wm = getWindowManager(context);
                wm.removeView(optionsView);
                optionsView = null;
            }
        }
    }

    /**
     * The WindowManager is fetched before the null check, so it is cached even when there is
     * nothing to remove.
     */
    public void hideGuideView(Context context) {
        WindowManager wm = getWindowManager(context);
        if (guideView != null) {
            synchronized (guideView) {
                wm.removeView(guideView);
                guideView = null;
            }
        }
    }

    /**
     * Once this field is null, the resize and touch callbacks of the old view skip their
     * updateViewLayout calls, because they all check speedView.
     */
    public void hideSpeedView(Context context) {
        if (speedView != null) {
            synchronized (speedView) {
                WindowManager wm = getWindowManager(context);
                wm.removeView(speedView);
                speedView = null;
            }
        }
    }

    public void hideTranslateView(Context context) {
        WindowManager wm = getWindowManager(context);
        if (translateView != null) {
            wm.removeView(translateView);
            translateView = null;
        }
    }

    /**
     * Also reached through onMenuCloseRequested when the menu reports a close.
     */
    public void hideMenu(Context context) {
        WindowManager wm = getWindowManager(context);
        if (menuView != null) {
            wm.removeView(menuView);
            menuView = null;
        }
    }

    /**
     * Reuses the click handler with a null view; that handler does not read its view argument.
     */
    public void hideTipView(Context ctx) {
        onTipClicked(ctx, null);
    }

    /**
     * Shared by tip clicks and hideTipView. The tipView null check makes repeated calls harmless
     * once the tip is gone.
     */
    private void onTipClicked(Context ctx, View v) {
        WindowManager wm = getWindowManager(ctx);
        if (wm != null && tipView != null) {
            wm.removeView(tipView);
            tipView = null;
        }
    }

    /**
     * Runs from the FloatToastView close callback created in showDialog.
     */
    private void onDialogClosed(Context ctx) {
        if (dialogView != null) {
            synchronized (dialogView) {
                WindowManager wm = getWindowManager(ctx);
                wm.removeView(dialogView);
                dialogView = null;
            }
        }
    }

    /**
     * The MenuView listener built in showMenu forwards its close event here.
     */
    private void onMenuCloseRequested(Context ctx) {
        hideMenu(ctx);
    }

    /**
     * Always removes the previous result first, so only the newest message shows. Any exception
     * from building or adding the view is printed and not rethrown to the caller.
     */
    public void showResultView(final Context context, String msg, int srcWidth, final ResultView.FloatTipsListener listener) {
        try {
            hideResultView(context);
            resultView = new ResultView(context, msg, srcWidth, listener);
            WindowManager wm = getWindowManager(context);
            WindowManager.LayoutParams lp = createCenterParams(context);
            wm.addView(resultView, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen, centred overlay params. The window type follows the API level:
     * TYPE_APPLICATION_OVERLAY from Android O, TYPE_PHONE before it. FLAG_NOT_FOCUSABLE is not
     * set, so these windows can take focus and key input.
     */
    public static WindowManager.LayoutParams createCenterParams(Context context) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        lp.format = PixelFormat.RGBA_8888;

        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    /**
     * Adds the close strip only once. Its size comes from two dimension resources, and BOTTOM
     * gravity anchors it to the lower edge. FLAG_NOT_FOCUSABLE lets key events and touches outside
     * the strip reach the windows behind it.
     */
    public void showCloseBg(final Context context) {
        WindowManager wm = getWindowManager(context);
        if (closeBgView == null) {
            closeBgView = new FloatCloseView(context);
            int width = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_width);
            int height = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_height);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                lp.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            lp.width = width;
            lp.height = height;
            lp.gravity = Gravity.BOTTOM;
            wm.addView(closeBgView, lp);
        }
    }

    /**
     * Full-screen params anchored to the bottom with a translucent format, used for the menu
     * overlay in showMenu.
     */
    public static WindowManager.LayoutParams createBottomParams(Context context) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        lp.format = PixelFormat.TRANSLUCENT;
        lp.dimAmount = -1.0f;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        lp.buttonBrightness = 0f;
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        lp.gravity = Gravity.BOTTOM;
        return lp;
    }

    /**
     * Uses the application context so the cached manager is not tied to the first caller's
     * context. After the first call, the context argument is ignored.
     */
    private WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        return windowManager;
    }

    /**
     * Sets the same type, format, flags, size and gravity as createCenterParams. showTranslateView
     * uses it for the language picker.
     */
    public static WindowManager.LayoutParams createCenterOverlayParams(Context context) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        lp.format = PixelFormat.RGBA_8888;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    /**
     * The first call positions and adds the box; later calls while it exists only replace its
     * text. A stored X of 0 is read as "no saved position". In that case the box goes on the
     * opposite side of the crop rectangle's vertical centre. Example: screenH 2000, cropY 1200,
     * cropHeight 400, resultHeight 300. The centre 1400 is greater than 1000, so Y = 1200 - 300 -
     * 30 = 870, above the crop. With cropY 200, the centre 400 is below 1000, so Y = 200 + 400 +
     * 30 = 630, below it.
     */
    public void showCropResultView(final Context context, String msg, CropResultView.CompletionListener completionListener) {
        WindowManager wm = getWindowManager(context);
        if (cropResultView == null) {
            final CropVO cropVO = ActivityRouter.computeCropArea(context);
            final int x = cropVO.getCropX();
            //截图区域y的值
            final int cropY = cropVO.getCropY();
            final int cropWidth = cropVO.getCropWidth();
            final int cropHeight = cropVO.getCropHeight();

            int screenW = ScreenUtils.getScreenWidth(context);
            int screenH = ScreenUtils.getScreenHeight(context);
            int resultHeight = context.getResources().getDimensionPixelOffset(R.dimen.default_crop_result_height);
            // The saved Y is kept only when the saved X is non-zero; otherwise both coordinates
            // are recomputed from the crop rectangle.
            int resultSaveX = MmkvStore.getInstance(context).getInt(AppConstants.resultXPosition, 0);
            int resultSaveY = MmkvStore.getInstance(context).getInt(AppConstants.resultYPosition, 0);
            LogUtils.logError("==resultSaveX===" + resultSaveX);
            // Pixel gap left between the crop rectangle and the default result position.
            int offset = 30;
            if (resultSaveX == 0) {
                if (cropY + cropHeight / 2 > screenH / 2) {
                    resultSaveY = cropY - resultHeight - offset;
                } else {
                    resultSaveY = cropY + cropHeight + offset;
                }
                resultSaveX = x;
            }
            LogUtils.logError("=x的高度:" + x + "\t" + resultSaveY);
            // The box matches the crop width and wraps its content height. Top-left gravity makes
            // x and y absolute screen offsets.
            WindowManager.LayoutParams layoutParams = createPositionedParams(context, cropWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, resultSaveX, resultSaveY);
            // The view reports its measured height through this callback, and avoidCropArea then
            // moves the box off the crop rectangle if they overlap.
            cropResultView = new CropResultView(context, msg, (int resetVPH) -> {
                avoidCropArea(layoutParams, cropY, cropHeight, resetVPH);
            }, completionListener);
            wm.addView(cropResultView, layoutParams);
            // Drag handler. It moves the window by the raw finger offset from the touch-down
            // point, which stays correct even though the window itself moves under the finger.
            cropResultView.setOnTouchListener(new View.OnTouchListener() {

                private float downRawX;
                private float downRawY;
                private int startX;
                private int startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Captures the window origin and the raw touch point. Later moves are
                        // computed relative to both, so per-event rounding does not build up.
                        case MotionEvent.ACTION_DOWN:
                            startX = layoutParams.x;
                            startY = layoutParams.y;
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            int moveX = (int) (event.getRawX() - downRawX);
                            int moveY = (int) (event.getRawY() - downRawY);
                            layoutParams.x = startX + moveX;
                            layoutParams.y = startY + moveY;
                            // Only the vertical axis is clamped, using the resultHeight dimension
                            // rather than the view's measured height; horizontal drags are not
                            // limited.
                            if (layoutParams.y < 0) {
                                layoutParams.y = 0;
                            }
                            if(layoutParams.y+resultHeight > screenH){
                                layoutParams.y = screenH - resultHeight;
                            }
                            if (cropResultView != null) {
                                windowManager.updateViewLayout(cropResultView, layoutParams);
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                            // On release, if the top or bottom edge lies strictly inside the crop
                            // band, the box snaps out of it. Example: cropY 500, cropHeight 400
                            // (band 500 to 900), vph 200, released at Y 750. The top is inside the
                            // band and 750 is greater than 700, so Y becomes 900. Released at Y
                            // 400, the bottom 600 is inside the band and 400 is not above 700, so
                            // Y becomes 300.
                            if (cropResultView != null) {
                                //更新中间控件位置
                                int vph = cropResultView.getHeight();
                                // 放手时：如果currentY在裁切矩形范围内
                                int currentY = layoutParams.y;
                                int by = currentY + vph;
                                if (currentY > cropY && currentY < cropY + cropHeight ||
                                        (by > cropY && by < cropY + cropHeight)) {
                                    if (currentY > cropY + cropHeight / 2) {
                                        layoutParams.y = cropY + cropHeight;
                                    } else {
                                        layoutParams.y = cropY - vph; // 放在顶部之上
                                    }
                                    windowManager.updateViewLayout(cropResultView, layoutParams);
                                }
                                //矫正之后，存储新的坐标位置
                                MmkvStore.getInstance(context).putInt(AppConstants.resultXPosition, layoutParams.x);
                                MmkvStore.getInstance(context).putInt(AppConstants.resultYPosition, layoutParams.y);
                            }
                            return true;
                    }
                    return false;
                }
            });
        } else {
            cropResultView.setResultList(msg);
        }
    }

    /**
     * Any existing error overlay is detached first, so the newest id, taskId and callback always
     * win.
     */
    public void showErrorView(Context context, String id, String taskId, DownloadFloatView.DownloadCallback callback) {
        WindowManager wm = getWindowManager(context);
        if (errorView != null) {
            wm.removeView(errorView);
            errorView = null;
        }
        if (errorView == null) {
            errorView = new DownloadFloatView(context, id, taskId, callback);
            wm.addView(errorView, createCenterParams(context));
        }
    }

    /**
     * Removes any current picker before adding a new one, so each call shows a picker built from
     * the given language ids and direction flag.
     */
    public void showTranslateView(Context context, boolean startOrEnd, int fId, int tId, LanguageSelectView.LanguagePickerListener languagePickerListener) {
        WindowManager wm = getWindowManager(context);
        hideTranslateView(context);
        if (translateView == null) {
            translateView = new LanguageSelectView(context, startOrEnd, fId, tId, languagePickerListener);
            wm.addView(translateView, createCenterOverlayParams(context));
        }
    }

    /**
     * Added only once. The loading window covers the full screen from the top-left corner with
     * non-focusable positioned params.
     */
    public void showLoadingView(Context context, LoadingView.LoadingListener listener) {
        if (loadingView == null) {
            WindowManager.LayoutParams lp = createPositionedParams(context, ScreenUtils.getScreenWidth(context),
                    ScreenUtils.getScreenHeight(context), 0, 0);
            loadingView = new LoadingView(context, listener);
            WindowManager wm = getWindowManager(context);
            wm.addView(loadingView, lp);
        }
    }


    /*** 检测文本框是否与裁切矩形重叠，若重叠则调整文本框 Y 到裁切区域上方或下方 */
    private void avoidCropArea(WindowManager.LayoutParams lp, int cropY, int cropHeight, int viewHeight) {
        // The local x holds the box's top edge and y its bottom edge. The box counts as
        // overlapping when the top is strictly inside the crop band, the bottom is strictly inside
        // it, or the box spans the whole band. Example: cropY 500, cropHeight 400, viewHeight 200,
        // lp.y 450. The bottom 650 is inside the band and the top 450 is at most 700, so lp.y
        // becomes 300. With lp.y 760, the top is past 700, so lp.y becomes 900.
        if (cropResultView == null) return;
        int x = lp.y;
        int y = lp.y + viewHeight;
        int y1 = cropY;
        int y2 = cropY + cropHeight;
        LogUtils.logError("1111222:" + x + "\t" + y + "\tcropY:" + y1 + "\t" + y2);
        if ((x > y1 && x < y2) || (y > y1 && y < y2) || (x < y1 && y > y2)) {
            // 如果文本框顶部在矩形上半部，则移到矩形上方，否则移到下方
            int center = x;
            if (center <= y1 + cropHeight / 2) {
                lp.y = y1 - viewHeight;         // 放在顶部之上
            } else {
                lp.y = y2;                // 放在底部之下
            }
            windowManager.updateViewLayout(cropResultView, lp);
        }
    }

    /**
     * Builds explicitly sized and positioned params. START|TOP gravity makes x and y offsets from
     * the top-left corner, and FLAG_NOT_FOCUSABLE lets keys and outside touches go to the windows
     * beneath. The helpers showTip, showLoadingView, showCropResultView and showSpeedViewWithList
     * all use these params.
     */
    public static WindowManager.LayoutParams createPositionedParams(Context context, int width, int height, int x, int y) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        LogUtils.logError("width:" + width + "\t" + height);
        lp.width = width;
        lp.height = height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                lp.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                lp.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        lp.x = x;
        lp.y = y;
        lp.dimAmount = -1.0f;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                ;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.buttonBrightness = 0f;
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return lp;
    }

    /**
     * Removes the language picker before adding the word view. The word view itself is created
     * only if none is showing, so repeated calls keep the original listener.
     */
    public void showWordView(Context context, SpeedTypeView.SpeedTypeListener listener) {
        WindowManager wm = getWindowManager(context);
        hideTranslateView(context);
        if (wordView == null) {
            wordView = new SpeedTypeView(context, listener);
            wm.addView(wordView, createCenterParams(context));
        }
    }

    /**
     * Shown once; later calls are ignored until hideOptionsView clears the field, even if they
     * pass a different type or listener.
     */
    public void showOptionsView(Context context, int type, TranslationSettingView.SettingListener listener) {
        WindowManager wm = getWindowManager(context);
        if (optionsView == null) {
            optionsView = new TranslationSettingView(context, type, listener);
            wm.addView(optionsView, createCenterParams(context));
        }
    }

    /**
     * Same show-once rule as the options view. The close listener is handed to the view, and
     * removal still goes through hideGuideView.
     */
    public void showGuideView(Context context, int type, SpeechSettingView.CloseListener closeListener) {
        WindowManager wm = getWindowManager(context);
        if (guideView == null) {
            guideView = new SpeechSettingView(context, type, closeListener);
            wm.addView(guideView, createCenterParams(context));
        }
    }

    /**
     * Single-result entry point; the view starts without a prior list.
     */
    public void showSpeedView(Context context, SpeedResultVO speedResultVO, long duration) {
        showSpeedViewWithList(context, speedResultVO, duration, null);
    }

    /**
     * Creates the speed overlay on the first call; later calls only push a new result into the
     * existing view. Position and size are stored as fractions of the real display, so they carry
     * across resolutions and orientation changes.
     */
    public void showSpeedViewWithList(final Context context, SpeedResultVO speedResultVO, long duration, List<SpeedResultVO> list) {
        final WindowManager wm = getWindowManager(context);
        if (speedView == null) {
            // getRealSize reports the full physical display, including areas covered by system
            // bars, and every stored ratio is relative to it.
            Display defaultDisplay = wm.getDefaultDisplay();
            Point outSize = new Point();
            defaultDisplay.getRealSize(outSize);
            int screenWidth = outSize.x;
            int screenHeight = outSize.y;
            float resultXPercent = MmkvStore.getInstance(context).getFloat(AppConstants.newResultXPosition, CropDefaults.MARGIN_SMALL);
            float resultYPercent = MmkvStore.getInstance(context).getFloat(AppConstants.newResultYPosition, CropDefaults.RATIO_MEDIUM);
            float resultWidthPercent = MmkvStore.getInstance(context).getFloat(AppConstants.newSpeedResultWidth, CropDefaults.RATIO_HIGH);
            float resultHeightPercent = MmkvStore.getInstance(context).getFloat(AppConstants.newSpeedResultHeight, CropDefaults.RATIO_LOW);
            // Example: saved fractions 0.05 and 0.5 on a 1080 by 2400 display give an origin of
            // 54, 1200.
            final int resultSaveX = (int) (resultXPercent * screenWidth);
            int resultSaveY = (int) (resultYPercent * screenHeight);
            speedWidth = (int) (resultWidthPercent * screenWidth);
            speedHeight = (int) (resultHeightPercent * screenHeight);
            // maxRecordW and maxRecordH cap the first enlarge stage, while minWidth and minHeight
            // are the floors used by shrinking and at creation.
            final int maxRecordH = (int) (CropDefaults.RATIO_LOW * screenHeight);
            final int maxRecordW = (int) (CropDefaults.RATIO_HIGH * screenWidth);
            final int minWidth = (int) (screenWidth * CropDefaults.RATIO_SMALL);
            final int minHeight = (int) (screenHeight * CropDefaults.MARGIN_MIN);
            LogUtils.logError("resultSaveX:" + resultSaveX + "\tresultSaveY:" + resultSaveY);
            // A stored size below the floor is raised to the minimum, and the minimum ratio is
            // written back so the next creation starts from it.
            if(speedWidth<minWidth){
                speedWidth = minWidth;
                MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidth, CropDefaults.RATIO_SMALL);
            }
            if(speedHeight<minHeight){
                speedHeight = minHeight;
                MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeight, CropDefaults.MARGIN_MIN);
            }
            LogUtils.logError("mSpeedWidth:" + speedWidth + "\tresultSaveX:" + resultSaveX +
                    "\tmSpeedHeight:" + speedHeight + "\tresultSaveY:" + resultSaveY + "\tscreenHeight:" + screenHeight);
            WindowManager.LayoutParams layoutParams = createPositionedParams(context, speedWidth,
                    speedHeight, resultSaveX, resultSaveY);
            final WindowManager.LayoutParams speedParams = layoutParams;
            // Resize callbacks from the speed view. They change speedParams, which is the same
            // object the window was added with, then push the change through updateViewLayout and
            // save the new ratios.
            SpeedView.SpeedListener2 limitListener = new SpeedView.SpeedListener2() {
                @Override
                public void onEnlarge() {
                    // 当前位置和大小
                    int x = speedParams.x;
                    int y = speedParams.y;
                    int w = speedWidth;
                    int h = speedHeight;

                    // 标记是否已变化
                    boolean changed = false;

                    // 1. 横向放大
                    if (speedWidth < maxRecordW) {
                        int addW = (int) (speedWidth * 0.1);
                        int newW = w + addW;

                        if (newW >= maxRecordW) {
                            // 直接设为最大，x向左挪以保持居中
                            int diff = maxRecordW - w;
                            x -= diff / 2;
                            w = maxRecordW;
                        } else {
                            x -= addW / 2;
                            w = newW;
                        }

                        // 防止移出屏幕
                        if (x < 0) x = 0;

                        changed = true;
                    }

                    // 2. 纵向放大
                    if (speedHeight < maxRecordH) {
                        int addH = (int) (speedHeight * 0.1);
                        int newH = h + addH;

                        if (newH >= maxRecordH) {
                            // 直接设为最大，y向上挪以保持居中
                            int diff = maxRecordH - h;
                            y -= diff / 2;
                            h = maxRecordH;
                        } else {
                            y -= addH / 2;
                            h = newH;
                        }

                        // 防止移出屏幕
                        if (y < 0) y = 0;

                        changed = true;
                    }

                    // 3. 如果宽度和高度都达到上限了，继续放大整个窗口
                    if (!changed) {
                        if (w < screenWidth) {
                            int addW = (int) (speedWidth * 0.1);
                            w += addW;
                            if (w >= screenWidth) {
                                w = screenWidth;
                                x = 0;
                            } else {
                                x -= addW / 2;
                                if (x < 0) x = 0;
                            }
                            speedParams.x = x;
                            speedParams.width = w;
                            speedWidth = w;
                            if (speedView != null) {
                                wm.updateViewLayout(speedView, speedParams);
                            }
                        } else {
                            int addH = (int) (speedHeight * 0.1);
                            int newH = h + addH;

                            if (newH >= screenHeight) {
                                int diff = screenHeight - h;
                                y -= diff / 2;
                                h = screenHeight;
                            } else {
                                y -= addH / 2;
                                h = newH;
                            }

                            // 防止移出屏幕
                            if (y < 0) y = 0;
                        }
                    }
                    // 边界检查，防止窗口溢出屏幕
                    if (x + w > screenWidth) x = screenWidth - w;
                    if (y + h > screenHeight) y = screenHeight - h;

                    // 应用更新
                    speedParams.x = x;
                    speedParams.y = y;
                    speedParams.width = w;
                    speedParams.height = h;

                    // 保存最新值
                    speedWidth = w;
                    speedHeight = h;

                    // 更新视图
                    if (speedView != null) {
                        wm.updateViewLayout(speedView, speedParams);
                    }
                    // The display size is read again before saving, so the stored ratios follow
                    // the current display. These locals shadow the sizes captured when the view
                    // was created.
                    Display defaultDisplay = wm.getDefaultDisplay();
                    Point outSize = new Point();
                    defaultDisplay.getRealSize(outSize);
                    int screenWidth = outSize.x;
                    int screenHeight = outSize.y;
                    MmkvStore.getInstance(context).putFloat(AppConstants.newResultXPosition, speedParams.x * 1.0f / screenWidth);
                    MmkvStore.getInstance(context).putFloat(AppConstants.newResultYPosition, speedParams.y * 1.0f / screenHeight);
                    MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidth, speedParams.width * 1.0f / screenWidth);
                    MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeight, speedParams.height * 1.0f / screenHeight);
                    LogUtils.logError("mSpeedWidth:" + speedWidth
                            + "\tresultSaveX:" + speedParams.x
                            + "\tmSpeedHeight:" + speedHeight
                            + "\tresultSaveY:" + speedParams.y
                            + "\tscreenHeight:" + screenHeight);
                }

                @Override
                public void onShrink() {
                    // Shrinking works on height alone while it is above the record limit. After
                    // that, each call shrinks width and height together by 10%, moving the origin
                    // forward by half the cut to keep the box centred. Example: width 600,
                    // minWidth 300: subW 60 gives 540 and x moves right 30.
                    int x = speedParams.x;
                    int y = speedParams.y;
                    int w = speedWidth;
                    int h = speedHeight;
                    // 1. 优先缩小纵向
                    if (h > maxRecordH) {
                        int addH = (int) (speedHeight * 0.1);
                        int newH = h - addH;

                        // At the floor, the origin moves by half of the remaining difference so
                        // that the centre still holds.
                        if (newH <= minHeight) {
                            newH = minHeight;
                            y += (h - minHeight) / 2;
                        } else {
                            y += addH / 2;
                        }

                        speedParams.y = y;
                        speedParams.height = newH;
                        speedHeight = newH;
                        if (speedView != null) {
                            wm.updateViewLayout(speedView, speedParams);
                        }
                    } else {
                        // 2. 再缩放横向
                        int subW = (int) (speedWidth * 0.1);
                        int newW = w - subW;

                        if (newW <= minWidth) {
                            newW = minWidth;
                            x += (w - minWidth) / 2;
                        } else {
                            x += subW / 2;
                        }

                        // 同时也要检查纵向
                        int subH = (int) (speedHeight * 0.1);
                        int newH = h - subH;

                        if (newH <= minHeight) {
                            newH = minHeight;
                            y += (h - minHeight) / 2;
                        } else {
                            y += subH / 2;
                        }

                        // 更新实际位置和尺寸
                        speedParams.x = x;
                        speedParams.y = y;
                        speedParams.width = newW;
                        speedParams.height = newH;
                        speedWidth = newW;
                        speedHeight = newH;
                        if (speedView != null) {
                            wm.updateViewLayout(speedView, speedParams);
                        }
                    }
                    // Ratios here are computed with the display size captured when the view was
                    // created, not a fresh reading.
                    MmkvStore.getInstance(context).putFloat(AppConstants.newResultXPosition, speedParams.x * 1.0f / screenWidth);
                    MmkvStore.getInstance(context).putFloat(AppConstants.newResultYPosition, speedParams.y * 1.0f / screenHeight);
                    MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidth, speedParams.width * 1.0f / screenWidth);
                    MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeight, speedParams.height * 1.0f / screenHeight);
                    LogUtils.logError("mSpeedWidth:" + speedWidth
                            + "\tresultSaveX:" + speedParams.x
                            + "\tmSpeedHeight:" + speedHeight
                            + "\tresultSaveY:" + speedParams.y
                            + "\tscreenHeight:" + screenHeight);
                }

                @Override
                public void onClose() {
                    // 如果有菜单则移除菜单，否则显示默认菜单
                    if (menuView != null) {
                        wm.removeView(menuView);
                        menuView = null;
                    } else {
                        showMenu(context, CropDefaults.MODE_DEFAULT);
                    }
                }
            };
            // The window is added with layoutParams, which is the same object as speedParams, so
            // resize callbacks and drags both change one set of params.
            speedView = new SpeedView(context, speedResultVO, list, duration, limitListener);
            wm.addView(speedView, layoutParams);
            final int screenWidthF = screenWidth;
            speedView.setOnTouchListener(new View.OnTouchListener() {

                private float downRawX;
                private float downRawY;
                private int startX;
                private int startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Drag handler. Unlike the crop result drag, both axes are clamped using the
                    // live speedWidth and speedHeight, so the window always stays fully on screen.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = layoutParams.x;
                            startY = layoutParams.y;
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            int moveX = (int) (event.getRawX() - downRawX);
                            int moveY = (int) (event.getRawY() - downRawY);
                            int newY = startY + moveY;
                            int newX = startX + moveX;
                            if (newY < 0) newY = 0;
                            // Example: screenHeight 2400, speedHeight 600, dragged to Y 2000. The
                            // bottom would be at 2600, so Y becomes 1800.
                            if (newY + speedHeight > screenHeight) newY = screenHeight - speedHeight;
                            if (newX < 0) newX = 0;
                            if (newX + speedWidth > screenWidthF) newX = screenWidthF - speedWidth;
                            layoutParams.x = newX;
                            layoutParams.y = newY;
                            if (speedView != null) {
                                wm.updateViewLayout(speedView, layoutParams);
                            }
                            return true;
                        // Saves position and size as ratios when the finger lifts. Example: x 108
                        // on a 1080-pixel-wide display is stored as 0.1.
                        case MotionEvent.ACTION_UP:
                            //存储新的坐标位置
                            MmkvStore.getInstance(context).putFloat(AppConstants.newResultXPosition, layoutParams.x * 1.0f / screenWidthF);
                            MmkvStore.getInstance(context).putFloat(AppConstants.newResultYPosition, layoutParams.y * 1.0f / screenHeight);
                            MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultWidth, layoutParams.width * 1.0f / screenWidthF);
                            MmkvStore.getInstance(context).putFloat(AppConstants.newSpeedResultHeight, layoutParams.height * 1.0f / screenHeight);
                            LogUtils.logError("mSpeedWidth:" + speedWidth +
                                    "\tresultSaveX:" + layoutParams.x +
                                    "\tmSpeedHeight:" + speedHeight +
                                    "\tresultSaveY:" + layoutParams.y +
                                    "\tscreenHeight:" + screenHeight);
                            return true;
                    }
                    return false;
                }
            });
        } else {
            // The view already exists, so only the new result is passed in; position and size stay
            // unchanged.
            speedView.setResultList(speedResultVO);
        }
    }

    /**
     * Added only when no menu is showing, using the bottom-anchored full-screen params. The menu's
     * own close event removes it through hideMenu.
     */
    public void showMenu(Context context, int event) {
        final WindowManager wm = getWindowManager(context);
        if (menuView == null) {
            MenuView.MenuListener listener = new MenuView.MenuListener() {
                @Override
                public void onClose() {
                    onMenuCloseRequested(context);
                }
            };
            menuView = new MenuView(context, event, listener);
            wm.addView(menuView, createBottomParams(context));
        }
    }

    /**
     * Callback contract with separate show, hide and close events.
     */
    public interface FloatListener {
        void onShow();

        void onHide();

        void onClose();
    }
}
