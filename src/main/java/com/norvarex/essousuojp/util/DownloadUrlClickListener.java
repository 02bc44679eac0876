/*
 * Handles the positive button of the download confirm dialog by starting the full download flow
 * for the stored activity and URL.
 */
package com.norvarex.essousuojp.util;

import android.app.Activity;
import android.content.DialogInterface;

class DownloadUrlClickListener implements DialogInterface.OnClickListener {

    final DownloadHelper                 owner;
    final Activity                      activity;
    final String                        url;

    DownloadUrlClickListener(DownloadHelper owner, Activity activity, String url) {
        this.owner = owner;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.download(activity, url);
    }
}
