/*
 * Default chrome client attached to the SPPayActivity WebView; it keeps a reference to the
 * activity but overrides nothing.
 */
package com.norvarex.essousuojp.act;

import android.webkit.WebChromeClient;

class SPPayChromeClient extends WebChromeClient {
    final SPPayActivity activity;

    SPPayChromeClient(SPPayActivity activity) {
        this.activity = activity;
    }
}
