package com.jieli.stream.dv.running2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.zaltabex.adlys.R;

import org.junit.Test;

import java.util.GregorianCalendar;

/** The rules the Jieli screens rest on: the preview's SD card and recording, the camera's file pages. */
public class JieliScreensRulesTest extends JieliScreensTestBase {

    @Test
    public void previewTakesTheSdCardFromTheCameraAndStartsNoRecordingByItself() {
        camera.set("SD_STATUS", "online", "0");
        JieliPreviewActivity2 preview = openPreview();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_no_card_notice).getVisibility());

        click(preview, R.id.iv_record_status);
        assertEquals(preview.getString(R.string.wifi_sdcard), toast());
        assertFalse(camera.received.stream().anyMatch(c -> "VIDEO_CTRL".equals(c.getTopic()) && "PUT".equals(c.getOperation())));
        assertEquals("0", camera.get("VIDEO_CTRL", "status"));
    }

    @Test
    public void aFrontOnlyCameraListsItsFilesInHalfHoursAndEachTabShowsItsPage() {
        camera.set("PULL_VIDEO_STATUS", "status", "0");
        camera.addFile("0", "VID_20240101_121000.MOV", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 10, 0), 60, new byte[10]);
        camera.addFile("0", "VID_20240101_124000.MOV", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 40, 0), 60, new byte[10]);
        camera.addFile("0", "PHOTO_20240101_125000.JPG", FileInfo.TYPE_NORMAL, new GregorianCalendar(2024, 0, 1, 12, 50, 0), 0, new byte[10]);
        JieliPreviewActivity2 preview = openPreview();
        click(preview, R.id.ll_storage);
        JieliVideoFileActivity files = next(JieliVideoFileActivity.class);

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
}
