package com.jieli.stream.dv.running2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jieli.standin.StandInCamera;
import com.jieli.stream.dv.running2.JieliTestBase;
import com.jieli.stream.dv.running2.util.IActions;
import com.zaltabex.adlys.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** The Jieli screens as the app opens them, with the stand-in camera, and the screens each opens in turn. */
public abstract class JieliScreensTestBase extends JieliTestBase {
    /**
     * The network name the app sees as the joined Wi-Fi.
     */
    static final String SSID = "wifi_camera_standin";
    /**
     * Screens in start order, with the visible one on top; next and back both rely on this order.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Before
    public void joinTheCameraWifi() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // the shutter sound plays through the platform's player, which has no decoder here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Connects as DvrInfoFragment does and waits until the camera let the app in. */
    protected void connectAndWaitForAccess() {
        // Listening starts before connecting, so an answer that arrives at once is still caught.
        List<Intent> access = receive(IActions.ACTION_DEV_ACCESS);
        connectThroughService(StandInCamera.HOST);
        waitFor(() -> !access.isEmpty());
        // Only the first answer counts, and a missing extra reads as refused.
        assertTrue(access.get(0).getBooleanExtra(IActions.KEY_ALLOW_ACCESS, false));
    }

    /** Runs the main looper for that long (the screens' delayed work). */
    protected static void idle(long millis) {
        // Advances the paused looper's clock, running every task posted with a delay up to that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the view, then lets the screen's click delays pass. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        idle(1600);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the screen through create, start and resume, as opening it would.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.push(controller);
        return controller.get();
    }

    /** The screen the top screen started last, on top of it (the other stops). */
    protected <T extends Activity> T next(Class<T> type) {
        // Takes the started intent off the queue. Null here, when nothing was started, ends the
        // test.
        Intent intent = shadowOf(screens.peek().get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The covered screen pauses and stops, as Android does when another screen opens over it.
        screens.peek().pause().stop();
        return start(type, intent);
    }

    /** Leaves the top screen for the one under it. */
    protected void back() {
        // Needs at least two screens. The top one is destroyed, and the one under it restarts and
        // resumes.
        screens.pop().pause().stop().destroy();
        screens.peek().restart().resume();
        idle(100);
    }

    /** The text of the last toast, a plain one or the app's own toast layout. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        if (toast == null) return null;
        // A toast with no custom view is a plain text toast.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    protected static void confirmLatestDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // performClick returns false when the view has no click listener, so a button that does
        // nothing fails here.
        assertTrue(dialog.findViewById(buttonId).performClick());
        idle(100);
    }

    protected boolean received(String topic, String key, String value) {
        // Any command ever received counts. Commands without parameters are skipped.
        return camera.received.stream().anyMatch(c -> topic.equals(c.getTopic()) && c.getParams() != null
                && value.equals(c.getParams().get(key)));
    }
}
