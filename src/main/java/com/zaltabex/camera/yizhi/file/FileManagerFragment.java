/*
 * Shows a camera's media files in a grid and lets the user select files to download or delete
 * them. setData hands the list to FileListPresenter, which sorts it into DownloadGroup entries and
 * calls sortFileEnd back; the first such call builds the FileAdapter and later calls only refresh
 * it. Edit mode is kept in step across this fragment, the adapter, the bottom button bar and
 * selectionListener. Download clicks go through the presenter to startDownload, which runs a
 * DownloadTask on a pool thread behind a progress dialog. Separately, VideoDownloadManager state
 * changes show or hide a loading dialog.
 */
package com.zaltabex.camera.yizhi.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraStateListener;
import com.zaltabex.camera.yizhi.HorizontalProgressDialog;
import com.zaltabex.camera.yizhi.adapter.FileAdapter;
import com.zaltabex.camera.yizhi.result.DownloadTask;
import com.zaltabex.camera.yizhi.result.NewFileEvent;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.fragment.BaseDvrFragment;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.DownloadInfo;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.libcommon.extension.LiveDataBus;
import com.garsavex.libcommon.utils.FileUtils;
import com.garsavex.libcommon.utils.ToastUtils;

import app.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.DownloadGroup;
import model.MediaFile;

import timber.log.Timber;

public class FileManagerFragment extends BaseDvrFragment implements FileContract.FileView, View.OnClickListener, VideoDownloadManager.DownloadListener {
    /**
     * Completion callback for the media scan in scanMediaFile; it only logs the outcome.
     */
    private static void logSync(boolean success) {
        Timber.e("sync file " + success);
    }

    private FileAdapter adapter;
    private FileListPresenter presenter;
    /**
     * Kept so that init can sort it if setData ran before the presenter existed.
     */
    private ArrayList<MediaFile> fileList;
    private ArrayList<DownloadGroup> files;
    /**
     * columnCount is the grid span and type is the file category; both are read from the arguments
     * in onCreate. type is passed to the adapter, DownloadTask and NewFileEvent, and the values 16
     * and 32 change behaviour here.
     */
    private int columnCount, type;
    private ImageButton downloadButton;
    private ImageButton deleteButton;
    private HorizontalProgressDialog progressDialog;
    /**
     * Set by setEditMode and also by the adapter's modeChange callback, so it follows whichever
     * side changed the mode last.
     */
    private boolean editMode = false;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout bottomLayout;
    private CameraStateListener selectionListener;
    private TextView emptyView;
    /**
     * Kept as a field so the dialog's cancel listener can reach the running task.
     */
    DownloadTask downloadTask;
    /**
     * Arguments go into a Bundle so they survive fragment recreation; onCreate reads them back
     * under the same keys.
     */
    public static FileManagerFragment newInstance(int columnCount, int dvrRecTypeFile) {
        FileManagerFragment fragment = new FileManagerFragment();
        Bundle args = new Bundle();
        args.putInt("columnCount", columnCount);
        args.putInt("type", dvrRecTypeFile);
        fragment.setArguments(args);
        return fragment;
    }

