/*
 * Tests MstarPreviewActivity and DeviceMessageHandler against one MstarCamera started for the
 * whole class, with its host passed in through CameraConfig.HOST_PROPERTY. The preview test checks
 * the RTSP URL, the standby text, and the change to recording when the camera pushes VideoRecord
 * ON. It also checks that destroying the screen closes its event connection. The handler test
 * checks that each pushed change gives exactly one MessageCode, in order, between CMD_NONE on
 * connect and DISCONNECTED on stop.
 */
package com.zaltabex.camera.mstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garsavex.medialib.PanoCamViewOnline;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.mstar.DeviceMessageHandler.MessageCode;
import com.zaltabex.camera.mstar.preview.MstarPreviewActivity;
import com.zaltabex.stub.MstarCamera;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The camera outlives each test, so the preview test waits for its event connection to close
 * before it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MstarPreviewTest {
    private static MstarCamera camera;

    @BeforeClass
    public static void startCamera() throws Exception {
        camera = new MstarCamera();
        System.setProperty(CameraConfig.HOST_PROPERTY, camera.host());
    }

    @AfterClass
    public static void stopCamera() throws Exception {
        System.clearProperty(CameraConfig.HOST_PROPERTY);
        camera.close();
    }

    @Test
    public void previewPlaysTheCameraStreamAndShowsThePushedRecordState() {
        ActivityController<MstarPreviewActivity> controller = Robolectric.buildActivity(MstarPreviewActivity.class).setup();
        MstarPreviewActivity activity = controller.get();
        PanoCamViewOnline video = activity.findViewById(R.id.pv_video);
        TextView recordState = activity.findViewById(R.id.record_state);
        // Waits for one stream, one event connection and a playing view before reading the URL and
        // the state text.
        await(() -> video.isPlaying() && camera.streams.get() == 1 && camera.eventClients() == 1);
        assertEquals("rtsp://" + camera.host() + "/liveRTSP/av1", video.getUrl());
        assertEquals(activity.getString(R.string.mstar_standby), recordState.getText().toString());

        camera.change("VideoRecord", "ON");
        await(() -> recordState.getText().toString().equals(activity.getString(R.string.mstar_recording)));
        assertTrue(recordState.isSelected());
        controller.pause().stop().destroy();
        await(() -> camera.eventClients() == 0);
    }

    @Test
    public void pushMessagesAreReadAsTheirCommands() {
        // A concurrent list is used, as the handler's callbacks add to it while the test loop
        // reads it.
        List<Integer> commands = new CopyOnWriteArrayList<>();
        DeviceMessageHandler handler = new DeviceMessageHandler();
        handler.setListener(commands::add);
        handler.startReceiver();
        await(() -> commands.contains(MessageCode.CMD_NONE) && camera.eventClients() == 1);

        // VideoRecord off in lower case must still give VIDEO_RECORD_OFF, as the expected list
        // below shows.
        String[][] messages = {{"VideoRecord", "ON"}, {"VideoRecord", "off"}, {"SoundRecord", "ON"}, {"SoundRecord", "OFF"},
                {"VoiceControl", "ON"}, {"VoiceControl", "OFF"}, {"POWER", "LOW"}, {"WIFI", "OFF"}};
        for (String[] m : messages) {
            // Records the size first so that the wait ends on the code this message produced.
            int count = commands.size();
            camera.change(m[0], m[1]);
            await(() -> commands.size() > count);
            if (m[0].equals("VideoRecord")) {
                assertEquals(m[1].equals("ON"), CameraConfig.isVideoRecording);
            }
        }
        handler.stopReceiver();
        await(() -> commands.contains(MessageCode.DISCONNECTED));
        // POWER LOW and WIFI OFF each map to a single code, with no on or off variant.
        assertEquals(List.of(MessageCode.CMD_NONE, MessageCode.VIDEO_RECORD_ON, MessageCode.VIDEO_RECORD_OFF,
                MessageCode.SOUND_RECORD_ON, MessageCode.SOUND_RECORD_OFF, MessageCode.VOICE_CONTROL_ON,
                MessageCode.VOICE_CONTROL_OFF, MessageCode.POWER, MessageCode.WIFI, MessageCode.DISCONNECTED), commands);
    }

    /**
     * Runs up to 250 rounds of idling and 20 ms sleeps, about 5 s, checking the condition after
     * each idle; an interrupt becomes an AssertionError.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
