package com.zaltabex.camera.yizhi.file;

import static com.zaltabex.camera.yizhi.YiZhiCameraTest.await;
import static org.junit.Assert.assertEquals;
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

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void selectedLoopFilesDownloadWithProgressAndDeleteOnTheCamera() throws Exception {
        CameraClient.getInstance().enterPlayback();
        ArrayList<MediaFile> loop = new ArrayList<>();
        for (FilelistResult.InfoBean folder : CameraClient.getInstance().getFileList(0, 999).info) {
            if ("loop".equals(folder.folder)) {
                for (FilelistResult.InfoBean.FilesBean file : folder.files) {
                    loop.add(FilePresenterImpl.toMediaFile(folder.folder, file));
                }
            }
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FileManagerFragment tab = FileManagerFragment.newInstance(2, 8);
        tab.setData(loop);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount()); // the day, then its two files

        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        tab.getView().findViewById(R.id.btn_download).performClick();
        File saved = new File(VLCApplication.downloadPath, "20240101_120100_f.ts");
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> saved.length() == 2000 && !progress.isShowing());
        assertTrue(((TextView) progress.findViewById(R.id.txt_progress)).getText().toString().endsWith("(100%)"));

        layout(list);
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        tab.getView().findViewById(R.id.btn_delete).performClick();
        await(() -> camera.folders.get("loop").size() == 1 && list.getAdapter().getItemCount() == 2);
        assertTrue(camera.received.contains("/app/deletefile?file=/loop/20240101_120000_f.ts"));
    }
}
