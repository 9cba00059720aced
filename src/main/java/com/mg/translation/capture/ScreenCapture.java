/*
 * Mirrors the screen through a MediaProjection into a virtual display backed by an ImageReader,
 * crops each frame and delivers the bitmap through a main-looper handler to the CaptureCallback.
 * startCapture opens the display in RGBA_8888. If reading a frame throws
 * UnsupportedOperationException, MSG_FALLBACK stops it and reopens it in RGBX_8888, using a crop
 * recomputed by ActivityRouter.computeCropArea. Without throttling, frames less than 100 ms apart
 * are dropped. When the app component enables throttling, bursts are coalesced so only the newest
 * pending frame is sent. stopVirtual releases the display, reader and pending messages and resets
 * the retry and fallback flags, and the shared capturing flag blocks new starts until stopVirtual
 * or the fallback clears it.
 */
package com.mg.translation.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.BaseApplication;
import com.mg.base.LogUtils;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.ToastUtil;
import com.mg.translation.ocr.vo.CropVO;
import com.mg.translation.utils.ActivityRouter;
import com.mg.translation.utils.AppConstants;

import java.nio.ByteBuffer;

/**
 * 屏幕捕获实现的辅助类。它使用 MediaProjection 和 ImageReader，
 * 然后返回一个Bitmap并将其传递给回调接口。
 */
public class ScreenCapture {

    private final Context context;
    private final Intent projectionIntent;
    private final int resultCode;
    /**
     * Read once in the constructor; after a first frame has been delivered, it routes frames to
     * the coalescing path in CaptureImageListener.
     */
    private final boolean enabled;


    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private WindowManager windowManager;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;
    /**
     * Allows one rebuild of the projection after startVirtual fails; stopVirtual resets it.
     */
    private boolean retrying;
    /**
     * Set when the RGBX fallback is scheduled, so a later UnsupportedOperationException does not
     * schedule it again until stopVirtual resets it.
     */
    private boolean fallbackSent;

    private CaptureCallback callback;
    /**
     * Set as soon as a frame arrives and cleared only by the fallback or stopVirtual. While it is
     * true, startVirtual returns at once, and the projection's onStop posts a connection error
     * event.
     */
    private boolean capturing;
    private CaptureImageListener imageListener;


    /**
     * MSG_FRAME carries a cropped bitmap in obj; MSG_FALLBACK restarts capture in another pixel
     * format.
     */
    private final int MSG_FRAME = 10001;
    private final int MSG_FALLBACK = 10002;
    /**
     * This handler is also passed to the ImageReader, the projection callback and the virtual
     * display, so frame processing and delivery all run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_FRAME:
                    // Any obj that is not a Bitmap reaches the callback as null.
                    Bitmap out = msg.obj instanceof Bitmap ? (Bitmap) msg.obj : null;

                    if (callback != null) {
                        callback.onResult(out, null);
                    }
                    break;
                case MSG_FALLBACK:
                    // capturing must be cleared before startVirtual below, which would otherwise
                    // return at once. stopVirtual resets fallbackSent, so the flag is set again
                    // after it.
                    capturing = false;
                    stopVirtual();
                    fallbackSent = true;
                    CropVO vo = ActivityRouter.computeCropArea(context);
                    int cropX = vo.getCropX();
                    int cropY = vo.getCropY();
                    int cropWidth = vo.getCropWidth();
                    int cropHeight = vo.getCropHeight();

                    startVirtual(PixelFormat.RGBX_8888, cropX, cropY, cropWidth, cropHeight);


                    break;

            }
        }
    };

    /**
     * Reloads the crop rectangle into the current listener so later frames use it without
     * rebuilding the display; it does nothing before the first start.
     */
    public void refreshCrop() {
        if (imageListener != null) {
            imageListener.loadCrop();
        }
    }

    private class CaptureImageListener implements ImageReader.OnImageAvailableListener {
        /**
         * Time of the last frame sent on the unthrottled path, compared with minIntervalMs to drop
         * frames that arrive too soon.
         */
        private long lastCaptureTime;
        private int minIntervalMs = 100; // 最小捕获间隔
        /**
         * Start of the current coalescing window, or 0 when no window is open.
         */
        private long throttleStart;
        private int throttleWindowMs = 300; // 限制时长
        // 最近一次裁剪得到的帧
        private Bitmap lastBitmap;

        /**
         * The constructor or loadCrop sets these, and each frame clamps copies of them to the
         * bitmap bounds.
         */
        private int cropX;
        private int cropY;
        private int cropWidth;
        private int cropHeight;

