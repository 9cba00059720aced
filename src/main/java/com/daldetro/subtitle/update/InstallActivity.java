/*
 * Screen opened by ApkDownloader.installApk when the app may not install packages. It reads the
 * package path from the "start_install_file_key" extra and asks the user to allow unknown sources.
 * If the user agrees, it opens the system setting; on return it installs the file if permission is
 * now granted, or shows a toast if not. It finishes after the user declines and after returning
 * from settings.
 */
package com.daldetro.subtitle.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.daldetro.subtitle.R;
import com.daldetro.subtitle.dialog.DialogHelper;

import java.io.File;

/********************************************************************
 *
 *  未知应用设置界面
 *  <p>
 ********************************************************************/
public class InstallActivity extends Activity {

    /**
     * 未知安装权限
     */
    public static final int REQUEST_UNKNOWN_SOURCES = 10001;
    /**
     * Set in onCreate and read only after returning from settings; a missing extra leaves it null.
     */
    private String installFilePath;

    /**
     * 显示未知来源安装提示，确认后打开系统设置界面
     */
    public void showUnknownSourceDialog() {
        String content = getString(R.string.unknown_source_content);
        DialogHelper.showConfirm(this, content, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    /**
     * canRequestPackageInstalls needs API 26, hence the annotation; results for other request
     * codes just close the screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_UNKNOWN_SOURCES) {
            boolean canRequestPackageInstalls = getPackageManager().canRequestPackageInstalls();
            if (canRequestPackageInstalls) {
                // Calls the shared installer again, which retries the FileProvider route now that
                // permission is granted.
                ApkDownloader.installApk(new File(installFilePath));
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.u_cannot_install), Toast.LENGTH_SHORT).show();
            }
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installFilePath = getIntent().getStringExtra("start_install_file_key");
        showUnknownSourceDialog();
    }
}
