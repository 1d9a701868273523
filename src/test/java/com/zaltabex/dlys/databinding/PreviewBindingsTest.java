/*
 * Inflates two view bindings without a parent and checks that each binding's fields are the root
 * and the views with the matching ids, so a renamed or removed id in either layout fails here.
 */
package com.zaltabex.dlys.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.zaltabex.adlys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewBindingsTest {

    @Test
    public void previewLayoutsBindEveryView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        ActivityGppPreviewBinding gp = ActivityGppPreviewBinding.inflate(inflater);
        // assertSame requires rlRoot to be the very object getRoot returns, so the layout's root
        // view must carry that id.
        assertSame(gp.getRoot(), gp.rlRoot);
        assertEquals(R.id.vlc_surface, gp.vlcSurface.getId());
        assertEquals(R.id.iv_exit_fullscreen, gp.ivExitFullscreen.getId());

        ActivityJieliCameraBinding jieli = ActivityJieliCameraBinding.inflate(inflater);
        assertSame(jieli.getRoot(), jieli.rlRoot);
        assertEquals(R.id.fp_video_view, jieli.fpVideoView.getId());
        assertEquals(R.id.tv_take_photo, jieli.tvTakePhoto.getId());
    }
}