    // 启动下载
    @Override
    public void startDownload(List<MediaFile> downloadFiles) {
        // With no activity there is no window to show the dialog in, so nothing starts.
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        progressDialog = new HorizontalProgressDialog(activity);
        // The back key cannot dismiss the dialog, so the cancel listener only runs if something
        // calls cancel() on it.
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(dialog -> {
            if (downloadTask != null) {
                downloadTask.cancel();
            }
            ToastUtils.showToastRes(VLCApplication.getAppContext(), R.string.download_error);
        });

        // The index text counts from one, so it starts at "1/N".
        progressDialog.setIndexText(String.format(Locale.ENGLISH, "%d/%d", 1, downloadFiles.size()));
        progressDialog.setProgress(0);
        // This reads the first file's size, so downloadFiles must not be empty.
        progressDialog.setProgressText(String.format(Locale.ENGLISH, "%s/%s(%d%%)", FileUtils.formatFileSize(0L), FileUtils.formatFileSize(downloadFiles.get(0).size), 0));
        progressDialog.show();
        downloadTask = new DownloadTask(downloadFiles,type);
        downloadTask.setDownloadCallback(new DownloadTask.DownloadCallback() {
            @Override
            public void onProgress(int index, long downloaded, long total) {
                // 更新进度条
                long progress = downloaded * 100 / total;
                progressDialog.setProgress((int) progress);
                progressDialog.setProgressText(String.format(Locale.ENGLISH, "%s/%s(%d%%)", FileUtils.formatFileSize(downloaded), FileUtils.formatFileSize(total), (int) progress));
            }

            @Override
            public void onComplete(int index, int total, String saveFilePath) {
                // index is zero-based, so when more files remain the next one's number is index +
                // 2; for example, index 0 of total 3 shows "2/3".
                if (index + 1 < total) {
                    progressDialog.setIndexText(String.format(Locale.ENGLISH, "%d/%d", index + 2, total));
                    // A NewFileEvent is posted for every finished file, including the last one in
                    // the branch below.
                    LiveDataBus.get().with("HAS_NEW_FILE", NewFileEvent.class).postValue(new NewFileEvent(saveFilePath,type,0));
                } else {
                    // 所有文件下载完毕
                    ToastUtils.showToastRes(VLCApplication.getAppContext(), R.string.download_cuccess);
                    progressDialog.dismiss();
                    // Leaving edit mode after the last file clears the selection UI and hides the
                    // bottom bar.
                    setEditMode(false);
                    LiveDataBus.get().with("HAS_NEW_FILE", NewFileEvent.class).postValue(new NewFileEvent(saveFilePath,type,0));
                    // Type 32 sends the refresh broadcast with isVideo false and every other type
                    // sends it with true. setPackage limits delivery to this app's own package.
                    if (type != 32){
                        Intent intent = new Intent("com.adai.gkdnavi.fragment.square.AlbumFragment.fresh");
                        intent.putExtra("isVideo",true);
                        intent.setPackage(AppContext.appId);
                        VLCApplication.getAppContext().sendBroadcast(intent);
                    }else if (type == 32){
                        Intent intent = new Intent("com.adai.gkdnavi.fragment.square.AlbumFragment.fresh");
                        intent.putExtra("isVideo",false);
                        intent.setPackage(AppContext.appId);
                        VLCApplication.getAppContext().sendBroadcast(intent);
                    }
                }
                // Each saved file is scanned, not only the last one, so every download is
                // registered with the media store.
                scanMediaFile(saveFilePath);
            }

            @Override
            public void onFailed() {
                ToastUtils.showToastRes(VLCApplication.getAppContext(), R.string.download_error);
                // On failure the dialog closes, but edit mode and the selection stay as they were.
                progressDialog.dismiss();
            }
        });
        ThreadPoolHelper.getInstance().execute(downloadTask);
    }



    /**
     * Only states 6 and 7 are handled: 6 shows the Transcoding loading dialog and 7 hides it. Any
     * other state is ignored.
     */
    private void handleDownloadState(DownloadInfo info) {
        switch (info.state) {
            case 6:
                showLoading(R.string.Transcoding);
                break;
            case 7:
                hideLoading();
                break;
        }
    }


