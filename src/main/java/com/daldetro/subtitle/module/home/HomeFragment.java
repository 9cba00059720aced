/*
 * Shows the saved OCR source language, target language and translation type, and the capture
 * service's on/off state, with buttons to change each one or open other screens. Each label is
 * rebuilt by reading its key from MmkvStore and resolving it through TranslationManager into a
 * display name. On activity creation it fills the labels, binds clicks, then subscribes to
 * LiveEventBus events so any later change re-runs the matching refresh method. The serviceRunning
 * flag is re-read from the running services on every resume and on each float-view event, and it
 * picks both the service button's label and what a click on that button does.
 */
package com.daldetro.subtitle.module.home;

import language.LanguageInfo;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.AppHelper;
import com.mg.base.MmkvStore;
import com.mg.translation.service.CaptureService;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.mg.translation.TranslationManager;
import com.mg.translation.main.TranslationLauncher;
import com.mg.yurao.databinding.FragmentHomeBinding;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.module.pop.LanguagePickerDialog;
import com.daldetro.subtitle.module.pop.TranslateTypeDialog;
import com.daldetro.subtitle.module.setting.SettingsActivity;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;
import com.daldetro.subtitle.utils.AppSettings;
import com.daldetro.subtitle.utils.LogUtils;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

        /**
         * Last PhoneUser read from BasicApp; reloaded on every resume and on account and login
         * clicks.
         */
        private PhoneUser user;
        private LanguagePickerDialog tipDialog;
        /**
         * At most one type dialog is kept; showProgressDialog replaces it instead of opening a
         * second one.
         */
        private TranslateTypeDialog progressDialog;
        /**
         * Cached copy of whether CaptureService runs; refreshServiceState sets it, the stop branch
         * of the service click clears it, and updateServiceButton reads it.
         */
        private boolean serviceRunning;

        /**
         * Factory used by MainActivity's pager; the fragment takes no arguments.
         */
        public static HomeFragment newInstance() {
            Bundle args = new Bundle();
            HomeFragment fragment = new HomeFragment();
            return fragment;
        }

        /**
         * The payload is ignored and the label is rebuilt from the store, so the new value must
         * already be saved when the event is posted.
         */
        private void onSourceLanguageChanged(String ignored) {
            refreshSourceLanguage();
        }

        private void onTranslateLanguageChanged(String ignored) {
            refreshTranslateLanguage();
        }

        /**
         * The Boolean is ignored and the running service is checked again, so the label follows
         * the real service state.
         */
        private void onServiceSwitchChanged(Boolean enabled) {
            refreshServiceState();
        }

        private void onTranslateTypeChanged(String ignored) {
            refreshTranslateType();
        }

        /**
         * Dismissing the old dialog first means repeated taps on the type button never stack two
         * dialogs.
         */
        private void showProgressDialog() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = new TranslateTypeDialog(requireActivity(), 2131886370);
            progressDialog.show();
        }

        public void observeLiveEvents() {
            // All observers use the view lifecycle owner, so they stop when the view
            // is destroyed and are added again when it is recreated.
            LiveEventBus.get(AppConstants.sourceValueChange, String.class).observe(getViewLifecycleOwner(), this::onSourceLanguageChanged);
            // These two keys are plain strings rather than constants, so publishers must post the
            // exact same text for the observers to fire.
            LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).observe(getViewLifecycleOwner(), this::onTranslateLanguageChanged);
            LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).observe(getViewLifecycleOwner(), this::onServiceSwitchChanged);
            LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).observe(getViewLifecycleOwner(), this::onTranslateTypeChanged);
        }

        /**
         * Service state is left out here because onResume refreshes it.
         */
        public void refreshAll() {
            refreshSourceLanguage();
            refreshTranslateLanguage();
            refreshTranslateType();
        }

        public void refreshSourceLanguage() {
            // A missing key yields null, which is passed on to the OCR language lookup unchanged.
            String languageCode =  MmkvStore.getInstance(requireContext()).getString("source_country_language", null);
            LanguageInfo languageVo = TranslationManager.getInstance(requireContext()).getOcrLanguageVo(languageCode, false);
            if (languageVo != null) {
                binding.sourceLanguageText.setText(requireContext().getString(languageVo.getNameResId()));
            } else {
                binding.sourceLanguageText.setText("");
            }
        }

        public void refreshTranslateLanguage() {
            String target = MmkvStore.getInstance(requireContext()).getString("translate_country_language", null);
            TranslationManager translationManager = TranslationManager.getInstance(requireContext());
            LanguageInfo languageVo = translationManager.getTranslateLanguageVo(target);
            // When the lookup returns null the label keeps whatever text it already had.
            if (languageVo != null) {
                binding.targetLanguageText.setText(requireContext().getString(languageVo.getNameResId()));
            }
        }

        public void refreshTranslateType() {
            TranslationManager translationManager = TranslationManager.getInstance(requireContext().getApplicationContext());
            // Falls back to type code 2 when nothing has been saved yet.
            int typeCode = MmkvStore.getInstance(requireContext()).getInt("translate_type", 2);
            LogUtils.error("=initTranslateType==:" + typeCode);
            TranslateTypeVO translateType = translationManager.getTranslateType(typeCode);
            if (translateType != null) {
                binding.translateTypeText.setText(translateType.getName());
            }
        }

        public void bindClickListeners() {
            // Both language buttons open the same popup, with true for the source button and false
            // for the target button.
            binding.sourceLanguageButton.setOnClickListener(v -> showTipPopup(true, 0));

            binding.targetLanguageButton.setOnClickListener(v -> showTipPopup(false, 0));

            binding.settingsButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), SettingsActivity.class)));

            binding.accountButton.setOnClickListener(v -> {
                user = BasicApp.getInstance2().getPhoneUser();
            });

            binding.loginButton.setOnClickListener(v -> {
                user = BasicApp.getInstance2().getPhoneUser();
                // Only opens the login screen when nobody is signed in; a signed-in user gets no
                // action.
                if (user == null) {
                    startActivity(new Intent(requireContext(), LoginActivity.class));
                }
            });

            binding.serviceButton.setOnClickListener(v -> {
                // Stopping clears the flag at once so the label flips without waiting for the next
                // resume.
                if (serviceRunning) {
                    TranslationLauncher.stopTranslationService(requireActivity(),CropDefaults.MODE_NONE);
                    serviceRunning = false;
                    updateServiceButton();
                    return;
                }
                long t = BasicApp.getInstance2().getComponent().getRemainingTime(requireContext(), true);

                // Starting needs VIP or some remaining time, otherwise the choice dialog is shown
                if (AppSettings.isVip(requireContext()) || t > 0) {
                    // serviceRunning is not set on this path; it changes when the float-view event
                    // arrives or the fragment resumes and refreshServiceState sees the service.
                    TranslationLauncher.stopTranslationService(requireActivity(),CropDefaults.MODE_DEFAULT);
                    TranslationLauncher.startTranslationActivity(requireActivity(), CropDefaults.MODE_NONE);
                } else {
                    showChoiceDialog(1, null);
                }

            });

            binding.translateTypeButton.setOnClickListener(v -> {
                showProgressDialog();
            });
        }

        public void updateServiceButton() {
            binding.serviceButtonText.setText(serviceRunning ? getString(2131821374) : getString(2131821373));
        }

        public void refreshServiceState() {
            // Running is decided by the service's class name, so a rename of CaptureService
            // changes nothing here.
            serviceRunning = AppHelper.isServiceRunning(requireContext(), CaptureService.class.getName());
            updateServiceButton();
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Labels are filled from stored values before listeners and observers attach, so the
            // first events only ever refresh already shown text.
            markDataLoaded();
            refreshAll();
            bindClickListeners();
            observeLiveEvents();
        }

        @Override
        protected int getLayoutId() {
            return 2131492934;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }


        @Override
        public void onResume() {
            super.onResume();
            // The service may start or stop while this page is not resumed, for example from the
            // translation screen, so both values are read again here.
            user = BasicApp.getInstance2().getPhoneUser();
            refreshServiceState();
        }
    }
