/*
 * Downloads an APK through the system DownloadManager into the app's external files directory,
 * then polls that download every 500 ms on a Timer thread, optionally mirroring byte progress in a
 * ProgressDialog. When the download succeeds and a local URI is known, it launches the package
 * installer on the saved file. downLoadApk enqueues the request and starts polling, and the
 * TimerTask and installApk then work from the shared downloadmanager, downloadid and downloadflag
 * fields. isDownloading exposes downloadflag, which is set on enqueue and cleared when the poll
 * sees a failure or hands a saved path to installApk.
 */
package com.cydeno.safemate.Model;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.cydeno.safemate.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class ApplicationUpdated
{
    private Context mcontext;

    /**
     * Set true only when a request is enqueued; the polling task clears it on failure or just
     * before installing.
     */
    private boolean downloadflag = false;
    private DownloadManager downloadmanager;
    /**
     * Id returned by enqueue; every poll filters its query on this id so only this download is
     * read.
     */
    private long downloadid;
    private DownloadManager.Query downloadquery;
    private ProgressDialog downloaddialog;
    private Timer downloadtimer;
    private TimerTask downloadtask;

    public ApplicationUpdated(Context context)
    {
        mcontext = context;
    }

    public void downLoadApk(String download_url, String savename, boolean showdialog)
    {
        downloadmanager = (DownloadManager)mcontext.getSystemService(Context.DOWNLOAD_SERVICE);
        //下载addr--string类型
        Uri uri = Uri.parse(download_url);
        //创建请求
        DownloadManager.Request request=new DownloadManager.Request(uri);
        //wifi或移动网络下载

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        //显示下载界面
        request.setVisibleInDownloadsUi(true);

        //下载显示--状态栏
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setMimeType("application/vnd.android.package-archive");

        // A null type puts savename directly under the app-specific external files root, so the
        // later local URI points there.
        request.setDestinationInExternalFilesDir(mcontext, null, savename);
        // Only an available manager gets the request; downloadid and downloadflag are set together
        // here.
        if(downloadmanager != null)
        {
            downloadflag = true;
            downloadid = downloadmanager.enqueue(request);
        }

        // Polling starts right after enqueueing, so the first tick already sees the new id.
        checkDownloadProgress(showdialog);
    }

    private void checkDownloadProgress(final boolean showdialog)
    {
        // The dialog is created before the timer is scheduled so the task can update it from its
        // first run.
        if(showdialog)
        {
            downloaddialog = new ProgressDialog(mcontext);
            downloaddialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloaddialog.setMessage(mcontext.getResources().getString(R.string.personal_application_version_download_dialog_message));
            downloaddialog.show();
        }

        // One Query object is reused on every tick, re-applying the same id filter each time.
        downloadquery = new DownloadManager.Query();
        downloadtimer = new Timer();
        downloadtask = new TimerTask() {
            @Override
            public void run() {
                Cursor cursor = downloadmanager.query(downloadquery.setFilterById(downloadid));
                // A download that is no longer listed ends the polling as a failed one does.
                int status = DownloadManager.STATUS_FAILED;
                if (cursor != null && cursor.moveToFirst())
                {
                    String savepath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if(showdialog)
                    {
                        // Progress is shown in raw bytes: with 2,000,000 total and 500,000
                        // downloaded, the bar shows a quarter.
                        int downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int totalsize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        downloaddialog.setMax(totalsize);
                        downloaddialog.setProgress(downloaded);
                    }
                    status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL)
                    {
                        if(showdialog)
                        {
                            downloaddialog.setProgress(100);
                            downloaddialog.dismiss();
                        }
                        // Without a local URI there is nothing to install, so only the task is
                        // cancelled.
                        if (savepath != null)
                        {
                            MainDefine.DEBUG_PRINTLN("-->Application update savepath = " + savepath);
                            downloadflag = false;
                            installApk(savepath);
                        }
                        // Cancelling the task stops later ticks, so installApk runs at most once
                        // per download.
                        downloadtask.cancel();
                    }
                }
                // Reached both for a reported failure and when the cursor held no row for this id.
                if (status == DownloadManager.STATUS_FAILED)
                {
                    if(showdialog)
                    {
                        downloaddialog.dismiss();
                    }
                    downloadflag = false;
                    downloadtask.cancel();
                }
                // The cursor is closed on every tick, including the one that cancels the task.
                if (cursor != null)
                {
                    cursor.close();
                }

            }
        };
        // First run at once, then every 500 ms on the Timer's own background thread.
        downloadtimer.schedule(downloadtask, 0 , 500);
    }

    /**
     * Builds an ACTION_VIEW intent typed as an APK; FLAG_ACTIVITY_NEW_TASK is needed because the
     * stored context need not be an Activity.
     */
    private void installApk(String path)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {   //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
            String apkstring = path.replace("file://","");
            File file = new File(apkstring);
            // The authority string must match a FileProvider declared in the manifest, and the
            // download directory must be covered by its paths.
            Uri apkUri = FileProvider.getUriForFile(mcontext, "com.cydeno.safemate.fileprovider", file);
            intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //对目标应用临时授权该Uri所代表的文件
        }
        else
        {
            intent.setDataAndType(Uri.parse(path),"application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mcontext.startActivity(intent);
    }

    /**
     * True from enqueue until the poll reports failure or starts an install.
     */
    public boolean isDownloading()
    {
        return downloadflag;
    }
}
