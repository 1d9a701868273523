/*
 * Runs each Robolectric test against a StandInCamera started before the test, and gives subclasses
 * shared waits and helpers for talking to it. startCamera fills app and camera. stopCamera
 * releases ClientManager, LiveStreamManager and ThumbnailManager, then closes the camera. waitFor
 * drives the main looper for every other helper that depends on background work. fetchList is the
 * only writer of the shared parsed list, so it must not run twice at once.
 */
package com.jieli.stream.dv.running2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.Wire;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.standin.StandInCamera;
import com.jieli.stream.dv.running2.ui.service.CommunicationService;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.HttpManager;
import com.jieli.stream.dv.running2.util.IConstant;
import com.jieli.stream.dv.running2.util.LiveStreamManager;
import com.jieli.stream.dv.running2.util.ThumbnailManager;
import com.jieli.stream.dv.running2.util.json.JSonManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The stand-in Jieli camera on 127.0.0.1 around each test, and the waits the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class JieliTestBase {
    protected StandInCamera camera;
    /**
     * Cast from Robolectric's application, so the test application must be a VLCApplication or
     * setup fails here.
     */
    protected VLCApplication app;
    /** Whether the list fetchList fetched was parsed. */
    protected final List<Boolean> parsed = new CopyOnWriteArrayList<>();

    @Before
    public void startCamera() throws IOException {
        app = (VLCApplication) RuntimeEnvironment.getApplication();
        camera = StandInCamera.start();
    }

    @After
    public void stopCamera() throws IOException {
        // The three managers are released while the camera is still open; only then is the camera
        // closed.
        ClientManager.release();
        LiveStreamManager.release();
        ThumbnailManager.release();
        camera.close();
    }

    /** Runs the main looper until the condition holds, at most 5 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time: at most 5000 ms of real waiting, whatever the looper's
        // clock does.
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Queued main-looper work, such as callbacks and broadcasts, runs only here. The 10 ms
            // sleep lets background threads post their results before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected DeviceClient connect() {
        DeviceClient client = ClientManager.getClient();
        client.create(StandInCamera.HOST, Wire.PORT_CTP);
        // Waits only for the socket connection; no access request is sent here.
        waitFor(client::isConnected);
        return client;
    }

    protected static List<NotifyInfo> listen(DeviceClient client) {
        // A copy-on-write list, because notices may be added from the client's thread while the
        // test iterates over them.
        List<NotifyInfo> notices = new CopyOnWriteArrayList<>();
        client.registerNotifyListener(notices::add);
        return notices;
    }

    protected static NotifyInfo find(List<NotifyInfo> notices, String topic) {
        for (NotifyInfo info : notices) {
            // topic.equals tolerates a notice with a null topic, so topic itself must not be null.
            // With no match the method returns null.
            if (topic.equals(info.getTopic())) return info;
        }
        return null;
    }

    /** The broadcasts of these actions the app receives. */
    protected List<Intent> receive(String... actions) {
        // Filled only when the main looper runs the receiver, so callers must idle, for example
        // with waitFor, before reading it.
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        return received;
    }

    /**
     * As DvrInfoFragment and CameraFactory do: connect to the address, ask for access once connected; then runs
     * the CommunicationService the app started.
     */
    protected void connectThroughService(String ip) {
        app.connectDevice(IConstant.SERVICE_CMD_CONNECT, ip);
        // Registered before the started service is run below, so a state change caused by running
        // it is not missed. State 0 triggers the access request with the app's device key.
        ClientManager.getClient().registerConnectStateListener(state -> {
            if (state == 0) ClientManager.getClient().tryToAccessDevice(app.getDeviceKey(), null);
        });
        // Builds the CommunicationService from the intent the app queued and runs create and one
        // start command, as Android would.
        Robolectric.buildService(CommunicationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** As the file screens do: asks for a camera's list and, when the camera names one, fetches and parses it. */
    protected NotifyInfo fetchList(DeviceClient client, List<NotifyInfo> notices, int cameraType) {
        // Cleared first so the wait below sees only this fetch's outcome.
        parsed.clear();
        // cameraType 1 selects the rear list's topic; any other value, for example 0, selects the
        // front one.
        String topic = cameraType == 1 ? "BEHIND_MEDIA_FILES_LIST" : "FORWARD_MEDIA_FILES_LIST";
        client.tryToRequestMediaFiles(cameraType, null);
        waitFor(() -> find(notices, topic) != null);
        NotifyInfo answer = find(notices, topic);
        // Removing the answer makes a later fetch of the same type wait for a new notice instead
        // of finding this one.
        notices.remove(answer);
        // With no params or no path nothing is downloaded, and parsed stays empty.
        if (answer.getParams() == null || answer.getParams().get("path") == null) return answer;
        // The file URL is built from the client's address, port 8080 and the path the camera
        // named.
        HttpManager.downloadFile(AppUtils.formatUrl(client.getAddress(), 8080, answer.getParams().get("path")), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download records false, so the wait below still ends.
                parsed.add(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSonManager.getInstance().parseJSonData(response.body().string(), parsed::add);
            }
        });
        // Ends on the first outcome, whether a parse result or a download failure.
        waitFor(() -> !parsed.isEmpty());
        return answer;
    }
}
