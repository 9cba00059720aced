/*
 * A transient full-screen activity that walks the user through the overlay and screen-capture
 * permissions, then starts one translation service and finishes itself. onCreate reads the mode
 * and the from-service flag, then calls checkPermissionsAndStart. If the overlay permission is
 * missing, an explanation dialog leads to the system settings screen, and onOverlayResult or
 * onActivityResult re-enters checkPermissionsAndStart. The screen-capture path shows an
 * explanation dialog or goes straight to the system prompt, and onProjectionResult passes the
 * grant to startCaptureService. Each refusal, cancel or caught exception shows a toast and
 * finishes the activity.
 */
package com.mg.translation.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;
import com.mg.base.RomUtils;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.service.CaptureService;
import com.mg.translation.service.MicrophoneSpeedVoiceService;
import com.mg.translation.service.SpeedVoiceService;
import com.mg.translation.utils.CropDefaults;
import com.mg.translation.utils.PermissionDialog;
import com.mg.translation.utils.ScreenPermissionDialog;

public class TranslationActivity extends AppCompatActivity {
    /**
     * Code handed to requestOverlayPermission and AppHelper.openVivoPermissionSettings, and
     * matched in onActivityResult.
     */
    private static final int OVERLAY_REQUEST_CODE = 1000;
    /**
     * Set from the PARAMETER_TYPE_STR extra in onCreate. MODE_NONE selects CaptureService; any
     * other value selects a voice service.
     */
    private int captureType = CropDefaults.MODE_NONE;
    private MediaProjectionManager projectionManager;

    private PermissionDialog overlayDialog;
    private ScreenPermissionDialog permissionDialog;

    /**
     * Read in onCreate and passed unchanged to the started service as PARAMETER_FROM_SERVICE_KEY.
     */
    private boolean fromService;

    /**
     * These are set by a dialog's open button before the dialog is dismissed. That lets the
     * dismiss listener tell the open button apart from a refusal.
     */
    private boolean overlayConfirmed;
    private boolean permissionConfirmed;

