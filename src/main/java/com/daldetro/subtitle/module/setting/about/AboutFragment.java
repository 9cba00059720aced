/*
 * Shows app information text and three buttons: two open the agreement and privacy pages in
 * WebActivity, and one opens a MenuDialog. onActivityCreated wires the buttons and fills the text
 * once the view exists. The open dialog is kept in a field so a new one can replace it and
 * onDestroyView can close it.
 */
package com.daldetro.subtitle.module.setting.about;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.yurao.R;
import com.mg.yurao.databinding.AboutFragmentBinding;
import com.daldetro.subtitle.base.BaseFragment;
import com.daldetro.subtitle.dialog.MenuDialog;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.utils.AppSettings;
import com.daldetro.subtitle.utils.LogUtils;
import com.daldetro.subtitle.web.activity.WebActivity;

public class AboutFragment extends BaseFragment<AboutFragmentBinding> {

    private LoginViewModel viewModel;
    private MenuDialog loadingDialog2;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }


    public void setupListeners() {

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
            }
        });


        binding.agreementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                WebActivity.start(getContext(), getString(R.string.label_play_agreement), AppConstants.payAgreementUrl);

            }
        });


        binding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WebActivity.start(getContext(), getString(R.string.label_privacy), AppConstants.privacyPayUrl);
            }
        });

        binding.aboutInfoText.setText(AppSettings.getAboutInfo(requireContext()));
    }


    public void showLoadingDialog() {
        // Any earlier dialog is dismissed first, so at most one MenuDialog is held and showing at
        // a time.
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
        // requireActivity throws if the fragment is not attached; this is reached only from the
        // button, which exists only while the view does.
        loadingDialog2 = new MenuDialog(requireActivity(), R.style.LoadingDialog);
        loadingDialog2.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModel lives as long as the fragment rather than the
        // hosting activity.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Runs after the view is created, because the listeners and info text are set on binding
        // views.
        setupListeners();
        markDataLoaded();

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.error("=====onResume======");
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so the dialog's window does not outlive this
        // screen.
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
        super.onDestroyView();
    }

    @Override
    public void markDataLoaded() {

    }
}
