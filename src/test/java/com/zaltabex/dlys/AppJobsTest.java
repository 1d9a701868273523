/*
 * Runs the app's main jobs from the launcher through Robolectric, using the inherited helpers such
 * as launch, follow, screen, openTabs, mstarAt, waitFor and startServer. It covers the agreement
 * dialog on first start, the remote tab finding an Mstar camera and gating its preview on the
 * licence, the album tab's counts, and the about tab with a double back to exit. Each test clicks
 * and then idles or waits on the main looper before it reads the next started activity or the text
 * on screen.
 */
package com.zaltabex.dlys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.mstar.preview.MstarPreviewActivity;
import com.zaltabex.data.db.AuthenticationDao;
import com.zaltabex.stub.MstarCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The jobs of the app's start and its tabs, each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest extends AppTestBase {

    @Test
    public void firstStartAsksForTheAgreementAgreeOpensTheTabsLaterStartsGoStraightThere() throws Exception {
        // Cancelling the agreement finishes the guide without starting anything.
        Activity guide = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        guide = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Gives the guide 1.5 s of looper time before its next activity is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity tabs = follow(guide);
        assertTrue(guide.isFinishing());
        assertTrue(screen(tabs).containsAll(List.of("Recorder", "Album", "About")));

        // Counted before the third start, so an equal count afterwards shows that no new dialog
        // appeared once the agreement had been accepted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        guide = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(follow(guide) instanceof MainTabActivity);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void remoteTabFindsTheCameraItsPageOpensThePreviewUntilTheLicenceIsRefused() throws Exception {
        // try-with-resources closes the camera even when an assertion fails.
        try (MstarCamera camera = new MstarCamera()) {
            mstarAt(camera.host());
            MainTabActivity tabs = openTabs();
            assertTrue(screen(tabs).contains(tabs.getString(R.string.add_camera)));

            tabs.findViewById(R.id.review).performClick();
            waitFor(() -> tabs.findViewById(R.id.connect) != null);
            TextView connect = tabs.findViewById(R.id.connect);
            assertEquals(List.of(SSID, "Recorder connected", "Enter the recorder"), List.of(text(tabs, R.id.dvr_name),
                    text(tabs, R.id.dvr_state), connect.getText().toString()));
            // The page is expected to have asked the camera for its RTSP preview property.
            assertTrue(camera.requests.contains("action=get&property=Camera.Preview.RTSP.av"));
            AuthenticationDao licences = new AuthenticationDao();
            assertEquals(0, licences.findByBssid(BSSID).STATUS); // the server was not reached: the check is pending

            // With STATUS 0 the preview still opens.
            connect.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MstarPreviewActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

            // Starting the server now lets the next click complete the licence check, which is
            // expected to end with STATUS 2.
            startServer();
            connect.performClick();
            waitFor(() -> licences.findByBssid(BSSID).STATUS == 2);
            // Takes out the activity that the previous click may have started, so the final null
            // check sees only what the last click starts.
            shadowOf(tabs).getNextStartedActivity();
            connect.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("This device is not authorized", latestToast());
            assertNull(shadowOf(tabs).getNextStartedActivity());
        }
    }

    @Test
    public void albumTabCountsTheFilesAndARowOpensTheirGrid() throws Exception {
        // Of the three files, only a.mp4 and b.jpg are expected to count, giving 2.
        for (String name : new String[]{"a.mp4", "b.jpg", "notes.txt"}) {
            Files.write(new File(VLCApplication.downloadPath, name).toPath(), new byte[]{1});
        }
        // One clip file makes the montage count 1.
        Files.write(new File(VLCApplication.clipVideoPath, "clip.mp4").toPath(), new byte[]{1});
        MainTabActivity tabs = openTabs();
        tabs.findViewById(R.id.rb_album).performClick();
        waitFor(() -> text(tabs, R.id.downloaded_num).equals("2"));
        assertEquals("1", text(tabs, R.id.montage_videos_num));

        tabs.findViewById(R.id.downloaded).performClick();
        Activity grid = follow(tabs);
        assertEquals("Downloaded", text(grid, R.id.head_title));
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.file_grid)).getAdapter().getItemCount()); // a day, 2 files
    }

    @Test
    public void aboutTabFromTheTabsAndBackTwiceExits() throws Exception {
        MainTabActivity tabs = openTabs();
        tabs.findViewById(R.id.rb_mine).performClick();
        // Gives the tab one second of looper time before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen(tabs).containsAll(List.of("DLYS", "1.2.8")));

        // The same ACTION_DOWN event is sent twice: the first only shows the toast, and the second
        // finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        tabs.dispatchKeyEvent(back);
        assertEquals("Press back again to exit", latestToast());
        assertFalse(tabs.isFinishing());
        tabs.dispatchKeyEvent(back);
        assertTrue(tabs.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
