package com.jieli.stream.dv.running2.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;

import com.jieli.stream.dv.running2.JieliTestBase;
import com.zaltabex.adlys.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The time-lapse screens the settings page opens each send their setting to the camera. */
public class JieliTimeLapseSettingsTest extends JieliTestBase {

    @Test
    public void timeLapseScreensSendTheirSetting() {
        connect();
        Class<?>[] screens = {JieliTimeLapselSettingActivity.class, JieliTimeLapselFrameRateSettingActivity.class,
                JieliTimeLapseParkingMonitorSettingActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            JieliTimeLapselSettingActivity activity = Robolectric.buildActivity(
                    (Class<JieliTimeLapselSettingActivity>) screen).setup().get();
            ((RadioGroup) activity.findViewById(R.id.record_quality_radio_group)).getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> received("LAPSE_RECORD", "lapse", "1") && received("VIDEO_INV", "inv", "100")
                && received("MONITOR_TIME", "time", "12"));
    }

    private boolean received(String topic, String key, String value) {
        return camera.received.stream().anyMatch(c -> topic.equals(c.getTopic()) && "PUT".equals(c.getOperation())
                && value.equals(c.getParams().get(key)));
    }
}
