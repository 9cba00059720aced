/*
 * Lets the user adjust how results look and behave: a background grid, a text colour grid, a
 * transparency slider, a text size slider and three on/off switches. Each change is stored at
 * once, with colours, alpha and size saved through AppHelper and the switches saved as booleans in
 * MmkvStore. Every style change then posts a LiveEventBus event with an empty payload, so only the
 * event key tells listeners which setting changed. onViewCreated builds the two option lists, then
 * creates adapters over them, then loads the stored values into the controls, and each step
 * depends on the one before it.
 */
package com.daldetro.subtitle.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.base.vo.ResultStyleVO;
import com.mg.translation.utils.AppConstants;
import com.mg.yurao.R;
import com.mg.yurao.databinding.PreferencesPanelBinding;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.datapter.ResultStyleAdapter;
import com.daldetro.subtitle.datapter.ResultStyleAlphaAdapter;
import com.daldetro.subtitle.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment<PreferencesPanelBinding> {


    /**
     * Adapter for the first grid; both sliders also refresh it so its cells redraw after alpha or
     * size changes.
     */
    private ResultStyleAlphaAdapter textStyleAdapter;
    private ResultStyleAdapter colorStyleAdapter;
    /**
     * Filled by markDataLoaded. Click positions index straight into these lists, so list order
     * must match what the adapters display.
     */
    private List<ResultStyleVO> colorStyles;
    private List<ResultStyleVO> textStyles;



    private void onTextStyleClick(BaseQuickAdapter adapter, View v, int position) {
        LogUtils.logError("===onItemClick==设置：" + position);

        // The position comes from the adapter and indexes the same list the adapter was built
        // with; the item's colour is stored as the result background before the whole grid is
        // redrawn.
        ResultStyleVO styleVO = textStyles.get(position);
        AppHelper.setResultBackgroundColor(requireContext(), styleVO.getColor());
        textStyleAdapter.notifyDataSetChanged();

        // The empty string carries no value; the event key alone marks that the background setting
        // changed.
        LiveEventBus.get(AppConstants.settingBackgroundValueChange, String.class).post("");

    }


    private void onColorStyleClick(BaseQuickAdapter adapter, View v, int position) {

        LogUtils.logError("===onItemClick==设置：" + position);

        ResultStyleVO styleVO = colorStyles.get(position);
        // Stores the chosen item's colour as the result text colour, then redraws only the colour
        // grid and posts the text colour event.
        AppHelper.setResultTextColor(requireContext(), styleVO.getColor());

        colorStyleAdapter.notifyDataSetChanged();

        LiveEventBus.get(AppConstants.settingTextColorValueChange, String.class).post("");
    }


    private void onSpeedSourceToggle(CompoundButton buttonView, boolean isChecked) {

        // These key strings must match the ones read in setupControls; each toggle is written
        // straight away, with no confirm step.
        MmkvStore.getInstance(requireContext().getApplicationContext()).putBoolean("SPEED_SOURCE_SHOW_KEY", isChecked);

    }



    private void onSpeedTypeToggle(CompoundButton buttonView, boolean isChecked) {
        MmkvStore.getInstance(requireContext().getApplicationContext()).putBoolean("SPEED_TYPE_SHOW_KEY", isChecked);
    }



    /**
     * 是否允许自动保存结果到本地
     */
    private void onAutoSaveToggle(CompoundButton buttonView, boolean isChecked) {
        MmkvStore.getInstance(requireContext().getApplicationContext()).putBoolean("AUTO_SAVE_RESULT_KEY", isChecked);
    }


    public void setupRecyclerViews() {
        // Two-column grid. Both grids use the size_35 dimension for horizontal and vertical
        // spacing alike.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        textStyleAdapter = new ResultStyleAlphaAdapter(requireContext(), textStyles);
        binding.listRecycler.setLayoutManager(gridLayoutManager);

        int decorationSpace = requireContext().getResources().getDimensionPixelOffset(R.dimen.size_35);
        binding.listRecycler.addItemDecoration(new GridSpacingItemDecoration(2, decorationSpace, decorationSpace));


        binding.listRecycler.setAdapter(textStyleAdapter);
        textStyleAdapter.setOnItemClickListener((adapter, v, position) -> {
            onTextStyleClick(adapter, v, position);
        });


        // The second grid gets its own layout manager, because a RecyclerView layout manager
        // cannot be shared between two lists.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(requireContext(), 2);
        colorStyleAdapter = new ResultStyleAdapter(requireContext(), colorStyles);

        binding.secondaryListRecycler.setLayoutManager(gridLayoutManager2);
        binding.secondaryListRecycler.addItemDecoration(new GridSpacingItemDecoration(2, decorationSpace, decorationSpace));

        binding.secondaryListRecycler.setAdapter(colorStyleAdapter);
        colorStyleAdapter.setOnItemClickListener((adapter, v, position) -> {
            onColorStyleClick(adapter, v, position);
        });
    }


    public void setupControls() {
        // The stored alpha is shown as a percentage with progress = 100 * (1 - alpha / 255),
        // truncated. For example, 255 shows 0%, 0 shows 100% and 128 shows 49%.
        int curAlpha = AppHelper.getResultAlpha(requireContext());
        int progress = (int) (100 * (1 - curAlpha / 255f));
        LogUtils.logError("alpha:" + curAlpha + "\tprogress:" + progress);
        binding.secondText.setText(progress + "%");
        // The progress is set before the listener is attached, so loading the stored value does
        // not fire onProgressChanged and write it back.
        binding.seekBar.setProgress(progress);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The inverse mapping also truncates, so 50% gives 127. A round trip can drift:
                // alpha 128 shows 49%, and 49% maps back to 130. This runs for every step of a
                // drag, and each step stores the value and posts an event.
                int curAlpha = (int) (255 * (1 - progress / 100f));
                binding.secondText.setText(progress + "%");
                LogUtils.logError("curAlpha:" + curAlpha);
                AppHelper.setResultAlpha(requireContext(), curAlpha);

                textStyleAdapter.notifyDataSetChanged();

                LiveEventBus.get(AppConstants.settingAlphaValueChange, String.class).post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Text size is stored as the raw slider progress with no conversion, so its range is
        // whatever the layout gives the seek bar.
        binding.secondarySeekBar.setProgress(AppHelper.getResultTextSize(requireContext()));
        binding.secondarySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Each progress step writes the size and posts an event, then redraws the first
                // grid.
                AppHelper.setResultTextSize(requireContext(), progress);
                textStyleAdapter.notifyDataSetChanged();

                LiveEventBus.get(AppConstants.settingTextSizeValueChange, String.class).post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each switch is checked before its listener is set so the initial state is not saved
        // again. With nothing stored, both speed switches default to off and auto-save defaults to
        // on.
        binding.secondarySwitch.setChecked(MmkvStore.getInstance(requireContext().getApplicationContext()).getBoolean("SPEED_SOURCE_SHOW_KEY", false));
        binding.secondarySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSpeedSourceToggle(buttonView, isChecked);
        });

        binding.tertiarySwitch.setChecked(MmkvStore.getInstance(requireContext().getApplicationContext()).getBoolean("SPEED_TYPE_SHOW_KEY", false));
        binding.tertiarySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSpeedTypeToggle(buttonView, isChecked);
        });


        binding.mainSwitch.setChecked(MmkvStore.getInstance(requireContext().getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true));
        binding.mainSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAutoSaveToggle(buttonView, isChecked);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupRecyclerViews, since the adapters are created from textStyles and
        // colorStyles.
        markDataLoaded();

        setupRecyclerViews();
        setupControls();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.preferences_panel;
    }

    @Override
    public void markDataLoaded() {
        super.markDataLoaded();
        // Fresh lists are made on each call, so setupRecyclerViews must run afterwards to give the
        // adapters these new lists.
        textStyles = new ArrayList<>();

        int textSize = 14;
        // Six background options built with the same second and third arguments, differing only in
        // the first argument and the label. List order, not the first argument, decides grid
        // position and the click index.
        ResultStyleVO resultStyleVO = new ResultStyleVO(0, 135, textSize, requireContext().getString(R.string.label_Transparent));
        textStyles.add(resultStyleVO);

        ResultStyleVO resultStyleVO1 = new ResultStyleVO(2, 135, textSize, requireContext().getString(R.string.label_White));
        textStyles.add(resultStyleVO1);

        ResultStyleVO resultStyleVO2 = new ResultStyleVO(1, 135, textSize, requireContext().getString(R.string.label_Black));
        textStyles.add(resultStyleVO2);

        ResultStyleVO resultStyleVO3 = new ResultStyleVO(5, 135, textSize, requireContext().getString(R.string.label_red));
        textStyles.add(resultStyleVO3);

        ResultStyleVO resultStyleVO4 = new ResultStyleVO(4, 135, textSize, requireContext().getString(R.string.label_green));
        textStyles.add(resultStyleVO4);

        ResultStyleVO resultStyleVO5 = new ResultStyleVO(3, 135, textSize, requireContext().getString(R.string.label_blue));
        textStyles.add(resultStyleVO5);


        colorStyles = new ArrayList<>();

        // Six text colour options, each pairing a number with a colour resource; the handler
        // stores the item's colour value.
        ResultStyleVO resultStyleVO6 = new ResultStyleVO(0, R.color.white);
        colorStyles.add(resultStyleVO6);

        ResultStyleVO resultStyleVO7 = new ResultStyleVO(7, R.color.yellow);
        colorStyles.add(resultStyleVO7);
        ResultStyleVO resultStyleVO8 = new ResultStyleVO(6, R.color.green);
        colorStyles.add(resultStyleVO8);
        ResultStyleVO resultStyleVO9 = new ResultStyleVO(5, R.color.colorAccent);
        colorStyles.add(resultStyleVO9);
        ResultStyleVO resultStyleVO10 = new ResultStyleVO(4, R.color.red);
        colorStyles.add(resultStyleVO10);
        ResultStyleVO resultStyleVO11 = new ResultStyleVO(2, R.color.black);
        colorStyles.add(resultStyleVO11);

    }
}
