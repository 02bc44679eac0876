/*
 * Wraps the system DownloadManager in a lazily created single instance. download names the file
 * after the last URL segment and opens an existing copy in the public Downloads folder instead of
 * fetching it again. Otherwise it builds a request that notifies on completion, and enqueues it at
 * once on Wi-Fi or after a confirm dialog elsewhere. The dialog listeners call back into download,
 * enqueueDownload and getDownloadedFile. The downloadManager field is set only by download or
 * showOpenFileDialog, so one of them must run before enqueueDownload or getDownloadedFile.
 */
package com.norvarex.essousuojp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class DownloadHelper {

    private static DownloadHelper instance;
    private DownloadManager downloadManager;

    private DownloadHelper(){}

    public static DownloadHelper getInstance() {
        if (instance == null) {
            instance =  new DownloadHelper();
        }
        return instance;
    }

    /**
     * Looks up the finished download by id and returns its local file, or null when there is no
     * row or no path.
     */
    final File getDownloadedFile(long id){

        String filePath = null;

        DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
        Cursor cursor = downloadManager.query(myDownloadQuery.setFilterById(id));
        if (cursor != null && cursor.moveToFirst()) {

            String uri = cursor.getString(
                    cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            // On API 23 and below the path comes from the local-filename column. Above that it is
            // parsed from the local URI, and a null URI leaves the path null.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                filePath = cursor.getString(
                        cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            } else if (uri != null) {

                filePath = Uri.parse(uri).getPath();
            }

        }

        if (cursor != null) {
            cursor.close();
        }

        return filePath != null ? new File(filePath) : null;
    }

    /**
     * Any exception from enqueue is caught and reported with a toast, so callers never see it.
     */
    void enqueueDownload(Activity activity, DownloadManager.Request request){
        try {
            downloadManager.enqueue(request);
            ToastUtil.show(activity, "开始下载！请注意查看任务栏下载状态！");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "下载失败！");
        }
    }

    public void download(final Activity activity, String url) {

        if (url == null) {
            throw new NullPointerException("url为空了，请检查下载的url正确性");
        }

        // The file name is the text after the last slash, e.g. ".../files/app.apk" gives
        // "app.apk". With no slash, the whole URL is used.
        String name = url.substring(url.lastIndexOf("/") + 1);

        // 获取系统DownloadManager
        downloadManager = (DownloadManager) activity
                .getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));

        File path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!path.exists()) {
            // 指定SD卡底下具体的存放地方
            path.mkdirs();
        }
        File file = new File(path, name);
        // A file of the same name already present stops the download and is passed to openApk
        // instead.
        if (file.exists()) {
            ToastUtil.show(activity, "该文件已存在");
            ApkUtils.openApk(activity, file);
            return;
        }

        // 指定下载路径和下载文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);

        request.setNotificationVisibility(DownloadManager.Request.
                VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(name);
        request.setDescription("下载完毕后请点击开启");

        // On Wi-Fi the request is limited to Wi-Fi and enqueued immediately. On other networks it
        // keeps the default network types and is enqueued only if the user confirms.
        if (NetworkUtils.isWifi(activity)) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            enqueueDownload(activity, request);
        } else {
            //提示未使用wifi
            new AlertDialog.Builder(activity)
                    .setTitle("提示：")
                    .setMessage("检测到您未处于WIFI网络，可能会造成高额流量费，是否下载？")
                    .setPositiveButton("土豪下载", new DownloadRetryClickListener(this, activity, request))
                    .setNegativeButton("算了", null)
                    .create()
                    .show();
        }
    }

    /**
     * 询问是否打开已下载的文件
     */
    public void showOpenFileDialog(Context context, long id) {
        // Sets downloadManager here so getDownloadedFile can query it later, when the open button
        // is pressed.
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        new AlertDialog.Builder(context)
                .setTitle("提示：")
                .setMessage("下载完毕！\n是否打开文件?")
                .setPositiveButton("打开", new OpenFileClickListener(this, id, context))
                .setNegativeButton("不了", null)
                .create().show();
    }

    /**
     * Returns the dialog unshown, so the caller must show it. The positive button runs download
     * with this activity and URL.
     */
    public Dialog createDownloadConfirmDialog(Activity activity, String url) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setMessage("是否下载该应用");
        b.setTitle("友情提示！");
        b.setNegativeButton("否", null);
        b.setPositiveButton("是", new DownloadUrlClickListener(this, activity, url));
        return b.create();
    }
}
