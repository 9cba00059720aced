/*
 * Checks the server for a newer version, shows an update dialog and drives the download with
 * progress shown in that dialog. observeUpdate subscribes to the view model's check result.
 * handleResult compares version and channel, then either passes the update to the callback and
 * shows the dialog or passes null. Pressing update calls startDownload, which hands the work to
 * ApkDownloader. It then polls DownloadManager every 100 ms through the Handler and
 * ProgressPoller, sending percentages to the dialog until 100 or failure. The activity stored by
 * observeUpdate is shared by all later steps.
 */
package com.daldetro.subtitle.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.mg.base.AppHelper;
import com.mg.base.LogUtils;
import com.mg.base.http.http.HttpResult;
import com.daldetro.subtitle.R;
import com.daldetro.subtitle.data.result.UpdateResult;
import com.daldetro.subtitle.dialog.UpdateDialog;
import com.daldetro.subtitle.module.LoginViewModel;

public class UpdateManager {

    /**
     * When true, a no-update result still shows a toast saying the app is up to date.
     */
    boolean forceUpdate;

    private Toast toast;
    private UpdateDialog progressDialog;
    private ApkDownloader downloader;
    private DownloadManager downloadManager;

    /**
     * Copied from the downloader after it starts; 0 means there is nothing to poll, so
     * startPolling does nothing.
     */
    private long downloadId;
    private Activity activity;


    public static final int WHAT_PROGRESS = 1001;

