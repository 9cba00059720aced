/*
 * A floating picker for the source and target language of either the rule-based flow (mode
 * MODE_NONE) or the speed flow. Picks are stored in MmkvStore under mode-specific keys and
 * announced on LiveEventBus. The constructor records mode, tab and offset, then initView inflates
 * the layout, wires search and buttons, builds the list through setupRecycler and sizes the panel.
 * loadLanguageList rebuilds allLanguages for the current tab and loadSelectedLanguages reads the
 * stored keys back into the tab labels and the adapter's highlight; tab switches and the swap
 * button re-run both, and every close path goes through the listener.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Constants;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.adapter.LanguageAdapter2;
import com.mg.translation.databinding.TranslateBottomBinding;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.mg.translation.utils.LanguageItemComparator;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import language.LanguageFormatter;
import language.LanguageInfo;

public class LanguageSelectView extends BaseFloatView {

    private TranslateBottomBinding binding;
    private LanguageAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    private Context context;
    private LanguagePickerListener listener;
    private int mode;
    /**
     * The same list object is handed to the adapter in setupRecycler and refilled in place by
     * loadLanguageList, so setItems plus notifyDataSetChanged show the new rows.
     */
    private List<LanguageInfo> allLanguages = new ArrayList<>();
    /**
     * Supported languages for the current tab, sorted in place; stays null until the first load,
     * and filterLanguages does nothing while it is null.
     */
    private List<LanguageInfo> filteredLanguages = null;
    private final List<LanguageInfo> recentLanguages = new ArrayList<>();
    /**
     * true while the source tab is active; it picks the supported list, the recent list and which
     * stored key is highlighted.
     */
    private boolean isSourceMode = false;
    private LanguageInfo selectedSource;
    private LanguageInfo selectedTranslate;
    private boolean isEnglish = false;
    private boolean isCustomPackage = false;
    private int offset;

    public LanguageSelectView(Context context, boolean isSourceMode, int mode, int offset, LanguagePickerListener listener) {
        super(context);
        this.context = context;
        this.isSourceMode = isSourceMode;
        this.mode = mode;
        this.offset = offset;
        this.listener = listener;
        Configuration cfg = context.getResources().getConfiguration();
        if (Locale.ENGLISH.getLanguage().equals(cfg.locale.getLanguage())) {
            isEnglish = true;
        }
        // Passed to the adapter with isEnglish; true only when the app runs under that package
        // name.
        isCustomPackage = this.context.getPackageName().equals("com.example.translator.pro");
        initView();
    }

    public void setTitle(String title) {

    }

    /**
     * Only a non-null entry with an empty title is handled; any other row does nothing. ruleMode
     * selects the key names: in speed mode, picking source key "x" writes
     * speed_source_country_language and posts "x" on speedOcrValueChange, while in rule mode it
     * writes source_country_language and posts on sourceValueChange.
     */
    private void selectLanguage(LanguageInfo languageInfo, int position) {
        if (languageInfo != null && TextUtils.isEmpty(languageInfo.getTitle())) {
            String name = context.getString(languageInfo.getNameResId());
            String key = languageInfo.getLanguageKey();
            boolean ruleMode = (mode == CropDefaults.MODE_NONE);
            if (isSourceMode) {
                this.selectedSource = languageInfo;
                String currentKey = MmkvStore.getInstance(context).getString(ruleMode ? "source_country_language" : "speed_source_country_language", null);
                // The store is written and the event posted only when the key actually changes.
                // Re-picking the current language just closes the panel.
                if (key != null && !key.equals(currentKey)) {
                    MmkvStore.getInstance(context).putString(ruleMode ? "source_country_language" : "speed_source_country_language", key);
                    LiveEventBus.get(ruleMode ? AppConstants.sourceValueChange : AppConstants.speedOcrValueChange, String.class).post(key);

                    // The one-time tip applies only when the language has just changed.
                    if (TranslateApiHelper.isAutoDetectLanguage(languageInfo)) {
                        boolean tipAuto = MmkvStore.getInstance(context).getBoolean(Constants.googleAutoTipsKey, true);
                        if (tipAuto) {
                            MmkvStore.getInstance(context).putBoolean(Constants.googleAutoTipsKey, false);
                            Toast.makeText(context, context.getString(R.string.auto_latin_tips_str), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // The auto-detect suffix is shown whenever that language is picked.
                if (TranslateApiHelper.isAutoDetectLanguage(languageInfo)) {
                    name = name + " (" + context.getString(R.string.auto_latin_str) + ")";
                }
                binding.sourceTab.setText(name);
            } else {
                // Target side follows the same rule as the source side, using the translate keys
                // and the TRANSLATE_VALUE_CHANGE or SPEED_TRANSLATE_VALUE_CHANGE channel, without
                // any tip or suffix.
                this.selectedTranslate = languageInfo;
                String currentKey = MmkvStore.getInstance(context).getString(ruleMode ? "translate_country_language" : "speed_translate_country_language", null);
                if (key != null && !key.equals(currentKey)) {
                    MmkvStore.getInstance(context).putString(ruleMode ? "translate_country_language" : "speed_translate_country_language", key);
                    LiveEventBus.get(ruleMode ? "TRANSLATE_VALUE_CHANGE" : "SPEED_TRANSLATE_VALUE_CHANGE", String.class).post(key);
                }
                binding.translateTab.setText(name);
            }
            // The helper gets the key on every valid pick, even when the stored key did not
            // change.
            TranslateApiHelper.setTranslateConfig(context, languageInfo.getLanguageKey(), isSourceMode);

            // The highlight moves to the picked key before the panel asks to close.
            adapter.setSelectedCode(key);
            adapter.notifyDataSetChanged();
            if (listener != null) {
                this.listener.close();
            }
        }
    }


    /**
     * Does nothing when the source tab is already active; otherwise flips the tab, rebuilds the
     * list and restores highlight and labels for the new side.
     */
    private void onSourceTabClick(View view) {
        if (!isSourceMode) {
            isSourceMode = !isSourceMode;
            loadLanguageList();
            adapter.setItems(allLanguages);
            adapter.notifyDataSetChanged();
            loadSelectedLanguages();
        }
    }

    /**
     * Mirror of onSourceTabClick for the target tab.
     */
    private void onTranslateTabClick(View view) {
        if (isSourceMode) {
            isSourceMode = !isSourceMode;
            loadLanguageList();
            adapter.setItems(allLanguages);
            adapter.notifyDataSetChanged();
            loadSelectedLanguages();
        }
    }

    /**
     * Swaps the two languages: the current target becomes the source and the current source
     * becomes the target. In rule mode the two sides use different supported sets, so the old
     * target must be an OCR language and the old source a translate language; either failure
     * reports through onError and stores nothing. Speed mode uses one list for both sides and
     * skips the checks.
     */
    private void onConfirmClick(View view) {
        if (mode == CropDefaults.MODE_NONE) {
            int sourceIndex = TranslationManager.getInstance(context).getOcrLanguageIndex(selectedTranslate.getLanguageKey(), false);
            if (sourceIndex == -1) {// 源语言不支持
                String content = this.context.getString(R.string.ocr_no_support_tips_str) + " " + context.getString(selectedTranslate.getNameResId()) + "," + this.context.getString(R.string.ocr_change_type_tips_str);
                notifyError(content);
                return;
            }
            int translateIndex = TranslationManager.getInstance(context).getTranslateLanguageIndex(selectedSource.getLanguageKey(), false);
            if (translateIndex == -1) {// 目标语言不支持
                String content = this.context.getString(R.string.translate_no_support_tips_str) + " " + context.getString(selectedSource.getNameResId()) + "," + this.context.getString(R.string.translate_change_type_tips_str);
                notifyError(content);
                return;
            }

            MmkvStore.getInstance(context).putString("source_country_language", selectedTranslate.getLanguageKey());
            MmkvStore.getInstance(context).putString("translate_country_language", selectedSource.getLanguageKey());
            // The posted payload is empty; the swapped keys are only in the store.
            LiveEventBus.get(AppConstants.sourceValueChange, String.class).post("");
            LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post("");
        } else {
            MmkvStore.getInstance(context).putString("speed_source_country_language", selectedTranslate.getLanguageKey());
            MmkvStore.getInstance(context).putString("speed_translate_country_language", selectedSource.getLanguageKey());
            LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post("");
            LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post("");
        }

        // Both sides' recent lists get the swapped keys, then the list, search box and labels are
        // rebuilt for the current tab.
        TranslateApiHelper.setTranslateConfig(context, selectedTranslate.getLanguageKey(), true);
        TranslateApiHelper.setTranslateConfig(context, selectedSource.getLanguageKey(), false);

        loadLanguageList();
        adapter.setItems(allLanguages);
        adapter.notifyDataSetChanged();
        binding.searchInput.setText("");
        loadSelectedLanguages();
    }

    private void onBackClick(View view) {
        if (this.listener != null) {
            this.listener.close();
        }
    }

    private void onCloseClick(View view) {
        if (this.listener != null) {
            this.listener.close();
        }
    }

    @Override
    public void onDismiss() {
        if (this.listener != null) {
            this.listener.close();
        }
    }

    /**
     * 加载已选中的语言
     */
    public void loadSelectedLanguages() {
        String selectSource;
        String selectTranslate;
        if (mode == CropDefaults.MODE_NONE) {
            selectSource = MmkvStore.getInstance(context).getString("source_country_language", null);
            selectedSource = TranslationManager.getInstance(context).getOcrLanguageVo(selectSource);

            selectTranslate = MmkvStore.getInstance(context).getString("translate_country_language", null);
            selectedTranslate = TranslationManager.getInstance(context).getTranslateLanguageVo(selectTranslate);
        } else {
            selectSource = MmkvStore.getInstance(context).getString("speed_source_country_language", null);
            selectedSource = TranslationManager.getInstance(context).getSpeedLanguageVo(selectSource);

            selectTranslate = MmkvStore.getInstance(context).getString("speed_translate_country_language", null);
            selectedTranslate = TranslationManager.getInstance(context).getSpeedLanguageVo(selectTranslate);
        }

        if (isSourceMode) {
            adapter.setSelectedCode(selectSource);
            binding.sourceTab.setTextColor(ContextCompat.getColor(context, R.color.translate_language_select_color));
            binding.translateTab.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        } else {
            adapter.setSelectedCode(selectTranslate);
            binding.translateTab.setTextColor(ContextCompat.getColor(context, R.color.translate_language_select_color));
            binding.sourceTab.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        }
        String name = context.getString(selectedSource.getNameResId());
        if (TranslateApiHelper.isAutoDetectLanguage(selectedSource)) {
            name = name + " (" + context.getString(R.string.auto_latin_str) + ")";
        }
        binding.sourceTab.setText(name);
        binding.translateTab.setText(context.getString(selectedTranslate.getNameResId()));
    }

    /**
     * Builds allLanguages as an optional recent block followed by the full sorted list. Example:
     * recent codes "a" and "b" with only "a" supported give [recent header, copy of a, all header,
     * every supported entry]. With no recent match, no headers are added and the list is just the
     * supported entries.
     */
    public void loadLanguageList() {
        String recent;
        if (mode == CropDefaults.MODE_NONE) {
            if (isSourceMode) {
                filteredLanguages = TranslationManager.getInstance(context).getOcrSupportLanguages();
            } else {
                filteredLanguages = TranslationManager.getInstance(context).getTranslateSupportLanguages();
            }
        } else {
            filteredLanguages = TranslationManager.getInstance(context).getSpeedSupportLanguages();
        }

        recentLanguages.clear();
        allLanguages.clear();
        List<String> recentList = TranslateApiHelper.getConfigList(context, isSourceMode);

        // Sorting happens before recent entries are copied, but the recent block keeps the order
        // of the stored recent list.
        Collections.sort(filteredLanguages, new LanguageItemComparator(context));

        if (recentList != null) {
            for (String code : recentList) {
                // The probe holds only the code, so the lookup relies on LanguageInfo equality
                // matching the code. Matched entries are cloned, so recent rows are separate
                // objects from the full-list rows; a failed clone is logged and that code is
                // skipped.
                LanguageInfo target = new LanguageInfo(code, 0, "");
                int inx = filteredLanguages.indexOf(target);
                if (inx != -1) {
                    try {
                        LanguageInfo targetNew = (LanguageInfo) filteredLanguages.get(inx).clone();
                        recentLanguages.add(targetNew);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (recentLanguages.size() > 0) {
                LanguageInfo tips2 = new LanguageInfo(context.getString(R.string.language_recently_tips_str));
                recentLanguages.add(0, tips2);
                allLanguages.addAll(recentLanguages);

                recent = context.getString(R.string.language_all_tips_str);
                LanguageInfo tips = new LanguageInfo(recent);
                allLanguages.add(tips);
            }
        }
        allLanguages.addAll(filteredLanguages);
    }

    /**
     * 初始化适配器
     */
    public void setupRecycler() {
        loadLanguageList();
        adapter = new LanguageAdapter2(context, allLanguages, isCustomPackage, isEnglish);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        loadSelectedLanguages();

        adapter.setOnItemClickListener((languageInfo, position) -> {
            selectLanguage(languageInfo, position);
        });

        binding.translateTab.setOnClickListener(view -> onTranslateTabClick(view));
        binding.sourceTab.setOnClickListener(view -> onSourceTabClick(view));
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * 初始化界面
     */
    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.translate_bottom_layout, this,
                true);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterLanguages(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));

        setupRecycler();
        setViewWidthAndHeight(context);
    }

    /**
     * 横屏 竖屏都直接关闭
     *
     * @param configuration The new device configuration.
     */
    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.listener != null) {
            this.listener.close();
        }
    }


    /**
     * 过滤
     */
    public void filterLanguages(String text) {
        if (filteredLanguages == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            adapter.setItems(allLanguages);
            adapter.notifyDataSetChanged();
            return;
        }
        List<LanguageInfo> searchList = new ArrayList<>();
        for (LanguageInfo language : filteredLanguages) {
            if (this.context.getString(language.getNameResId()).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                searchList.add(language);
                continue;
            }

            if (language.getCode() != null && language.getCode().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                searchList.add(language);
                continue;
            }

            // Pinyin is derived from the name on first need and cached on the entry, so later
            // searches reuse it.
            String pinyin = language.getPinyin();
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = LanguageFormatter.getPinyin(this.context.getString(language.getNameResId()));
                language.setPinyin(pinyin);
            }
            if (pinyin != null && pinyin.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                searchList.add(language);
                continue;
            }

            String likeStr = language.getAlias();
            if (likeStr != null && likeStr.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                searchList.add(language);
                continue;
            }

            if (language.getExtraResId() != 0 && this.context.getString(language.getExtraResId()).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                searchList.add(language);
            }
        }
        adapter.setItems(searchList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignored until setupRecycler has created the adapter.
     */
    public void setList(List<LanguageInfo> list) {
        if (adapter != null) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Portrait uses the full screen width, landscape scales it by CropDefaults.RATIO_HALF. Height
     * is the screen height minus offset: a 2000 px screen with offset 200 gives 1800 px.
     */
    public void setViewWidthAndHeight(Context context) {
        int width;
        Configuration mConfiguration = context.getResources().getConfiguration();
        if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = ScreenUtils.getScreenWidth(context);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * CropDefaults.RATIO_HALF);
        }
        int height;
        height = ScreenUtils.getScreenHeight(context) - offset;
        ViewGroup.LayoutParams layoutParams = binding.contentView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.contentView.setLayoutParams(layoutParams);
    }

    /**
     * Errors are only forwarded; with no listener they are dropped.
     */
    public void notifyError(String error) {
        if (this.listener != null) {
            this.listener.onError(error);
        }
    }

    public interface LanguagePickerListener {
        void close();

        /**
         * 错误提示
         */
        void onError(String content);
    }
}
