/*
 * Tests the welcome screen: the five-second skip countdown and the skip button, and members going
 * straight home. It also covers the ad tap that asks for storage permissions and downloads an APK
 * through DownloadManager, with the Wi-Fi warning, the denied-permission path, an
 * already-downloaded file and the completion broadcast. Several helpers are package-visible and
 * are reused by BrowserTest for the network state and the queued request. Before each test,
 * external storage is reset and FileProvider's cache is cleared.
 */
package com.norvarex.essousuojp;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.easou.search.R;
import com.norvarex.essousuojp.act.WelcomeAct;
import com.norvarex.essousuojp.presenter.MainActivity;
import com.norvarex.essousuojp.util.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * APK is the file name the ad downloads, and DONE is the message shown when a download
     * completes.
     */
    static final String APK = "DWSJ_15583.apk", DONE = "下载完毕！\n是否打开文件?";

    @Before
    public void storageAsOnADevice() throws Exception {
        // as on a device: Downloads under the storage root, one root for FileProvider's cached roots
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Clearing the static cache keeps a path strategy built in an earlier test, with an older
        // storage root, from being reused for the installer's content URI.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void countdownOpensHomeAndSkipOpensItAtOnce() {
        WelcomeAct a = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        TextView skip = a.findViewById(R.id.wel_skip_btn);
        // Runs whatever is already due, so the label holds its first value before the loop checks
        // it.
        shadowOf(getMainLooper()).idle();
        // Each second the label counts down from 5 to 1 with nothing started. After the fifth
        // second, home opens.
        for (int s = 5; s > 0; s--) {
            assertEquals("跳过 " + s + "s", skip.getText().toString());
            assertNull(shadowOf(a).getNextStartedActivity());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertHome(a);

        WelcomeAct b = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        b.findViewById(R.id.wel_skip_btn).performClick();
        assertHome(b);
    }

    @Test
    public void memberGoesStraightHomeLevelZeroSeesSplash() {
        // Logged in at level 0 still sees the splash with nothing started. Level 1 goes home
        // during onCreate, so create() alone is enough.
        MyApplication.getInstance().setLoggedIn(true);
        WelcomeAct a = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        assertNull(shadowOf(a).getNextStartedActivity());
        MyApplication.getInstance().setMemberLevel(1);
        assertHome(Robolectric.buildActivity(WelcomeAct.class).create().get());
    }

    @Test
    public void tapAsksPermissionsThenDownloadsTheApk() {
        WelcomeAct a = tapAd(ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi, confirming the tap requests write and read storage together and queues one
        // request for the ad's APK, saved under Downloads with the same name.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        DownloadManager.Request r = request(a);
        assertEquals("https://dl1.apps.example/apk/newdg/" + APK, shadowOf(r).getUri().toString());
        assertEquals(downloads(APK).getPath(), shadowOf(r).getDestination().getPath());
        assertEquals("开始下载！请注意查看任务栏下载状态！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notOnWifiConfirmsFileThereOpensDeniedAsksSettings() throws Exception {
        WelcomeAct a = tapAd(ConnectivityManager.TYPE_MOBILE);
        // On mobile data the network counts as up, but nothing is queued until the Wi-Fi warning
        // is confirmed.
        assertFalse(NetworkUtils.isNoNetwork(a));
        assertEquals(0, shadowOf(dm(a)).getRequestCount());
        answer("检测到您未处于WIFI网络", BUTTON_POSITIVE);
        assertEquals(1, shadowOf(dm(a)).getRequestCount());

        // A denied storage permission leads to a dialog whose positive button opens this app's
        // details in system settings.
        a.onRequestPermissionsResult(221, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        answer("检测您已关闭下载所需权限。", BUTTON_POSITIVE);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.easou.search", settings.getDataString());

        // With the APK already in Downloads, a new tap opens the installer instead of queuing a
        // second download, so the count stays 1.
        assertTrue(downloads(APK).createNewFile());
        a.findViewById(R.id.wel_top_img).performClick();
        answer("是否下载该应用", BUTTON_POSITIVE);
        assertEquals("该文件已存在", ShadowToast.getTextOfLatestToast());
        assertInstaller(shadowOf(a).getNextStartedActivity());
        assertEquals(1, shadowOf(dm(a)).getRequestCount());
    }

    @Test
    public void completedDownloadOffersToOpenTheApk() {
        WelcomeAct a = tapAd(ConnectivityManager.TYPE_WIFI);
        // A completion broadcast for this id offers to open the file, then starts the installer.
        // One for another id still asks, but reports that the file was not found.
        long id = shadowOf(request(a)).getId();

        complete(a, id);
        answer(DONE, BUTTON_POSITIVE);
        assertInstaller(shadowOf(a).getNextStartedActivity());

        complete(a, id + 1);
        answer(DONE, BUTTON_POSITIVE);
        assertEquals("没有找到此文件！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the screen, sets the network type, taps the ad and confirms the download question.
     */
    private static WelcomeAct tapAd(int network) {
        WelcomeAct a = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        network(a, network);
        a.findViewById(R.id.wel_top_img).performClick();
        answer("是否下载该应用", BUTTON_POSITIVE);
        return a;
    }

    /**
     * Makes a connected network of the given type the active one.
     */
    static void network(Context c, int type) {
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
    }

    static DownloadManager dm(Context c) {
        return (DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Asserts that exactly one request was queued, then returns it.
     */
    static DownloadManager.Request request(Context c) {
        assertEquals(1, shadowOf(dm(c)).getRequestCount());
        return shadowOf(dm(c)).getRequest(0);
    }

    static File downloads(String name) {
        // The path where the app saves the download, which matches both the request's destination
        // and the FileProvider download path.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    static void answer(String message, int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only the start of the message is compared, since some messages go on past the part
        // checked.
        assertTrue(shadowOf(d).getMessage().toString().startsWith(message));
        d.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sends the broadcast through the application context, then idles so the resulting dialog is
     * up before answer() reads it.
     */
    private static void complete(Context c, long id) {
        c.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(getMainLooper()).idle();
    }

    private static void assertInstaller(Intent it) {
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals("application/vnd.android.package-archive", it.getType());
        // The installer gets a content URI from the app's FileProvider, not a file path.
        assertEquals("content://com.easou.search.fileprovider/download/" + APK, it.getDataString());
    }

    private static void assertHome(WelcomeAct a) {
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
