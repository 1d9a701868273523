/*
 * Lists the recordings and photos stored on a camera by paging through its Config.cgi directory
 * queries, and keeps the results for the view. After the first successful connect, getFileList
 * starts a chain of callbacks in a fixed order: Event then DCIM pages repeated under four query
 * actions, then Photo under four, then Parking under four, each callback issuing the next request.
 * The shared retryCount picks the query action and counts these passes, while per-folder offsets
 * hold where the next page starts. An HTTP failure in any page callback hides the loader and stops
 * the chain.
 */
package com.zaltabex.camera.mstar.filemanager;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.mstar.CameraClient;
import com.zaltabex.camera.mstar.CameraConfig;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.example.ipcamera.application.VLCApplication;
import model.MediaFile;
import org.videolan.vlc.util.CameraAnswerParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FileListPresenter extends FileListContract.BasePresenter {
    /**
     * Only the first successful connect starts a listing; later connects just hide the loader.
     */
    private boolean connected = false;
    /**
     * The chain uses index 0 for DCIM, 2 for Photo, 3 for Event and 4 for Parking; the chosen name
     * is sent as the property value.
     */
    private String[] folderNames = {"DCIM", "Normal", "Photo", "Event", "Parking"};
    /**
     * A reply with exactly pageSize entries means another page may follow, and any other size ends
     * that folder for the current action. For example, 70 event files arrive as pages of 32
     * (from=0), 32 (from=32) and 6 (from=64), and then DCIM is requested.
     */
    private int pageSize = 32;
    /**
     * Lists accumulate across all four query actions and are cleared only by getFileList, so the
     * getters return merged results.
     */
    private List<MediaFile> eventFiles = new ArrayList<>();
    private List<MediaFile> dcimFiles = new ArrayList<>();
    private List<MediaFile> parkingFiles = new ArrayList<>();
    private List<MediaFile> photoFiles = new ArrayList<>();
    /**
     * Each offset holds the from value of the next page and grows by the size of every full page.
     */
    private int eventOffset = 0;
    private int dcimOffset = 0;
    private int photoOffset;
    private int parkingOffset = 0;
    // also selects the camera in the query action (dir, reardir, trddir, fthdir)
    private int retryCount = 0;
    private boolean loading = false;

    @Override
    public void loadCameraInfo() {
        // The reply body is ignored: success and failure both end the loader and report the info
        // step as done, so the view proceeds either way.
        loading = true;
        mView.showLoading();
        CameraClient.request(CameraClient.getCameraInfoUrl(),
                new CameraClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        mView.hideLoading();
                        mView.onCameraInfoLoaded();
                    }

                    @Override
                    public void onFailure(String response) {
                        mView.hideLoading();
                        mView.onCameraInfoLoaded();
                    }
                });
    }

    @Override
    public List<MediaFile> getEventFiles() {
        return eventFiles;
    }

    @Override
    public List<MediaFile> getDcimFiles() {
        return dcimFiles;
    }

    @Override
    public void detachView() {
        // The early return makes repeated detach calls harmless, so downloads are paused and
        // listeners cleared only once.
        if(isDetached){
            return;
        }
        VLCApplication.getInstance().setBrowsingFiles(false);
        VideoDownloadManager.getInstance().pauseAll();
        VideoDownloadManager.getInstance().clearListeners();
        super.detachView();
    }

    @Override
    public List<MediaFile> getParkingFiles() {
        return parkingFiles;
    }

    @Override
    public List<MediaFile> getPhotoFiles() {
        return photoFiles;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void connect() {
        // The loader stays up until the listing chain finishes or a request fails.
        mView.showLoading();
        CameraClient.request(CameraClient.getConnectUrl(), connectCallback);
    }

    @Override
    public void getFileList() {
        // Everything is reset first because the callbacks append to lists and advance offsets, so
        // leftover state would mix two listings. retryCount 0 makes the first pass use action=dir.
        eventFiles.clear();
        dcimFiles.clear();
        parkingFiles.clear();
        photoFiles.clear();
        retryCount = 0;
        eventOffset = 0;
        dcimOffset = 0;
        parkingOffset = 0;
        photoOffset = 0;
        requestPage(folderNames[3], 0, eventCallback);
    }

    private CameraClient.ResponseCallback connectCallback = new CameraClient.ResponseCallback() {
        @Override
        public void onSuccess(String response) {
            if (!connected) {
                // getFileList runs before connected is set, so only this first success starts the
                // listing.
                getFileList();
            } else {
                mView.hideLoading();
            }
            connected = true;
        }

        @Override
        public void onFailure(String response) {
            mView.hideLoading();
            mView.showToast(R.string.please_connect_camera);
        }
    };

    private CameraClient.ResponseCallback dcimCallback =
            new CameraClient.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    InputStream inputStream = null;
                    try {
                        // UTF-8 is a charset every JVM must support, so this catch is not expected
                        // to run.
                        inputStream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    CameraAnswerParser configParser = new CameraAnswerParser();
                    try {
                        List<MediaFile> list = configParser.parseMstarFiles(inputStream);
                        if (null != list) {
                            dcimFiles.addAll(list);
                            // A short page ends DCIM for this action. With retryCount 0 to 2, the
                            // counter is raised and the walk restarts at Event offset 0 under the
                            // next action. At 3, the counter resets to 0 and Photo begins, so
                            // Event and DCIM are each walked under all four actions.
                            if (list.size() != pageSize) {
                                if (retryCount == 3) {
                                    retryCount = 0;
                                    eventOffset = 0;
                                    dcimOffset = 0;
                                    requestPage(folderNames[2], photoOffset, photoCallback);
                                } else {
                                    retryCount++;
                                    eventOffset = 0;
                                    dcimOffset = 0;
                                    requestPage(folderNames[3], eventOffset, eventCallback);
                                }
                            } else {
                                dcimOffset += list.size();
                                requestPage(folderNames[0], dcimOffset, dcimCallback);
                            }
                        } else {
                            // A null parse result is handled like a short page.
                            if (retryCount == 3) {
                                retryCount = 0;
                                eventOffset = 0;
                                dcimOffset = 0;
                                requestPage(folderNames[2], photoOffset, photoCallback);
                            } else {
                                retryCount++;
                                eventOffset = 0;
                                dcimOffset = 0;
                                requestPage(folderNames[3], eventOffset, eventCallback);
                            }
                        }
                    } catch (Exception e) {
                        // A parse error skips the remaining DCIM passes and goes straight to Photo
                        // with the counter reset.
                        retryCount = 0;
                        requestPage(folderNames[2], photoOffset, photoCallback);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String response) {
                    // The chain stops here, and lists keep whatever pages already arrived.
                    mView.hideLoading();
                }
            };

    private CameraClient.ResponseCallback eventCallback =
            new CameraClient.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    InputStream inputStream = null;
                    try {
                        inputStream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    CameraAnswerParser configParser = new CameraAnswerParser();
                    try {
                        List<MediaFile> list = configParser.parseMstarFiles(inputStream);
                        if (null != list) {
                            // tag as event recordings
                            for (MediaFile item : list) {
                                item.type = 33;
                            }
                            eventFiles.addAll(list);
                            // Event always hands over to DCIM from offset 0 with the current
                            // retryCount, so each pass pairs Event and DCIM under the same action.
                            if (list.size() != pageSize) {
                                requestPage(folderNames[0], 0, dcimCallback);
                            } else {
                                eventOffset += list.size();
                                requestPage(folderNames[3], eventOffset, eventCallback);
                            }
                        } else {
                            requestPage(folderNames[0], 0, dcimCallback);
                        }
                    } catch (Exception e) {
                        // A parse error still moves on to DCIM, so one bad Event reply does not
                        // end the listing.
                        requestPage(folderNames[0], 0, dcimCallback);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String response) {
                    mView.hideLoading();
                }
            };

    private CameraClient.ResponseCallback photoCallback =
            new CameraClient.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    InputStream inputStream = null;
                    try {
                        inputStream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    CameraAnswerParser configParser = new CameraAnswerParser();
                    try {
                        List<MediaFile> list = configParser.parseMstarFiles(inputStream);
                        if (null != list) {
                            photoFiles.addAll(list);
                            if (list.size() != pageSize) {
                                // A short page runs passes with retryCount 0, 1, 2 and 3 (four
                                // actions), each restarting Photo at offset 0. After the fourth
                                // pass, Parking starts with the counter back at 0.
                                if (retryCount < 3) {
                                    retryCount++;
                                    photoOffset = 0;
                                    requestPage(folderNames[2], photoOffset, photoCallback);
                                } else {
                                    retryCount = 0;
                                    parkingOffset = 0;
                                    requestPage(folderNames[4], parkingOffset, parkingCallback);
                                }
                            } else {
                                photoOffset += list.size();
                                requestPage(folderNames[2], photoOffset, photoCallback);
                            }
                        } else {
                            if (retryCount < 3) {
                                retryCount++;
                                photoOffset = 0;
                                requestPage(folderNames[2], photoOffset, photoCallback);
                            } else {
                                retryCount = 0;
                                parkingOffset = 0;
                                requestPage(folderNames[4], parkingOffset, parkingCallback);
                            }
                        }
                    } catch (Exception e) {
                        // A parse error skips the remaining Photo passes and moves to Parking.
                        retryCount = 0;
                        parkingOffset = 0;
                        requestPage(folderNames[4], parkingOffset, parkingCallback);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String response) {
                    mView.hideLoading();
                }
            };

    private CameraClient.ResponseCallback parkingCallback =
            new CameraClient.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    InputStream inputStream = null;
                    try {
                        inputStream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    CameraAnswerParser configParser = new CameraAnswerParser();
                    try {
                        List<MediaFile> list = configParser.parseMstarFiles(inputStream);
                        if (null != list) {
                            // tag as parking recordings
                            for (MediaFile item : list) {
                                item.type = 110;
                            }
                            parkingFiles.addAll(list);
                            if (list.size() != pageSize) {
                                // This uses the same four-pass counting as Photo, but after the
                                // last pass there is no next folder.
                                if (retryCount < 3) {
                                    retryCount++;
                                    parkingOffset = 0;
                                    requestPage(folderNames[4], parkingOffset, parkingCallback);
                                } else {
                                    // The listing ends here: the loader is hidden and
                                    // showEmptyState is called, whatever the lists hold.
                                    mView.hideLoading();
                                    mView.showEmptyState();
                                }
                            } else {
                                parkingOffset += list.size();
                                requestPage(folderNames[4], parkingOffset, parkingCallback);
                            }
                        } else {
                            if (retryCount < 3) {
                                retryCount++;
                                parkingOffset = 0;
                                requestPage(folderNames[4], parkingOffset, parkingCallback);
                            } else {
                                mView.hideLoading();
                                mView.showEmptyState();
                            }
                        }
                    } catch (Exception e) {
                        // A parse error also ends the listing the same way as the final short
                        // page.
                        mView.hideLoading();
                        mView.showEmptyState();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String response) {
                    mView.hideLoading();
                }
            };

    /**
     * Any reply is ignored, and only a failure hides the loader.
     */
    private CameraClient.ResponseCallback emptyCallback = new CameraClient.ResponseCallback() {
        @Override
        public void onSuccess(String response) {

        }

        @Override
        public void onFailure(String response) {
            mView.hideLoading();
        }
    };

    /**
     * The query action comes from the shared retryCount, so the same folder and offset give
     * different requests in different passes. The IP falls back to the client default only while
     * none is set.
     */
    private void requestPage(String storagePath, int i, CameraClient.ResponseCallback callback) {
        FileFormat format = FileFormat.all;
        String p = buildQuery(retryCount, storagePath, format, pageSize, i);
        URL reqUrl = null;
        try {
            if (CameraConfig.ipAddress == null) {
                CameraConfig.ipAddress = CameraClient.getDefaultIp();
            }
            // With retryCount 1, folder Event and i 64, the query appended after Config.cgi is
            // action=reardir&property=Event&format=all&count=32&from=64.
            reqUrl = new URL("http://" + CameraConfig.ipAddress + "/cgi-bin/Config.cgi" + "?" + p);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        CameraClient.request(reqUrl, callback);
    }

    private static String buildQuery(Integer type, String storagePath, FileFormat format,
                                     int pageSize, int pageLength) {
        // Values 0, 1 and 2 map to dir, reardir and trddir, and any other value, including 3,
        // gives fthdir.
        String action = type == 0 ? "action=dir" :
                type == 1 ? "action=reardir" :
                        type == 2 ? "action=trddir" : "action=fthdir";
        String property = "property=" + storagePath;
        String f = "format=" + format.name();
        String c = "count=" + pageSize;
        // pageLength is sent as from, the start offset of the page, while pageSize is sent as
        // count.
        String l = "from=" + pageLength;
        return action + "&" + property + "&" + f + "&" + c + "&" + l;
    }

    /**
     * The constant name is sent verbatim as the format value; requestPage always passes all.
     */
    public enum FileFormat {
        mov, avi, mp4, jpeg, all
    }
}
