/*
 * Shows the camera's media files in a grid and lets the user select, download or delete them in an
 * edit mode. Arguments are read in onCreate, views are built in onCreateView, and the presenter is
 * created in init, which runs from onActivityCreated. setData must come after that point: it
 * passes the raw files to the presenter, and the sorted groups come back through sortFileEnd,
 * which fills the adapter. Edit mode shows a bottom bar whose buttons are enabled only while
 * something is selected. Transcoding progress from VideoDownloadManager is shown as a loading
 * dialog.
 */
package com.zaltabex.camera.hisi.filemanager;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraStateListener;
import com.zaltabex.camera.hisi.adapter.FileAdapter;
import com.zaltabex.dlys.fragment.BaseDvrFragment;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.DownloadInfo;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.view.WrapContentGridLayoutManager;

import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;

public class FileManagerFragment extends BaseDvrFragment implements View.OnClickListener, FileManagerContract.FileManagerContractView, VideoDownloadManager.DownloadListener {
    private int columnCount;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ArrayList<MediaFile> files;
    private SwipeRefreshLayout refreshLayout;
    private CameraStateListener modeListener;

    private boolean editMode = false;
    private LinearLayout bottomLayout;
    private ImageButton downloadButton;
    private ImageButton deleteButton;
    private FileManagerContract.FileManagerContractPresenter presenter;
    private int type;
    private FileAdapter adapter;
    private ArrayList<DownloadGroup> fileGroups;


    public FileManagerFragment() {
        // Required empty public constructor
    }


    /**
     * Values go into the argument Bundle rather than fields, so onCreate can read them even when
     * the system recreates the fragment.
     */
    public static FileManagerFragment newInstance(int columnCount, int type) {
        FileManagerFragment fragment = new FileManagerFragment();
        Bundle args = new Bundle();
        args.putInt("columnCount", columnCount);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs onCreateView to have run, because emptyView and recyclerView are used without a null
     * check.
     */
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
        return this.mContext;
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    protected void init() {
        super.init();
        presenter = new FileManagerPresenter();
        // The presenter exists only from here on, so calls such as setData or onClick before
        // onActivityCreated have no presenter to call.
        presenter.attachView(this);
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Both actions are handed to the presenter, which works on the adapter's current selection
        // through this view.
        switch (v.getId()) {

            case R.id.btn_delete:
                presenter.deleteFile();
                break;
            case R.id.btn_download:
                presenter.download();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt("columnCount");
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the layout's root parameters are not applied against the
        // container.
        View view = View.inflate(getContext(), R.layout.fragment_filemanager, null);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        deleteButton = view.findViewById(R.id.btn_delete);
        // For type 16 only downloading is offered; the delete button stays hidden, although it
        // still gets a click listener.
        if (type == 16) {
            deleteButton.setVisibility(View.GONE);
        }

        downloadButton = view.findViewById(R.id.btn_download);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setOnClickListener(this);


        refreshLayout = view.findViewById(R.id.srl);
        // Swipe-to-refresh is disabled, so the layout never starts a refresh from a gesture; only
        // the colour scheme is set on it.
        refreshLayout.setEnabled(false);
        emptyView = view.findViewById(R.id.tv_empty);
        // Claiming ACTION_DOWN makes the empty view take the whole gesture, so taps do not reach
        // views underneath it.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        emptyView.setText(R.string.no_file);
        refreshLayout.setColorSchemeResources(R.color.main_color);

        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(mContext, columnCount));
        deleteButton.setOnClickListener(this);
        // Registered here and removed in onDestroyView, so a recreated view does not leave an old
        // listener attached.
        VideoDownloadManager.getInstance().addListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        VideoDownloadManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo downloadInfo) {
        // Download callbacks may arrive on another thread, so dialog changes are posted to the UI
        // thread.
        ThreadUtils.runOnUiThread(() -> {
            // 6: transcoding started, 7: transcoding finished
            switch (downloadInfo.state) {
                case 6:
                    showLoading(R.string.Transcoding);
                    break;
                case 7:
                    hideLoading();
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The three controls follow the checkbox directly rather than the actual selection count.
     */
    public void selectAll(boolean isChecked) {
        if (adapter != null) {
            adapter.selectAll(isChecked);
            deleteButton.setEnabled(isChecked);
            downloadButton.setEnabled(isChecked);
            bottomLayout.setEnabled(isChecked);
        }
    }

    public void setData(ArrayList<MediaFile> files) {
        this.files = files;
        // Sorting happens in the presenter; the grouped result arrives later in sortFileEnd.
        presenter.sortFile(files);

    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (bottomLayout != null) {
            bottomLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        if (adapter != null) {
            // When downloads are pending, the list is redrawn in the new mode. Otherwise the
            // buttons are disabled, because leaving or entering edit mode starts with nothing
            // selected.
            if (AppState.pendingDownloads.size() > 0) {
                adapter.setEditMode(editMode);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setEditMode(editMode);
                deleteButton.setEnabled(false);
                downloadButton.setEnabled(false);
                bottomLayout.setEnabled(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, the listener is told the current mode before edit mode is
        // turned off, since setEditMode itself does not notify the listener.
        if (!isVisibleToUser) {
            if (modeListener != null) {
                modeListener.onModeChange(editMode);
            }
            setEditMode(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showpDialog(msg);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void sortFileEnd(ArrayList<DownloadGroup> files) {
        hideLoading();
        fileGroups = files;

        // The adapter is built once with the first groups it receives; later calls only leave edit
        // mode and redraw, with the new groups kept in fileGroups.
        if (adapter == null) {
            adapter = new FileAdapter(mContext, files, type);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new FileAdapter.FileAdapterListener() {

                @Override
                public void onSelectChanged(boolean hasSelect) {
                    // The bottom bar and both buttons are enabled only while the adapter reports
                    // at least one selected item.
                    deleteButton.setEnabled(hasSelect);
                    downloadButton.setEnabled(hasSelect);
                    bottomLayout.setEnabled(hasSelect);
                }

                @Override
                public void modeChange(boolean isEdit) {
                    // Edit mode can also start from the adapter, for example on a long press, so
                    // the field, bar and listener are kept in step here.
                    editMode = isEdit;
                    bottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    if (modeListener != null) {
                        modeListener.onModeChange(isEdit);
                    }
                }
            });

        } else {
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }

    public void setModeListener(CameraStateListener modeListener) {
        this.modeListener = modeListener;
    }

    @Override
    public void showLoading(@StringRes int resId) {
        showpDialog(resId);
    }

    @Override
    public void showToast(@StringRes int resId) {
        super.showToast(resId);
    }
}
