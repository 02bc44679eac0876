/*
 * Receives download broadcasts and, for completed downloads only, hands the download id to
 * DownloadHelper so it can ask whether to open the file. The dialog uses the context given at
 * construction rather than the receiver's context, and a missing id arrives as -1.
 */
package com.norvarex.essousuojp.sys.broadcast;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvarex.essousuojp.util.DownloadHelper;

/**
 * 下载完成后询问是否打开文件
 */
public class DownLoadBroadCast extends BroadcastReceiver {
    private Context context;

    public DownLoadBroadCast(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadHelper.getInstance().showOpenFileDialog(context, id);
        }
    }
}
