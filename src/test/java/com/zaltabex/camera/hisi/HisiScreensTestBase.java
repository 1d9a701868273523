package com.zaltabex.camera.hisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavex.medialib.PanoCamViewOnline;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.filemanager.HisiFileVideoActivity;
import com.zaltabex.camera.hisi.preview.HisiPreviewActivity;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.stub.HisiCamera;
import com.zaltabex.stub.HisiCameraStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the HiSilicon screens' tests share: the stand-in camera with its stream, the app as detection leaves it for a
 * rev200 camera (cameraType 11), and waits that run the app's posted and background work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class)
public abstract class HisiScreensTestBase {
    protected HisiCamera camera;
    protected HisiCameraStream stream;
    protected ActivityController<HisiPreviewActivity> preview;

    @Before
    public void setUp() throws Exception {
        camera = HisiCamera.start();
        stream = new HisiCameraStream(camera);
        // The host setting points at the stream host, and the controller uses it in place of the
        // server IP.
        System.setProperty(CameraBase.HOST_PROPERTY, stream.host());
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // what detection leaves: a rev200 camera at the DHCP server address (the host setting points it here), connected
        CameraFactory.cameraType = 11;
        CameraController rev200 = CameraFactory.getInstance().getHisiSdkRev200();
        rev200.setServerIp("192.168.0.1");
        // The state starts as stopped, so the preview starts the recording itself.
        rev200.workState = "STATEMNG_STOP";
        assertEquals(0, rev200.connect(new HisiContract.HisiView()));
    }

    @After
    public void tearDown() throws Exception {
        if (preview != null) {
            // The preview is taken down before the stream and the camera it talks to are stopped.
            preview.pause().stop().destroy();
        }
        System.clearProperty(CameraBase.HOST_PROPERTY);
        stream.stop();
        camera.stop();
    }

    /** Runs posted work and background tasks, the clock going on as the time does, until the condition holds (30 s). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 1500 rounds of 20 ms give the 30 s. The sleep between rounds lets background threads
        // run.
        for (int i = 0; i < 1500; i++) {
            // Posted work is run before each check, since the condition may depend on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail(what);
    }

    /** The preview has started the recording when the stream played, and its timer runs. */
    protected void waitRecording(HisiPreviewActivity activity) throws InterruptedException {
        waitFor("recording", () -> camera.running
                && "STATEMNG_START".equals(CameraFactory.getInstance().getHisiSdkRev200().workState)
                && !"00:00:00".equals(text(activity, R.id.tv_record_time)));
        // This waits out the one-second click block, so the test's next click counts.
        afterCommand();
    }

    /** The screen takes clicks again a second after a command. */
    protected static void afterCommand() {
        // 1100 ms leaves a margin over the one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    protected HisiPreviewActivity openPreview() throws InterruptedException {
        // The preview is kept in the field so that tearDown can take it down.
        preview = Robolectric.buildActivity(HisiPreviewActivity.class).setup();
        HisiPreviewActivity activity = preview.get();
        PanoCamViewOnline player = activity.findViewById(R.id.pv_video);
        // Both the stream server must have served a stream and the player must be playing.
        waitFor("stream plays", () -> stream.streams.get() > 0 && player.isPlaying());
        return activity;
    }

    /** The text of the last toast (the app's toast layout). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The cast relies on the app's toast layout being a single TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen the app started, of the class given. */
    protected static Intent started(Class<?> screen) throws InterruptedException {
        return started(screen.getName());
    }

    protected static Intent started(String screen) throws InterruptedException {
        // A one-slot array lets the lambda hand back the intent.
        Intent[] found = new Intent[1];
        waitFor(screen + " started", () -> {
            // Each round takes the next started activity and drops those of other classes, so
            // screens started earlier are skipped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && screen.equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The page of the type given (8 videos, 16 emergency videos, 32 photos). */
    protected static View page(HisiFileVideoActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Each page carries its type in its arguments.
            if (fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The row of the file named on the page. */
    protected static View file(View page, String name) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        // The list is laid out by hand at 480 by 2000, so only rows within that size get a holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.tv_name);
            // Header rows have no name view and are passed over.
            if (label != null && name.equals(label.getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
