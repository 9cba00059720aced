/*
 * A floating panel for speech settings: the play-queue mode, the speech rate and an auto-speak
 * switch. Each choice is written to MmkvStore as soon as it changes. The constructor inflates the
 * layout, wires the close and switch listeners, fills both spinners, sizes the content and then
 * restores the saved selections. Every close path (background click, close button, configuration
 * change, dismiss) does nothing but call the listener's onDestroy, so removing the view is left to
 * that callback.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.R;
import com.mg.translation.adapter.FloatAdapter;
import com.mg.translation.adapter.SpeechQueueAdapter;
import com.mg.translation.databinding.TranslationSpeechSettingViewBinding;
import com.mg.translation.speed.vo.SpeechQueueVO;

import java.util.ArrayList;
import java.util.List;

public class SpeechSettingView extends BaseFloatView {

    private final CloseListener listener;
    private final Context context;
    private final TranslationSpeechSettingViewBinding binding;
    /**
     * Order matters: restoreSpeedRate maps stored rates to these indices (0.5f→0, 1.0f→1 …
     * 3.0f→5), so inserting or reordering entries means updating that mapping too.
     */
    private static final List<Float> speedRates = new ArrayList<>();

    public interface CloseListener {
        void onDestroy();
    }

    // 静态初始化块，用于初始化List
    static {
        speedRates.add(0.5f);
        speedRates.add(1.0f);
        speedRates.add(1.5f);
        speedRates.add(2.0f);
        speedRates.add(2.5f);
        speedRates.add(3.0f);
    }

    public SpeechSettingView(Context context, int floatType, CloseListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        binding = (TranslationSpeechSettingViewBinding) DataBindingUtil.inflate(
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            R.layout.translation_speech_setting_view, this, true
        );

        setupViews();
        setupSpinners();
        resizeContentView(context, binding.speedLayout);
        // Must run after setupSpinners, because setSelection needs the adapters attached. The
        // item-selected listeners may then fire and write the same values back.
        restoreSelections();
    }

    public void setupSpinners() {
        List<SpeechQueueVO> speedQueues = new ArrayList<>();
        // The flag stored for each entry must equal its list index, because restoreQueue passes
        // the stored flag straight to setSelection as a position.
        speedQueues.add(new SpeechQueueVO(0, context.getString(R.string.play_play_queque_new_setting)));
        speedQueues.add(new SpeechQueueVO(1, context.getString(R.string.play_play_queque_shunxu_setting)));
        SpeechQueueAdapter speedQueueAdapter = new SpeechQueueAdapter(context, R.layout.spanner_item_view, speedQueues);
        speedQueueAdapter.setDropDownViewResource(R.layout.spanner_item_view);
        binding.queueSpinner.setAdapter(speedQueueAdapter);
        binding.queueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SpeechQueueVO speedQueueVO = speedQueues.get(position);
                // Only the flag is persisted; the label is rebuilt from string resources on each
                // open.
                MmkvStore.getInstance(context).putInt("SPEED_QUEUE_KEY", speedQueueVO.getFlag());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        FloatAdapter floatAdapter = new FloatAdapter(context, R.layout.spanner_item_view, speedRates);
        floatAdapter.setDropDownViewResource(R.layout.spanner_item_view);
        binding.rateSpinner.setAdapter(floatAdapter);
        binding.rateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Float speedRate = speedRates.get(position);
                LogUtils.logError("选择的速度:" + speedRate);
                // Stored as the exact float from speedRates, which is what makes the ==
                // comparisons in restoreSpeedRate match.
                MmkvStore.getInstance(context).putFloat("SPEED_RATE_KEY", speedRate);
                LogUtils.logError("当前的速度:" + MmkvStore.getInstance(context).getFloat("SPEED_RATE_KEY", 1.0f));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void restoreSelections() {
        restoreQueue();
        restoreSpeedRate();
    }

    public void restoreQueue() {
        int queue = MmkvStore.getInstance(context).getInt("SPEED_QUEUE_KEY", 0);
        // Defaults to 0, the first entry, when nothing is stored; with flags 0 and 1 the flag
        // doubles as the position.
        binding.queueSpinner.setSelection(queue);

    }

    public void restoreSpeedRate() {
        // Exact float equality works here because stored values come from the same literals. Any
        // other stored value, e.g. 1.25f, keeps position 0 and shows 0.5x, not the 1.0f default.
        // Example: a stored 2.0f selects position 3.
        float rateFlag = MmkvStore.getInstance(context).getFloat("SPEED_RATE_KEY", 1.0f);
        int position = 0;
        if (rateFlag == 0.5f) {
            position = 0;
        } else if (rateFlag == 1.0f) {
            position = 1;
        } else if (rateFlag == 1.5f) {
            position = 2;
        } else if (rateFlag == 2.0f) {
            position = 3;
        } else if (rateFlag == 2.5f) {
            position = 4;
        } else if (rateFlag == 3.0f) {
            position = 5;
        }
        binding.rateSpinner.setSelection(position);
    }

    public void setupViews() {
        // A click on the panel's own outer area closes it, like the close button.
        setOnClickListener(this::onCloseClick);
        binding.speedAutoSwitch.setChecked(MmkvStore.getInstance(context).getBoolean("SPEED_AUTO_SPEED_KEY", false));
        binding.speedAutoSwitch.setOnCheckedChangeListener(this::onAutoSpeedToggled);
        binding.closeBtn.setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View v) {
        if (listener != null) listener.onDestroy();
    }

    private void onAutoSpeedToggled(CompoundButton buttonView, boolean isChecked) {
        MmkvStore.getInstance(context).putBoolean("SPEED_AUTO_SPEED_KEY", isChecked);
        // The value is persisted before the broadcast, so receivers reading the store see the new
        // state.
        context.sendBroadcast(new Intent("SPEECH_SWITCH_VALUE_CHANGE"));
    }

    private void onCloseClick(View v) {
        if (listener != null) listener.onDestroy();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The panel closes on rotation or other configuration changes rather than re-laying itself
        // out.
        if (listener != null) listener.onDestroy();
    }

    @Override
    public void dismiss() {
        if (listener != null) listener.onDestroy();
    }
}
