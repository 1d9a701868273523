/*
 * Checks the rules behind the start screen and the tabs. The agreement dialog stays up while its
 * linked page is read, and agreeing downloads the logo, offers a newer version and runs the
 * licence check. A refused camera gets a toast and no connect page, and a licensed one opens
 * without a visible spinner. A saved camera sends the user to the Wi-Fi settings and then to the
 * preview, and the album rows need files or a camera. The cloud server is started only where a
 * test needs it, and each test's camera server is closed or stopped at its end.
 */
package com.zaltabex.dlys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ipcamera.application.VLCApplication;
import com.garsavex.protocollibrary.WebViewActivity;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.bean.AuthenticationBean;
import com.zaltabex.camera.mstar.preview.MstarPreviewActivity;
import com.zaltabex.data.db.AuthenticationDao;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.stub.MstarCamera;
import com.zaltabex.stub.NovatekCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import camera.CameraCommands;

/** The rules the start and the tabs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest extends AppTestBase {

    @Test
    public void agreementIsAskedOnceWhileItsPageIsReadAndTheTabsCheckLogoVersionAndLicences() throws Exception {
        Activity guide = launch();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        // Clicks the first clickable span in the dialog's message, which is expected to open
        // WebViewActivity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertEquals(WebViewActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Leaving and coming back must not show the dialog again, so exactly one dialog has been
        // shown.
        leaveAndComeBack(guide);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        startServer();
        // Version code 1300 is set so that the tabs should offer 1.3.0 as an update.
        server.newestVersionCode = 1300;
        server.newestVersionName = "1.3.0";
        AuthenticationDao licences = new AuthenticationDao();
        // A saved licence with STATUS 1 for this network; once the tabs check it against the
        // server, it is expected to become 2.
        licences.save(new AuthenticationBean(SSID, BSSID, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity tabs = follow(guide);
        File logo = new File(VLCApplication.basePath, "logo.jpg");
        // Three results are awaited together: the logo file at its full length, a second shown
        // dialog after the agreement, and STATUS 2.
        waitFor(() -> logo.length() == server.logo.length && ShadowDialog.getShownDialogs().size() == 2
                && licences.findByBssid(BSSID).STATUS == 2);
        // GuideActivity.logoUrl must point at the path of the saved file.
        assertEquals(logo.getPath(), GuideActivity.logoUrl);
        assertArrayEquals(server.logo, Files.readAllBytes(logo.toPath()));
        assertTrue(screen(tabs).contains(tabs.getString(R.string.update_new_version, "1.3.0")));
    }

    @Test
    public void wifiPageTellsARefusedCameraAndOpensTheAboutScreen() throws Exception {
        startServer();
        try (MstarCamera camera = new MstarCamera()) {
            mstarAt(camera.host());
            MainTabActivity tabs = openTabs();
            tabs.findViewById(R.id.review).performClick();
            waitFor(() -> "This device is not authorized".equals(latestToast()));
            assertEquals(2, new AuthenticationDao().findByBssid(BSSID).STATUS);
            // The request log must show the GET to /rest/camera/authorize2.
            assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /rest/camera/authorize2?")));
            // A refused camera gets no connect button.
            assertNull(tabs.findViewById(R.id.connect));
        }
        // A new tabs screen, opened after the camera is closed, is used for the about check.
        MainTabActivity tabs = openTabs();
        tabs.findViewById(R.id.iv_about).performClick();
        Activity about = follow(tabs);
        assertEquals(GuanyuActivity.class, about.getClass());
        assertTrue(screen(about).containsAll(List.of("About", "DLYS", "1.2.8")));
    }

    @Test
    public void wifiPageGoesStraightToALicensedCamerasPageWithoutAWaitingSpinner() throws Exception {
        // The licence is saved with STATUS 1 beforehand, so no server is started and the status is
        // expected to stay at 1.
        new AuthenticationDao().save(new AuthenticationBean(SSID, BSSID, 1));
        try (MstarCamera camera = new MstarCamera()) {
            mstarAt(camera.host());
            MainTabActivity tabs = openTabs();
            tabs.findViewById(R.id.review).performClick();
            waitFor(() -> tabs.findViewById(R.id.connect) != null);
            // The latest dialog is taken to be the spinner, and it must not be showing once the
            // connect page is up.
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertFalse(spinner.isShowing());
            assertEquals(1, new AuthenticationDao().findByBssid(BSSID).STATUS);
        }
    }

    @Test
    public void savedCameraPageSendsToTheWifiSettingsFindsTheCameraOnReturnAndGoesOfflineWithTheWifi() throws Exception {
        // A saved SSID makes the tab show that camera before any connection is made.
        SharedPrefsUtils.putString(app, "camera_ssid", SSID);
        try (MstarCamera camera = new MstarCamera()) {
            mstarAt(camera.host());
            MainTabActivity tabs = openTabs();
            assertEquals(SSID, ((TextView) tabs.findViewById(R.id.dvr_name)).getText().toString());
            tabs.findViewById(R.id.connect).performClick();
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(tabs).getNextStartedActivity().getAction());

            // After coming back from the settings, the tab is expected to find the camera and open
            // the Mstar preview by itself.
            leaveAndComeBack(tabs);
            waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null);
            assertEquals(MstarPreviewActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

            // A Wi-Fi disconnected broadcast is expected to clear CameraFactory's connected flag,
            // show the camera as offline and restart the tabs with FLAG_ACTIVITY_CLEAR_TOP.
            tabs.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                            true, NetworkInfo.State.DISCONNECTED)));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(CameraFactory.getInstance().connected);
            assertEquals("Recorder offline", ((TextView) tabs.findViewById(R.id.dvr_state)).getText().toString());
            Intent restart = shadowOf(tabs).getNextStartedActivity();
            assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
            // Only this bit is tested, so other flags may be set as well.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    @Test
    public void albumRowsWithoutFilesSayNoFileAndTheRecorderAlbumNeedsTheCamera() throws Exception {
        MainTabActivity tabs = openTabs();
        tabs.findViewById(R.id.downloaded).performClick();
        // With no downloaded files, the row shows the no_file toast and opens nothing.
        assertEquals(tabs.getString(R.string.no_file), latestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());

        tabs.findViewById(R.id.recorder_album).performClick();
        // Without a camera, the recorder album is expected to show a dialog carrying the Wi-Fi
        // check message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && screen(tabs).contains(tabs.getString(R.string.wifi_checkmessage)));

        NovatekCamera camera = new NovatekCamera();
        try {
            // The host property has to be set before CameraCommands.load so that the commands go
            // to this camera.
            System.setProperty(CameraCommands.HOST_PROPERTY, camera.host());
            CameraCommands.load();
            camera.addFile("CARDV/MOVIE/2024_0101_120000_001.MP4", new byte[]{1}, new byte[]{1}, "2024/01/01 12:00:00", 32);
            // The earlier dialog is dismissed so that the second click starts with no dialog
            // showing.
            ShadowDialog.getLatestDialog().dismiss();
            tabs.findViewById(R.id.recorder_album).performClick();
            waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null);
            Activity grid = follow(tabs);
            assertEquals("Recorder album", ((TextView) grid.findViewById(R.id.head_title)).getText().toString());
            // Waits until request 3015 reaches the camera, the empty view exists and the list has
            // an adapter.
            waitFor(() -> camera.requests.contains("3015") && grid.findViewById(R.id.tv_empty) != null
                    && ((RecyclerView) grid.findViewById(R.id.rv_list)).getAdapter() != null);
            RecyclerView files = grid.findViewById(R.id.rv_list);
            assertEquals(2, files.getAdapter().getItemCount()); // the day, its file
        } finally {
            // finally stops the camera even when an assertion fails, because this camera is not
            // managed by try-with-resources.
            camera.stop();
        }
    }
}
