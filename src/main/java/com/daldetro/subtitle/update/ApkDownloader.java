/*
 * Downloads an update package through the system DownloadManager and launches its installation.
 * The constructor runs startDownload at once, which does one of three things: it reuses a download
 * that finished within the last hour, re-attaches to one still running, or enqueues a new one
 * whose id it saves under "lastId" in the key-value store. A receiver registered for completion
 * and notification clicks calls checkDownloadStatus. That method installs the file on success, or
 * shows a toast on failure, and then unregisters the receiver. installApk is static so
 * InstallActivity can call it once the user grants install permission.
 */
package com.daldetro.subtitle.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mg.base.LogUtils;
import com.mg.base.Md5Utils;
import com.mg.base.MmkvStore;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.R;

import java.io.File;

/********************************************************************
 *
 *  APP 下载更新
 *  <p>
 ********************************************************************/
public class ApkDownloader {
    /**
     * Given both to the download request and to the install intent, so the system treats the file
     * as an installable package.
     */
    private static final String MIME_TYPE_APK = "application/vnd.android.package-archive";
    private Context context;
    private File apkFile;
    private DownloadManager downloadManager;
    /**
     * Id of the tracked download; it stays 0 when the download service is unavailable, since
     * enqueue is then skipped.
     */
    private long downloadId;
    private DownloadManager.Request request;
    private String title;

