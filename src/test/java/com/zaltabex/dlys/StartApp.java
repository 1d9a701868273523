package com.zaltabex.dlys;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.zaltabex.adlys.R;
import com.zaltabex.stub.MstarCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric (README, "Start"): the stand-in cloud server and an Mstar camera on
 * 127.0.0.1, the phone on the camera's Wi-Fi; GuideActivity started from the launcher; what each screen shows is
 * printed as the user agrees, looks at the tabs, connects the camera and goes back out.
 * Run by name: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    /**
     * A key-down event, sent twice to press back twice.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void start() throws Exception {
        // Started before launch so the guide's logo and version requests and the licence check
        // reach it.
        startServer();
        try (MstarCamera camera = new MstarCamera()) {
            // Set before launch because the camera search reads this host.
            mstarAt(camera.host());
            Activity guide = launch();
            show("launcher: " + guide.getClass().getSimpleName(), guide);
            Dialog agreement = ShadowDialog.getLatestDialog();
            agreement.findViewById(R.id.confirm).performClick();
            // Advances past the guide's 1.5 s wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            MainTabActivity tabs = (MainTabActivity) follow(guide);
            show("agreed: " + tabs.getClass().getSimpleName() + ", tab remote", tabs);

            tabs.findViewById(R.id.review).performClick();
            // The connect attempt counts as done once any toast appears.
            waitFor(() -> latestToast() != null);
            show("tapped connect, the camera at " + camera.host() + " got " + camera.requests + "; toast: " + latestToast(), tabs);

            for (int tab : new int[]{R.id.rb_album, R.id.rb_mine}) {
                tabs.findViewById(tab).performClick();
                // Gives the tab pager a second to settle before its texts are printed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                show("tab " + tabs.getResources().getResourceEntryName(tab), tabs);
            }
            tabs.dispatchKeyEvent(BACK);
            System.out.println("== back: toast \"" + latestToast() + "\"");
            tabs.dispatchKeyEvent(BACK);
            System.out.println("== back again: finishing " + tabs.isFinishing());
        }
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title);
        for (String text : screen(activity)) {
            // Each text is flattened to one line for the printed listing.
            System.out.println("   " + text.replace("\n", " ").replace("\r", ""));
        }
    }
}
