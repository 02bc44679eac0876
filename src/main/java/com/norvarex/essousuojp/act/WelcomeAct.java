/*
 * Splash screen that sends users who are logged in at member level 1 or higher straight to
 * MainActivity. Other users see a top image and a skip button. Tapping the image requests storage
 * permissions and shows a confirmation dialog to download an APK, with a receiver registered for
 * download-complete broadcasts. Tapping skip opens MainActivity. A WelcomeCountDown timer is
 * started in onResume and cancelled in onPause. onDestroy repeats the login check to decide
 * whether the receiver, timer and dialog exist and need releasing.
 */
package com.norvarex.essousuojp.act;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easou.search.R;
import com.eguan.monitor.EguanMonitorAgent;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.presenter.MainActivity;
import com.norvarex.essousuojp.sys.broadcast.DownLoadBroadCast;
import com.norvarex.essousuojp.util.CountdownTimer;
import com.norvarex.essousuojp.util.DownloadHelper;
import com.norvarex.essousuojp.util.PermissionCallback;
import com.norvarex.essousuojp.util.PermissionHelper;

public class WelcomeAct extends AppCompatActivity implements View.OnClickListener, PermissionCallback {
    static final String TAG = WelcomeAct.class.getSimpleName();

    private ImageView topImage;
    TextView skipButton;
    private CountdownTimer countDownHelper;
    /**
     * 6 * 1000 = 6000 ms, passed as the WelcomeCountDown total together with a 1000 ms interval.
     */
    private long countDownMillis = 6 * 1000;

    /**
     * Read in onResume: true cancels the timer, false starts it.
     */
    private boolean paused = false;

    private DownLoadBroadCast downloadReceiver;
    private Dialog downloadDialog;
    private PermissionHelper permissionHelper;

    private DownloadHelper downloader;

    @Override
    public void onGranted(String... permissions) {

    }

    @Override
    public void onDenied(String... deniedPermissions) {
        // A denied storage permission leads to a settings dialog labelled with the reason the
        // download needs it.
        permissionHelper.showSettingsDialog("下载所需");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wel_top_img:
                // The permissions are requested and the download dialog is shown in the same
                // click, without waiting for onGranted.
                permissionHelper.requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                String url = "https://dl1.apps.example/apk/newdg/DWSJ_15583.apk";
                downloadDialog = downloader.createDownloadConfirmDialog(this, url);
                downloadDialog.show();
                break;
            case R.id.wel_skip_btn:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Members skip the splash, and nothing else in this method runs for them, so every field
        // set in the else branch stays null.
        if (MyApplication.getInstance().isLoggedIn() && MyApplication.getInstance().getMemberLevel() >= 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            permissionHelper = new PermissionHelper(this);
            final IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            downloadReceiver = new DownLoadBroadCast(this);
            // Unregistered in onDestroy, inside the same login and member-level check.
            registerReceiver(downloadReceiver, filter);
            setContentView(R.layout.activity_welcome);
            topImage = findViewById(R.id.wel_top_img);
            skipButton = findViewById(R.id.wel_skip_btn);
            skipButton.setOnClickListener(this);
            topImage.setOnClickListener(this);
            downloader = DownloadHelper.getInstance();

            // Created here but not started; onResume starts it.
            countDownHelper = new WelcomeCountDown(this, countDownMillis, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the onCreate test, because only the non-member branch created the timer, the
        // receiver and the dialog.
        if (!MyApplication.getInstance().isLoggedIn() || MyApplication.getInstance().getMemberLevel() < 1) {
            if (countDownHelper != null) {
                countDownHelper.cancel();
            }
            if (countDownHelper != null) {
                countDownHelper = null;
            }
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
            if (downloadDialog != null) {
                if (downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        countDownHelper.cancel();
        EguanMonitorAgent.getInstance().onPause(this);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        Log.d(TAG, "onTick: onPostCreate");
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to PermissionHelper, passing this activity as the
        // PermissionCallback.
        permissionHelper.onRequestPermissionsResult(requestCode, this, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            countDownHelper.cancel();
        } else {
            countDownHelper.start();
        }
        System.out.println("Welcome->onResume");
        EguanMonitorAgent.getInstance().onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Saves the configured total of 6000 ms, not the time remaining on the countdown.
        outState.putLong("saveCountDownTime", countDownMillis);
        super.onSaveInstanceState(outState, outPersistentState);
        System.out.println("onSaveInstanceState");
    }
}