    /**
     * The listener receives edit-mode changes and the select-all state reported by the adapter.
     */
    public void setSelectionListener(CameraStateListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void scanMediaFile(String filePath) {
        FileUtils.scanFile(getContext(),new File(filePath), FileManagerFragment::logSync);
    }

    @Override
    public void empty() {
        if (adapter != null) {
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public Context getAttachedContext() {
        return mContext;
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    protected void init() {
        super.init();
        presenter = new FileListPresenter();
        presenter.attachView(this);
        if (fileList != null)
            presenter.sortFile(fileList);
    }


    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs after onCreateView, so the recyclerView and emptyView used by sortFileEnd and
        // empty already exist.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This relies on the adapter already having been built by sortFileEnd.
        if (resultCode == Activity.RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download:
                presenter.download();
                break;
            case R.id.btn_delete:
                presenter.deleteFile();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            columnCount = args.getInt("columnCount");
            type = args.getInt("type");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and its root is cast to RelativeLayout, so the
        // layout's root must be that type.
        RelativeLayout view = (RelativeLayout) View.inflate(getContext(), R.layout.fragment_filemanager, null);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        deleteButton = (ImageButton) view.findViewById(R.id.btn_delete);

        // Type 16 lists get no delete button.
        if (type == 16){
            deleteButton.setVisibility(View.GONE);
        }
        downloadButton = (ImageButton) view.findViewById(R.id.btn_download);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        // Swipe-to-refresh is switched off; only its colour is configured.
        refreshLayout.setEnabled(false);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        // Consuming ACTION_DOWN makes the empty view take the whole gesture, so touches on it do
        // not reach the views beneath.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
        emptyView.setText(R.string.no_file);
        refreshLayout.setColorSchemeResources(R.color.main_color);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        // columnCount becomes the span count, so it must be at least 1; it stays 0 when no
        // arguments were set.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, columnCount);
        recyclerView.setLayoutManager(layoutManager);
        deleteButton.setOnClickListener(this);
        // Registered here and removed in onDestroyView, so listening follows the view's lifetime.
        VideoDownloadManager.getInstance().addListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        VideoDownloadManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo info) {
        // The dialog touches views, so the state change is handled on the UI thread whatever
        // thread delivers it.
        ThreadUtils.runOnUiThread(() -> handleDownloadState(info));
    }

    public void selectAll(boolean isSelected) {
        if (adapter != null) {
            adapter.selectAll(isSelected);
            // Each action stays enabled only while selecting everything and while
            // AppState.pendingDownloads is not empty.
            deleteButton.setEnabled(isSelected && !AppState.pendingDownloads.isEmpty());
            downloadButton.setEnabled(isSelected && !AppState.pendingDownloads.isEmpty());
            bottomLayout.setEnabled(isSelected && !AppState.pendingDownloads.isEmpty());
        }
    }

    public void setData(ArrayList<MediaFile> fileList) {
        this.fileList = fileList;
        // Without a presenter the list is only stored; the sorted result arrives later through
        // sortFileEnd.
        if (this.presenter != null)
            presenter.sortFile(fileList);
    }


    @Override
    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        if (bottomLayout != null) {
            bottomLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        }

        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
        // The buttons stay disabled unless edit mode is on and AppState.pendingDownloads has
        // entries.
        boolean isEnabled = isEditMode && !AppState.pendingDownloads.isEmpty();
        if (deleteButton != null) {
            deleteButton.setEnabled(isEnabled);
        }
        if (downloadButton != null) {
            downloadButton.setEnabled(isEnabled);
        }
        if (bottomLayout != null) {
            bottomLayout.setEnabled(isEnabled);
        }
        if (selectionListener != null) {
            selectionListener.onModeChange(editMode);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page that becomes hidden always leaves edit mode, so the selection does not carry over
        // when the user returns.
        if (!isVisibleToUser) {
            if (selectionListener != null) {
                selectionListener.onModeChange(false);
            }
            setEditMode(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void sortFileEnd(ArrayList<DownloadGroup> files) {
        // The first result creates the adapter and wires its callback; later results only reset
        // its edit mode and redraw.
        this.files = files;
        if (adapter == null) {
            adapter = new FileAdapter(mContext, recyclerView, files, type);
            recyclerView.setAdapter(adapter);
            adapter.setCallback(new FileAdapter.FileAdapterCallback() {
                @Override
                public void hasFile(boolean isFile,boolean isSelectAll) {
                    // Each action is enabled only while the adapter reports a selected file, and
                    // the select-all state is passed on to the listener.
                    deleteButton.setEnabled(isFile);
                    downloadButton.setEnabled(isFile);
                    bottomLayout.setEnabled(isFile);
                    if (selectionListener != null){
                        selectionListener.onAllSelect(isSelectAll);
                    }
                }

                @Override
                public void modeChange(boolean isEditMode) {
                    // This only updates the field, the bar's visibility and the listener; unlike
                    // setEditMode it does not call the adapter or change the buttons' enabled
                    // state.
                    editMode = isEditMode;
                    bottomLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                    if (selectionListener != null) {
                        selectionListener.onModeChange(isEditMode);
                    }
                }
            });
        } else {
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }
        // A sorted result, even an empty one, always shows the grid; the empty view appears only
        // through empty().
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(@StringRes int msgRes) {
        showpDialog(msgRes);
    }

    @Override
    public void showToast(@StringRes int msgRes) {
        super.showToast(msgRes);
    }
}
