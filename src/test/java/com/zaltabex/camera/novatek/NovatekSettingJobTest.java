/*
 * Walks NovatekSettingActivity through one session against the local camera: waits for the
 * camera's values to show, flips the time watermark switch, picks a loop-recording option in the
 * sub-setting screen, formats the card, resets the settings and renames the SSID. Each step waits
 * on the value the camera stored, so the steps run in order and each starts from the camera state
 * the step before left.
 */
package com.zaltabex.camera.novatek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.settting.NovatekSettingActivity;
import com.zaltabex.camera.novatek.settting.subsetting.NovatekSubSettingActivity;
import com.zaltabex.dlys.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The settings screen against the camera: values loaded, a switch, a sub-setting, format, reset, SSID. */
public class NovatekSettingJobTest extends NovatekTestBase {
    @Test
    public void settingsReadAndChangeTheCamera() {
        // One file on the card, so the format step has something to erase.
        camera.addFile("CARDV/MOVIE/2024_0101_120000_001.MP4", new byte[10], null, "2024/01/01 12:00:00", 32);
        NovatekSettingActivity activity = Robolectric.buildActivity(NovatekSettingActivity.class).setup().get();
        TextView loop = activity.findViewById(R.id.tv_cyclic_record);
        CompoundButton stamp = activity.findViewById(R.id.sb_time_watermark_switch);
        // The loop-recording label shows the 3-minute text only once values have arrived, and the
        // watermark switch starts checked.
        await("the camera's values", () -> activity.getString(R.string.set_3min).equals(loop.getText().toString()));
        assertTrue(stamp.isChecked());

        stamp.performClick();
        // Unchecking the switch stores 0 in setting 2008.
        await("the switch", () -> camera.settings.get(2008) == 0);

        activity.findViewById(R.id.rl_cyclic_record).performClick();
        // Robolectric does not start the sub-setting screen, so it is built from the captured
        // intent.
        Intent sub = shadowOf(activity).getNextStartedActivity();
        NovatekSubSettingActivity subActivity = Robolectric.buildActivity(NovatekSubSettingActivity.class, sub).setup().get();
        ListView list = subActivity.findViewById(R.id.listView);
        // The item at position 1 stores 1 in setting 2003.
        list.performItemClick(list.getChildAt(1), 1, 1);
        await("the pick", () -> camera.settings.get(2003) == 1);

        activity.findViewById(R.id.rl_format).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await("the format", () -> camera.files.isEmpty());
        activity.findViewById(R.id.rl_recovery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Reset puts 2008 back to 1 and 2003 to 2, undoing both earlier changes.
        await("the reset", () -> camera.settings.get(2008) == 1 && camera.settings.get(2003) == 2);

        activity.findViewById(R.id.rl_camera_name).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("MyCam");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the new SSID", () -> camera.requests.contains("3018"));
        assertEquals("MyCam", camera.ssid);
        // The 3003 request carrying the new name comes before the 3018 request.
        assertTrue(camera.requests.indexOf("3003&str=MyCam") < camera.requests.indexOf("3018"));
        // Advancing the main looper by 500 ms lets the activity start MainTabActivity after the
        // rename.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