    /**
     * Setting values 2, 3 or 4 count as disabled, and any exception counts as not enabled; either
     * result sends the download to a browser instead.
     */
    private boolean isDownloadProviderEnabled(Context context) {
        try {
            int applicationEnabledSetting = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return !(applicationEnabledSetting == 2 || applicationEnabledSetting == 3 || applicationEnabledSetting == 4);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final ProgressPoller progressPoller = new ProgressPoller();
    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what != WHAT_PROGRESS) {
                return;
            }

            if (progressDialog != null) {
                progressDialog.showProgress(msg.arg1);
            }
            // Reaching 100 stops polling and closes the dialog; clearing the reference makes later
            // messages do nothing.
            if (msg.arg1 == 100) {
                LogUtils.logError("====下载完成");
                stopPolling();
                if (null != progressDialog && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog = null;
                }
            }
        }
    };

    /**
     * 根据 downloadManager 查询下载进度
     */
    private void queryProgress() {
        float mDownload_all = 0;//总字节数
        float mDownload_so_far = 0;//当前所写入的数据量

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        Cursor c = downloadManager.query(query);
        // A null cursor or missing row means the download is gone, so polling stops and an error
        // toast is shown.
        if (c == null) {
            stopPolling();
            showDownloadError();
            return;
        } else if (!c.moveToFirst()) {
            LogUtils.logError("==!c.moveToFirst()==:");
            stopPolling();
            showDownloadError();
            if (!c.isClosed()) {
                c.close();
            }
            return;
        }
        if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
            stopPolling();
            showDownloadError();
            c.close();
            return;
        }
        mDownload_so_far = c.getFloat(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        int sizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        mDownload_all = c.getFloat(sizeIndex);

        Message msg = Message.obtain();
        LogUtils.logError("==mDownload_all==:" + mDownload_all + "\tmDownload_so_far:" + mDownload_so_far + "\tsizeIndex:" + sizeIndex);
        // While the total size is not yet positive no message is sent, so the bar keeps its last
        // value.
        if (mDownload_all > 0) {
            msg.what = WHAT_PROGRESS;
            // The percentage is rounded, e.g. 1,536,000 of 4,096,000 bytes gives 37.5, sent as 38.
            msg.arg1 = Math.round(mDownload_all != 0 ? mDownload_so_far * 100 / mDownload_all : 0);
            progressHandler.sendMessage(msg);
        }
        if (!c.isClosed()) {
            c.close();
        }


    }


    /**
     * The UpdateResult argument is not read; polling starts only if a download id was obtained.
     */
    private void startPolling(UpdateResult updateResult) {
        LogUtils.logError("startQuery:" + downloadId);
        //请求数据
        if (downloadId != 0) {
            // post runs the poller right away, and the poller then reschedules itself.
            progressHandler.post(progressPoller);
        }
    }

    private void stopPolling() {
        progressHandler.removeCallbacks(progressPoller);
    }

    /**
     * Returns without an activity; the activity is cast to LifecycleOwner, so it must implement
     * it, and the observer lives as long as that owner.
     */
    public void observeUpdate(Activity activity, boolean forceUpdate, boolean reloading, LoginViewModel viewModel, UpdateCallback updateCallback) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.forceUpdate = forceUpdate;
        if (viewModel != null) {
            viewModel.checkUpdate().observe((LifecycleOwner) activity, new Observer<HttpResult<UpdateResult>>() {
                @Override
                public void onChanged(HttpResult<UpdateResult> updateResultHttpResult) {
                    handleResult(reloading, updateResultHttpResult, updateCallback);
                }
            });
        }
    }

    /**
     * An unsuccessful response falls through to handleNoUpdate like an up-to-date version, while a
     * successful response with null data returns without calling the callback.
     */
    public void handleResult(boolean reloading, HttpResult<UpdateResult> updateResultHttpResult, UpdateCallback updateCallback) {
        if (updateResultHttpResult.isSuccessful()) {
            String ver = AppHelper.getVersionNameSafe(activity);
            UpdateResult ret = updateResultHttpResult.getData();
            if (ret == null) {
                return;
            }
            String channel = AppHelper.getUmengChannelCached(activity);
            // It counts as an update only when compareVersion returns 1 for server versus
            // installed version and the channel list is empty or contains this build's channel.
            // contains is a substring match, so a list like "a,b" matches channel "a".
            if (AppHelper.compareVersion(ret.getVersion(), ver) == 1 && (TextUtils.isEmpty(ret.getChannels()) || ret.getChannels().contains(channel))) {
                //发现新版本
                //当前版本太低，建议更新
                if (updateCallback != null) {
                    updateCallback.onResult(ret); // 如果实现了回调，需要 处理提示
                }
                // With reloading true only the callback sees the result and no dialog appears.
                if (!reloading) {
                    showUpdateDialog(ret);
                }
                return;
            }
        }
        handleNoUpdate(updateCallback);
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void handleNoUpdate(UpdateCallback updateCallback) {
        //当前已是最新版本
        if (updateCallback != null) {
            updateCallback.onResult(null);
        }
        if (forceUpdate) {
            String toastMsg = activity.getString(R.string.this_is_latest_version);
            // One Toast is kept and updated, so repeated checks replace its text instead of
            // creating new toasts.
            if (toast == null) {
                toast = Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(toastMsg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    public void showDownloadError() {
        Toast.makeText(activity, R.string.device_downloaded_apk_fail, Toast.LENGTH_SHORT).show();
    }

    public interface UpdateCallback {
        /**
         * 处理结果
         */
        void onResult(UpdateResult ret);
    }

    public void showUpdateDialog(UpdateResult updateResult) {
        if (activity == null || updateResult == null || activity.isDestroyed()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // An earlier dialog is dismissed first so only one exists; the new one also shows download
        // progress.
        progressDialog = new UpdateDialog(activity, R.style.Dialog);
        progressDialog.show();
        progressDialog.showUpdateInfo(updateResult);
        // A force flag of 1 blocks dismissal by outside touch or back and hides the cancel button.
        progressDialog.setCanceledOnTouchOutside(!(updateResult.getForceFlag() == 1));
        progressDialog.setCancelable(!(updateResult.getForceFlag() == 1));
        if (updateResult.getForceFlag() == 1) {
            progressDialog.hideCancelButton();
        }
        progressDialog.setListener(new UpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                startDownload(updateResult);
            }

            @Override
            public void cancel() {
                // Cancelling only stops progress polling; the system download itself keeps
                // running.
                stopPolling();
            }
        });
    }


    public void startDownload(UpdateResult updateResult) {
        // If the downloads provider is disabled the URL opens in a browser instead, and with a
        // force flag of 1 the activity is finished.
        if (isDownloadProviderEnabled(activity)) {
            LogUtils.logError("====下载====");
            downloader = new ApkDownloader(activity, updateResult.getDwnUrl(), activity.getString(R.string.app_name));
            // Read right after construction, since ApkDownloader enqueues or adopts a download
            // inside its constructor; an id of 0 here means no polling.
            downloadManager = downloader.getDownloadManager();
            downloadId = downloader.getDownloadId();
            LogUtils.logError("====下载====11：" + downloadId);
            startPolling(updateResult);
        } else {
            LogUtils.logError("====启动系统浏览器下载====");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(updateResult.getDwnUrl()));
            activity.startActivity(intent);
            if (updateResult.getForceFlag() == 1) {
                activity.finish();
            }
        }
    }

    private class ProgressPoller implements Runnable {

        @Override
        public void run() {
            // Stops once the activity is gone, so no further queries or reschedules happen.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // Rescheduling before querying keeps the 100 ms cadence, and stopPolling inside
            // queryProgress removes that pending run.
            progressHandler.postDelayed(progressPoller, 100);
            queryProgress();
        }
    }


}
