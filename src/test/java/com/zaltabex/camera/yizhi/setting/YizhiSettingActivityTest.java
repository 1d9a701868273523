/*
 * Checks the YiZhi settings screen against a local camera server. Rows show the values read from
 * the camera, and a pick in the choice dialog is sent to the camera and then shown. A refused pick
 * leaves the row unchanged and shows a failure toast, and an unreachable camera leaves the list
 * empty with a timeout toast. Before each test, detect() points YiZhiCamera at the server and
 * requires detection to succeed; the server is stopped afterwards. Waiting uses await from
 * YiZhiCameraTest, and toasts are read through ServerTest.latestToast.
 */
package com.zaltabex.camera.yizhi.setting;

import static com.zaltabex.camera.yizhi.YiZhiCameraTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.data.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.YiZhiCameraStandIn;

/** The YiZhi settings screen as the live view opens it after detection, against the stand-in YiZhi camera. */
@RunWith(RobolectricTestRunner.class)
public class YizhiSettingActivityTest {
    YiZhiCameraStandIn camera;

    @Before
    public void detect() throws Exception {
        camera = new YiZhiCameraStandIn();
        // The host has to be set before checkCamera, and the assertion below requires that call to
        // succeed.
        YiZhiCamera.defaultIp = camera.host();
        assertTrue(YiZhiCamera.getInstance().checkCamera());
    }

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    private static Object value(ListView list, int row) {
        // Each row is a Map holding title and value keys. The value is compared as an Object, so
        // the expected string must have the same type as what the adapter stores.
        return ((Map<?, ?>) list.getItemAtPosition(row)).get("value");
    }

    @Test
    public void showsTheCameraValuesAndAPickChangesItOnTheCamera() throws Exception {
        ActivityController<YizhiSettingActivity> controller = Robolectric.buildActivity(YizhiSettingActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.lv_setting);
        // More than four rows means the settings have loaded; the row indexes below depend on the
        // order in which the camera lists its parameters.
        await(() -> list.getCount() > 4);
        int row = 3; // rec, mic, switchcam, rec_resolution, ...
        assertEquals("rec_resolution", ((Map<?, ?>) list.getItemAtPosition(row)).get("title"));
        // The row starts at 1080P. Picking dialog item 1 is expected to set rec_resolution to 1 on
        // the camera and show 720P in the row.
        assertEquals("1080P", value(list, row));
        // The row click opens the choice dialog, which the next line takes as the latest
        // AlertDialog.
        list.performItemClick(null, row, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        await(() -> camera.params.get("rec_resolution") == 1 && "720P".equals(value(list, row)));
        // Opening the screen is expected to send setting?param=enter, and destroying it to send
        // setting?param=exit.
        assertTrue(camera.received.contains("/app/setting?param=enter"));
        controller.pause().stop().destroy();
        await(() -> camera.received.contains("/app/setting?param=exit"));
    }

    private static String toast() {
        // Returns null when no toast has been shown, because latestToast would otherwise fail on
        // the missing toast.
        return ShadowToast.getLatestToast() == null ? null : ServerTest.latestToast();
    }

    @Test
    public void aPickTheCameraRefusesKeepsTheValueAndASilentCameraShowsNoSettings() throws Exception {
        camera.setSdStatus(2); // no card: the camera refuses to record
        YizhiSettingActivity settings = Robolectric.buildActivity(YizhiSettingActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.lv_setting);
        await(() -> list.getCount() > 4);
        assertEquals("rec", ((Map<?, ?>) list.getItemAtPosition(0)).get("title"));
        // Kept so the test can show that a refused change leaves the displayed value as it was.
        Object before = value(list, 0);
        list.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The failure text is loaded from resources, so the check follows the strings the app
        // itself uses.
        await(() -> settings.getString(R.string.set_failure).equals(toast()));
        assertEquals(before, value(list, 0));
        // The camera's rec stays at 0 because it refused the change.
        assertEquals(0, (int) camera.params.get("rec"));

        // With the server stopped, a new screen finds no camera: it shows a network timeout toast
        // and zero rows.
        camera.stop();
        YizhiSettingActivity silent = Robolectric.buildActivity(YizhiSettingActivity.class).setup().get();
        await(() -> silent.getString(R.string.network_timeout).equals(toast()));
        assertEquals(0, ((ListView) silent.findViewById(R.id.lv_setting)).getCount());
    }
}
