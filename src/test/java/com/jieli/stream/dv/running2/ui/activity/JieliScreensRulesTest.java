/*
 * Opens single screens directly after access instead of going through the preview, and checks how
 * they follow the StandInCamera's state. The tests cover the grouping of the file list and its
 * tabs, the time-lapse rows and what each of their screens writes back, and what opening the
 * quality screen does to an ongoing recording.
 */
package com.jieli.stream.dv.running2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.zaltabex.adlys.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/** The rules the Jieli screens rest on: the camera's file pages, the time-lapse settings the camera tells, the rear resolution set while recording. */
public class JieliScreensRulesTest extends JieliScreensTestBase {

    @Test
    public void aFrontOnlyCameraListsItsFilesInHalfHoursAndEachTabShowsItsPage() {
        // With PULL_VIDEO_STATUS at 0, the list should hold only the files added under camera "0".
        camera.set("PULL_VIDEO_STATUS", "status", "0");
        // The two videos fall in different half hours, and the photo belongs on a separate page.
        camera.addFile("0", "VID_20240101_121000.MOV", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 10, 0), 60, new byte[10]);
        camera.addFile("0", "VID_20240101_124000.MOV", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 40, 0), 60, new byte[10]);
        camera.addFile("0", "PHOTO_20240101_125000.JPG", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 50, 0), 0, new byte[10]);
        connectAndWaitForAccess();
        JieliVideoFileActivity files = start(JieliVideoFileActivity.class, new Intent(app, JieliVideoFileActivity.class));

        RecyclerView loop = files.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        // Four rows: a header and a video for each half hour, with the later half hour first, as
        // the two header checks below show.
        waitFor(() -> loop.getAdapter() != null && loop.getAdapter().getItemCount() == 4);
        idle(100);
        assertEquals("2024/01/01 12:30", ((TextView) loop.getChildAt(0)).getText().toString());
        assertEquals("2024/01/01 12:00", ((TextView) loop.getChildAt(2)).getText().toString());

        TabLayout tabs = files.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertEquals(2, ((ViewPager) files.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView photos = files.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_list);
        // The photo page holds two rows, which would be the one photo and its header.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void timeLapseRowsShowTheCameraValuesAndEachScreenSetsItsOwn() {
        camera.set("LAPSE_RECORD", "lapse", "1");
        camera.set("VIDEO_INV", "inv", "200");
        camera.set("MONITOR_TIME", "time", "24");
        connectAndWaitForAccess();
        // Waiting for a monitor time of 24 shows the camera's values reached the app before the
        // settings screen reads them.
        waitFor(() -> app.getDeviceSettingInfo().getMonitorTime() == 24); // the camera told its state
        JieliSettingActivity settings = start(JieliSettingActivity.class, new Intent(app, JieliSettingActivity.class));
        // Parallel arrays indexed by i: the row to tap, the screen it must open, the camera value
        // expected after the choice, and the radio id checked on arrival.
        int[] rows = {R.id.rl_time_lapse_video, R.id.rl_time_lapse_video_frame_rate, R.id.rl_time_lapse_parking_monitor};
        List<Class<? extends JieliTimeLapselSettingActivity>> screens = Arrays.asList(JieliTimeLapselSettingActivity.class,
                JieliTimeLapselFrameRateSettingActivity.class, JieliTimeLapseParkingMonitorSettingActivity.class);
        String[][] topics = {{"LAPSE_RECORD", "lapse", "0"}, {"VIDEO_INV", "inv", "500"}, {"MONITOR_TIME", "time", "48"}};
        int[] shown = {2, 3, 3};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(settings.findViewById(rows[i]).isShown());
            click(settings, rows[i]);
            RadioGroup group = next(screens.get(i)).findViewById(R.id.record_quality_radio_group);
            assertEquals(shown[i], group.getCheckedRadioButtonId());
            // The first screen takes its first option and the other two take their fourth.
            click(group.getChildAt(i == 0 ? 0 : 3));
            // Copied into a local so the lambda below sees this pass's expectation.
            String[] t = topics[i];
            waitFor(() -> t[2].equals(camera.get(t[0], t[1])));
            back();
        }
    }

    @Test
    public void aRearAtLevelZeroIsSetWhileRecordingAndTheRecordingGoesOn() {
        // The camera is recording, with the rear stream at 640 by 480, which the app reports as
        // rear level 0.
        camera.set("VIDEO_CTRL", "status", "1");
        camera.set("PULL_VIDEO_PARAM", "w", "640");
        camera.set("PULL_VIDEO_PARAM", "h", "480");
        connectAndWaitForAccess();
        waitFor(() -> app.getDeviceSettingInfo().getRecordState() == 1 && app.getDeviceSettingInfo().getRearLevel() == 0);
        start(RecordQualityActivity.class, new Intent(app, RecordQualityActivity.class));
        // Opening the quality screen alone must stop recording, set the rear width to 1280 and
        // leave the camera recording again.
        waitFor(() -> received("VIDEO_CTRL", "status", "0") && received("PULL_VIDEO_PARAM", "w", "1280")
                && "1".equals(camera.get("VIDEO_CTRL", "status")));
    }
}
