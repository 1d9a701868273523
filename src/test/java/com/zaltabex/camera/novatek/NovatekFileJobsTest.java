/*
 * Drives FileGridActivity against the camera from NovatekTestBase, loaded with two videos and one
 * photo. It checks the rows, the requests the camera received and the files left after user
 * actions. openGrid fills the camera, opens the grid with extras columnCount 3 and type 32, and
 * waits for five rows; row reads an item view by adapter position. One test checks day headers,
 * thumbnail requests and a two-item delete after which the photo remains. The other downloads a
 * video behind a progress dialog, then makes a second download fail and checks that destroying the
 * activity unregisters the rows.
 */
package com.zaltabex.camera.novatek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;
import com.zaltabex.dlys.FileGridActivity;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.view.ProgressCircleView;
import com.zaltabex.dlys.widget.dialog.ProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;

/** The camera's files in the grid: listed by day with thumbnails, deleted, downloaded. */
public class NovatekFileJobsTest extends NovatekTestBase {
    private static final String VIDEO1 = "CARDV/MOVIE/2024_0101_120000_001.MP4";
    private static final String VIDEO2 = "CARDV/MOVIE/2024_0101_130000_002.MP4";
    private static final String PHOTO = "CARDV/PHOTO/2024_0102_080000_003.JPG";
    /**
     * 48 KiB filled with the byte 7, so the finished download reads 48 KB/48 KB and can be
     * compared byte for byte.
     */
    private final byte[] video = new byte[48 * 1024];
    private RecyclerView grid;
    private ActivityController<FileGridActivity> controller;
    private FileGridActivity activity;

    private void openGrid() {
        Arrays.fill(video, (byte) 7);
        // Served as the photo's content and as every file's thumbnail.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        // The timestamps put the files on two days, which gives two header rows plus three file
        // rows.
        camera.addFile(VIDEO1, video, jpeg, "2024/01/01 12:00:00", 32);
        camera.addFile(VIDEO2, video, jpeg, "2024/01/01 13:00:00", 32);
        camera.addFile(PHOTO, jpeg, jpeg, "2024/01/02 08:00:00", 33);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileGridActivity.class)
                .putExtra("columnCount", 3).putExtra("type", 32);
        controller = Robolectric.buildActivity(FileGridActivity.class, intent).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.rv_list);
        // Five children means both day headers and all three files have been laid out.
        await("the grid", () -> grid.getAdapter() != null && grid.getChildCount() == 5);
    }

    /** The grid's rows, newest first: 2024/01/02, the photo, 2024/01/01, the 13:00 video, the 12:00 video. */
    private View row(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void filesAreListedByDayWithThumbnailsAndDeleteRemovesAllButProtectedOnes() {
        openGrid();
        assertEquals("2024/01/02", ((TextView) row(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("2024/01/01", ((TextView) row(2).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("13:00:00", ((TextView) row(3).findViewById(R.id.tv_time)).getText().toString());
        // The video's thumbnail is requested with custom=1&cmd=4001, while the photo is fetched by
        // its plain path.
        await("the thumbnails", () -> camera.requests.contains("/" + VIDEO1 + "?custom=1&cmd=4001")
                && camera.requests.contains("/" + PHOTO));

        // The long click on the 12:00 video starts the selection, and the click on row 1 adds the
        // photo.
        row(4).performLongClick();
        row(1).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // One row fewer: the 12:00 video is gone, while both headers, the photo and the 13:00
        // video remain.
        await("the delete", () -> grid.getChildCount() == 4);
        // The delete request names the file by its camera path, A:\ followed by the path with
        // backslashes.
        assertTrue(camera.requests.contains("4003&str=A:\\" + VIDEO1.replace('/', '\\')));
        assertFalse(camera.files.containsKey("A:\\" + VIDEO1.replace('/', '\\')));
        // Two files remain, VIDEO2 and the photo, even though the photo was selected.
        assertEquals(2, camera.files.size());
        assertTrue(camera.files.containsKey("A:\\" + PHOTO.replace('/', '\\')));
    }

    @Test
    public void selectedFileIsDownloadedWithProgressAndAFailedOneIsReported() throws Exception {
        openGrid();
        // Row 3 is the 13:00 video.
        row(3).performLongClick();
        activity.findViewById(R.id.btn_download).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await("download success", () -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_text)).getText().toString().equals("2024_0101_130000_002.MP4 download success"));
        // The saved name only has to end with the camera's file name, so any prefix the downloader
        // adds is allowed.
        File saved = new File(VLCApplication.downloadPath).listFiles((dir, name) -> name.endsWith("2024_0101_130000_002.MP4"))[0];
        assertTrue(Arrays.equals(video, Files.readAllBytes(saved.toPath())));
        // The final progress text is still readable after the dialog has been dismissed.
        assertEquals("48 KB/48 KB (100%)", ((TextView) dialog.findViewById(R.id.tv_download_progress)).getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.wifi_successdownload), ((ProgressCircleView) row(3).findViewById(R.id.item_btn_download)).getText().toString());

        // VIDEO1 is removed from the camera so the download for row 4 has nothing to fetch, and
        // pendingDownloads is emptied before it starts.
        camera.files.remove("A:\\" + VIDEO1.replace('/', '\\'));
        AppState.pendingDownloads.clear();
        row(4).performLongClick();
        activity.findViewById(R.id.btn_download).performClick();
        ProgressCircleView button = row(4).findViewById(R.id.item_btn_download);
        // A failed download leaves the row's button showing the retry text.
        await("the failure", () -> activity.getString(R.string.wifi_retrydownload).equals(button.getText().toString()));

        // leaving the grid, its rows no longer hear of downloads
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(4);
        controller.pause().stop().destroy();
        assertFalse(((Set<?>) ReflectionHelpers.getField(VideoDownloadManager.getInstance(), "listeners")).contains(holder));
    }
}
