/*
 * Handles the open button of the download-finished dialog: it looks up the finished file by
 * download id through the helper and opens it, or shows a not-found toast. It relies on
 * showOpenFileDialog having set the helper's DownloadManager.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;
import android.content.DialogInterface;

class OpenFileClickListener implements DialogInterface.OnClickListener {

    final DownloadHelper                 owner;
    final long                          downloadId;
    final Context                       context;

    OpenFileClickListener(DownloadHelper owner, long downloadId, Context context) {
        this.owner = owner;
        this.downloadId = downloadId;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The lookup runs twice, once for the check and once for opening, so each click makes two
        // DownloadManager queries.
        if (owner.getDownloadedFile(downloadId) != null) {
            ApkUtils.openApk(context, owner.getDownloadedFile(downloadId));
        } else {
            ToastUtil.show(context, "没有找到此文件！");
        }
    }
}
