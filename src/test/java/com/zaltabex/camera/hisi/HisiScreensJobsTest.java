package com.zaltabex.camera.hisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavex.medialib.PanoCamViewOnline;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.preview.HisiPreviewActivity;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.stub.HisiCamera;
import com.zaltabex.stub.HisiCameraStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The HiSilicon screens' jobs, from the preview the app opens once it has found a rev200 camera (cameraType 11),
 * through the app's classes and the stand-in camera.
 */
@RunWith(RobolectricTestRunner.class)
public class HisiScreensJobsTest {
    private HisiCamera camera;
    private HisiCameraStream stream;
    private ActivityController<HisiPreviewActivity> preview;

    @Before
    public void setUp() throws Exception {
        camera = HisiCamera.start();
        stream = new HisiCameraStream(camera);
        System.setProperty(CameraBase.HOST_PROPERTY, stream.host());
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // what detection leaves: a rev200 camera at the DHCP server address (the host setting points it here), connected
        CameraFactory.cameraType = 11;
        CameraController rev200 = CameraFactory.getInstance().getHisiSdkRev200();
        rev200.setServerIp("192.168.0.1");
        rev200.workState = "STATEMNG_STOP";
        assertEquals(0, rev200.connect(new HisiContract.HisiView()));
    }

    @After
    public void tearDown() throws Exception {
        if (preview != null) {
            preview.pause().stop().destroy();
        }
        System.clearProperty(CameraBase.HOST_PROPERTY);
        stream.stop();
        camera.stop();
    }

    /** Runs posted work and background tasks until the condition holds (at most 10 s). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    /** The screen takes clicks again a second after a command. */
    private static void afterCommand() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private HisiPreviewActivity openPreview() throws InterruptedException {
        preview = Robolectric.buildActivity(HisiPreviewActivity.class).setup();
        HisiPreviewActivity activity = preview.get();
        PanoCamViewOnline player = activity.findViewById(R.id.pv_video);
        waitFor("stream plays", () -> stream.streams.get() > 0 && player.isPlaying());
        return activity;
    }

    /** The text of the last toast (the app's toast layout). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static String text(HisiPreviewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void previewPlaysRecordsTakesPhotosAndSwitchesModeAndResolution() throws Exception {
        HisiPreviewActivity activity = openPreview();
        assertTrue(camera.clients.contains("127.0.0.1"));
        // the preview starts the recording once the stream plays; the timer runs with it
        waitFor("recording", () -> camera.running);
        waitFor("timer runs", () -> !text(activity, R.id.tv_record_time).isEmpty()
                && !"00:00:00".equals(text(activity, R.id.tv_record_time)));
        afterCommand();

        activity.findViewById(R.id.iv_take_photo).performClick();
        waitFor("photo", () -> activity.getString(R.string.takephoto_sucess).equals(toast()));
        afterCommand();

        activity.findViewById(R.id.rl_record).performClick();
        waitFor("stopped", () -> !camera.running && "00:00:00".equals(text(activity, R.id.tv_record_time)));
        assertEquals(1, new File(camera.root, "sd/front_norm").list((d, n) -> n.endsWith(".MP4")).length);
        afterCommand();

        // the resolution quick-pick: the camera's values of NORM_REC, the current one shown
        assertEquals("1080P30", text(activity, R.id.tv_cur_resolution));
        activity.findViewById(R.id.ll_resolution).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_resolution);
        list.measure(0, 0);
        list.layout(0, 0, 200, 400);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("resolution set", () -> "720P30".equals(camera.modeParams.get("NORM_REC/MEDIAMODE")));

        activity.findViewById(R.id.rb_photo_mode).performClick();
        waitFor("photo mode", () -> "PHOTO".equals(camera.workMode));
        assertFalse(camera.running);
    }
}
