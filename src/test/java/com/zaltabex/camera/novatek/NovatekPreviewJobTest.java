/*
 * Opens NovatekPreviewActivity against the local camera and follows one session: the live view
 * must play the RTSP URL built from the camera host, the status text must follow the camera's
 * recording flag through an off and an on toggle, and the settings and files icons must start
 * their activities.
 */
package com.zaltabex.camera.novatek;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garsavex.medialib.PanoCamViewOnline;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.preview.NovatekPreviewActivity;
import com.zaltabex.camera.novatek.settting.NovatekSettingActivity;
import com.zaltabex.dlys.FileGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The live view of the camera's stream, recording on and off, and the ways into settings and files. */
public class NovatekPreviewJobTest extends NovatekTestBase {
    @Test
    public void playsTheStreamAndTogglesRecording() {
        NovatekPreviewActivity activity = Robolectric.buildActivity(NovatekPreviewActivity.class).setup().get();
        PanoCamViewOnline live = activity.findViewById(R.id.pv_video);
        // streams counts the streams the camera served, so 1 means the preview opened exactly one.
        await("the live view", () -> live.isPlaying() && camera.streams.get() == 1);
        assertEquals("rtsp://" + camera.host() + "/hello.mov", live.getUrl());
        TextView status = activity.findViewById(R.id.tv_record_status);
        await("the record state", () -> activity.getString(R.string.recording).equals(status.getText().toString()));

        // Each click flips recording; the test waits until both the camera's flag and the label
        // agree.
        activity.findViewById(R.id.iv_record_status).performClick();
        await("recording off", () -> !camera.recording && activity.getString(R.string.record_stopped).equals(status.getText().toString()));
        activity.findViewById(R.id.iv_record_status).performClick();
        await("recording on", () -> camera.recording && activity.getString(R.string.recording).equals(status.getText().toString()));

        activity.findViewById(R.id.iv_setting).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next check sees only the
        // intent from the files icon.
        assertEquals(NovatekSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_files).performClick();
        assertEquals(FileGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
