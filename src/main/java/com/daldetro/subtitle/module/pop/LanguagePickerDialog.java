/*
 * A bottom sheet for choosing the source or target language in one of two settings families. Mode
 * 0 uses the OCR and translation lists with the source_ and translate_country_language keys, and
 * mode 1 uses the speed list with the speed_ keys. isSourceMode picks which side is being edited.
 * loadLanguageList rebuilds allItems from the supported list plus recent history, and
 * updateSelectedLabels reads the stored keys back into sourceLanguage, targetLanguage and the tab
 * labels. A pick writes its key to MmkvStore, posts a LiveEventBus event, records history and
 * closes the sheet, while the confirm button swaps the two sides.
 */
package com.daldetro.subtitle.module.pop;

import language.LanguageFormatter;
import language.LanguageInfo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Constants;
import com.mg.base.MmkvStore;
import com.mg.translation.TranslationManager;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.mg.base.ScreenUtils;
import com.mg.translation.utils.LanguageItemComparator;
import com.mg.translation.utils.TranslateApiHelper;
import com.mg.yurao.R;
import com.mg.yurao.databinding.BaseDataBinding;
import com.daldetro.subtitle.datapter.LanguageAdapter;
import com.daldetro.subtitle.utils.SecretPrefs;
import annotations.ParamAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguagePickerDialog extends Dialog {

    private Context context;
    /**
     * True while the source side is being edited. The tab clicks flip it, and every refresh of the
     * list and the labels reads it.
     */
    private boolean isSourceMode;
    private BaseDataBinding binding;

    /**
     * Holds the rows the adapter shows: the recent header, the recent clones, the more header,
     * then the full sorted list. The same list object is cleared and refilled rather than
     * replaced.
     */
    private List<LanguageInfo> allItems = new ArrayList<>();
    /**
     * The full supported list for the current side and mode. It stays null until the first
     * loadLanguageList, and filterLanguages treats null as not ready.
     */
    private List<LanguageInfo> languageList = null;
    private final List<LanguageInfo> recentList = new ArrayList<>();
    private LanguageAdapter adapter;

    /**
     * 0 selects the OCR and translate keys, and 1 selects the speed keys.
     */
    private int mode;
    private LanguageInfo pendingLanguage;
    private LanguageInfo targetLanguage;
    private LanguageInfo sourceLanguage;
    ProgressDialog       progressDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Set in onCreate when the device locale's language is English, and passed to the adapter.
     */
    private boolean isEnglishUi;


    /**
     * The position is looked up in whatever list the adapter currently shows, so it stays correct
     * while a search filter is active.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
        LanguageInfo vo = (LanguageInfo) adapter.getItem(itemPosition);
        onLanguagePicked(vo, itemPosition);
    }

    private void onSourceTabClick(View view) {
        if (isSourceMode) {
            return;
        }
        // Switching sides reloads the supported list and the history for the new side, because in
        // mode 0 the OCR and translation lists are different lists.
        isSourceMode = !isSourceMode;
        loadLanguageList();
        adapter.setNewInstance(allItems);
        adapter.notifyDataSetChanged();
        updateSelectedLabels();
    }

    private void onTargetTabClick(View view) {
        if (!isSourceMode) {
            return;
        }
        // Does the same refresh as the source tab, but loads the target list and the target
        // history.
        isSourceMode = !isSourceMode;
        loadLanguageList();
        adapter.setNewInstance(allItems);
        adapter.notifyDataSetChanged();
        updateSelectedLabels();
    }

    // swaps the source and target languages
    private void onConfirmClick(View view) {
        // In mode 1 both sides come from the same speed list (see loadLanguageList), so the two
        // keys are swapped without any support check.
        if (mode == 1) {
            MmkvStore.getInstance(context)
                    .putString("speed_source_country_language", targetLanguage.getLanguageKey());
            MmkvStore.getInstance(context)
                    .putString("speed_translate_country_language", sourceLanguage.getLanguageKey());
            LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post("");
            LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post("");
            // History is recorded for the side each language now occupies: the old target becomes
            // a source entry and the old source becomes a target entry.
            SecretPrefs.getInstance(context).addHistory(targetLanguage.getLanguageKey(), true);
            SecretPrefs.getInstance(context).addHistory(sourceLanguage.getLanguageKey(), false);
            loadLanguageList();
            adapter.setNewInstance(allItems);
            adapter.notifyDataSetChanged();
            // Clearing the search field fires the text watcher, which shows allItems again through
            // filterLanguages.
            binding.searchInput.setText("");
            updateSelectedLabels();

            return;
        }

        // the new source must be supported by the OCR and the new target by the translator
        int mIndex = TranslationManager.getInstance(context)
                .getOcrLanguageIndex(targetLanguage.getLanguageKey(), false);
        // -1 means the OCR engine cannot read the language that would become the source. If the
        // stored OCR type resolves to nothing, the method returns without a toast.
        if (mIndex == -1) {
            int ocrType = MmkvStore.getInstance(context).getInt("ocr_type", 2);
            if (TranslationManager.getInstance(context).getOcrType(ocrType) == null) {
                return;
            }
            Toast.makeText(context,
                    context.getString(R.string.not_support_ocr) + " " + context.getString(targetLanguage.getNameResId()) + "," + context.getString(R.string.change_ocr_type),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        int mTransIndex = TranslationManager.getInstance(context)
                .getTranslateLanguageIndex(sourceLanguage.getLanguageKey(), false);
        // The old source would become the target, so it must be in the translator's list. Both
        // ocr_type and translate_type default to 2 when nothing is stored.
        if (mTransIndex == -1) {
            int translateType = MmkvStore.getInstance(context).getInt("translate_type", 2);
            if (TranslationManager.getInstance(context).getTranslateType(translateType) == null) {
                return;
            }
            Toast.makeText(context,
                    context.getString(R.string.not_support_tran) + " " + context.getString(sourceLanguage.getNameResId()) + "," + context.getString(R.string.change_trans_type),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only after both checks pass. For a mode other than 0 or 1, the list is still
        // refreshed but nothing is stored.
        if (mode == 0) {
            MmkvStore.getInstance(context)
                    .putString("source_country_language", targetLanguage.getLanguageKey());
            MmkvStore.getInstance(context)
                    .putString("translate_country_language", sourceLanguage.getLanguageKey());
            LiveEventBus.get(AppConstants.sourceValueChange, String.class).post("");
            LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post("");
            SecretPrefs.getInstance(context).addHistory(targetLanguage.getLanguageKey(), true);
            SecretPrefs.getInstance(context).addHistory(sourceLanguage.getLanguageKey(), false);
        }
        loadLanguageList();
        adapter.setNewInstance(allItems);
        adapter.notifyDataSetChanged();
        binding.searchInput.setText("");
        updateSelectedLabels();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Resolves the stored keys for the current mode through TranslationManager, and a null stored
     * key is passed on unchanged. The active tab is coloured c_0C71FF and the other c_6E7782, and
     * the adapter highlights the active side's code. It calls into the adapter, so it may only run
     * after initView has created it.
     */
    public void updateSelectedLabels() {
        String sSelectCode = null, tSelectCode = null;
        switch (mode) {
            case 0:
                sSelectCode = MmkvStore.getInstance(context)
                        .getString("source_country_language", null);
                sourceLanguage = TranslationManager.getInstance(context)
                        .getOcrLanguageVo(sSelectCode);
                tSelectCode = MmkvStore.getInstance(context)
                        .getString("translate_country_language", null);
                targetLanguage = TranslationManager.getInstance(context)
                        .getTranslateLanguageVo(tSelectCode);
                break;
            case 1:
                sSelectCode = MmkvStore.getInstance(context)
                        .getString("speed_source_country_language", null);
                sourceLanguage = TranslationManager.getInstance(context)
                        .getSpeedLanguageVo(sSelectCode);
                tSelectCode = MmkvStore.getInstance(context)
                        .getString("speed_translate_country_language", null);
                targetLanguage = TranslationManager.getInstance(context)
                        .getSpeedLanguageVo(tSelectCode);
                break;
        }
        if (isSourceMode) {
            adapter.setSelectedCode(sSelectCode);
            binding.sourceTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_0C71FF));
            binding.targetTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_6E7782));
        } else {
            adapter.setSelectedCode(tSelectCode);
            binding.targetTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_0C71FF));
            binding.sourceTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_6E7782));
        }
        String sourceStr = context.getString(sourceLanguage.getNameResId());
        // Auto-detect sources get the localized auto__str suffix in brackets after the language
        // name.
        if (TranslateApiHelper.isAutoDetectLanguage(sourceLanguage)) {
            sourceStr += " (" + context.getString(R.string.auto__str) + ")";
        }
        binding.sourceTab.setText(sourceStr);
        String targetStr = context.getString(targetLanguage.getNameResId());
        binding.targetTab.setText(targetStr);
    }

    public void loadLanguageList() {
        if (isSourceMode) {
            if (1 == mode) {
                languageList = TranslationManager.getInstance(context)
                        .getSpeedSupportLanguages();
            } else {
                languageList = TranslationManager.getInstance(context)
                        .getOcrSupportLanguages();
            }
        } else {
            if (1 == mode) {
                languageList = TranslationManager.getInstance(context)
                        .getSpeedSupportLanguages();
            } else {
                languageList = TranslationManager.getInstance(context)
                        .getTranslateSupportLanguages();
            }
        }
        // Both lists are cleared and refilled rather than replaced, because the adapter was built
        // around this same allItems object.
        recentList.clear();
        allItems.clear();
        List<String> historyList = SecretPrefs.getInstance(context).getHistoryList(isSourceMode);
        Collections.sort(languageList, new LanguageItemComparator(context));
        if (historyList != null) {
            for (String item : historyList) {
                LanguageInfo vo = new LanguageInfo(item, 0, "");
                // The probe carries only the key; history keys absent from the current list are
                // skipped.
                int index = languageList.indexOf(vo);
                if (index != -1) {
                    vo = languageList.get(index);
                    try {
                        // Recent rows are clones, so a language can appear twice in allItems as
                        // separate objects. If a clone fails, that history entry is dropped.
                        LanguageInfo recentVo = (LanguageInfo) vo.clone();
                        recentList.add(recentVo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Headers appear only when at least one history key matched. For example, history keys
            // a and b with only a supported give [recent header, a, more header, full list].
            if (recentList.size() > 0) {
                recentList.add(0, new LanguageInfo(context.getString(R.string.recent_str)));
                allItems.addAll(recentList);
                allItems.add(new LanguageInfo(context.getString(R.string.more_str)));
            }
        }
        // The full list always follows, so each recent language is listed a second time further
        // down.
        allItems.addAll(languageList);
    }

    /**
     * Must run after onCreate has inflated the layout. The adapter is built on allItems before
     * updateSelectedLabels is called, since that method calls into the adapter.
     */
    public void initView() {
        loadLanguageList();
        adapter = new LanguageAdapter(context, allItems, isEnglishUi);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        updateSelectedLabels();
        adapter.setOnItemClickListener((adapter, view, itemPosition) -> {
            onItemClick(adapter, view, itemPosition);
        });
        binding.targetTab.setOnClickListener(view -> {
            onTargetTabClick(view);
        });
        binding.sourceTab.setOnClickListener(view -> {
            onSourceTabClick(view);
        });
        binding.confirmButton.setOnClickListener(view -> {
            onConfirmClick(view);
        });
    }

    /**
     * Matches the keyword, ignoring case, against the localized name, then the code, then a name
     * formatted from the code, and adds each language at most once. Only languageList is searched,
     * so results contain no headers or recent rows. An empty keyword shows allItems again.
     */
    public void filterLanguages(String keyword) {
        if (languageList == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            adapter.setNewInstance(allItems);
            adapter.notifyDataSetChanged();
            return;
        }

        List<LanguageInfo> filtered = new ArrayList<>();
        for (LanguageInfo vo : languageList) {
            String str = context.getString(vo.getNameResId());
            if (str.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                filtered.add(vo);
                continue;
            }
            if (vo.getCode() != null && vo.getCode().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                filtered.add(vo);
                continue;
            }
            // the search name is built from the code once and cached on the item
            String engStr = vo.getSearchName();
            if (TextUtils.isEmpty(engStr)) {
                engStr = LanguageFormatter.formatName(vo.getCode());
                vo.setSearchName(engStr);
            }
            if (engStr != null && engStr.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                filtered.add(vo);
            }
        }
        adapter.setNewInstance(filtered);
        adapter.notifyDataSetChanged();
    }

    /**
     * The pick is stored only when its key differs from the stored one, so picking the current
     * language again posts no event. The tab label, the adapter highlight and the history are
     * updated in either case, and then the sheet closes.
     */
    public void onLanguagePicked(LanguageInfo vo, int itemPosition) {
        // header rows carry a title and cannot be picked
        if (vo == null || !TextUtils.isEmpty(vo.getTitle())) {
            return;
        }
        String showName = context.getString(vo.getNameResId());
        String value = vo.getLanguageKey();
        // Any mode other than 0 or 1 changes no field and no preference in this branch.
        if (mode != 0) {
            if (mode == 1) {
                if (isSourceMode) {
                    sourceLanguage = vo;
                    String selectCodeStr = MmkvStore.getInstance(context).getString("speed_source_country_language",null);
                    if (value != null && !value.equals(selectCodeStr)) {
                        MmkvStore.getInstance(context).putString("speed_source_country_language", value);
                        LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post(value);
                        // The auto-detect tip appears at most once: googleAutoTipsKey defaults to
                        // true and is set to false the first time the toast is shown. Both modes
                        // share this flag.
                        if (TranslateApiHelper.isAutoDetectLanguage(vo)) {
                            showName += " (" + context.getString(R.string.auto__str) + ")";
                            boolean isGoogleAutoTips = MmkvStore.getInstance(context).getBoolean(Constants.googleAutoTipsKey, true);
                            if (isGoogleAutoTips) {
                                MmkvStore.getInstance(context).putBoolean(Constants.googleAutoTipsKey, false);
                                Toast.makeText(context, context.getString(R.string.auto_translate_expire_tips), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    binding.sourceTab.setText(showName);
                } else {
                    targetLanguage = vo;
                    String selectCodeStr = MmkvStore.getInstance(context).getString("speed_translate_country_language",null);
                    if (value != null && !value.equals(selectCodeStr)) {
                        MmkvStore.getInstance(context).putString("speed_translate_country_language", value);
                        LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post(value);
                    }
                    binding.targetTab.setText(showName);
                }
            }
        } else {
            if (isSourceMode) {
                sourceLanguage = vo;
                String selectCodeStr = MmkvStore.getInstance(context)
                        .getString("source_country_language", null);
                if (value != null && !value.equals(selectCodeStr)) {
                    MmkvStore.getInstance(context).putString("source_country_language", value);
                    LiveEventBus.get(AppConstants.sourceValueChange, String.class).post(value);
                    if (TranslateApiHelper.isAutoDetectLanguage(vo)) {
                        showName += " (" + context.getString(R.string.auto__str) + ")";
                        boolean isGoogleAutoTips = MmkvStore.getInstance(context).getBoolean(Constants.googleAutoTipsKey, true);
                        if (isGoogleAutoTips) {

                            MmkvStore.getInstance(context).putBoolean(Constants.googleAutoTipsKey, false);
                            Toast.makeText(context, context.getString(R.string.auto_translate_expire_tips), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                binding.sourceTab.setText(showName);
            } else {
                targetLanguage = vo;
                String selectCodeStr = MmkvStore.getInstance(context)
                        .getString("translate_country_language", null);
                if (value != null && !value.equals(selectCodeStr)) {
                    MmkvStore.getInstance(context)
                            .putString("translate_country_language", value);
                    LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(value);
                }
                binding.targetTab.setText(showName);
            }
        }
        adapter.setSelectedCode(value);
        // History is stored under the side being edited, which matches the
        // getHistoryList(isSourceMode) lookup in loadLanguageList.
        SecretPrefs.getInstance(context).addHistory(value, isSourceMode);
        adapter.notifyDataSetChanged();
        dismiss();
    }

    /**
     * No view work happens here; the layout and the list are built in onCreate.
     */
    public LanguagePickerDialog(@ParamAnnotation @NonNull Context context, int themeResId, boolean isSourceMode, int mode) {
        super(context, themeResId);
        this.context = context;
        this.isSourceMode = isSourceMode;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.data_binding, null, false);
        setContentView(binding.getRoot());

        Configuration config = context.getResources().getConfiguration();
        final String language = config.locale.getLanguage();
        // Only the language part of the locale is compared, so any English region counts.
        if (Locale.ENGLISH.getLanguage().equals(language)) {
            isEnglishUi = true;
        }

        // Registered before initView, so every text change refilters, including the clear done in
        // onConfirmClick. filterLanguages ignores changes while languageList is still null.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterLanguages(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.closeButton.setOnClickListener(view -> {
            onCloseClick(view);
        });

        initView();
        updateWindowSize();
    }

    /**
     * Portrait uses the full screen width, and landscape scales the width by
     * CropDefaults.RATIO_HALF. Height is 70% of the screen height in both cases, so a 1080x2400
     * portrait screen gives a 1080x1680 window.
     */
    public void updateWindowSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width, height;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = ScreenUtils.getScreenWidth(context);
            height = ScreenUtils.getScreenHeight(context);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * CropDefaults.RATIO_HALF);
            height = ScreenUtils.getScreenHeight(context);
        }
        height = (int) (height * 0.7);

        params.width = width;
        params.height = height;

        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.3f);
        getWindow().setWindowAnimations(R.style.DialogBottomAnimation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Does nothing before onCreate, because the adapter does not exist yet. The new list replaces
     * what is shown but not allItems, so a later search clear or tab switch brings allItems back.
     */
    public void setListData(List<LanguageInfo> list) {
        if (adapter != null) {
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
        }
    }
}
