/*
 * Downloads an installer package from apkUrl into the app's cache and then opens it for
 * installation. checkUpdateInfo shows a progress dialog the user can't cancel and starts a worker
 * thread that runs download. The worker passes progress and the final result through a Handler on
 * the main looper, where the dialog is updated and dismissed and, on success, installApk starts
 * the system installer. setApkUrl must be called before checkUpdateInfo.
 */
package com.ixradex.utile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.common.utile.ToastUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：下载新版本安装包并打开安装
 */
public class UpdateManager {
    private Context mContext;
    private String apkUrl;
    private ProgressDialog mDownloadDialog;
    /**
     * Bound to the main looper so the worker thread can hand dialog changes to the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context) {
        mContext = context;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    /**
     * 显示下载进度并开始下载，完成后打开安装
     */
    public void checkUpdateInfo() {
        mDownloadDialog = new ProgressDialog(mContext);
        mDownloadDialog.setTitle("正在下载新版本");
        mDownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        final File apkFile = new File(mContext.getCacheDir(), "update.apk");
        boolean done = false;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            // When the server sends no length this is -1, and progress then stays at 0 for the
            // whole download.
            int length = conn.getContentLength();
            is = conn.getInputStream();
            fos = new FileOutputStream(apkFile);
            byte[] buf = new byte[8192];
            int count = 0;
            int read;
            while ((read = is.read(buf)) > 0) {
                fos.write(buf, 0, read);
                count += read;
                // The 100L keeps the product in long range, since 30,000,000 bytes times 100 would
                // pass the int limit. With a length of 2,000,000 and 500,000 bytes read, progress
                // is 25.
                final int progress = length > 0 ? (int) (count * 100L / length) : 0;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadDialog.setProgress(progress);
                    }
                });
            }
            fos.close();
            is.close();
            // done turns true only after every byte was written and both streams closed without an
            // exception; closeQuietly in the finally block then meets streams already closed.
            done = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
        final boolean success = done;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDownloadDialog.dismiss();
                if (success) {
                    installApk(apkFile);
                } else {
                    ToastUtils.showToast("下载失败");
                }
            }
        });
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void installApk(File apkFile) {
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // declared for the app. The read grant lets the installer open the file, and
        // FLAG_ACTIVITY_NEW_TASK allows a context that is not an Activity.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
