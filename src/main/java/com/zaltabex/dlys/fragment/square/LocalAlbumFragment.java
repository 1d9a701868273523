/*
 * Shows four album tiles (recorder, downloaded files, montage clips and phone media), each with a
 * file count and a cover thumbnail, and opens FileGridNewActivity for the tapped album. On every
 * start a background thread gathers phone images and videos from MediaStore and lists two folders,
 * then hands each result to messageHandler. For each list it first posts a Runnable that replaces
 * the field list and then sends a message that redraws the tile. Both go through the same handler
 * in that order, so the field is filled before the message reads it. The recorder tile first
 * checks the device connection on a worker thread, then either opens the grid or shows a Wi-Fi
 * prompt.
 */
package com.zaltabex.dlys.fragment.square;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.annotation.Nullable;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.FileGridNewActivity;
import com.zaltabex.dlys.fragment.BaseDvrFragment;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.WifiUtils;
import com.garsavex.libcommon.utils.imageloader.ImageLoader;
import com.example.ipcamera.application.VLCApplication;

import java.io.File;
import java.util.ArrayList;

public class LocalAlbumFragment extends BaseDvrFragment implements View.OnClickListener {
    /**
     * Values sent as the "fileType" extra so the grid activity knows which source to list;
     * TYPE_LOCAL is shared by the downloaded and montage albums, which differ only by "filePath".
     */
    public final static int TYPE_RECORDER = 0;
    public final static int TYPE_LOCAL = 1;
    public final static int TYPE_PHONE = 2;
    private TextView recorderNum;
    private TextView downloadedNum;
    private TextView montageNum;
    private TextView phoneNum;
    private ImageView recorderAlbumView;
    private ImageView downloadedView;
    private ImageView montageView;
    private ImageView phoneAlbumView;
    /**
     * These lists are changed only through publishLoaded on the handler's thread and by the clears
     * in loadAlbumFiles. onClick reads their sizes to decide whether an album has anything to
     * open.
     */
    private ArrayList<String> downloadedPaths = new ArrayList<String>();
    private ArrayList<String> montagePaths = new ArrayList<String>();
    private ArrayList<String> phonePaths = new ArrayList<String>();


    /**
     * Message codes dispatched in messageHandler; the three *_LOADED codes are sent through
     * publishLoaded and the recorder codes come from the connection check in onClick.
     */
    private static final int MSG_PHONE_LOADED = 3;
    private static final int MSG_SPARE = 4;
    private static final int MSG_DOWNLOADED_LOADED = 5;
    private static final int MSG_MONTAGE_LOADED = 6;
    private static final int MSG_RECORDER_READY = 7;
    private static final int MSG_WIFI_CHECK_FAILED = 8;

