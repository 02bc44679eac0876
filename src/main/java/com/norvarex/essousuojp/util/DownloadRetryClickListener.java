/*
 * Handles the positive button of the non-Wi-Fi warning by enqueueing the request that download
 * already built, through the owning helper, whichever button id is passed.
 */
package com.norvarex.essousuojp.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;

class DownloadRetryClickListener implements DialogInterface.OnClickListener {

    final DownloadHelper                 owner;
    final Activity                      activity;
    final DownloadManager.Request       request;

    DownloadRetryClickListener(DownloadHelper owner, Activity activity, DownloadManager.Request request) {
        this.owner = owner;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.enqueueDownload(activity, request);
    }
}