        public void loadCrop() {
            CropVO vo = ActivityRouter.computeCropArea(context);
            cropX = vo.getCropX();
            cropY = vo.getCropY();
            cropWidth = vo.getCropWidth();
            cropHeight = vo.getCropHeight();
        }

        private CaptureImageListener(int cropX, int cropY, int cropWidth, int cropHeight) {
            this.cropX = cropX;
            this.cropY = cropY;
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = null;

            try {
                capturing = true;
                // 获取 Image 对象
                image = reader.acquireLatestImage();
                if (image != null) {
                    int width = image.getWidth();
                    int height = image.getHeight();

                    // 获取 Image 数据
                    Image.Plane[] planes = image.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Example: a width of 1080 with pixelStride 4 and rowStride 4352 gives
                    // rowPadding 32 bytes, so the bitmap is 1088 pixels wide to match the buffer's
                    // row layout, and the crop below keeps only the wanted area.
                    int rowPadding = rowStride - pixelStride * width;

                    // 创建 Bitmap
                    Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);

                    // 确保裁剪区域不越出图片边界
                    int cropX = this.cropX < 0 ? 0 : this.cropX;

                    int cropWidth = this.cropWidth;
                    int cropHeight = this.cropHeight;

                    // Example: bitmap width 1088, cropX 1200, cropWidth 500 moves cropX to 588 and
                    // keeps the width at 500, while cropX 900 keeps x and shrinks the width to
                    // 188.
                    if (bitmap.getWidth() < (cropWidth + cropX)) {
                        if (bitmap.getWidth() < cropX) {
                            cropX = bitmap.getWidth() - cropWidth;
                            cropX = cropX < 0 ? 0 : cropX;
                            if (bitmap.getWidth() < (cropWidth + cropX)) {
                                cropWidth = bitmap.getWidth() - cropX;
                            }
                        } else {
                            cropWidth = bitmap.getWidth() - cropX;
                        }
                    }


                    // The vertical axis is clamped the same way as the horizontal one above.
                    int cropY = this.cropY < 0 ? 0 : this.cropY;

                    if (bitmap.getHeight() < (cropHeight + cropY)) {
                        if (bitmap.getHeight() < cropY) {
                            cropY = bitmap.getHeight() - cropHeight;
                            cropY = cropY < 0 ? 0 : cropY;
                            if (bitmap.getHeight() < (cropHeight + cropY)) {
                                cropHeight = bitmap.getHeight() - cropY;
                            }
                        } else {
                            cropHeight = bitmap.getHeight() - cropY;
                        }
                    }


                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight);


                    long now = System.currentTimeMillis();
                    // Frames after the first are coalesced when throttling is on: each one
                    // replaces the pending MSG_FRAME and is delayed 100 ms, until 300 ms after the
                    // window opened the next frame goes out at once and the window closes.
                    // Example: frames every 60 ms each cancel the previous one, so the frame at
                    // 300 ms is the first one delivered.
                    if (lastBitmap != null && enabled) {
                        //说明需要做节流操作

                        // 只调度延迟窗口中的最新结果。
                        lastBitmap = croppedBitmap;

                        handler.removeMessages(MSG_FRAME);
                        Message msg = handler.obtainMessage(MSG_FRAME);
                        msg.obj = croppedBitmap;
                        if (throttleStart == 0L) {
                            throttleStart = now;
                            handler.sendMessageDelayed(msg, minIntervalMs);
                        } else {
                            long elapsed = now - throttleStart;
                            if (elapsed < throttleWindowMs) {
                                handler.sendMessageDelayed(msg, minIntervalMs);
                            } else {
                                // 超过限制时长，立即发送
                                throttleStart = 0L;
                                handler.sendMessageDelayed(msg, 0);
                            }
                        }

                    } else {
                        // 速率限制：如果距上一帧过近，直接返回
                        if ((now - lastCaptureTime) < minIntervalMs) {
                            // Image 已获取；确保已关闭。
                            image.close();
                            return;
                        }
                        lastCaptureTime = now;

                        lastBitmap = croppedBitmap;
                        Message msg = handler.obtainMessage(MSG_FRAME);
                        msg.obj = croppedBitmap;

                        // Sent without delay. This path handles the first frame and every frame
                        // when throttling is off.
                        handler.sendMessage(msg);
                    }

                    // 关闭 Image 对象
                    image.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (image != null) {
                    image.close();
                }
                // Only an UnsupportedOperationException schedules the single format fallback;
                // other exceptions just drop the frame.
                if (e instanceof UnsupportedOperationException && !fallbackSent) {
                    Message msg = handler.obtainMessage(MSG_FALLBACK);
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Registered on each start. onStop reports a lost projection on the event bus only while
     * capturing is set, and the other two overrides only log.
     */
    public MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            super.onStop();
            if (capturing) {
                LiveEventBus.get(AppConstants.mediaProjectionConnectError).post("");
            }

        }

        @Override
        public void onCapturedContentResize(int width, int height) {
            super.onCapturedContentResize(width, height);
            LogUtils.logError("onCapturedContentResize:onCapturedContentResize:" + width + "\theight:" + height);
        }

        @Override
        public void onCapturedContentVisibilityChanged(boolean isVisible) {
            super.onCapturedContentVisibilityChanged(isVisible);
            LogUtils.logError("onCapturedContentVisibilityChanged:onCapturedContentVisibilityChanged:" + isVisible);
        }
    };