    /**
     * Fires for both completion and notification clicks, so checkDownloadStatus re-queries the
     * real status instead of trusting the broadcast; a click on a running download lands in the
     * no-op branch.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    /**
     * Looks up the tracked download by id; if the query returns no row nothing happens and the
     * receiver stays registered.
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int so_far = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            LogUtils.logDebug("状态:" + status + "\t下载的大小:" + so_far);
            String downloadFilePath;
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 完成
                    downloadFilePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)).replace("file://", "");
                    LogUtils.logError("==downloadFilePath=:" + downloadFilePath);
                    apkFile = new File(downloadFilePath);
                    installApk(apkFile);
                    // Unregistering after starting the install means later broadcasts no longer
                    // reach this instance, so each download triggers the install once from here.
                    context.unregisterReceiver(downloadReceiver);
                    c.close();
                    break;
                case DownloadManager.STATUS_FAILED:
                    showDownloadFailed();
                    c.close();
                    context.unregisterReceiver(downloadReceiver);
                    break;
                default:
                    break;
            }
        }
        c.close();
    }

    /**
     * 第一步 创建下载任务
     *
     * @param downloadUrl
     * @param title
     */
    private void createDownloadTask(String downloadUrl, String title) {
        //2. 创建下载任务
        request = new DownloadManager.Request(Uri.parse(downloadUrl));
        //设置漫游时是否可以下载
        request.setAllowedOverRoaming(true);
        //下载中显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 设置标题
        request.setTitle(title);
        // The description comes from a string resource, while the title is whatever the caller
        // passed in.
        request.setDescription(context.getString(R.string.device_downloaded_apk_description));
        request.setVisibleInDownloadsUi(true);
        //设置MIME类型
        request.setMimeType(MIME_TYPE_APK);
        // Naming the file by the MD5 of the URL lets startDownload rebuild the same path later;
        // the same URL always maps to the same <hex>.apk in the app's external Downloads folder.
        String md5 = Md5Utils.md5Hex(downloadUrl);
        apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), md5 + ".apk");
        // 如果已存在 先删除
        if (apkFile.exists()) {
            apkFile.delete();
        }

        request.setDestinationUri(Uri.fromFile(apkFile));
        //3. 获取系统下载管理服务
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // 4. 加入下载
        if (null != downloadManager) {
            downloadId = downloadManager.enqueue(request);
        }
        // The id is stored even when enqueue was skipped, in which case 0 is written and the next
        // startDownload goes straight to a new task.
        LogUtils.logError("========创建下载任务" + downloadId);
        // 下载记录
        MmkvStore.getInstance(context).putLong("lastId", downloadId);
    }

    /**
     * Chooses between reusing, resuming and re-creating a download based on the stored lastId; a
     * stored 0 means no earlier task and skips straight to a new one.
     */
    private void startDownload(String downloadUrl, String title) {
        // 先查询是否有下载记录，没有直接下载
        long lastId = MmkvStore.getInstance(context).getLong("lastId", 0);
        LogUtils.logError("========downloadAPK  lastId ：" + lastId);
        if (lastId > 0) {
            if (downloadManager == null) {
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            }
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(lastId);
            Cursor c = downloadManager.query(query);
            if (c != null) {
                // Statuses other than the three handled here, such as paused or pending, fall
                // through and a new task is created next to the old one.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    long fileCurrentUpdateTime = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
                    // A finished download is reused only if its last change is under 3600000 ms
                    // (one hour) old; e.g. one finished 30 minutes ago is installed directly, one
                    // finished two hours ago is downloaded again.
                    if (status == DownloadManager.STATUS_SUCCESSFUL && System.currentTimeMillis() - fileCurrentUpdateTime < 3600000L) {
                        // Rebuilds the path createDownloadTask uses for this URL; if that file is
                        // gone, the old record is removed and cleared before a new task starts.
                        String md5 = Md5Utils.md5Hex(downloadUrl);
                        apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), md5 + ".apk");
                        if (apkFile.exists()) {
                            installApk(apkFile);
                            c.close();
                            return;
                        }
                        // 如果不存在
                        downloadManager.remove(lastId);
                        MmkvStore.getInstance(context).putLong("lastId", 0);
                    } else if (status == DownloadManager.STATUS_RUNNING) {
                        // 正在下载，继续监听
                        downloadId = lastId;
                        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // 注册广播，接收下载之后
                            context.registerReceiver(downloadReceiver, intentFilter , Context.RECEIVER_EXPORTED);
                        }else{
                            context.registerReceiver(downloadReceiver, intentFilter);
                        }
                        c.close();
                        return;

                    } else if (status == DownloadManager.STATUS_FAILED) {
                        // 清除已下载的内容，重新下载
                        downloadManager.remove(lastId);
                        MmkvStore.getInstance(context).putLong("lastId", 0);
                    }
                }
                c.close();
            }
        }
        // 创建新的下载任务
        try {
            LogUtils.logError("========createDownloadTask  lastId ：" + lastId);
            createDownloadTask(downloadUrl, title);
            // Same registration as the running-download branch, so completion of the new task
            // reaches checkDownloadStatus.
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(downloadReceiver, intentFilter , Context.RECEIVER_EXPORTED);
            }else{
                context.registerReceiver(downloadReceiver, intentFilter);
            }
        } catch (Exception e) {
            // A failure while creating or registering is only printed, so the caller gets no error
            // and downloadId may stay 0.
            e.printStackTrace();
        }
    }

    /**
     * The context argument is not used; BasicApp.getInstance2() serves as context. The download
     * starts inside the constructor, so getDownloadId and getDownloadManager hold their values as
     * soon as it returns.
     */
    public ApkDownloader(Context context, String url, String title) {
        this.context = BasicApp.getInstance2();
        startDownload(url, title);
        this.title = title;
    }

    /**
     * 安装APK文件
     */
    public static void installApk(File apkFile) {
        if (null == apkFile || !apkFile.exists()) return;
        LogUtils.logError(" 开始安装  333 ：" + apkFile.getAbsolutePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when an activity is started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 安卓8.0 安装未知来源应用
            try {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoUri = FileProvider.getUriForFile(BasicApp.getInstance2(), BasicApp.getInstance2().getApplicationContext().getPackageName() + ".fileprovider", apkFile);
                intent.setDataAndType(photoUri, MIME_TYPE_APK);
                BasicApp.getInstance2().startActivity(intent);
                return;
            } catch (Exception exception) {
                // If the provider route throws, install permission decides what happens next. With
                // permission the intent is rebuilt the same way; without it the intent is sent to
                // InstallActivity with the file path, and that activity asks the user and calls
                // installApk again.
                exception.printStackTrace();
                // 没有安装权限时转到 InstallActivity 申请
                boolean canRequestPackageInstalls = BasicApp.getInstance2().getPackageManager().canRequestPackageInstalls();
                if (canRequestPackageInstalls) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri photoUri = FileProvider.getUriForFile(BasicApp.getInstance2(), BasicApp.getInstance2().getApplicationContext().getPackageName() + ".fileprovider", apkFile);
                    intent.setDataAndType(photoUri, MIME_TYPE_APK);
                } else {
                    intent.setClass(BasicApp.getInstance2(), InstallActivity.class);
                    intent.putExtra("start_install_file_key", apkFile.getAbsolutePath());
                }

            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri photoUri = FileProvider.getUriForFile(BasicApp.getInstance2(), BasicApp.getInstance2().getApplicationContext().getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(photoUri, MIME_TYPE_APK);
        } else {
            // Before Android 7 a plain file URI is accepted by the installer.
            intent.setDataAndType(Uri.fromFile(apkFile), MIME_TYPE_APK);
        }
        BasicApp.getInstance2().startActivity(intent);
        LogUtils.logError(" 开始安装  1111 ：" + apkFile.getAbsolutePath());
    }

    /**
     * Returns 0 until a task is enqueued or adopted.
     */
    public long getDownloadId() {
        return downloadId;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public void showDownloadFailed() {
        Toast.makeText(context, context.getString(R.string.device_downloaded_apk_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Acts only once createDownloadTask has built a request, and sets the same visibility that
     * method already set.
     */
    public void showNotification(){
        if(request != null){
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
    }
}