    /**
     * The fields are cleared on the calling thread, but the visible counts only change when each
     * message arrives. The worker collects into local lists so it never touches the shared fields
     * itself.
     */
    private void loadAlbumFiles() {
        downloadedPaths.clear();
        phonePaths.clear();
        montagePaths.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> phoneFound = new ArrayList<String>();
                final ArrayList<String> downloadedFound = new ArrayList<String>();
                final ArrayList<String> montageFound = new ArrayList<String>();
                // Matches either MIME type. Sorting by modification date descending puts the
                // newest image first, and that first path becomes the cover.
                String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
                String[] selectArgs = {"image/jpeg", "image/png"};
                Cursor cursor = mContext.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectArgs, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        phoneFound.add(path);
                    }
                    cursor.close();
                }
                // Videos are queried with no filter or sort and appended after every image. If any
                // image exists, the cover stays the newest image; otherwise it is whichever video
                // the provider returns first.
                Cursor cursor2 = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                if (cursor2 != null) {
                    while (cursor2.moveToNext()) {
                        String path = cursor2.getString(cursor2.getColumnIndex(MediaStore.Video.Media.DATA));
                        phoneFound.add(path);
                    }
                    cursor2.close();
                }
                // Phone media is published before the folders are listed, so its tile can update
                // while the folder scans are still running.
                publishLoaded(phonePaths, phoneFound, MSG_PHONE_LOADED);
                File downloadFile = new File(VLCApplication.downloadPath);
                File[] downloadList = downloadFile.listFiles();
                // listFiles returns null when the path is not a readable directory, so a missing
                // folder just yields an empty list and a count of 0.
                if (downloadList != null && downloadList.length > 0) {
                    for (File file : downloadList) {
                        String filePath = file.getAbsolutePath();
                        String filePathLowerCase = filePath.toLowerCase();
                        // The lowercased path is matched by suffix, so "CLIP.MP4" and "a.PNG" both
                        // count. The cover is whichever matching file listFiles returns first, and
                        // that order is not sorted.
                        if (filePathLowerCase.endsWith("jpg") || filePathLowerCase.endsWith("png") || filePathLowerCase.endsWith("mov") || filePathLowerCase.endsWith("mp4")) {
                            downloadedFound.add(filePath);
                        }
                    }
                }
                publishLoaded(downloadedPaths, downloadedFound, MSG_DOWNLOADED_LOADED);
                File montageFile = new File(VLCApplication.clipVideoPath);
                File[] montageList = montageFile.listFiles();
                if (montageList != null && montageList.length > 0) {
                    for (File file : montageList) {
                        String filePath = file.getAbsolutePath();
                        // Only video suffixes are kept here, so images saved in this folder are
                        // not counted.
                        if (filePath.toLowerCase().endsWith("mov") || filePath.toLowerCase().endsWith("mp4")) {
                            montageFound.add(filePath);
                        }
                    }
                }
                publishLoaded(montagePaths, montageFound, MSG_MONTAGE_LOADED);
            }
        }).start();
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the fragment.
     * This is why both the list swaps and the view updates end up on that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PHONE_LOADED:
                    // The count comes from the list the earlier posted Runnable has just filled,
                    // for example "12" after twelve paths were found.
                    phoneNum.setText("" + phonePaths.size());
                    if(phonePaths != null && phonePaths.size() > 0) {
                        ImageLoader.getInstance().loadWithPlaceholder(mContext, phonePaths.get(0), R.drawable.default_image_holder, phoneAlbumView);
                    }else {
                        // With nothing found, the loader is still called with an empty path and
                        // the placeholder, so the view is not left showing the cover from a
                        // previous load.
                        ImageLoader.getInstance().loadWithPlaceholder(mContext, "", R.drawable.default_image_holder, phoneAlbumView);
                    }
                    break;
                case MSG_DOWNLOADED_LOADED:
                    downloadedNum.setText("" + downloadedPaths.size());
                    if (downloadedPaths.size() > 0) {
                        ImageLoader.getInstance().loadWithPlaceholder(mContext, downloadedPaths.get(0), R.drawable.default_image_holder, downloadedView);
                    } else {
                        ImageLoader.getInstance().loadWithPlaceholder(mContext, "", R.drawable.default_image_holder, downloadedView);
                    }
                    break;
                case MSG_MONTAGE_LOADED:
                    montageNum.setText("" + montagePaths.size());
                    if (montagePaths.size() > 0) {
                        ImageLoader.getInstance().loadWithPlaceholder(mContext, montagePaths.get(0), R.drawable.default_video_holder, montageView);
                    } else {
                        ImageLoader.getInstance().loadWithPlaceholder(mContext, "", R.drawable.default_video_holder, montageView);
                    }
                    break;
                // The recorder grid gets no "filePath" extra, only the title and TYPE_RECORDER.
                // The progress dialog opened in onClick is dismissed first.
                case MSG_RECORDER_READY:
                    hidepDialog();
                    Intent intent = new Intent(mContext, FileGridNewActivity.class);
                    intent.putExtra("title", getString(R.string.recorder_album));
                    intent.putExtra("fileType", TYPE_RECORDER);
                    mContext.startActivity(intent);
                    break;
                // The connection check failed, so the progress dialog is dismissed before the
                // prompt replaces it.
                case MSG_WIFI_CHECK_FAILED:
                    hidepDialog();
                    showWifiPrompt();
                    break;
            }
        }
    };

    /**
     * Usable from any thread, because it only queues a message on messageHandler.
     */
    private void notifyLoaded(int code) {
        Message msg = messageHandler.obtainMessage();
        msg.what = code;
        messageHandler.sendMessage(msg);
    }

    /**
     * The replacement is posted rather than done on the worker thread. Because it is queued ahead
     * of the message from notifyLoaded, the tile is drawn with the new contents.
     */
    private void publishLoaded(final ArrayList<String> target, final ArrayList<String> items, int code) {
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                target.clear();
                target.addAll(items);
            }
        });
        notifyLoaded(code);
    }

    /**
     * Which message text is shown depends on getCurrentNetModel: 0 selects the Wi-Fi text, any
     * other value the AP text. The dialog cannot be cancelled, so the user must choose a button,
     * and the positive one opens Wi-Fi settings.
     */
    private void showWifiPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.wifi_checkprompt));
        if (getCurrentNetModel() == 0) {
            builder.setMessage(getString(R.string.wifi_checkmessage));
        } else {
            builder.setMessage(getString(R.string.ap_checkmessage));
        }
        builder.setPositiveButton(getString(R.string.wifi_checkok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                WifiUtils.getInstance().openWifiSettings(mContext);
            }
        });
        builder.setNegativeButton(getString(R.string.wifi_checkcancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(false).create().show();
    }

    /**
     * The view fields bound in onCreateView are used here, so this must run after onCreateView has
     * returned.
     */
    @Override
    protected void init() {
        super.init();
        recorderAlbumView.setOnClickListener(this);
        downloadedView.setOnClickListener(this);
        montageView.setOnClickListener(this);
        phoneAlbumView.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onClick(View view) {
        // Built up front for the local and phone albums; the recorder branch ignores it because
        // its activity is started from messageHandler.
        Intent intent = new Intent(mContext, FileGridNewActivity.class);
        switch (view.getId()) {
            case R.id.recorder_album:
                // While AppState.isActive is set, the tap only shows a busy toast and no
                // connection check starts.
                if (AppState.isActive) {
                    showToast(R.string.camera_isbusy);
                    return;
                }
                showpDialog(R.string.please_wait);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The connection check runs on a worker thread and reports back only
                        // through a message, so the dialogs and the activity start happen on the
                        // handler's thread.
                        if (WifiUtils.isDeviceConnected(getContext(), getCurrentNetModel())) {
                            notifyLoaded(MSG_RECORDER_READY);
                        } else {
                            notifyLoaded(MSG_WIFI_CHECK_FAILED);
                        }
                    }
                }).start();
                break;
            case R.id.montage_videos:
                // Sizes reflect the most recent load. An empty album, or a tap made before its
                // message has arrived, shows "no file" instead of opening an empty grid.
                if (montagePaths.size() == 0) {
                    Toast.makeText(mContext, getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("title", getString(R.string.clip_video));
                intent.putExtra("fileType", TYPE_LOCAL);
                intent.putExtra("filePath", VLCApplication.clipVideoPath);
                mContext.startActivity(intent);
                break;
            case R.id.downloaded:
                if (downloadedPaths.size() == 0) {
                    Toast.makeText(mContext, getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("title", getString(R.string.downloaded));
                intent.putExtra("fileType", TYPE_LOCAL);
                intent.putExtra("filePath", VLCApplication.downloadPath);
                mContext.startActivity(intent);
                break;
            // The phone album passes no folder path; the grid is told only to use TYPE_PHONE.
            case R.id.phone_ablum:
                if (phonePaths.size() == 0) {
                    Toast.makeText(mContext, getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("title", getString(R.string.phone_ablum));
                intent.putExtra("fileType", TYPE_PHONE);
                mContext.startActivity(intent);
                break;

        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every tile view and count label that the handler and init use later; the recorder
        // count label is bound but never set here.
        View view = inflater.inflate(R.layout.activity_local_album_new, container, false);
        recorderNum = (TextView) view.findViewById(R.id.recorder_num);
        downloadedNum = (TextView) view.findViewById(R.id.downloaded_num);
        montageNum = (TextView) view.findViewById(R.id.montage_videos_num);
        phoneNum = (TextView) view.findViewById(R.id.phone_photos_num);
        recorderAlbumView = (ImageView) view.findViewById(R.id.recorder_album);
        downloadedView = (ImageView) view.findViewById(R.id.downloaded);
        montageView = (ImageView) view.findViewById(R.id.montage_videos);
        phoneAlbumView = (ImageView) view.findViewById(R.id.phone_ablum);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        Log.e(_TAG_, "onStart: ");
        // Reloading on each start refreshes the counts and covers when the user returns, for
        // example after deleting files in a grid.
        loadAlbumFiles();
    }
}
