package com.zaltabex.camera.yizhi.file;

import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.camera.yizhi.result.FilelistResult;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.garsavex.libcommon.utils.FileTypeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.CameraClient;
import model.MediaFile;

/**
 * The YiZhi file screen's presenter: puts the camera in playback, reads its loop, event, park and emergency
 * folders and hands the files to the screen; on leaving it takes the camera out of playback.
 */
public class FilePresenterImpl extends FileContract2.FileContractPresenter {
    private static final int MAX_FILES = 999;

    @Override
    public void initFile() {
        mView.showLoading();
        ThreadPoolHelper.getInstance().execute(() -> {
            CameraClient.getInstance().enterPlayback();
            loadFileList();
        });
    }

    @Override
    public void loadFileList() {
        FilelistResult result = CameraClient.getInstance().getFileList(0, MAX_FILES);
        List<MediaFile> files = new ArrayList<>();
        for (FilelistResult.InfoBean folder : result.info) {
            if (folder.files == null) {
                continue;
            }
            for (FilelistResult.InfoBean.FilesBean file : folder.files) {
                files.add(toMediaFile(folder.folder, file));
            }
        }
        ThreadPoolHelper.getInstance().executeTask(() -> {
            if (mView != null && !isDetached) {
                mView.hideLoading();
                mView.respGetFileList(files);
            }
        });
    }

    /** A file of the camera's list: its name is its path on the camera, served over HTTP at that path. */
    static MediaFile toMediaFile(String folder, FilelistResult.InfoBean.FilesBean file) {
        MediaFile media = new MediaFile();
        media.setPath(file.name);
        media.setName(new File(file.name).getName());
        media.filePath = file.name;
        media.setUrl("http://" + YiZhiCamera.defaultIp + (file.name.startsWith("/") ? "" : "/") + file.name);
        media.size = file.size == null ? 0 : file.size;
        media.duration = file.duration == null ? 0 : file.duration;
        media.createTime = file.createtime == null ? 0 : file.createtime;
        media.isPhoto = FileTypeUtils.getFileType(media.getName()) == FileConstants.FileType.TYPE_IMAGE;
        media.fileType = "event".equals(folder) || "emr".equals(folder) ? 33 : "park".equals(folder) ? 110 : 32;
        return media;
    }

    public void exit() {
        ThreadPoolHelper.getInstance().execute(() -> CameraClient.getInstance().exitPlayback());
        mView.close();
    }
}
