/*
 * Opens the phone dialer prefilled with the service number string resource and finishes at once;
 * it sets no layout, so it only serves to launch the dial intent.
 */
package com.norvarex.essousuojp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.easou.search.R;

/**
 * 拨打客服电话
 */
public class CallServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_number)));
        startActivity(it);
        finish();
    }
}
