/*
 * Floating list of recognition types for the speed flow. initView inflates the layout, wires back
 * and close, fills the list from TranslationManager and makes the drag view movable. Tapping a
 * type different from the stored speed_type stores it, restarts TranslationManager, re-checks the
 * stored speed source and target languages against the new type, posts the type name on
 * speedTypeChange and closes. Back, close, dismiss and a configuration change all close through
 * the listener.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.adapter.SpeedTypeAdapter;
import com.mg.translation.databinding.SpeedTypeLayoutBinding;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.utils.AppConstants;

import java.util.List;

import language.LanguageInfo;

public class SpeedTypeView extends BaseFloatView {

    private SpeedTypeLayoutBinding binding;
    private SpeedTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Context context;
    private SpeedTypeListener listener;
    /**
     * Same list the adapter shows; click handling reads from it by position.
     */
    private List<SpeedTypeVO> speedTypes;

    public SpeedTypeView(Context context, SpeedTypeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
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

    public void setTitle(String title) {

    }

    @Override
    public void onDismiss() {
        if (this.listener != null) {
            this.listener.close();
        }
    }

    /**
     * 加载识别方式
     */
    public void loadSpeedTypes() {
        binding.titleView.setText(R.string.speed_type_str);
        speedTypes = TranslationManager.getInstance(context).getSpeedTypes();
        adapter = new SpeedTypeAdapter(context, speedTypes);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SpeedTypeAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(SpeedTypeVO typeVo, int position) {
                LogUtils.logError("==========onItemClick========" + position);
                // The entry is taken from speedTypes by position rather than from the typeVo
                // argument; a null entry ends the click.
                SpeedTypeVO newTypeVo = speedTypes.get(position);
                if (newTypeVo == null) {
                    return;
                }
                int newType = newTypeVo.getFlag();
                String name = newTypeVo.getName();
                // Picking the type already stored does nothing, and the panel stays open.
                int speedType = MmkvStore.getInstance(context).getInt("speed_type", 3);
                if (newType != speedType) {
                    LogUtils.logError("============识别方式放生改变 :" + newType + "\t" + name);
                    MmkvStore.getInstance(context).putInt("speed_type", newType);
                    // The new type is stored before close and reload run.
                    TranslationManager.getInstance(context).close();
                    TranslationManager.getInstance(context).reload();
                    //判断识别源语言是否包含在里面，不包含使用默认的
                    String speedSourceCountryLanguage = MmkvStore.getInstance(context).getString("speed_source_country_language", null);
                    // After the switch, the stored speed source language is checked against the
                    // new type's list. An index of -1 means it is unsupported, so the key is
                    // replaced with the one getSpeedLanguageVo returns and announced. A null
                    // result leaves the stored key as it was.
                    int languageIndex = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageIndex(speedSourceCountryLanguage, false);
                    if (languageIndex == -1) {
                        LanguageInfo languageInfo = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(speedSourceCountryLanguage);
                        if (languageInfo != null) {
                            MmkvStore.getInstance(context).putString("speed_source_country_language", languageInfo.getLanguageKey());
                            LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post(languageInfo.getLanguageKey());
                        }
                    }

                    // Same check for the stored speed target language, announced on
                    // SPEED_TRANSLATE_VALUE_CHANGE when replaced.
                    String speedTranslateCountryLanguage = MmkvStore.getInstance(context).getString("speed_translate_country_language", null);
                    int languageIndex2 = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageIndex(speedTranslateCountryLanguage, false);
                    if (languageIndex2 == -1) {
                        LanguageInfo languageInfo2 = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(speedTranslateCountryLanguage);
                        if (languageInfo2 != null) {
                            MmkvStore.getInstance(context).putString("speed_translate_country_language", languageInfo2.getLanguageKey());
                            LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post(languageInfo2.getLanguageKey());
                        }
                    }

                    // The type name is posted only after both language keys have been checked, so
                    // listeners on speedTypeChange read the corrected keys from the store.
                    LiveEventBus.get(AppConstants.speedTypeChange, String.class).post(name);

                    if (listener != null) {
                        listener.close();
                    }
                }
            }
        });
    }


    /**
     * 初始化界面
     */
    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.speed_type_layout, this,
                true);
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));
        loadSpeedTypes();
        setDragView(context, binding.dragView);
    }

    /**
     * Short toast on the view's context.
     */
    public void showToast(String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.listener != null) {
            this.listener.close();
        }
    }

    public interface SpeedTypeListener {
        void close();
    }
}
