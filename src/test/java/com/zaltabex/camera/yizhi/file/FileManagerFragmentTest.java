/*
 * Tests one tab of the YiZhi file screen, FileManagerFragment, hosted alone in a bare
 * AppCompatActivity and fed files mapped from the camera's list by FilePresenterImpl.toMediaFile.
 * detect points YiZhiCamera at a new local camera and requires the handshake to pass. show hands
 * the files to the tab, commits it and lays its list out so rows get view holders. The tests cover
 * download with progress and delete of loop files, the mapping of folder to URL, tab type and
 * photo flag, grouping by day newest first with the empty state, and failures once files are gone
 * from the camera.
 */
package com.zaltabex.camera.yizhi.file;

import static com.zaltabex.camera.yizhi.YiZhiCameraTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.camera.yizhi.result.FilelistResult;
import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.data.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.camera.CameraClient;
import model.MediaFile;
import standin.YiZhiCameraStandIn;

/**
 * One tab of the YiZhi file screen (its file screen waits for the tabs, see README) with the camera's loop files
 * as the file presenter maps them: selected files download with progress, delete removes them on the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerFragmentTest {
    YiZhiCameraStandIn camera;

    @Before
    public void detect() throws Exception {
        camera = new YiZhiCameraStandIn();
        YiZhiCamera.defaultIp = camera.host();
        assertTrue(YiZhiCamera.getInstance().checkCamera());
    }

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    /**
     * Measures 1080 px wide exactly and up to 1920 px high, then lays out at the measured height;
     * RecyclerView binds rows only in layout, so this is called again after the list changes.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private ArrayList<MediaFile> cameraLoopFiles() {
        CameraClient.getInstance().enterPlayback();
        ArrayList<MediaFile> loop = new ArrayList<>();
        for (FilelistResult.InfoBean folder : CameraClient.getInstance().getFileList(0, 999).info) {
            // Only the loop folder is kept; on this camera that is two files.
            if ("loop".equals(folder.folder)) {
                for (FilelistResult.InfoBean.FilesBean file : folder.files) {
                    loop.add(FilePresenterImpl.toMediaFile(folder.folder, file));
                }
            }
        }
        return loop;
    }

    /** The tab in a screen of its own, its list laid out. */
    private static RecyclerView show(FileManagerFragment tab, ArrayList<MediaFile> files) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab.setData(files);
        // commitNow adds the tab at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        layout(list);
        return list;
    }

    private static String row(RecyclerView list, int position, int id) {
        // Works for header rows, read by android.R.id.text1, and file rows, read by R.id.tv_name.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void selectedLoopFilesDownloadWithProgressAndDeleteOnTheCamera() throws Exception {
        FileManagerFragment tab = FileManagerFragment.newInstance(2, 8);
        RecyclerView list = show(tab, cameraLoopFiles());
        assertEquals(3, list.getAdapter().getItemCount()); // the day, then its two files

        // Position 1 is the newer loop file, 12:01:00, which is the name the saved file is checked
        // under.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        tab.getView().findViewById(R.id.btn_download).performClick();
        File saved = new File(VLCApplication.downloadPath, "20240101_120100_f.ts");
        Dialog progress = ShadowDialog.getLatestDialog();
        // 2000 bytes is the size of that file on the camera.
        await(() -> saved.length() == 2000 && !progress.isShowing());
        assertTrue(((TextView) progress.findViewById(R.id.txt_progress)).getText().toString().endsWith("(100%)"));

        // Laid out again after the download so rows are bound; position 2 is then the 12:00:00
        // file.
        layout(list);
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        tab.getView().findViewById(R.id.btn_delete).performClick();
        // The camera's loop folder drops to one file and the list to two rows, the day and that
        // file.
        await(() -> camera.folders.get("loop").size() == 1 && list.getAdapter().getItemCount() == 2);
        assertTrue(camera.received.contains("/app/deletefile?file=/loop/20240101_120000_f.ts"));
    }

    /**
     * size is an Integer so a test can pass null.
     */
    private static FilelistResult.InfoBean.FilesBean file(String name, Integer size, long createtime) {
        FilelistResult.InfoBean.FilesBean file = new FilelistResult.InfoBean.FilesBean();
        file.name = name;
        file.size = size;
        file.createtime = createtime;
        return file;
    }

    @Test
    public void cameraFilesMapToTheirUrlAndTabAndListByDayNewestFirst() {
        MediaFile event = FilePresenterImpl.toMediaFile("event", file("/event/20240102_080000_f.ts", 1000, 20240102080000L));
        assertEquals("http://" + camera.host() + "/event/20240102_080000_f.ts", event.getUrl());
        assertEquals(33, event.fileType); // the urgent tab takes 33
        assertEquals(33, FilePresenterImpl.toMediaFile("emr", file("/emr/a.ts", 1, 0)).fileType);
        assertEquals(110, FilePresenterImpl.toMediaFile("park", file("/park/a.ts", 1, 0)).fileType);
        // A name without a leading slash still gets one in its URL, a null size becomes 0, and a
        // .jpg name sets isPhoto.
        MediaFile photo = FilePresenterImpl.toMediaFile("loop", file("photo/20240101_090000.jpg", null, 20240101090000L));
        assertEquals("http://" + camera.host() + "/photo/20240101_090000.jpg", photo.getUrl());
        assertTrue(photo.isPhoto && !event.isPhoto);
        assertEquals(0, photo.size);

        ArrayList<MediaFile> files = new ArrayList<>();
        files.add(photo);
        files.add(event);
        files.add(FilePresenterImpl.toMediaFile("loop", file("/loop/20240101_100000_f.ts", 10, 20240101100000L)));
        RecyclerView list = show(FileManagerFragment.newInstance(2, 8), files);
        // Three files on two days give five rows. 2024-01-02 comes first; under 2024-01-01 the
        // 10:00 video precedes the 09:00 photo, newest first.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("2024-01-02", row(list, 0, android.R.id.text1));
        assertEquals("20240102_080000_f.ts", row(list, 1, R.id.tv_name));
        assertEquals("2024-01-01", row(list, 2, android.R.id.text1));
        assertEquals("20240101_100000_f.ts", row(list, 3, R.id.tv_name));
        assertEquals("20240101_090000.jpg", row(list, 4, R.id.tv_name));

        FileManagerFragment none = FileManagerFragment.newInstance(2, 8);
        // With no files the tab shows its empty text.
        show(none, new ArrayList<>());
        assertEquals(View.VISIBLE, none.getView().findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aFileGoneFromTheCameraFailsItsDownloadAndItsDelete() throws Exception {
        FileManagerFragment tab = FileManagerFragment.newInstance(2, 8);
        RecyclerView list = show(tab, cameraLoopFiles());
        // The folder is emptied after the tab was built, so rows remain while the camera no longer
        // has the files.
        camera.folders.get("loop").clear();
        File saved = new File(VLCApplication.downloadPath, "20240101_120100_f.ts");
        // Any copy from an earlier test is removed, so exists() false shows that nothing was
        // written.
        saved.delete();

        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        tab.getView().findViewById(R.id.btn_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        assertEquals(tab.getString(R.string.download_error), ServerTest.latestToast());
        assertFalse(saved.exists());

        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        tab.getView().findViewById(R.id.btn_delete).performClick();
        await(() -> tab.getString(R.string.delete_failed).equals(ServerTest.latestToast()));
        // Still three rows: a failed delete removes nothing from the list.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
