/*
 * Checks rules of the Novatek layer outside its screens. CameraCommands.load builds its URLs from
 * the host property set by the base class, except alternateBaseUrl; a parameter command sent while
 * isRecording is set is framed by two 2001 requests; the download dialog reports downloaded over
 * total; getFileList reports an error when the host does not answer; and a partial temp file
 * counts as downloaded bytes while its file stays pending.
 */
package com.zaltabex.camera.novatek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraManager;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.utils.DownloadInfo;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.widget.dialog.ProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import camera.CameraCommands;
import model.CameraResponse;
import model.DownloadGroup;
import model.MediaFile;

public class NovatekRulesTest extends NovatekTestBase {
    @Test
    public void everyUrlOfTheThreeSetsFollowsTheHostSetting() {
        String http = "http://" + camera.host();
        // The three 2016 fields all resolve to the same URL, and the photo directory keeps its
        // trailing slash.
        assertEquals(Arrays.asList(http + "/?custom=1&cmd=2016", http + "/?custom=1&cmd=2016", http + "/?custom=1&cmd=2016",
                        http + "/?custom=1&cmd=2015&par=", http + "/?custom=1&cmd=3019", http + "/CARDV/PHOTO/",
                        "rtsp://" + camera.host() + "/hello.mov"),
                Arrays.asList(CameraCommands.cmd2016Url, CameraCommands.cmd2016UrlAlt, CameraCommands.cmd2016Url2,
                        CameraCommands.cmd2015Par, CameraCommands.batteryLevelUrl, CameraCommands.photoDirUrl2,
                        CameraCommands.rtspStreamUrlAlt));
        assertFalse(CameraCommands.alternateBaseUrl.contains(camera.host()));
    }

    @Test
    public void aSettingWhileRecordingStopsRecordingFirstAndRestartsIt() {
        // With the flag set, the request list below shows a 2001 request with par 0 before the
        // 2007 command and one with par 1 after it.
        CameraUtils.isRecording = true;
        AtomicReference<String> status = new AtomicReference<>();
        CameraUtils.sendParamCommand(2007, "0", new CameraUtils.CommandCallback() {
            @Override
            public void onFailure(int cmd, String param, String error) {
                status.set(error);
            }

            @Override
            public void onSuccess(int cmd, String param, CameraResponse response) {
                status.set(response.getStatus());
            }
        });
        // The callback comes from another thread; the status "0" is taken from the camera's reply.
        await("the setting", () -> status.get() != null);
        assertEquals("0", status.get());
        // The list holds exactly these three, in this order, so no other request was made.
        assertEquals(List.of("2001&par=0", "2007&par=0", "2001&par=1"), camera.requests);
        assertEquals(0, (int) camera.settings.get(2007));
    }

    @Test
    public void progressShowsDownloadedOverTotalAndAnUnreachableCameraFailsTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager.getInstance().addActivity(activity);
        CameraManager.getInstance().show(1);
        // A 48 KB file with no thumbnail; the MediaFile is built by hand with the camera's A:\
        // path and a URL under movieDirUrl.
        camera.addFile("CARDV/MOVIE/2024_0101_120000_001.MP4", new byte[48 * 1024], null, "2024/01/01 12:00:00", 32);
        MediaFile file = new MediaFile();
        file.setName("2024_0101_120000_001.MP4");
        file.path = "A:\\CARDV\\MOVIE\\2024_0101_120000_001.MP4";
        file.setUrl(CameraCommands.movieDirUrl + file.name);
        file.size = 48 * 1024;
        DownloadGroup group = new DownloadGroup();
        group.files.add(file);
        // the user leaves the app as the download starts: nothing is read, the dialog keeps the first report
        VideoDownloadManager.DownloadListener leave = info -> VLCApplication.keepDownloading = info.state != VideoDownloadManager.STATE_DOWNLOADING;
        VideoDownloadManager.getInstance().addListener(leave);
        try {
            VideoDownloadManager.getInstance().startTask(group);
            TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_progress);
            // Before any byte is read the text is 0/48 KB (0%): the downloaded part shows no unit,
            // the total does.
            await("the progress", () -> "0/48 KB (0%)".equals(text.getText().toString()));
        } finally {
            // Runs even if the wait fails, so the listener and keepDownloading do not carry into
            // later tests.
            VideoDownloadManager.getInstance().removeListener(leave);
            VLCApplication.keepDownloading = true;
        }
        assertEquals(ProgressDialog.class, ShadowDialog.getLatestDialog().getClass());

        AtomicReference<String> error = new AtomicReference<>();
        System.setProperty(CameraCommands.HOST_PROPERTY, "127.0.0.1:9");
        CameraCommands.load();
        CameraUtils.getFileList(new CameraUtils.FileListCallback() {
            @Override
            public void error(String message) {
                error.set(message);
            }

            @Override
            public void success(List<MediaFile> files) {
            }
        });
        await("the failure", () -> error.get() != null);
        // Only the arrival of an error message is checked, not its text.
        assertNotNull(error.get());
    }

    @Test
    public void aPartialFileLeftByAnEarlierDownloadIsNotTakenForTheVideo() throws Exception {
        MediaFile file = new MediaFile();
        file.setName("2024_0101_120000_002.MP4");
        file.path = "A:\\CARDV\\MOVIE\\2024_0101_120000_002.MP4";
        file.size = 48 * 1024;
        DownloadGroup group = new DownloadGroup();
        group.files.add(file);
        // The path a partial download of this file uses; 10 bytes are written there before the
        // task is created.
        File partial = new File(VideoDownloadManager.getInstance().getTempPath(file));
        partial.getParentFile().mkdirs();
        Files.write(partial.toPath(), new byte[10]);
        // createTaskInfo counts the 10 bytes already on disk as downloaded but still lists the
        // file as pending, so a partial file is not taken for a finished one.
        DownloadInfo info = VideoDownloadManager.getInstance().createTaskInfo(group);
        assertEquals(1, info.pendingItems.size());
        assertEquals(10, info.downloadedSize);
    }
}
