/*
 * Checks the rules behind the Jieli jobs. A refused access and a failed connection are broadcast,
 * and commands fail after access is denied. What the camera reports on connect is kept on the app
 * and passed to CommandBus. File lists cope with a missing rear side, deletions and unparsable
 * JSON. A UDP stream ends with a timeout after it is closed, and video covers arrive with their
 * paths.
 */
package com.jieli.stream.dv.running2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.Wire;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.player.OnRealTimeListener;
import com.jieli.lib.dv.control.player.RealtimeStream;
import com.jieli.lib.dv.control.player.VideoThumbnail;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.standin.StandInCamera;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.device.cmd.CommandBus;
import com.jieli.stream.dv.running2.device.cmd.IObserver;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.IActions;
import com.jieli.stream.dv.running2.util.LiveStreamManager;
import com.jieli.stream.dv.running2.util.ThumbnailManager;
import com.jieli.stream.dv.running2.util.json.JSonManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The rules the Jieli jobs rest on: access and connection errors, the state the service keeps, file lists, ports. */
public class JieliRulesTest extends JieliTestBase {

    @Test
    public void refusedAccessAndAFailedConnectionAreBroadcast() {
        // Access is refused, so the single broadcast carries allow-access false; the default true
        // in getBooleanExtra makes a missing extra fail too.
        camera.setAllowAccess(false);
        List<Intent> broadcasts = receive(IActions.ACTION_DEV_ACCESS, IActions.ACTION_CONNECTION_TIMEOUT);
        connectThroughService(StandInCamera.HOST);
        waitFor(() -> broadcasts.size() == 1);
        assertFalse(broadcasts.get(0).getBooleanExtra(IActions.KEY_ALLOW_ACCESS, true));

        // After onAccessDenied, a command's result is -1.
        app.onAccessDenied();
        List<Integer> sent = new ArrayList<>();
        ClientManager.getClient().tryToTakePhoto(sent::add);
        waitFor(() -> !sent.isEmpty());
        assertEquals(Arrays.asList(-1), sent);

        // A connection that fails produces the connection-timeout broadcast and leaves the client
        // disconnected.
        ClientManager.getClient().create("127.0.0.2", Wire.PORT_CTP); // nothing listens there
        waitFor(() -> broadcasts.size() == 2);
        assertEquals(IActions.ACTION_CONNECTION_TIMEOUT, broadcasts.get(1).getAction());
        assertFalse(ClientManager.getClient().isConnected());
    }

    @Test
    public void serviceKeepsWhatTheCameraTellsAndHandsItToCommandBus() {
        // SD card offline and net mode 1 are set before connecting, so the camera already reports
        // them when the service connects.
        camera.set("SD_STATUS", "online", "0");
        camera.set("DEV_DESC", "net_mode", "1");
        List<CmdInfo> bus = new CopyOnWriteArrayList<>();
        IObserver<CmdInfo> observer = bus::add;
        CommandBus.getInstance().register(observer);
        List<Intent> sdState = receive(IActions.ACTION_SDCARD_STATE);

        connectThroughService(StandInCamera.HOST);
        // The service passes 17 command notices to CommandBus on this connect and sends one
        // SD-card broadcast; the observer is unregistered so later tests are not fed.
        waitFor(() -> bus.size() == 17 && sdState.size() == 1);
        CommandBus.getInstance().unregister(observer);

        assertFalse(sdState.get(0).getBooleanExtra(IActions.KEY_TF_STATE, true));
        assertFalse(app.isSdCardOnline());
        assertEquals(1, app.getDeviceDesc().getNetMode());
        // Values not set in this test are what the camera reports unchanged: video type 0, rear
        // sizes VGA and 720P, and the settings checked below.
        assertEquals(0, app.getDeviceDesc().getVideoType());
        assertArrayEquals(new String[]{"VGA", "720P"}, app.getDeviceDesc().getRecordRearSupport());
        DeviceSettingInfo settings = app.getDeviceSettingInfo();
        assertEquals(2, settings.getRecordState());
        assertTrue(settings.videoMic());
        assertEquals(2, settings.getFrontLevel());
        assertEquals(1, settings.getRearLevel());
        assertEquals(3, settings.getVideoLoop());
        assertEquals(30720, settings.getTotalStorage());
        assertTrue(settings.isExistRearView());
    }