    /**
     * Used to defer starting the foreground service until the current main-thread callback has
     * returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> projectionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onProjectionResult
            );
    ActivityResultLauncher<Intent> overlayLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onOverlayResult
            );

    /**
     * Handles the system screen-capture consent. On API 34 and above, a missing
     * FOREGROUND_SERVICE_MEDIA_PROJECTION grant is reported as 9904 and ends the flow. Any result
     * other than RESULT_OK also ends with a toast and finish.
     */
    private void onProjectionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // 检查 Android 14 前台服务权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (ContextCompat.checkSelfPermission(this,
                        "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")
                        != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.logError("PERMISSION_DENIED");
                    ErrorReporter.getInstance().reportWithMessage(getApplicationContext(), 9904, "error: PERMISSION_DENIED");
                    Toast.makeText(this, R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            // A stored permisson_error flag only adds a 9903 report; the service is still started
            // afterwards.
            if (MmkvStore.getInstance(getApplicationContext()).getBoolean("permisson_error", false)) {
                ErrorReporter.getInstance().reportWithMessage(getApplicationContext(), 9903, "state: state");
            }
            // Forwards the RESULT_OK code and the consent Intent, which become the service's
            // projection extras.
            startCaptureService(result.getData(), result.getResultCode());
        } else {
            Toast.makeText(this, R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Clears the requesting flag set in requestOverlayPermission. The result code is ignored; only
     * the actual permission state decides. On success the whole check runs again, so the
     * screen-capture step follows.
     */
    private void onOverlayResult(ActivityResult result) {
        BaseApplication.getInstance().getComponent().setPermissionRequesting(false);
        if (!canDrawOverlays(getApplicationContext())) {
            Toast.makeText(this, R.string.translation_load_float_permission_error_str, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            checkPermissionsAndStart();
        }
    }

    /**
     * startForegroundService needs API 26; it is reached only through the API 26+ branch of
     * startCaptureService.
     */
    private void startServiceAndFinish(Intent intent) {
        startForegroundService(intent);
        finish();
    }

    /**
     * 检测是否开启悬浮窗权限
     *
     * @param context 上下文
     * @return true 开启  false 未开启
     */
    public boolean canDrawOverlays(Context context) {
        // Below API 26 on ROMs detected as old, AppHelper's float-window mode decides, and 0
        // counts as allowed. All other devices use Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && RomUtils.Detector.isOldRom()) {
            return AppHelper.getFloatWindowMode(context) == 0;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * 用于请求悬浮窗权限
     *
     * @param activity      页面
     * @param code          请求返回码
     * @param tips          提示信息
     */
    public void requestOverlayPermission(final Activity activity, int code, String tips) {

        // Android 8.0 以下的 Vivo 机型先尝试打开专用的权限设置页
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && RomUtils.isVivo()){
            // If the vivo page opens, this returns early. The requesting flag stays unset and
            // overlayLauncher is not used.
            if (AppHelper.openVivoPermissionSettings(activity, code)) {
                return;
            }
        }

        try {
            // The requesting flag is set here and reset if the launch throws.
            BaseApplication.getInstance().getComponent().setPermissionRequesting(true);
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package: URI opens the settings screen at this app's own entry.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // The launch always goes through this activity's overlayLauncher, whatever activity is
            // passed. If it throws, the tips toast is shown and the activity finishes.
            overlayLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            BaseApplication.getInstance().getComponent().setPermissionRequesting(false);
            Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Explains the overlay permission before sending the user to system settings. A dismissal
     * caused by close, or any way other than the open button, shows a toast and ends the activity.
     */
    public void showOverlayDialog() {
        overlayDialog = new PermissionDialog(this, R.style.dialogActivityStyle);
        overlayDialog.show();
        overlayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //判断是否对悬浮框点击打开了
                if (overlayConfirmed) {
                    return;
                }
                Toast.makeText(TranslationActivity.this,
                        R.string.translation_load_float_permission_error_str, Toast.LENGTH_SHORT).show();
                finish();

            }
        });
        overlayDialog.setListener(new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onOpen() {
                // This is set before dismiss() so the dismiss listener returns early instead of
                // finishing the activity.
                overlayConfirmed = true;
                requestOverlayPermission(TranslationActivity.this, OVERLAY_REQUEST_CODE, getString(R.string.float_permission_error_tips_str));
                overlayDialog.dismiss();
            }

            @Override
            public void close() {
                overlayDialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as showOverlayDialog, for screen capture. Touching outside the dialog cancels
     * it, which the dismiss listener treats as a refusal.
     */
    public void showPermissionDialog() {
        permissionDialog = new ScreenPermissionDialog(this, R.style.dialogActivityStyle);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //判断是否点击了开启
                if (permissionConfirmed) return;
                Toast.makeText(TranslationActivity.this,
                        R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        permissionDialog.setListener(new ScreenPermissionDialog.ScreenPermissionListener() {
            @Override
            public void onOpen() {
                // This is set before dismiss() so the dismiss listener does not finish the
                // activity while the capture request is pending.
                permissionConfirmed = true;
                permissionDialog.dismiss();
                requestScreenCapture();
            }

            @Override
            public void close() {
                permissionDialog.dismiss();
            }
        });
    }

    /**
     * Failure in either the service lookup or the launch ends with the generic permission toast
     * and finish.
     */
    public void requestScreenCapture() {
        try {
            projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent intent = projectionManager.createScreenCaptureIntent();
            projectionLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.translation_load_permission_error_str,
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    /**
     * With MODE_NONE this starts CaptureService. Otherwise a source value of 2 (the default)
     * selects SpeedVoiceService, and any other value, such as 1, the microphone service.
     * The microphone path from checkPermissionsAndStart passes null and 0, so no projection result
     * is forwarded.
     */
    public void startCaptureService(Intent userCaptureIntent, int mResultCode) {
        // 创建启动服务的Intent
        Intent serviceIntent;
        if (captureType == CropDefaults.MODE_NONE) {
            serviceIntent = new Intent(this, CaptureService.class);
        } else {
            if (MmkvStore.getInstance(getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2) != 2) {
                serviceIntent = new Intent(this, MicrophoneSpeedVoiceService.class);
            } else {
                serviceIntent = new Intent(this, SpeedVoiceService.class);
            }
        }
        // 传递MediaProjection的请求结果
        serviceIntent.putExtra("PARAMETER_MEDIAPROJECTION_CODE_STR", mResultCode);
        serviceIntent.putExtra("PARAMETER_MEDIAPROJECTION_DATA_STR", userCaptureIntent);
        serviceIntent.putExtra("PARAMETER_FROM_SERVICE_KEY", fromService);

        // 按系统版本启动服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+ 以前台服务启动
            mainHandler.post(() -> startServiceAndFinish(serviceIntent));

        } else {
            // Below API 26 the service is started as a plain service. The activity finishes right
            // away in both branches.
            startService(serviceIntent);
            finish();
        }
    }

    /**
     * The screen-capture prompt is skipped only for MODE_DEFAULT with a microphone source (any
     * value but 2). Every other mode asks for projection.
     */
    public void checkPermissionsAndStart() {
        // The checks run in this order: overlay permission, then the microphone shortcut, then the
        // screen-capture explanation or request. For example, MODE_DEFAULT with SPEED_SOURCE_VALUE
        // 1 goes straight to MicrophoneSpeedVoiceService.
        if (canDrawOverlays(getApplicationContext())) {
            if (captureType == CropDefaults.MODE_DEFAULT) {
                if (MmkvStore.getInstance(getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2) != 2) {
                    startCaptureService(null,0);
                    return;
                }
            }
            // The explanation comes first unless it was already shown.
            if (MmkvStore.getInstance(getApplicationContext()).getBoolean("is_show_screen_permission", false)) {
                requestScreenCapture();
            } else {
                showPermissionDialog();
            }

        } else {
            showOverlayDialog();
        }
    }
    /**
     * Stops CaptureService and SpeedVoiceService; stopService on a service that is not running
     * just returns false.
     */
    public void stopServices() {
        stopService(new Intent(this, CaptureService.class));
        stopService(new Intent(this, SpeedVoiceService.class));
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OVERLAY_REQUEST_CODE) {
            //判断是否开启了悬浮框
            if (!canDrawOverlays(getApplicationContext())) {
                Toast.makeText(this,
                        R.string.translation_load_float_permission_error_str, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                checkPermissionsAndStart();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set, so the activity shows only the dialogs and toasts.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without extras, the defaults are a non-service launch and MODE_NONE, which means screen
        // capture through CaptureService.
        fromService = getIntent().getBooleanExtra("PARAMETER_FROM_SERVICE_KEY", false);
        captureType = getIntent().getIntExtra("PARAMETER_TYPE_STR", CropDefaults.MODE_NONE);
        checkPermissionsAndStart();
    }
}
