/*
 * Drives the speech translation screen. It shows the source and target languages and the
 * recognition mode from stored preferences, rotates three speed tips every five seconds, and
 * starts or stops the speech translation service from the mic button. onViewCreated must run
 * first, since it builds the tips, fills the labels, wires clicks and subscribes to bus events.
 * After that, a language swap writes preferences and posts events, and the observers re-read
 * preferences to refresh the labels. The recording flag is shared by the mic handler and the icon,
 * and onResume re-derives it from whether the service is running.
 */
package com.daldetro.subtitle.module.speed;

import language.LanguageInfo;

import slide.SpeedItem;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.PreferenceUtil;
import com.mg.translation.TranslationManager;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.speed.base.SpeedFactory;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.mg.yurao.R;
import com.mg.yurao.databinding.RowItemBinding;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.dialog.PayDialog2;
import com.daldetro.subtitle.module.home.PayViewModel;
import com.daldetro.subtitle.module.pop.SpeedSourceDialog;
import com.daldetro.subtitle.module.pop.ConfirmDialog;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;
import com.daldetro.subtitle.utils.SecretPrefs;

import java.util.ArrayList;
import java.util.List;

public class SpeedFragment extends BaseFragment<RowItemBinding> {

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * activity result API requires; the answer arrives in onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            this::onPermissionResult);

    /**
     * Tips shown in rotation, refilled by markDataLoaded and indexed by currentIndex.
     */
    private final List<SpeedItem> speedItems = new ArrayList<>();
    /**
     * Bound to the main looper so the posted runnable can update views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeedSourceDialog progressDialog;
    private int currentIndex = 0;
    /**
     * Set from isSpeedServiceRunning in refreshVoiceState, and cleared directly when the mic stops
     * the service.
     */
    private boolean isRecording;
    private PayViewModel viewModel;

    /**
     * Reschedules itself on every run, so rotation continues until removeCallbacks in onDestroy or
     * markDataLoaded.
     */
    private final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // With three tips and currentIndex starting at 0, successive runs show index 1, 2, 0,
            // 1 and so on.
            currentIndex++;
            if (currentIndex >= speedItems.size()) {
                currentIndex = 0; // 循环回到第一项
            }
            // 更新UI为当前项
            SpeedItem item = speedItems.get(currentIndex);
            binding.arrowImage.setImageResource(item.getIconResId());
            binding.labelText.setText(item.getTitle());
            binding.valueText.setText(item.getDescription());
            // 设定下一次轮播
            handler.postDelayed(this, 5000); // 每5秒轮播
        }
    };
    /**
     * Refreshed on resume and before each start attempt; null means nobody is logged in.
     */
    private PhoneUser user;
    /**
     * Payment dialog from showLoadingDialog, replaced on each call and dismissed in onDestroy.
     */
    private PayDialog2 loadingDialog3;
    /**
     * Confirm dialog from showConfirmDialog, replaced on each call and dismissed in onDestroy.
     */
    private ConfirmDialog alertDialog;

    /**
     * Like the two handlers below, ignores the posted value and re-reads preferences, so any post
     * on the matching bus key refreshes the label.
     */
    private void onSourceLanguageChanged(String value) {
        updateSourceLabel();
    }

    private void onTranslateLanguageChanged(String value) {
        updateTargetLabel();
    }

    private void onVoiceModeChanged(String value) {
        updateModeLabel();
    }

    /**
     * The event value is ignored. The recording state is re-derived from whether the speech service
     * is running.
     */
    private void onRecordingChanged(Boolean value) {
        refreshVoiceState();
    }

    private void onSourceClick(View view) {
        showTipPopup(true, 1);
    }

    private void onTranslateClick(View view) {
        showTipPopup(false, 1);
    }

    /**
     * Opens the tip dialog through showProgress, replacing any one already shown.
     */
    private void onTipClick(View view) {
        showProgress(requireContext().getString(R.string.showTip));
    }

    /**
     * Swaps source and target by exchanging the two stored language keys, then posts on both bus
     * keys so both labels refresh.
     */
    private void onSwapClick(View view) {
        String sourceCountryCode =
            PreferenceUtil.getInstance(requireContext().getApplicationContext())
                .getString("speed_source_country_language", null);
        LanguageInfo leftLang =
            TranslationManager.getInstance(requireContext().getApplicationContext())
                .getSpeedLanguageVo(sourceCountryCode, true);
        String translateCountryCode =
            PreferenceUtil.getInstance(requireContext().getApplicationContext())
                .getString("speed_translate_country_language", null);
        LanguageInfo rightLang =
            TranslationManager.getInstance(requireContext().getApplicationContext())
                .getSpeedLanguageVo(translateCountryCode, true);
        // Some speed engines only accept certain languages as source
        if ((leftLang.getFlag() == 4 || leftLang.getFlag() == 2) &&
                SpeedFactory.createSpeed(requireContext().getApplicationContext(),
                        leftLang.getFlag()).getIndexByLanguage(rightLang.getLanguageKey(), false) == -1) {
            // Reached when the source engine flag is 4 or 2 and that engine's getIndexByLanguage
            // returns -1 for the current target; the toast names the target and nothing is stored.
            Toast.makeText(requireContext(),
                requireContext().getString(R.string.unsupportedLanguage) + " " +
                        requireContext().getString(rightLang.getNameResId()), Toast.LENGTH_SHORT).show();
            return;
        }
        // Both keys were read before either write, so the old target becomes the source and the
        // old source the target without a temporary.
        PreferenceUtil.getInstance(requireContext().getApplicationContext())
            .putString("speed_source_country_language", rightLang.getLanguageKey());
        PreferenceUtil.getInstance(requireContext().getApplicationContext())
            .putString("speed_translate_country_language", leftLang.getLanguageKey());
        // Records each language in history, the new source with true and the new target with
        // false.
        SecretPrefs.getInstance(requireContext()).addHistory(rightLang.getLanguageKey(), true);
        SecretPrefs.getInstance(requireContext()).addHistory(leftLang.getLanguageKey(), false);
        // Both posts carry an empty string because the observers ignore the value and only refresh
        // labels.
        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post("");
        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post("");
    }

    /**
     * Stopping clears the flag and icon at once; starting only runs the start path, and the flag
     * is set later by refreshVoiceState.
     */
    private void onMicClick(View view) {
        if (isRecording) {
            TranslationLauncher.stopTranslationService(requireContext(), CropDefaults.MODE_DEFAULT);
            isRecording = false;
            updateMicIcon();
        } else {
            // Starting needs a logged-in user; without one the login screen opens and nothing
            // starts.
            user = BasicApp.getInstance2().getPhoneUser();
            if (user == null) {
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }
            // Uses the same default of 2 as updateModeLabel; mode 2 below API level 29 shows a
            // dialog with no listener and stops.
            int mode = PreferenceUtil.getInstance(requireContext().getApplicationContext())
                .getInt("SPEED_SOURCE_VALUE", 2);
            if (mode == 2 && Build.VERSION.SDK_INT < 29) {
                showConfirmDialog(requireContext().getString(R.string.loseSpeedSupport),
                    requireContext().getString(R.string.giveUpResolving),
                    requireContext().getString(R.string.cancel), null);
                return;
            }
            startVoiceTranslation();
        }
    }

    /**
     * Takes the RECORD_AUDIO result; on grant it launches the translation activity, since the
     * remaining-time check already passed in startVoiceTranslation.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            TranslationLauncher.startTranslationActivity(requireContext(), CropDefaults.MODE_DEFAULT);
        } else {
            showToastRes(R.string.haveNoRecordingPermission);
        }
    }

    /**
     * Called from the choice dialog when no time remains: a logged-in user gets the payment
     * dialog, otherwise a toast and the login screen.
     */
    private void onLoginRequired() {
        user = BasicApp.getInstance2().getPhoneUser();
        if (user != null) {
            showLoadingDialog();
        } else {
            showToastRes(R.string.Please_login_first);
            startActivity(new Intent(requireContext(), LoginActivity.class));
        }
    }

    public static SpeedFragment newInstance() {
        return new SpeedFragment();
    }

    /**
     * Dismissing the old dialog first keeps at most one tip dialog open.
     */
    private void showProgress(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new SpeedSourceDialog(requireActivity(), R.style.transparentDataDialog);
        progressDialog.show();
        progressDialog.setTitleText(msg);
    }

    /**
     * Observers are bound to the view lifecycle, so they are dropped with the view and re-added by
     * the next onViewCreated.
     */
    public void observeLiveData() {
        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class)
            .observe(getViewLifecycleOwner(), this::onSourceLanguageChanged);

        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class)
            .observe(getViewLifecycleOwner(), this::onTranslateLanguageChanged);

        LiveEventBus.get(AppConstants.speedSourceChange, String.class)
            .observe(getViewLifecycleOwner(), this::onVoiceModeChanged);

        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class)
            .observe(getViewLifecycleOwner(), this::onRecordingChanged);
    }

    public void refreshAllLabels() {
        updateSourceLabel();
        updateTargetLabel();
        updateModeLabel();
    }

    /**
     * Shows the stored source language name, or clears the label when the lookup returns null.
     */
    public void updateSourceLabel() {
        String countryCode = PreferenceUtil.getInstance(requireContext().getApplicationContext())
            .getString("speed_source_country_language", null);
        LanguageInfo language = TranslationManager.getInstance(requireContext().getApplicationContext())
            .getSpeedLanguageVo(countryCode, false);
        if (language != null) {
            binding.detailText.setText(requireContext().getString(language.getNameResId()));
        } else {
            binding.detailText.setText("");
        }
    }

    /**
     * Any stored mode other than 2 shows the high-resolution label; for example, 1 and 3 both show
     * highResolutionMode.
     */
    public void updateModeLabel() {
        int mode = PreferenceUtil.getInstance(requireContext().getApplicationContext())
            .getInt("SPEED_SOURCE_VALUE", 2);
        if (mode == 2) {
            binding.captionText.setText(
                requireContext().getString(R.string.deepResolutionMode));
        } else {
            binding.captionText.setText(requireContext().getString(R.string.highResolutionMode));
        }
    }

    /**
     * Unlike updateSourceLabel, a null lookup leaves the previous text in place.
     */
    public void updateTargetLabel() {
        String countryCode = PreferenceUtil.getInstance(requireContext().getApplicationContext())
            .getString("speed_translate_country_language", null);
        LanguageInfo language = TranslationManager.getInstance(requireContext().getApplicationContext())
            .getSpeedLanguageVo(countryCode, false);
        if (language != null) {
            binding.statusText.setText(requireContext().getString(language.getNameResId()));
        }
    }

    public void bindClicks() {
        binding.rowLayout1.setOnClickListener(this::onSourceClick);
        binding.rowLayout2.setOnClickListener(this::onTranslateClick);
        binding.contentLinear.setOnClickListener(this::onTipClick);
        binding.imageIcon.setOnClickListener(this::onSwapClick);
        binding.badgeImage.setOnClickListener(this::onMicClick);
    }

    /**
     * Stops the tip rotation and dismisses whichever of the three dialogs is still held, so none
     * outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(slideRunnable);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
            loadingDialog3 = null;
        }
    }

    /**
     * Re-reads the user and service state on every resume, so the mic icon matches a service
     * started or stopped elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        user = BasicApp.getInstance2().getPhoneUser();
        refreshVoiceState();
    }

    /**
     * Order matters: the view model, then the tips and rotation, labels, clicks, and finally the
     * bus observers, which need the view lifecycle owner that exists only once the view is
     * created.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel =
            new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(PayViewModel.class);
        markDataLoaded();
        refreshAllLabels();
        bindClicks();
        observeLiveData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed;
    }

    /**
     * Clears before adding so repeated calls do not duplicate tips, and removes pending callbacks
     * before posting so only one rotation loop runs.
     */
    @Override
    public void markDataLoaded() {
        super.markDataLoaded();
        speedItems.clear();
        this.speedItems.add(
            new SpeedItem(R.drawable.ic_fast_moving, this.requireContext().getString(R.string.highSpeed),
                requireContext().getString(R.string.longSpeakingWatchesMore)));
        speedItems.add(
            new SpeedItem(R.drawable.ic_long_time, this.requireContext().getString(R.string.swiftSpeed),
                requireContext().getString(R.string.highSpeedSwiftPrecision)));
        speedItems.add(
            new SpeedItem(R.drawable.ic_normal_speed, this.requireContext().getString(R.string.normalSpeed),
                requireContext().getString(R.string.suitableForStandardSpeech)));
        // 开始轮播
        this.handler.removeCallbacks(this.slideRunnable);
        this.handler.postDelayed(this.slideRunnable, 5000);
    }

    /**
     * Pause icon while recording, start icon otherwise.
     */
    public void updateMicIcon() {
        binding.badgeImage.setImageResource(
            isRecording ? R.drawable.ic_translation_start_pause : R.drawable.ic_translation_start);
    }

    /**
     * Explains the need first; confirming launches the RECORD_AUDIO request, while cancelling does
     * nothing.
     */
    public void requestRecordPermission() {
        showConfirmDialog(
            "为了能够识别声音信息并翻译，我们需要获取录音权限，请授予我们相关权限",
            getString(R.string.giveUpResolving), getString(R.string.cancel),
            new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
                }

                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Replaces any open confirm dialog. An empty center keeps the dialog's own confirm text, an
     * empty cancelText hides the cancel button, and the listener is passed on as given, null
     * included.
     */
    public void showConfirmDialog(String title, String center, String cancelText,
                                  ConfirmDialog.ConfirmListener listener) {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new ConfirmDialog(requireContext(), R.style.CustomAlertDialogStyle);
        alertDialog.show();
        alertDialog.setTitle(title);
        if (!TextUtils.isEmpty(center)) {
            alertDialog.setConfirmText(center);
        }
        if (TextUtils.isEmpty(cancelText)) {
            alertDialog.hideCancelButton();
        } else {
            alertDialog.setCancelText(cancelText);
        }
        alertDialog.setListener(listener);
    }

    /**
     * Replaces the current payment dialog with one built on this fragment's view model store and
     * view lifecycle.
     */
    public void showLoadingDialog() {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
            loadingDialog3 = null;
        }
        loadingDialog3 = new PayDialog2(requireActivity(), getViewModelStore(),
            getViewLifecycleOwner(), getDefaultViewModelProviderFactory(),
            R.style.CustomAlertDialogStyle, true);
        loadingDialog3.show();
    }

    /**
     * Checks in order: remaining time, then microphone permission, then start. With zero or
     * negative time, the choice dialog leads to onLoginRequired; without permission, the rationale
     * dialog appears; otherwise any running service is stopped before the activity launches.
     */
    public void startVoiceTranslation() {
        if (BasicApp.getInstance2()
            .getComponent()
            .getRemainingTime(
                this.requireContext(), false) <= 0L) {
            this.showChoiceDialog(2, () -> {
                this.onLoginRequired();
            });
        } else if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            this.requestRecordPermission();
        } else {
            TranslationLauncher.stopTranslationService(this.requireContext(),
                CropDefaults.MODE_NONE);
            TranslationLauncher.startTranslationActivity(this.requireContext(),
                CropDefaults.MODE_DEFAULT);
        }
    }

    /**
     * The service check sets isRecording, so resume and bus events never rely on the flag that
     * onMicClick set.
     */
    public void refreshVoiceState() {
        isRecording = TranslationLauncher.isSpeedServiceRunning(requireContext());
        updateMicIcon();
    }

}
