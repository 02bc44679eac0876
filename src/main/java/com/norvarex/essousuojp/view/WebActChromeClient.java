/*
 * Handles web page permission prompts and load progress for the web screen. Each permission
 * request is shown to the user in a dialog. The owner view's progress bar is shown during loading
 * and hidden when progress reaches 100.
 */
package com.norvarex.essousuojp.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebActChromeClient extends WebChromeClient {

    final WebActView owner;

    WebActChromeClient(WebActView owner) {
        this.owner = owner;
    }

    /**
     * PermissionRequest exists only from Lollipop on. The dialog title is the requesting origin,
     * and the message lists one requested resource per line. OK grants exactly the requested
     * resources, while Cancel or a back press denies the request.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        new AlertDialog.Builder(owner.presenter)
                .setTitle(String.valueOf(request.getOrigin()))
                .setMessage(TextUtils.join("\n", request.getResources()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.grant(request.getResources());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.deny();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        request.deny();
                    }
                })
                .show();
    }

    /**
     * Every update shows the bar again, and a value of 100 or more hides it within the same call.
     * For example, 40 leaves the bar visible and 100 hides it.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        owner.progressBar.setVisibility(View.VISIBLE);
        if(newProgress >= 100){
            owner.progressBar.setVisibility(View.GONE);
        }

    }
}
