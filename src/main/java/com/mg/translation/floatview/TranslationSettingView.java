/*
 * A floating settings panel that shows the current source and target languages and the speed type,
 * with a subtitle switch, and forwards clicks to SettingListener. The mode picks which stored keys
 * and TranslationManager lookups feed the labels: MODE_NONE uses the OCR and translate keys, other
 * modes the speed keys. It also picks which section is visible. Labels are read on construction
 * and re-read whenever one of five LiveEventBus channels fires. Those observers are registered
 * forever in the constructor and removed in onDetachedFromWindow. A short-lived TextToSpeech
 * instance decides whether the voice button appears.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.TranslationSettingViewBinding;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.TranslateApiHelper;

import language.LanguageInfo;

public class TranslationSettingView extends BaseFloatView {

    private final Context context;
    private final SettingListener listener;
    private final TranslationSettingViewBinding binding;
    private final int mode;
    /**
     * Non-null only between initTts and the engine's init callback, which shuts it down.
     */
    private TextToSpeech tts;

    public interface SettingListener {
        void onSpeedTypeRequested();

        void onVoiceRequested();

        void onHistoryRequested();

        void onHideRequested();

        void onPanelAnchored(boolean source, int mode, int top);
        void onValueChanged(String key);
        void onDestroy();
    }

    /**
     * Held in fields so that onDetachedFromWindow can remove the exact same instances; a fresh
     * method reference would not match a registered observer.
     */
    private final Observer<String> sourceObserver = this::onSourceValueChanged;
    private final Observer<String> targetObserver = this::onTargetValueChanged;
    private final Observer<String> speedSourceObserver = this::onSpeedSourceChanged;
    private final Observer<String> speedTargetObserver = this::onSpeedTargetChanged;
    private final Observer<String> speedTypeObserver = this::onSpeedTypeChanged;


    public TranslationSettingView(Context context, int mode, SettingListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        binding = (TranslationSettingViewBinding) DataBindingUtil.inflate(
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            R.layout.translation_setting_view, this, true
        );

        setupListeners();
        // Labels are filled before observers are registered, so the first display comes from
        // storage, not from an event.
        refreshAll();
        setupViews();
        setViewWidthAndHeight(context);
        observeEvents();
        initTts();
    }

    public void observeEvents() {
        // observeForever is not bound to a lifecycle, so each registration here needs the matching
        // removeObserver on detach, or the bus keeps this view referenced.
        LiveEventBus.get(AppConstants.sourceValueChange, String.class)
            .observeForever(sourceObserver);
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class)
            .observeForever(targetObserver);
        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class)
            .observeForever(speedSourceObserver);
        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class)
            .observeForever(speedTargetObserver);
        LiveEventBus.get(AppConstants.speedTypeChange, String.class)
            .observeForever(speedTypeObserver);
    }

    public void setupListeners() {
        binding.sourceTextView2.setOnClickListener(this::onSourceLanguageClick);
        binding.toTextView2.setOnClickListener(this::onTargetLanguageClick);
        binding.speedTypeTextView.setOnClickListener(this::onSpeedTypeClick);
        // The switch state is set before its listener is attached, so restoring the saved value
        // does not trigger a write.
        binding.subtitleOnelineSwitch.setChecked(MmkvStore.getInstance(context).getBoolean("SUBTITLE_RESULT_SHOW_KEY", false));
        binding.subtitleOnelineSwitch.setOnCheckedChangeListener(this::onSubtitleToggled);
        binding.toTextView.setOnClickListener(this::onVoiceClick);
    }

    public void setViewWidthAndHeight(Context context) {
        int width;

        // Portrait and landscape use different fractions of the screen width. Both the content
        // layout and the root layout get the same width, with wrapped height.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (ScreenUtils.getScreenWidth(context) * CropDefaults.ALPHA_HIGH);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * CropDefaults.RATIO_HALF);
        }

        ViewGroup.LayoutParams contentLayoutParams = binding.settingContentLayout2.getLayoutParams();
        contentLayoutParams.width = width;
        contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.settingContentLayout2.setLayoutParams(contentLayoutParams);


        ViewGroup.LayoutParams rootLayoutParams = binding.settingRootLayout.getLayoutParams();
        rootLayoutParams.width = width;
        rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.settingRootLayout.setLayoutParams(rootLayoutParams);
    }

    public void refreshAll() {
        updateSourceLanguage();
        updateTargetLanguage();
        updateSpeedType();
    }

    public void updateSourceLanguage() {
        // MODE_NONE reads the OCR source language; auto-detect languages get an extra suffix.
        // Other modes use the speed source language with no suffix.
        if (mode == CropDefaults.MODE_NONE) {
            String language = MmkvStore.getInstance(context).getString("source_country_language", null);
            LanguageInfo languageInfo = TranslationManager.getInstance(context).getOcrLanguageVo(language);
            // If the lookup returns null, the previous text stays unchanged.
            if (languageInfo != null) {
                String name = context.getString(languageInfo.getNameResId());
                if (TranslateApiHelper.isAutoDetectLanguage(languageInfo)) {
                    name += " (" + context.getString(R.string.auto_latin_str) + ")";
                }
                binding.sourceTextView2.setText(name);
            }
        } else {
            String language = MmkvStore.getInstance(context).getString("speed_source_country_language", null);
            LanguageInfo languageInfo = TranslationManager.getInstance(context).getSpeedLanguageVo(language);
            if(languageInfo != null){
                String name = context.getString(languageInfo.getNameResId());
                binding.sourceTextView2.setText(name);
            }
        }
    }

    public void updateSpeedType() {
        // Falls back to speed type 3 when none is stored. A null lookup result leaves the label as
        // it was.
        int type = MmkvStore.getInstance(context).getInt("speed_type", 3);
        SpeedTypeVO speedTypeVO = TranslationManager.getInstance(context.getApplicationContext()).getSpeedType(type);
        if (speedTypeVO != null) {
            binding.speedTypeTextView.setText(speedTypeVO.getName());
        }
    }

    public void initTts() {
        // The engine object is kept only until it reports its init status. That status decides
        // whether the voice button appears.
        tts = new TextToSpeech(context, this::onTtsInit);
    }


    public void updateTargetLanguage() {
        // 获取目标语言
        LanguageInfo languageInfo;
        // Same mode split as the source label: the translate key and lookup for MODE_NONE, the
        // speed key and speed lookup otherwise.
        if (mode == CropDefaults.MODE_NONE) {
            String lang = MmkvStore.getInstance(context).getString("translate_country_language", null);
            languageInfo =  TranslationManager.getInstance(context).getTranslateLanguageVo(lang);
        } else {
             String lang = MmkvStore.getInstance(context).getString("speed_translate_country_language", null);
            languageInfo =  TranslationManager.getInstance(context).getSpeedLanguageVo(lang);
        }

        if (languageInfo != null) {
            String name = context.getString(languageInfo.getNameResId());
            binding.toTextView2.setText(name);
        }
    }


    public void setupViews() {
        // This check tests MODE_DEFAULT, while the language and TTS code tests MODE_NONE, so the
        // two conditions are separate.
        if (mode == CropDefaults.MODE_DEFAULT) {
            binding.speedTypeView.setVisibility(View.VISIBLE);
        } else {
            binding.settingContentLayout.setVisibility(View.VISIBLE);
        }

        // The background, root and top layout clicks all end in onDestroy. Only the history view
        // forwards a different request.
        setOnClickListener(this::onBackgroundClick);
        binding.root.setOnClickListener(this::onCloseClick);
        binding.settingRootLayout.setOnClickListener(this::onTopClick);
        binding.sourceTextView.setOnClickListener(this::onHistoryClick);
    }

    private void onHistoryClick(View v) {
        if (listener != null) listener.onHistoryRequested();
    }

    private void onTopClick(View v) {
        if (listener != null) listener.onDestroy();
    }

    private void onCloseClick(View v) {
        if (listener != null) listener.onDestroy();
    }

    private void onBackgroundClick(View v) {
        if (listener != null) listener.onDestroy();
    }

    // The voice button is only shown when a TTS engine initialises successfully
    private void onTtsInit(int status) {
        // The engine is used only to learn whether TTS initialises. It is shut down here whatever
        // the status, and the null check stops a second callback from shutting it down again.
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        if (status == TextToSpeech.SUCCESS) {
            // Even on success, the voice button is shown only in MODE_NONE.
            if (mode == CropDefaults.MODE_NONE) {
                binding.toTextView.setVisibility(View.VISIBLE);
            }
        }
    }


    private void onVoiceClick(View v) {
        if (listener != null) listener.onVoiceRequested();
    }

    private void onSubtitleToggled(CompoundButton buttonView, boolean isChecked) {
        LogUtils.logError("=============:" + isChecked);
        MmkvStore.getInstance(context).putBoolean("SUBTITLE_RESULT_SHOW_KEY", isChecked);
    }


    /**
     * The event payload is ignored; each handler re-reads storage, and the update methods pick
     * keys by mode.
     */
    private void onSpeedTypeChanged(String value) {
        updateSpeedType();
    }

    private void onSpeedTypeClick(View v) {
        if (listener != null) listener.onSpeedTypeRequested();
    }

    /**
     * Both the speed and the regular source events go through updateSourceLanguage, which decides
     * from mode which key to show.
     */
    private void onSpeedSourceChanged(String value) {
        updateSourceLanguage();
    }

    private void onSpeedTargetChanged(String value) {
        updateTargetLanguage();
    }

    private void onSourceValueChanged(String value) {
        updateSourceLanguage();
    }

    private void onTargetValueChanged(String value) {
        updateTargetLanguage();
    }

    @Override
    public void dismiss() {
        if (listener != null) listener.onDestroy();
    }

    private void onTargetLanguageClick(View v) {
        if (listener != null) {
            // The root layout's top offset is passed so the host can place the language picker.
            // The flag is false for the target, true for the source.
            int top = binding.settingRootLayout.getTop();
            LogUtils.logError("top:" + top);
            listener.onPanelAnchored(false, mode, top);
        }
    }


    private void onSourceLanguageClick(View v) {
        if (listener != null) {
            int top = binding.settingRootLayout.getTop();
            LogUtils.logError("top:" + top);
            listener.onPanelAnchored(true, mode, top);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the panel, since its width was computed for the previous
        // orientation.
        if (listener != null) listener.onDestroy();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same field instances registered in observeEvents, one per channel.
        LiveEventBus.get(AppConstants.sourceValueChange, String.class).removeObserver(sourceObserver);
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).removeObserver(targetObserver);
        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).removeObserver(speedSourceObserver);
        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).removeObserver(speedTargetObserver);
        LiveEventBus.get(AppConstants.speedTypeChange, String.class).removeObserver(speedTypeObserver);
    }

}
