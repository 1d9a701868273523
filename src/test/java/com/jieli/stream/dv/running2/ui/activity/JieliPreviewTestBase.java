package com.jieli.stream.dv.running2.ui.activity;

import android.content.Intent;

import com.jieli.frameplayer.FramePlayer;
import com.zaltabex.adlys.R;

/** The preview as the app opens it once the stand-in camera let it in. */
public abstract class JieliPreviewTestBase extends JieliScreensTestBase {
    /** As DvrInfoFragment does: connect, and open the preview once the camera allows access; its stream plays. */
    protected JieliPreviewActivity2 openPreview() {
        // The camera must have allowed access before the preview opens.
        connectAndWaitForAccess();
        JieliPreviewActivity2 preview = start(JieliPreviewActivity2.class, new Intent(app, JieliPreviewActivity2.class));
        idle(9000); // the first preview waits up to 8 s for the camera's description
        FramePlayer player = preview.findViewById(R.id.fp_video_view);
        // The stream counts as playing only once the player reports it.
        waitFor(player::isPlaying);
        return preview;
    }
}
