/*
 * Tests the MStar file screen and FileListPresenter against one MstarCamera started for the class.
 * Its files and request log are emptied before each test, so counts and request sequences belong
 * to that test. addFiles fills one camera's folder with numbered files. The tests then check
 * per-tab list contents, the order and paging of the dir requests, how files are tagged by camera
 * and folder, and the toast shown when no camera answers.
 */
package com.zaltabex.camera.mstar.filemanager;

import static com.zaltabex.camera.mstar.MstarPreviewTest.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.mstar.CameraConfig;
import com.zaltabex.stub.MstarCamera;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import model.MediaFile;

@RunWith(RobolectricTestRunner.class)
public class MstarFilesTest {
    private static MstarCamera camera;

    @BeforeClass
    public static void startCamera() throws Exception {
        camera = new MstarCamera();
        System.setProperty(CameraConfig.HOST_PROPERTY, camera.host());
    }

    @AfterClass
    public static void stopCamera() throws Exception {
        System.clearProperty(CameraConfig.HOST_PROPERTY);
        camera.close();
    }

    @Before
    public void clearCard() {
        camera.files.clear();
        camera.requests.clear();
    }

    private static void addFiles(int cam, String folder, int count, String ext) {
        for (int i = 0; i < count; i++) {
            // For i = 32 and ext MP4 the name is FILE032.MP4 with size 1032; all files share one
            // date.
            camera.addFile(cam, folder, String.format("FILE%03d.%s", i, ext), 1000 + i, "2024-01-01 12:00:00");
        }
    }

    @Test
    public void fileScreenListsEventVideoAndPhotoFilesPageByPageAndShowsAnEmptyFolder() {
        addFiles(0, "Event", 33, "MP4");
        addFiles(0, "DCIM", 2, "MP4");
        addFiles(0, "Photo", 1, "JPG");
        MstarFilePhotoActivity activity = Robolectric.buildActivity(MstarFilePhotoActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.file_list);
        // 33 event files are more than one page of 32, so this count needs the second page too.
        await(() -> list.getCount() == 33);
        assertEquals("FILE032.MP4", list.getItemAtPosition(32));

        activity.findViewById(R.id.tab_video).performClick();
        // Switching tabs needs no wait, as every folder was loaded before the first count was
        // reached.
        assertEquals(2, list.getCount());
        activity.findViewById(R.id.tab_photo).performClick();
        assertEquals("FILE000.JPG", list.getItemAtPosition(0));
        activity.findViewById(R.id.tab_parking).performClick();
        // The parking folder has no files, so the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void pagesOf32AreReadForEachCameraAndFolderAndTagged() {
        addFiles(0, "Event", 40, "MP4");
        addFiles(0, "DCIM", 32, "MP4");
        addFiles(1, "DCIM", 1, "MP4");
        addFiles(3, "Parking", 1, "MP4");
        addFiles(1, "Photo", 1, "JPG");
        List<String> shown = new ArrayList<>();
        FileListPresenter presenter = new FileListPresenter();
        presenter.attachView(new FileListContract.View() {
            public void showLoading() { shown.add("loading"); }
            public void hideLoading() { shown.add("hidden"); }
            public void showToast(int resId) { shown.add("toast"); }
            public void onCameraInfoLoaded() { }
            public void showEmptyState() { shown.add("done"); }
        });
        presenter.connect();
        await(() -> shown.contains("done"));

        assertEquals(List.of("loading", "hidden", "done"), shown);
        List<String> pages = new ArrayList<>();
        for (String q : camera.requests) {
            if (q.contains("dir&")) {
                // Reduces a request such as action=dir&property=Event&format=all&count=32&from=32
                // to dir Event 32.
                pages.add(q.replaceAll("action=(\\w+)&property=(\\w+)&format=all&count=32&from=(\\d+)", "$1 $2 $3"));
            }
        }
        // A full page asks for the next one, so camera 0's 40 event files take pages from 0 and
        // 32, and its 32 DCIM files also take pages from 0 and 32. Every shorter page ends its
        // folder. Folders go Event and DCIM per camera, then Photo, then Parking across the four
        // cameras.
        assertEquals(List.of("dir Event 0", "dir Event 32", "dir DCIM 0", "dir DCIM 32",
                "reardir Event 0", "reardir DCIM 0", "trddir Event 0", "trddir DCIM 0", "fthdir Event 0", "fthdir DCIM 0",
                "dir Photo 0", "reardir Photo 0", "trddir Photo 0", "fthdir Photo 0",
                "dir Parking 0", "reardir Parking 0", "trddir Parking 0", "fthdir Parking 0"), pages);
        assertEquals(40, presenter.getEventFiles().size());
        // DCIM holds the files of all cameras together: 32 from camera 0 and 1 from camera 1 make
        // 33.
        assertEquals(33, presenter.getDcimFiles().size());
        assertEquals(1, presenter.getPhotoFiles().size());
        // Tags depend on camera and folder: the last of camera 0's event files is 33, and camera
        // 3's parking file is 110.
        assertEquals(33, presenter.getEventFiles().get(39).type);
        assertEquals(110, presenter.getParkingFiles().get(0).type);
        assertEquals("/SD/Parking/U/FILE000.MP4", presenter.getParkingFiles().get(0).getPath());
    }

    @Test
    public void aCameraThatDoesNotAnswerIsReported() throws Exception {
        // Port 0 binds a free port, which is closed again when the block ends, so the address
        // names a port expected to refuse the connection.
        try (ServerSocket closed = new ServerSocket(0)) {
            CameraConfig.ipAddress = "127.0.0.1:" + closed.getLocalPort();
        }
        MstarFilePhotoActivity activity = Robolectric.buildActivity(MstarFilePhotoActivity.class).setup().get();
        await(() -> ShadowToast.shownToastCount() == 1);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(activity.getString(R.string.please_connect_camera), toast.getText().toString());
    }
}
