/*
 * Shows one of the presenter's four file lists as plain names, with four tab buttons choosing
 * which one. init marks the app as browsing files, attaches the view and asks for camera info;
 * onCameraInfoLoaded then calls connect, and the presenter calls showEmptyState once the lists are
 * ready. A tap on a tab and the presenter's showEmptyState both redraw from the presenter's
 * current lists, with no new camera request. Lifecycle calls go on to the presenter, which is
 * detached in onDestroy.
 */
package com.zaltabex.camera.mstar.filemanager;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import model.MediaFile;

/**
 * The Mstar camera's files: the event, video, photo and parking recordings the presenter reads page by page,
 * one tab each.
 */
public class MstarFilePhotoActivity extends BaseActivity implements FileListContract.View {
    private final FileListContract.BasePresenter presenter = new FileListPresenter();
    private final int[] tabIds = {R.id.tab_event, R.id.tab_video, R.id.tab_photo, R.id.tab_parking};
    /**
     * Holds the view id of the chosen tab, with the event tab as the default.
     */
    private int currentTab = R.id.tab_event;
    private ArrayAdapter<String> adapter;
    private ListView fileList;
    private TextView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mstar_file_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getString(R.string.mstar_files));
        fileList = findViewById(R.id.file_list);
        emptyView = findViewById(R.id.empty_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        fileList.setAdapter(adapter);
        // Each tab stores its own id and redraws from the lists the presenter already holds.
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(v -> {
                currentTab = v.getId();
                showEmptyState();
            });
        }
    }

    @Override
    protected void init() {
        VLCApplication.getInstance().setBrowsingFiles(true);
        presenter.attachView(this);
        presenter.loadCameraInfo();
    }

    private List<MediaFile> currentFiles() {
        if (currentTab == R.id.tab_video) {
            return presenter.getDcimFiles();
        } else if (currentTab == R.id.tab_photo) {
            return presenter.getPhotoFiles();
        } else if (currentTab == R.id.tab_parking) {
            return presenter.getParkingFiles();
        }
        // Any id that matches no other tab falls back to the event list.
        return presenter.getEventFiles();
    }

    @Override
    public void showLoading() {
        showpDialog();
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    public void onCameraInfoLoaded() {
        presenter.connect();
    }

    @Override
    public void showEmptyState() {
        for (int id : tabIds) {
            // Only the current tab is drawn as selected.
            findViewById(id).setSelected(id == currentTab);
        }
        List<MediaFile> files = currentFiles();
        // Clearing before adding leaves only the current tab's names in the list.
        adapter.clear();
        for (MediaFile file : files) {
            adapter.add(file.getName());
        }
        // The empty view and the list are always shown opposite to each other.
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        fileList.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the activity's own pause.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
