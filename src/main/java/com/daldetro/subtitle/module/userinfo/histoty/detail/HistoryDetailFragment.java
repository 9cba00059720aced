/*
 * Lists the saved results of one classify and handles edits and deletes on them. onViewCreated
 * reads the mode and classify id from the "flag" and "classId" arguments, builds the adapter, then
 * loads, since loadResults needs both values and showResults writes into the adapter. A row tap
 * opens an ActionSheetDialog whose first action opens EditTranslateResultDialog and whose second
 * deletes the row by id. The last loaded list is kept in resultList for HistoryDetailActivity's
 * export.
 */
package com.daldetro.subtitle.module.userinfo.histoty.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.base.vo.TranslateResultVO;
import com.mg.translation.utils.CropDefaults;
import com.mg.yurao.R;
import com.mg.yurao.databinding.TextRecyclerBinding;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.datapter.TranslateResultAdapter;
import com.daldetro.subtitle.module.pop.ActionSheetDialog;
import com.daldetro.subtitle.module.pop.EditTranslateResultDialog;
import com.daldetro.subtitle.module.userinfo.histoty.HistoryViewModel;
import com.daldetro.subtitle.view.DashedLineDecoration;

import java.util.List;

public class HistoryDetailFragment extends BaseFragment<TextRecyclerBinding> {
    private int type = CropDefaults.MODE_NONE;
    private HistoryViewModel viewModel;
    /**
     * Set on each load emission and handed to the export by getResultList; it is null until the
     * first emission.
     */
    private List<TranslateResultVO> resultList;
    private TranslateResultAdapter adapter;
    /**
     * Held so that opening a new sheet dismisses the previous one.
     */
    private ActionSheetDialog optionsDialog;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private long classId;
    private EditTranslateResultDialog editDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.text_recycler;
    }

    /**
     * A null item from the adapter is skipped, so no sheet opens for it.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        TranslateResultVO result = (TranslateResultVO) baseQuickAdapter.getItem(position);
        if (result == null) {
            return;
        }
        showOptionsDialog(result);
    }

    /**
     * Runs on every emission of the LiveData from loadResults, clearing the loading state
     * loadResults set; title is shown only for a null or empty list.
     */
    private void showResults(List<TranslateResultVO> results) {
        dismissLoading();
        this.resultList = results;
        adapter.setNewInstance(results);
        if (results == null || results.size() == 0) {
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loading state started by the sheet's delete action.
     */
    private void onDeleteResult(Boolean result) {
        showToast(requireContext().getString(R.string.str_delete_success));
        dismissLoading();
    }

    /**
     * The list follows the database, so the edited texts show once they are saved.
     */
    private void saveEditedResult(TranslateResultVO vo) {
        viewModel.updateResult(requireContext(), vo);
    }

    /**
     * The keys "flag" and "classId" must match those onViewCreated reads.
     */
    public static HistoryDetailFragment newInstance(int type, long classId) {
        HistoryDetailFragment fragment = new HistoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", type);
        bundle.putLong("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public List<TranslateResultVO> getResultList() {
        return this.resultList;
    }

    public void initRecyclerView() {
        adapter = new TranslateResultAdapter(requireContext(), resultList);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.list.setLayoutManager(manager);
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(new DashedLineDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    public void initViews() {
    }

    /**
     * getViewLifecycleOwner throws when no view exists, so this only works between onViewCreated
     * and onDestroyView.
     */
    public void loadResults() {
        showLoading();
        viewModel.loadResults(requireContext(), type, classId).observe(getViewLifecycleOwner(), this::showResults);
    }

    public void showOptionsDialog(TranslateResultVO result) {
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
        optionsDialog = new ActionSheetDialog(requireActivity(), R.style.dialog_white);
        optionsDialog.show();
        // The listener captures result, so both actions act on the row that was tapped even if the
        // list reloads meanwhile.
        optionsDialog.setActionListener(new ActionSheetDialog.ActionListener() {

            @Override
            public void onFirstAction() {
                showEditDialog(result);
            }

            @Override
            public void onSecondAction() {
                // Loading stays until onDeleteResult receives the delete LiveData's value.
                showLoading();
                viewModel.deleteResultById(requireContext(), result.get_id()).observe(getViewLifecycleOwner(),
                        HistoryDetailFragment.this::onDeleteResult);
            }
        });
    }

    public void showEditDialog(TranslateResultVO result) {
        // An open edit dialog is dismissed first so only one edits at a time.
        if (editDialog != null) {
            editDialog.dismiss();
        }
        editDialog = new EditTranslateResultDialog(requireActivity(), result, R.style.dialog_white);
        editDialog.show();
        // The edit dialog's callback saves the edited vo it hands back.
        editDialog.setResultListener(vo1 -> saveEditedResult(vo1));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the fragment's own ViewModelStore, so this HistoryViewModel is separate from the
        // one in HistoryFragment.
        viewModel = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory()).get(HistoryViewModel.class);
        if (getArguments() != null) {
            type = getArguments().getInt("flag");
            classId = getArguments().getLong("classId");
        }
        initViews();
        markDataLoaded();
        initRecyclerView();
        loadResults();
    }
}