    @Test
    public void oneSideEmptyOrMissingStillGivesTheOtherListAndDeletedFilesLeaveIt() {
        FileInfo video = camera.addFile("0", "VID_20240101_120000.MOV", FileInfo.TYPE_NORMAL,
                new GregorianCalendar(2024, 0, 1, 12, 0, 0), 60, new byte[10]);
        FileInfo photo = camera.addFile("0", "PHOTO_20240101_120100.JPG", FileInfo.TYPE_NORMAL,
                new GregorianCalendar(2024, 0, 1, 12, 1, 0), 0, new byte[5]);
        DeviceClient client = connect();
        List<NotifyInfo> notices = listen(client);

        // While the rear stream is reported, a rear list request succeeds and its notice's type is
        // "0"; after status 0 the same request fails with the rear-not-supported error.
        assertEquals("0", fetchList(client, notices, 1).getParams().get("type"));
        camera.set("PULL_VIDEO_STATUS", "status", "0"); // a front-only camera
        assertEquals(Code.ERROR_REAR_CAMERA_NOT_SUPPORT, fetchList(client, notices, 1).getErrorType());
        fetchList(client, notices, 0);
        // Both front files are listed in the order they were added, and the photo is not marked as
        // a video.
        assertEquals(Arrays.asList(video, photo), JSonManager.getInstance().getInfoList());
        assertFalse(JSonManager.getInstance().getInfoList().get(1).isVideo());

        // The delete notice echoes the deleted path, and the next front fetch lists only the
        // photo.
        client.tryToDeleteFile(Arrays.asList(video.getPath()), null);
        waitFor(() -> find(notices, "FILES_DELETE") != null);
        assertEquals(video.getPath(), find(notices, "FILES_DELETE").getParams().get("path"));
        fetchList(client, notices, 0);
        assertEquals(Arrays.asList(photo), JSonManager.getInstance().getInfoList());

        List<Boolean> broken = new ArrayList<>();
        // An entry holding only a size cannot be parsed: the callback gets false, and the
        // previously parsed list stays in place.
        JSonManager.getInstance().parseJSonData("{\"file_list\":[{\"size\":1}]}", broken::add);
        waitFor(() -> !broken.isEmpty());
        assertEquals(Arrays.asList(false), broken);
        assertEquals(Arrays.asList(photo), JSonManager.getInstance().getInfoList());
    }

    @Test
    public void udpStreamEndsWithATimeoutAndCoversComeWithTheirPaths() {
        // Net mode 1 is set before connecting; this is the UDP case that the test name refers to.
        camera.set("DEV_DESC", "net_mode", "1");
        DeviceClient client = connect();
        List<NotifyInfo> notices = listen(client);
        RealtimeStream stream = LiveStreamManager.getInstance(1);
        List<byte[]> video = new CopyOnWriteArrayList<>();
        List<Integer> errors = new CopyOnWriteArrayList<>();
        stream.registerStreamListener(new OnRealTimeListener() {
            @Override
            public void onVideo(int type, int index, byte[] data, long timestamp, long duration) {
                video.add(data);
            }

            @Override
            public void onAudio(int type, int index, byte[] data, long timestamp, long duration) {
            }

            @Override
            public void onStateChanged(int state) {
            }

            @Override
            public void onError(int code, String message) {
                errors.add(code);
            }
        });
        // The 500 ms timeout is set before create; once the camera stops sending after the close
        // command, onError fires once with ERROR_TIMEOUT and the stream stops receiving.
        stream.setSoTimeout(500);
        assertTrue(stream.create(2224));
        client.tryToOpenRTStream(0, 0, 640, 480, 30, null);
        waitFor(() -> video.size() >= 2);
        assertArrayEquals(camera.frames.get(0), video.get(0));
        client.tryToCloseRTStream(0, null);
        waitFor(() -> !errors.isEmpty());
        assertEquals(Arrays.asList(RealtimeStream.ERROR_TIMEOUT), errors);
        assertFalse(stream.isReceiving());

        List<String> paths = Arrays.asList("DCIM/1/VID_1.MOV", "DCIM/1/VID_2.MOV");
        // A cover request is answered twice: first with status 0, then with status 1 once the
        // thumbnails have come over port 2226; notices is cleared in between so that find sees the
        // second answer.
        client.tryToRequestVideoCover(paths, null);
        waitFor(() -> find(notices, "MULTI_COVER_FIGURE") != null);
        assertEquals("0", find(notices, "MULTI_COVER_FIGURE").getParams().get("status"));
        notices.clear();
        VideoThumbnail thumbnail = ThumbnailManager.getInstance();
        List<String> covers = new CopyOnWriteArrayList<>();
        assertTrue(thumbnail.create(2226, client.getAddress()));
        thumbnail.setOnFrameListener((data, info) -> covers.add(info.getPath()));
        waitFor(() -> find(notices, "MULTI_COVER_FIGURE") != null);
        assertEquals("1", find(notices, "MULTI_COVER_FIGURE").getParams().get("status"));
        // Each cover frame comes with info naming its path, and the paths arrive in request order.
        assertEquals(paths, covers);
    }
}
