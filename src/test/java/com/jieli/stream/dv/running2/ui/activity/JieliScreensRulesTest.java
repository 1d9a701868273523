package com.jieli.stream.dv.running2.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.zaltabex.adlys.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.GregorianCalendar;

/** The rules the Jieli screens rest on: the camera's file pages, the time-lapse settings. */
public class JieliScreensRulesTest extends JieliScreensTestBase {

    @Test
    public void aFrontOnlyCameraListsItsFilesInHalfHoursAndEachTabShowsItsPage() {
        camera.set("PULL_VIDEO_STATUS", "status", "0");
        camera.addFile("0", "VID_20240101_121000.MOV", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 10, 0), 60, new byte[10]);
        camera.addFile("0", "VID_20240101_124000.MOV", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 40, 0), 60, new byte[10]);
        camera.addFile("0", "PHOTO_20240101_125000.JPG", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 50, 0), 0, new byte[10]);
        connectAndWaitForAccess();
        JieliVideoFileActivity files = start(JieliVideoFileActivity.class, new Intent(app, JieliVideoFileActivity.class));

        RecyclerView loop = files.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        waitFor(() -> loop.getAdapter() != null && loop.getAdapter().getItemCount() == 4);
        idle(100);
        assertEquals("2024/01/01 12:30", ((TextView) loop.getChildAt(0)).getText().toString());
        assertEquals("2024/01/01 12:00", ((TextView) loop.getChildAt(2)).getText().toString());

        TabLayout tabs = files.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertEquals(2, ((ViewPager) files.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView photos = files.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_list);
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void timeLapseScreensSendTheirSetting() {
        connect();
        Class<?>[] screens = {JieliTimeLapselSettingActivity.class, JieliTimeLapselFrameRateSettingActivity.class,
                JieliTimeLapseParkingMonitorSettingActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            JieliTimeLapselSettingActivity activity = Robolectric.buildActivity(
                    (Class<JieliTimeLapselSettingActivity>) screen).setup().get();
            click(((RadioGroup) activity.findViewById(R.id.record_quality_radio_group)).getChildAt(1));
        }
        waitFor(() -> received("LAPSE_RECORD", "lapse", "1") && received("VIDEO_INV", "inv", "100")
                && received("MONITOR_TIME", "time", "12"));
    }
}
