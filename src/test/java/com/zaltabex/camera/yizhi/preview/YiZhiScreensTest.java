/*
 * Each test points YiZhiCamera at the host of a fresh local camera server, clears the cached
 * record flag and requires detection to succeed; the server is stopped afterwards. The first test
 * drives YizhiPreviewActivity through SD card changes and the record, photo, mic, pip and
 * resolution controls. It checks both the screen texts and the requests and parameters the camera
 * received, and finally what the camera is left in once the preview is destroyed. The second test
 * opens YizhiVideoFileActivity, waits for its three tab lists to fill, downloads one file and
 * switches tabs.
 */
package com.zaltabex.camera.yizhi.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraEvent;
import com.zaltabex.camera.yizhi.CameraEventManager;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.camera.yizhi.file.YizhiVideoFileActivity;
import com.garsavex.medialib.PanoCamViewOnline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.camera.CameraClient;
import standin.YiZhiCameraStandIn;

/** The YiZhi screens as the app opens them after detection, against the stand-in YiZhi camera on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class YiZhiScreensTest {
    YiZhiCameraStandIn camera;

    @Before
    public void detect() throws Exception {
        camera = new YiZhiCameraStandIn();
        YiZhiCamera.defaultIp = camera.host();
        YiZhiCamera.getInstance().recording = false;
        assertTrue(YiZhiCamera.getInstance().checkCamera());
    }

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for up to 500 rounds (about 10 s), then
     * asserts the condition once more so a timeout fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays a list out as the screen would, so that its rows exist. */
    static void layout(View view) {
        // Exactly 1080 wide and at most 1920 high, so the list takes the height its rows need
        // within one screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * A request matches only when its /app/ path and query are equal to the string given.
     */
    private boolean received(String request) {
        return camera.received.contains("/app/" + request);
    }

    @Test
    public void previewPlaysAndSendsEachControlToTheCamera() throws Exception {
        // the live view lists the resolutions it finds read when the stream loads (a local stream loads before them)
        java.util.concurrent.CountDownLatch read = new java.util.concurrent.CountDownLatch(1);
        app.settings.ResolutionRepository.getInstance().fetchSettings(new app.settings.MediaCallbacks.Callback() {
            @Override
            public void onSuccess() {
                read.countDown();
            }

            @Override
            public void error(String message) {
            }
        });
        await(() -> read.getCount() == 0);
        camera.params.put("rec", 0); // the live view starts the camera recording
        ActivityController<YizhiPreviewActivity> controller = Robolectric.buildActivity(YizhiPreviewActivity.class).setup();
        YizhiPreviewActivity preview = controller.get();
        PanoCamViewOnline live = preview.findViewById(R.id.pv_video);
        RecyclerView resolutions = preview.findViewById(R.id.rv_resolution);
        // Waits until playback runs, the resolution list has an adapter, and the startup check has
        // turned recording on by sending rec=1.
        await(() -> live.isPlaying() && resolutions.getAdapter() != null && "Stop recording".equals(text(preview, R.id.tv_record))
                && YiZhiCamera.getInstance().recording && received("setparamvalue?param=rec&value=1"));

        // After setSdStatus(2) the screen must show the no-card notice and offer Start recording;
        // setSdStatus(0) hides the notice again while the flag stays off.
        camera.setSdStatus(2);
        await(() -> "Start recording".equals(text(preview, R.id.tv_record))
                && preview.findViewById(R.id.tv_no_card_notice).getVisibility() == View.VISIBLE);
        assertEquals("There is no SD card in the camera", text(preview, R.id.tv_no_card_notice));
        camera.setSdStatus(0);
        await(() -> preview.findViewById(R.id.tv_no_card_notice).getVisibility() == View.GONE && !YiZhiCamera.getInstance().recording);

        preview.findViewById(R.id.rl_record).performClick();
        await(() -> camera.params.get("rec") == 1 && "Stop recording".equals(text(preview, R.id.tv_record)));
        // The expected mic value is the opposite of the icon's selection, read before the tap.
        String mic = "setparamvalue?param=mic&value=" + (preview.findViewById(R.id.iv_mic).isSelected() ? 0 : 1);
        preview.findViewById(R.id.iv_take_photo).performClick();
        preview.findViewById(R.id.iv_mic).performClick();
        preview.findViewById(R.id.iv_pip).performClick();
        // switchcam at 1 means the pip tap stepped from camera 0 to camera 1.
        await(() -> received("snapshot") && received(mic) && camera.params.get("switchcam") == 1);

        // Tapping the live view and then the resolution button opens the two-entry list; picking
        // the second entry must set rec_resolution to 1 and show 720P.
        live.mOnClickListener.onClick(live);
        preview.findViewById(R.id.ll_resolution).performClick();
        layout(resolutions);
        assertEquals(2, resolutions.getChildCount());
        resolutions.getChildAt(1).performClick();
        await(() -> camera.params.get("rec_resolution") == 1 && "720P".equals(text(preview, R.id.tv_cur_resolution)));

        // The record status icon stops recording, so rec drops to 0 and the flag clears.
        preview.findViewById(R.id.iv_record_status).performClick();
        await(() -> camera.params.get("rec") == 0 && !YiZhiCamera.getInstance().recording);
        // Once the preview is destroyed, the camera must be back at rec 1 with its mode idle.
        controller.pause().stop().destroy();
        await(() -> camera.params.get("rec") == 1 && camera.mode.equals("idle"));
        // the left preview hears no more of the camera's record events
        CameraEventManager.getInstance().onCameraEvent(CameraEvent.DEVICE_START_RECORD);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start recording", text(preview, R.id.tv_record));
    }

    @Test
    public void fileTabsListTheCameraFilesDownloadOneAndLeave() throws Exception {
        CameraClient.getInstance().takeSnapshot();
        ActivityController<YizhiVideoFileActivity> controller = Robolectric.buildActivity(YizhiVideoFileActivity.class).setup();
        YizhiVideoFileActivity files = controller.get();
        ViewPager pager = files.findViewById(R.id.viewpager);
        TabLayout tabs = files.findViewById(R.id.tabs);
        // Pages load asynchronously, and count returns -1 until a page's list and adapter exist,
        // so the wait covers both page creation and loading.
        await(() -> count(pager, 0) == 3 && count(pager, 1) == 3 && count(pager, 2) == 2);
        assertEquals(3, tabs.getTabCount());
        layout(list(pager, 0));
        // A long press on the second row selects it for the page's download button.
        list(pager, 0).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        page(pager, 0).findViewById(R.id.btn_download).performClick();
        // The download is finished once the saved file reaches its full 2000 bytes.
        await(() -> new File(VLCApplication.downloadPath, "20240101_120100_f.ts").length() == 2000);
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        controller.pause().stop().destroy();
    }

    /**
     * Returns the fragment's view for that page; list treats a missing view as no list yet.
     */
    private static View page(ViewPager pager, int page) {
        return ((com.filepicker.adapters.FragmentTabAdapter) pager.getAdapter()).getFragment(page).getView();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        return page(pager, page) == null ? null : page(pager, page).findViewById(R.id.rv_list);
    }

    private static int count(ViewPager pager, int page) {
        RecyclerView list = list(pager, page);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
