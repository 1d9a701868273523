/*
 * Loads the camera's media file list off the main thread and hands it to the attached view as
 * MediaFile objects. initFile stores the requested file type and starts LoadFileListTask. The task
 * picks a CameraFileService for the current camera, asks for the file count, then the paths, then
 * each file's info, and builds one MediaFile per usable path. The fileList field is filled on the
 * background thread and read in onPostExecute on the main thread, which runs after doInBackground
 * finishes. The view gets a loading message first, then either the list or a no-file toast.
 */
package com.zaltabex.camera.hisi.filemanager;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.garsavex.libcommon.utils.FileTypeUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.questionlibrary.PlatformEnum;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MediaFile;
import service.CameraFileService;

public class FileListPresenter extends FileListContract.FileListContractPresenter {

    /**
     * Reused by every load; doInBackground clears it first, so results from earlier loads never
     * carry over.
     */
    private List<MediaFile> fileList = new ArrayList<>();
    private int fileType;

    @Override
    public void detachView() {
        // Guards against a second detach, so the browsing flag is only cleared once, before the
        // base class drops the view.
        if (isDetached) return;
        VLCApplication.getInstance().setBrowsingFiles(false);
        super.detachView();
    }

    @Override
    public void initFile(int fileType) {
        this.fileType = fileType;
        // fileType is set before execute, so doInBackground reads the value for this load.
        new LoadFileListTask().execute();
    }

    /**
     * The inner task keeps a reference to the presenter so it can reach mView and fileList.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadFileListTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading(VLCApplication.getAppContext().getString(R.string.getting_filelist));
        }

        @Override
        protected Void doInBackground(Void... voids) {

            CameraFileService svc;
            // The camera used by the service depends on CameraFactory.cameraType; any value other
            // than the two checked falls back to the default camera.
            if (CameraFactory.cameraType == 8) {
                svc = new CameraFileService(CameraFactory.getInstance().getCameraForProduct8());
            } else if (CameraFactory.cameraType == 11) {
                svc = new CameraFileService(CameraFactory.getInstance().getCameraForProduct11());
            } else {
                svc = new CameraFileService(CameraFactory.getInstance().getDefaultCamera());
            }

            fileList.clear();
            // With a count of zero or less nothing is requested and the list stays empty, which
            // leads to the no-file toast.
            int filecount = svc.getFileCount();
            LogUtils.logCommand(PlatformEnum.HISI.name(), "getFileCount product:" + CameraFactory.cameraType, "filecount=" + filecount);
            if (filecount > 0) {
                List<String> filepaths = new ArrayList<>();
                // Fills filepaths with paths from index 0 up to the reported count; a return of -1
                // is treated as failure and no files are listed.
                int filecounts = svc.getFileList(0, filecount, filepaths);
                LogUtils.logCommand(PlatformEnum.HISI.name(), "getFileList product:" + CameraFactory.cameraType, "nameCount=" + filecounts);
                if (-1 != filecounts) {
                    fileList.clear();
                    for (String filename : filepaths) {
                        int type = FileTypeUtils.getFileType(filename);
                        // First filter, based on the full path: fileType 88 keeps only paths of
                        // type 1 and fileType 32 keeps only paths of type 2; any other fileType
                        // lets every path through.
                        if ((fileType == 88 && type != 1) || (fileType == 32 && type != 2)) {
                            continue;
                        }
                        Map<String, String> f0 = new HashMap<>();
                        int ret1 = -1;
                        Map<String, String> params = null;
                        // Any exception here, for example a missing "size" or "create" entry, is
                        // caught by the outer handler and only that one file is skipped.
                        try {
                            ret1 = svc.getFileInfo(filename, f0);
                            // Videos over 2 GB are listed through their low-resolution LRV copy
                            if (Long.valueOf(f0.get("size")) > 2147483647L && fileType == 88) {
                                params = new HashMap<>();
                                ret1 = svc.getFileInfo(filename.replace(".MP4", ".LRV"), params);
                            }

                            if (-1 != ret1) {
                                MediaFile f = new MediaFile();
                                try {

                                    // Example: a 3,000,000,000-byte MP4 with fileType 88 keeps
                                    // size 3,000,000,000, while downloadSize becomes the size
                                    // reported for the LRV copy.
                                    f.downloadSize = f.size = Long.valueOf(f0.get("size"));
                                    if (null != params) {
                                        f.downloadSize = Long.valueOf(params.get("size"));
                                    }
                                    f.path = filename;
                                    // For camera type 11 the preview path is the file itself;
                                    // otherwise the MP4 extension is swapped for LRV.
                                    if (CameraFactory.cameraType == 11) {

                                        f.setPreviewPath(filename);
                                    } else {

                                        f.setPreviewPath(filename.replace(".MP4", ".LRV"));
                                    }
                                    f.name = filename.substring(filename.lastIndexOf("/") + 1);
                                    f.isPhoto = (FileTypeUtils.getFileType(f.name) == 2);
                                    SimpleDateFormat setTime = (SimpleDateFormat) DateFormat.getInstance();
                                    String createTime = f0.get("create");
                                    // A 14-character value is read as compact digits; any other
                                    // length uses the slash-and-colon pattern. A ParseException
                                    // only drops this file.
                                    if (createTime.length() == 14) {
                                        setTime.applyPattern("yyyyMMddHHmmss");
                                    } else {
                                        setTime.applyPattern("yyyy/MM/dd HH:mm:ss");
                                    }
                                    f.createTime = setTime.parse(createTime).getTime();
                                    f.baseUrl = "http://" + svc.getHost() + "/";
                                    // The thumbnail sits next to the file, with the extension
                                    // replaced: "DCIM/A.MP4" becomes baseUrl + "DCIM/A.THM".
                                    f.setThumbnailUrl(f.baseUrl + filename.substring(0, filename.lastIndexOf(".") + 1) + "THM");
                                    // Large videos are played from the preview path, so the URL
                                    // matches the downloadSize taken from the LRV info.
                                    if (null != params) {
                                        f.setUrl(f.baseUrl + f.getPreviewPath());
                                    } else {
                                        f.setUrl(f.baseUrl + filename);
                                    }
                                    // Second filter, based on isPhoto: 120 keeps everything, 88
                                    // keeps only non-photos, and any other type keeps only photos.
                                    if (fileType == 120) {
                                        fileList.add(f);
                                    } else if (fileType == 88) {
                                        if (!f.isPhoto) {
                                            fileList.add(f);
                                        }
                                    } else {
                                        if (f.isPhoto) {
                                            fileList.add(f);
                                        }
                                    }
                                } catch (ParseException e) {
                                    LogUtils.logCommandE(PlatformEnum.HISI.name(), "getfilelist product=" + CameraFactory.cameraType, e);
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            LogUtils.logCommandE(PlatformEnum.HISI.name(), "getfilelist11 product=" + CameraFactory.cameraType, e);
                            e.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // If the list is empty, the view only has its loading message hidden and does not
            // receive a list.
            if (fileList == null || fileList.size() == 0) {
                mView.hideLoading();
                ToastUtils.show(VLCApplication.getAppContext(), VLCApplication.getAppContext().getString(R.string.no_file));
            } else {
                mView.hideLoading();
                mView.respGetFileList(fileList);
            }


        }
    }
}
