/*
 * Shows the Novatek camera's files in a grid. newInstance stores the column count and grouping
 * type, which default to 3 and 32 when missing. initData creates the presenter and fetches the
 * list through CameraUtils, then hands a copy to sortFiles. The presenter answers with
 * sortFileEnd, which fills in the header and file texts and then creates or refreshes the
 * MediaGridAdapter. The bottom bar follows edit mode, and its buttons send download or delete to
 * the presenter or leave edit mode.
 */
package com.zaltabex.camera.novatek.filemanager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraManager;
import com.zaltabex.camera.novatek.adapter.MediaGridAdapter;
import com.zaltabex.camera.novatek.filemanager.remote.RemoteFileContract;
import com.zaltabex.camera.novatek.filemanager.remote.RemoteFilePresenter;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.fragment.BaseDvrFragment;

import java.util.ArrayList;
import java.util.List;

import model.DownloadGroup;
import model.MediaFile;

/**
 * The files on the camera's card in a grid, grouped by half hour (type 8, 16) or by day (32): each with its
 * thumbnail, size and download state. A long press selects; the bottom bar downloads or deletes the selection.
 */
public class FileGridFragment extends BaseDvrFragment implements RemoteFileContract.View, View.OnClickListener {
    private int columnCount;
    private int type;
    private RemoteFilePresenter presenter;
    private MediaGridAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private View bottomLayout;

    public static FileGridFragment newInstance(int columnCount, int type, String filePath) {
        FileGridFragment fragment = new FileGridFragment();
        Bundle args = new Bundle();
        args.putInt("columnCount", columnCount);
        args.putInt("type", type);
        args.putString("filePath", filePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments give 3 columns and type 32.
        columnCount = getArguments().getInt("columnCount", 3);
        type = getArguments().getInt("type", 32);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_grid, container, false);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        emptyView = view.findViewById(R.id.tv_empty);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        view.findViewById(R.id.btn_download).setOnClickListener(this);
        view.findViewById(R.id.btn_delete).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {
        CameraManager.getInstance().addActivity(mContext);
        presenter = new RemoteFilePresenter();
        presenter.attachView(this);
        showLoading(R.string.loading);
        CameraUtils.getFileList(new CameraUtils.FileListCallback() {
            @Override
            public void error(String message) {
                hideLoading();
                showToast(R.string.get_file_list_failed);
                // On failure only the empty view is shown; the grid keeps what it had.
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(List<MediaFile> files) {
                hideLoading();
                // The presenter sorts a copy, not the list CameraUtils returned.
                presenter.sortFiles(new ArrayList<>(files), type);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_download) {
            presenter.download();
        } else if (id == R.id.btn_delete) {
            presenter.deleteFile();
        } else {
            // Any other button, here cancel, leaves edit mode.
            setEditMode(false);
        }
    }

    /** Rows get the texts the grid shows: a header its date, a file row its time; file rows can be downloaded. */
    @Override
    public void sortFileEnd(ArrayList<DownloadGroup> groups) {
        // A header row takes its date from the first file of the row after it, so a header must
        // never be last and that row must hold a file. The first 10 characters of that dateTime
        // become date and displayDate.
        for (int i = 0; i < groups.size(); i++) {
            DownloadGroup group = groups.get(i);
            if (group.isTitle) {
                String time = groups.get(i + 1).files.get(0).dateTime;
                group.date = time.substring(0, 10);
                group.displayDate = group.date;
            } else {
                // A file row's time is its first file's dateTime, and every file row is marked
                // downloadable.
                group.createTime = group.files.get(0).dateTime;
                group.downloadable = true;
            }
        }
        // The adapter is built once around this groups list; later calls only notify it, so the
        // rows it shows stay those of the list it was built with.
        if (adapter == null) {
            adapter = new MediaGridAdapter(mContext, recyclerView, groups, type);
            adapter.setEditModeListener(new MediaGridAdapter.EditModeListener() {
                @Override
                public void modeChange(boolean isEditMode) {
                    // The adapter's own switch into or out of edit mode shows or hides the
                    // download and delete bar.
                    bottomLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                }

                @Override
                public void hasFile(boolean has, boolean selectAll) {
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The empty view appears only when there are no rows at all.
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Before the first list arrives there is no adapter, and only the bar changes.
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
        bottomLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getAttachedContext() {
        return mContext;
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(int resId) {
        showpDialog(resId);
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down.
        presenter.detachView();
        super.onDestroyView();
    }
}
