/*
 * Shows one saved classify: onCreate reads the "flag" and serialized "classVO" extras, closes at
 * once if classVO is missing, sets title and date, and places a HistoryDetailFragment in the
 * container. The export button passes a storage-permission check below Android R, then
 * exportToFile picks a folder and free file name, writes the fragment's current result list
 * through AppSettings.writeResultsToFile and shows the outcome in a ConfirmDialog. The export path
 * reads detailFragment and classifyVO, which onCreate sets.
 */
package com.daldetro.subtitle.module.userinfo.histoty.detail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.common.base.Charsets;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.base.AnalyticsHelper;
import com.mg.base.AppHelper;
import com.mg.base.LogUtils;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.translation.utils.CropDefaults;
import com.mg.yurao.R;
import com.mg.yurao.databinding.HistoryDetailBinding;
import com.daldetro.subtitle.base.BaseActivity;
import com.daldetro.subtitle.module.pop.ConfirmDialog;
import com.daldetro.subtitle.utils.AppSettings;

import java.io.File;
import java.net.URLEncoder;

public class HistoryDetailActivity extends BaseActivity<HistoryDetailBinding> {
    /**
     * Holds the latest export dialog so the next export can dismiss it first.
     */
    public ConfirmDialog resultDialog;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private HistoryDetailFragment detailFragment;
    private TranslateClassifyVO classifyVO;
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 权限请求结果处理
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult
            );

    /**
     * Receives the answer to the single WRITE_EXTERNAL_STORAGE request; a grant resumes the export
     * that onExportClick stopped.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            exportToFile();
        } else {
            showToast(getString(R.string.msg_no_permission));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * From Android R on no permission is checked and export starts at once; below R a missing
     * grant launches the request and returns, leaving onPermissionResult to start the export.
     */
    private void onExportClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
        }
        exportToFile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_detail;
    }

    @Override

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_text)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    public void exportToFile() {
        showLoading();
        File documentDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
        if (!documentDir.exists()) {
            //内存卡可能不存在或为挂载
            documentDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        }
        // Files go into a subfolder named after the app; if mkdirs fails they go straight into the
        // chosen public folder and the failure is logged.
        File dir = new File(documentDir.getAbsolutePath() + "/" + getString(R.string.app_name));
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                dir = new File(documentDir.getAbsolutePath());
                AnalyticsHelper.logSaveFileError(getApplicationContext(),getString(R.string.app_name));
            }
        }
        // The sanitized name serves the normal path; the fallback in the catch below encodes the
        // raw name instead.
        String fileName= AppSettings.sanitizeFileName(classifyVO.getName());
        File file = new File(dir,fileName + ".txt");
        try {
            LogUtils.logError("file:" + file.getAbsolutePath());
            // A taken name gets a numeric suffix: with notes.txt present, notes_1.txt is tried,
            // then notes_2.txt up to notes_99.txt, and the first absent one is created; if all
            // exist, file is left at notes_99.txt.
            if (file.exists()) {
                for (int i = 1; i < 100; i++) {
                    file = new File(dir, fileName + "_" + i + ".txt");
                    if (!file.exists()) {
                        file.createNewFile();
                        break;
                    }
                }
            } else {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure above retries once with the URL-encoded raw name directly in documentDir
            // rather than the app subfolder; URLEncoder turns "my notes.txt" into "my+notes.txt".
            try {
                String encodedFileName = URLEncoder.encode(classifyVO.getName() + ".txt", Charsets.UTF_8.name());
                file = new File(documentDir, encodedFileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                // When the fallback also fails the export ends here: loading is cleared, the error
                // logged and nothing is written.
                dismissLoading();
                AnalyticsHelper.logSaveFileError(getApplicationContext(),"filename:"+getString(R.string.app_name));
                return;
            }
        }
        // Writes the list from detailFragment's last load, which is null if no results have
        // arrived yet; the observer uses this activity as its lifecycle owner.
        AppSettings.writeResultsToFile(getApplicationContext(), file, detailFragment.getResultList()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                dismissLoading();
                // A null or empty string from the writer counts as failure; any other string is
                // shown as the file content.
                boolean success = !TextUtils.isEmpty(result);
                showExportResult(success, result);
            }

        });
    }

    /**
     * Dismisses any previous dialog so one result dialog is open at a time; only a successful
     * export gets a confirm action, which copies message to the clipboard.
     */
    public void showExportResult(boolean success, String message) {
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        resultDialog = new ConfirmDialog(this, R.style.dialog_white);
        resultDialog.show();
        if (success) {
            resultDialog.setTitle(getString(R.string.str_file_content) + ":" + message);
            resultDialog.setConfirmText(getString(R.string.str_copy));
            resultDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AppHelper.copyToClipboard(getApplicationContext(), message);
                    showToast(getString(R.string.str_copied));
                }

                @Override
                public void onCancel() {
                }

            });
        } else {
            resultDialog.setTitle(getString(2131820766));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.backButton.setOnClickListener(this::onBackClick);
        int flag = getIntent().getIntExtra("flag", CropDefaults.MODE_NONE);
        classifyVO = (TranslateClassifyVO) getIntent().getSerializableExtra("classVO");
        if (classifyVO == null) {
            finish();
            return;
        }
        // A new fragment is built on every call, but after recreation the branch below swaps it
        // for the one the fragment manager restored, so export reads the list from the fragment
        // actually on screen.
        detailFragment = HistoryDetailFragment.newInstance(flag, classifyVO.get_id());
        binding.titleText.setText(classifyVO.getName());
        binding.dateText.setText(AppHelper.formatDateLong(classifyVO.getCurTime()));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, detailFragment)
                    .commit();
        } else {
            detailFragment = (HistoryDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        binding.exportButton.setOnClickListener(this::onExportClick);
    }

}