    public ScreenCapture(Context context, Intent projectionIntent, int resultCode) {

        this.projectionIntent = projectionIntent;
        this.resultCode = resultCode;
        this.context = context;
        enabled = BaseApplication.getInstance().getComponent().isThrottleCapture();

        // If the projection cannot be obtained, a toast is shown and mediaProjection stays null,
        // which startVirtual later reports through onError.
        try {

            projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mediaProjection = projectionManager.getMediaProjection(resultCode, projectionIntent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("错误:" + e.getMessage());
            ToastUtil.showMessage(context, "mediaProjection_error");
        }

    }

    private void startVirtual(int imageFormat, int cropX, int cropY, int cropWidth, int cropHeight) {
        LogUtils.logError("startVirtual：" + capturing);

        if (mediaProjection == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        // While a capture is running, a repeated start returns here instead of building a second
        // display and reader.
        if (capturing) {
            LogUtils.logError(" startVirtual  正在获取 图片");
            return;
        }

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int density = metrics.densityDpi;

            // The reader and display cover the full screen size; cropping is applied to each frame
            // afterwards, not to the display.
            int width = ScreenUtils.getScreenWidth(context);
            int height = ScreenUtils.getScreenHeight(context);

            if (imageReader != null) {
                imageReader.close();
            }
            // acquireLatestImage needs room for at least two images, so the reader keeps a queue
            // of 2 and the listener can skip an older frame.
            imageReader = ImageReader.newInstance(width, height, imageFormat, 2);
            imageListener = new CaptureImageListener(cropX, cropY, cropWidth, cropHeight);
            imageReader.setOnImageAvailableListener(imageListener, handler);
            // The callback is registered before createVirtualDisplay, which Android 14 and later
            // require of a projection.
            mediaProjection.registerCallback(projectionCallback, handler);
            virtualDisplay = mediaProjection.createVirtualDisplay("capture_screen", width, height, density, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, handler);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("出现问题了：" + capturing);
            // On the first failure, the projection is rebuilt from the saved result code and
            // intent and capture restarts through startCapture. A further failure before
            // stopVirtual resets retrying sends the callback a null bitmap.
            if (!retrying) {
                retrying = true;
                try {
                    projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    mediaProjection = projectionManager.getMediaProjection(resultCode, projectionIntent);
                    mediaProjection.registerCallback(projectionCallback, handler);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mediaProjection = null;
                }
                startCapture(cropX, cropY, cropWidth, cropHeight);
            } else {
                LogUtils.logError("出现问题了222：" + capturing);
                if (callback != null) {

                    callback.onResult(null, null);
                }
            }
        }
    }

    public void setCallback(CaptureCallback callback) {
        this.callback = callback;
    }

    public void startCapture(int cropX, int cropY, int cropWidth, int cropHeight) {
        startVirtual(PixelFormat.RGBA_8888, cropX, cropY, cropWidth, cropHeight);
    }


    /**
     * Releases the display, then the projection, then the reader with its listener detached, and
     * finally removes queued messages, so no pending frame or fallback reaches the callback after
     * this returns.
     */
    public void stopVirtual() {

        LogUtils.logError("====stopVirtual===");

        try {
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }

            if (mediaProjection != null) {
                // MediaProjection.stop is called only on API 34 and above. A stopped projection
                // makes no new display, so it is dropped and the next start reports onError.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    mediaProjection.stop();
                }
                mediaProjection.unregisterCallback(projectionCallback);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    mediaProjection = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resetting these lets the next start retry once and fall back once again.
        retrying = false;
        fallbackSent = false;
        if (imageReader != null) {
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
        }
        handler.removeCallbacksAndMessages(null);


        capturing = false;
    }


    /**
     * 截图结果回调接口
     */
    public interface CaptureCallback {
        /**
         * path is null in every call this class makes, and bitmap is null when capture fails after
         * the retry or the message held no Bitmap.
         */
        void onResult(Bitmap bitmap, String path);

        void onError();
    }
}
