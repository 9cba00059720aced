/*
 * Lists the saved classify entries of one mode and routes the row actions. onViewCreated reads the
 * mode from the "flag" argument, builds the adapter, then loads; that order matters because
 * loadClassifies needs type and showClassifyList writes into the adapter. Data comes back as
 * LiveData from HistoryViewModel, observed with the view lifecycle so observers are dropped when
 * the view is destroyed. A delete shows a loading state until its result arrives, and renames made
 * in EditClassifyNameDialog are saved through updateClassify.
 */
package com.daldetro.subtitle.module.userinfo.histoty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mg.base.vo.TranslateClassifyVO;
import com.mg.translation.utils.CropDefaults;
import com.mg.yurao.R;
import com.mg.yurao.databinding.SlideRecyclerBinding;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.datapter.TranslateClassifyAdapter;
import com.daldetro.subtitle.module.pop.EditClassifyNameDialog;
import com.daldetro.subtitle.module.userinfo.histoty.detail.HistoryDetailActivity;
import com.daldetro.subtitle.view.TopSpaceItemDecoration;

import java.util.List;

public class HistoryFragment extends BaseFragment<SlideRecyclerBinding> {
    /**
     * Stays MODE_NONE when the fragment is created without arguments.
     */
    private int type = CropDefaults.MODE_NONE;
    private HistoryViewModel viewModel;
    /**
     * Only handed to the adapter at construction; later lists reach the adapter through
     * setNewInstance.
     */
    private List<TranslateClassifyVO> classifyList;
    private TranslateClassifyAdapter adapter;
    /**
     * Kept so that opening a new dialog can dismiss the previous one.
     */
    private EditClassifyNameDialog optionsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.slide_recycler;
    }

    /**
     * Runs on every emission of the LiveData from loadClassifies, replacing the adapter data and
     * clearing the loading state that loadClassifies set; titleView shows only for a null or empty
     * list.
     */
    private void showClassifyList(List<TranslateClassifyVO> results) {
        dismissLoading();
        adapter.setNewInstance(results);
        if (results == null || results.size() == 0) {
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loading state started in confirmDeleteClassify; the Boolean it receives is not
     * inspected.
     */
    private void onDeleteResult(Boolean result) {
        showToast(requireContext().getString(R.string.str_delete_success));
        dismissLoading();
    }

    private void confirmDeleteClassify(TranslateClassifyVO vo) {
        showLoading();
        viewModel.deleteClassify(requireContext(), vo, type).observe(getViewLifecycleOwner(), this::onDeleteResult);
    }

    /**
     * Stores type under "flag", the key onViewCreated reads back into type.
     */
    public static HistoryFragment newInstance(int type) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list follows the database, so the new name shows once it is saved.
     */
    public void updateClassify(TranslateClassifyVO vo) {
        viewModel.updateClassify(requireContext(), vo);
    }

    public void initRecyclerView() {
        // The callbacks map as follows: onDelete deletes the classify with its results, onRename
        // (a tap on the row) opens the detail screen, and onShare opens the name dialog.
        this.adapter = new TranslateClassifyAdapter(requireContext(), classifyList, new TranslateClassifyAdapter.ActionListener() {
            @Override
            public void onDelete(TranslateClassifyVO vo) {
                confirmDeleteClassify(vo);
            }

            @Override
            public void onRename(TranslateClassifyVO vo) {
                // The detail activity reads these same two keys, taking classVO back with
                // getSerializableExtra.
                Intent intent = new Intent(requireContext(), HistoryDetailActivity.class);
                intent.putExtra("flag", type);
                intent.putExtra("classVO", vo);
                startActivity(intent);
            }

            @Override
            public void onShare(TranslateClassifyVO vo) {
                HistoryFragment.this.showOptionsDialog(vo);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // 设置顶部间距
        binding.recyclerView.addItemDecoration(new TopSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen._10dp)));
    }

    public void initViews() {
    }

    /**
     * Must run while the view exists: getViewLifecycleOwner throws before onCreateView returns and
     * after the view is destroyed.
     */
    public void loadClassifies() {
        showLoading();
        viewModel.loadClassifies(requireContext(), type).observe(getViewLifecycleOwner(), this::showClassifyList);
    }

    public void showOptionsDialog(TranslateClassifyVO vo) {
        // Dismissing the open dialog first keeps only one on screen.
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
        optionsDialog = new EditClassifyNameDialog(requireActivity(), vo, R.style.dialog_white);
        optionsDialog.show();
        // The dialog's callback saves the renamed vo it hands back.
        optionsDialog.setNameEditListener(vo1 -> updateClassify(vo1));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment's own store, so the ViewModel is not shared with the activity or
        // other fragments.
        viewModel = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory()).get(HistoryViewModel.class);
        if (getArguments() != null) {
            type = getArguments().getInt("flag");
        }
        initViews();
        markDataLoaded();
        initRecyclerView();
        loadClassifies();
    }
}
