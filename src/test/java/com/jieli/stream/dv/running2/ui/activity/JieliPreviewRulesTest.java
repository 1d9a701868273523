/*
 * Checks two preview behaviours on a preview opened through openPreview. With the camera's SD
 * status set to 0, the no-card notice shows, and tapping record gives a toast with no recording
 * command sent. With talk-back running, going to the settings screen sends no change to the
 * recording mic.
 */
package com.jieli.stream.dv.running2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.jieli.stream.dv.running2.util.ClientManager;
import com.zaltabex.adlys.R;

import org.junit.Test;

/** The rules the preview rests on: the camera's SD card state, recording only on the user's tap, talk-back paused with the screen. */
public class JieliPreviewRulesTest extends JieliPreviewTestBase {

    @Test
    public void previewTakesTheSdCardFromTheCameraAndStartsNoRecordingByItself() {
        // Set before the preview opens, so the app reads this state from the camera when it
        // connects.
        camera.set("SD_STATUS", "online", "0");
        JieliPreviewActivity2 preview = openPreview();
        TextView notice = preview.findViewById(R.id.tv_no_card_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(preview.getString(R.string.no_card_notice), notice.getText().toString());

        click(preview, R.id.iv_record_status);
        assertEquals(preview.getString(R.string.wifi_sdcard), toast());
        // Inspects every command the camera received, so even a PUT that was later undone fails
        // the test.
        assertFalse(camera.received.stream().anyMatch(c -> "VIDEO_CTRL".equals(c.getTopic()) && "PUT".equals(c.getOperation())));
        assertEquals("0", camera.get("VIDEO_CTRL", "status"));
    }

    @Test
    public void leavingThePreviewDuringTalkBackLeavesTheRecordingMicAsItWas() {
        JieliPreviewActivity2 preview = openPreview();
        ClientManager.getClient().tryToRTIntercom(true, null);
        waitFor(() -> "1".equals(camera.get("RT_TALK_CTL", "status")));
        // Lets the preview's delayed work after talk-back starts run before the screen is left.
        idle(200);
        click(preview, R.id.ll_setting);
        next(JieliSettingActivity.class);
        idle(500);
        assertFalse(camera.received.stream().anyMatch(c -> "VIDEO_MIC".equals(c.getTopic()) && "PUT".equals(c.getOperation())));
    }
}
