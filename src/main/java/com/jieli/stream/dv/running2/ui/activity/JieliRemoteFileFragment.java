/*
 * Shows a camera's media files in a grid and lets the user select groups to delete or download.
 * Raw files arrive through setData and go to the presenter's sortFile, which calls back
 * sortFileEnd with flattened header and file rows; the adapter is built on the first callback.
 * init creates the presenter after the activity exists, so files given earlier are held in
 * mCameraFiles and sorted then. The selection lives in the shared AppState.pendingDownloads, and
 * the action buttons are enabled only in edit mode with a non-empty selection. Edit-mode changes
 * are reported to the host photo or video activity through onModeChange.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.fragment.BaseDvrFragment;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.DownloadInfo;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.view.WrapContentGridLayoutManager;

import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;

/**
 * Acts as the view for the presenter, handles the delete and download buttons, and listens for
 * download state changes to show or hide a transcoding dialog.
 */
public class JieliRemoteFileFragment extends BaseDvrFragment implements JieliRemoteFileContract.View, View.OnClickListener, VideoDownloadManager.DownloadListener {

    private RecyclerView mRecyclerView;
    /**
     * Span count of the grid, read from the "columnCount" argument; it stays 0 when no arguments
     * were set.
     */
    private int mColumnCount;
    public JieliRemoteFilePresenter mPresenter;
    private JieliFileManagerAdapter mJieliFileManagerAdapter;
    private boolean isEditMode = false;
    private ImageButton mBtnDelete;
    private ImageButton mBtnDown;
    private LinearLayout mRlBottomLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Raw file list kept until the presenter exists, so init can sort files that arrived before
     * it.
     */
    private ArrayList<MediaFile> mCameraFiles;
    private ImageButton mCannel;
    /**
     * Value of the "type" argument; it is passed to the adapter and decides whether the delete
     * button is hidden.
     */
    private int mType;
    /**
     * The same list instance the presenter refills on each sort, because the presenter keeps one
     * list and clears it each time.
     */
    private ArrayList<DownloadGroup> mMinuteFiles;
    private TextView mTvEmpty;

    public JieliRemoteFileFragment() {
    }

    @SuppressWarnings("unused")
    public static JieliRemoteFileFragment newInstance(int columnCount,int picOrVideo) {
        JieliRemoteFileFragment fragment = new JieliRemoteFileFragment();
        Bundle args = new Bundle();
        args.putInt("columnCount", columnCount);
        args.putInt("type", picOrVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their default of 0.
        Bundle args = getArguments();
        if (args != null) {
            mColumnCount = args.getInt("columnCount");
            mType = args.getInt("type");
        }
    }

    @SuppressLint("WrongViewCast")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and the root is cast to RelativeLayout, so the layout's root
        // must be that type.
        View inflate = (RelativeLayout) View.inflate(getContext(), R.layout.fragment_filemanager, null);
        mRlBottomLayout = (LinearLayout) inflate.findViewById(R.id.bottom_layout);
        mBtnDelete = (ImageButton) inflate.findViewById(R.id.btn_delete);
        // this type has no delete button
        if (mType == 16) {
            mBtnDelete.setVisibility(View.GONE);
        }

        mBtnDown = (ImageButton) inflate.findViewById(R.id.btn_download);
        mBtnDown.setVisibility(View.VISIBLE);
        mBtnDown.setOnClickListener(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.srl);
        // Pull-to-refresh is turned off, and the layout is used only as a container.
        mSwipeRefreshLayout.setEnabled(false);
        mTvEmpty = (TextView) inflate.findViewById(R.id.tv_empty);
        // Returning true for ACTION_DOWN makes the empty-state text claim the touch, so taps on it
        // do not reach the views beneath.
        mTvEmpty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
        mTvEmpty.setText(R.string.no_file);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
        // The grid uses the column count from the arguments.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(mContext, mColumnCount));
        mRecyclerView.setHasFixedSize(true);
        // Change animations are disabled, and then the animator is removed outright, so refreshing
        // rows draws them without animation. The cast relies on the default animator being a
        // SimpleItemAnimator.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(null);
        mBtnDelete.setOnClickListener(this);
        // Registered here and removed in onDestroyView, so the download manager does not call back
        // into a view that has been torn down.
        VideoDownloadManager.getInstance().addListener(this);
        mCannel =  (ImageButton) inflate.findViewById(R.id.btn_cancel);
        // Cancel leaves edit mode and tells the host activity. Only the photo and video file
        // activities are notified; any other host is ignored.
        mCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(false);
                isEditMode = false;
                if(getActivity() instanceof JieliPhotoFileActivity){
                    ((JieliPhotoFileActivity)getActivity()).onModeChange(isEditMode);
                }else if(getActivity() instanceof JieliVideoFileActivity){
                    ((JieliVideoFileActivity)getActivity()).onModeChange(isEditMode);
                }
            }
        });

        return inflate;
    }

    @Override
    protected void init() {
        super.init();
        mPresenter = new JieliRemoteFilePresenter();
        mPresenter.attachView(this);
        if (mCameraFiles != null) {
            mPresenter.sortFile(mCameraFiles);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        // Balances the addListener call in onCreateView.
        VideoDownloadManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(@StringRes int msgId) {
        super.showToast(msgId);

    }

    @Override
    public void onClick(View v) {
        // Both buttons go straight to the presenter, which checks for a running download and for
        // an empty selection itself.
        switch (v.getId()) {
            case R.id.btn_delete:
                mPresenter.deleteFile();
                break;
            case R.id.btn_download:
                mPresenter.download();
                break;
        }
    }

    @Override
    public void setEditMode(boolean isEdit) {
        if (mRlBottomLayout != null) {
            mRlBottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
        isEditMode = isEdit;
        if (mJieliFileManagerAdapter != null) {
            if (AppState.pendingDownloads != null) {
                mJieliFileManagerAdapter.setEditMode(isEdit);
                mJieliFileManagerAdapter.isShowSelect(isEdit);
            } else {
                mJieliFileManagerAdapter.isShowSelect(isEdit);
                mJieliFileManagerAdapter.setEditMode(isEdit);
            }
        }
        boolean isEnabled;
        if (isEditMode && !AppState.pendingDownloads.isEmpty()) {
            isEnabled = true;
        } else {
            isEnabled = false;
        }
        if (mBtnDelete != null) {
            mBtnDelete.setEnabled(isEnabled);
        }
        if (mBtnDown != null) {
            mBtnDown.setEnabled(isEnabled);
        }
        if (mRlBottomLayout != null) {
            mRlBottomLayout.setEnabled(isEnabled);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisibleHint) {
        super.setUserVisibleHint(isUserVisibleHint);
        // Leaving the visible page always drops edit mode, so a hidden page never keeps the action
        // bar open.
        if (!isUserVisibleHint) {
            setEditMode(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(@StringRes int stringId) {
        showpDialog(stringId);
    }


    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    public Context getAttachedContext() {
        return mContext;
    }

    /**
     * Can be called before or after init. Whichever of the two runs later starts the sort.
     */
    public void setData(ArrayList<MediaFile> mCameraFiles) {
        this.mCameraFiles = mCameraFiles;
        if (mPresenter != null) {
            mPresenter.sortFile(mCameraFiles);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of -1 refreshes the list. The adapter must already exist when this
        // runs.
        if (resultCode == -1) {
            mJieliFileManagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void empty() {
        if (mJieliFileManagerAdapter != null) {
            mJieliFileManagerAdapter.setEditMode(false);
            mJieliFileManagerAdapter.notifyDataSetChanged();

        }
        mTvEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void sortFileEnd(ArrayList<DownloadGroup> minuteFiles) {
        mMinuteFiles = minuteFiles;
        if (mJieliFileManagerAdapter == null) {
            mJieliFileManagerAdapter = new JieliFileManagerAdapter(mContext, minuteFiles, mType, mRecyclerView);
            mJieliFileManagerAdapter.setEditMode(isEditMode);
            mRecyclerView.setAdapter(mJieliFileManagerAdapter);
            mJieliFileManagerAdapter.setEventListener(new JieliFileManagerAdapter.EventListener() {
                @Override
                public void hasFile(boolean isEmpty, boolean isAllSelect) {
                    if ((getActivity() instanceof JieliPhotoFileActivity)) {
                    }else if(getActivity() instanceof JieliVideoFileActivity){
                        ((JieliVideoFileActivity)getActivity()).onAllSelect(isAllSelect);
                    }
                    mBtnDelete.setEnabled(isEmpty);
                    mBtnDown.setEnabled(isEmpty);
                    mRlBottomLayout.setEnabled(isEmpty);
                }

                @Override
                public void modeChange(boolean isEdit) {
                    isEditMode = isEdit;
                    if(getActivity() instanceof JieliPhotoFileActivity){
                        ((JieliPhotoFileActivity)getActivity()).onModeChange(isEdit);
                    }else if(getActivity() instanceof JieliVideoFileActivity){
                        ((JieliVideoFileActivity)getActivity()).onModeChange(isEdit);
                    }
                    mRlBottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    boolean isEnabled;
                    if (isEdit && !AppState.pendingDownloads.isEmpty()) {
                        isEnabled = true;
                    } else {
                        isEnabled = false;
                    }
                    if (mBtnDelete != null) {
                        mBtnDelete.setEnabled(isEnabled);
                    }
                    if (mBtnDown != null) {
                        mBtnDown.setEnabled(isEnabled);
                    }
                    if (mRlBottomLayout != null) {
                        mRlBottomLayout.setEnabled(isEnabled);
                    }
                }
            });
        } else {
            mJieliFileManagerAdapter.setEditMode(false);
            mJieliFileManagerAdapter.notifyDataSetChanged();
        }
        mTvEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo downloadInfo) {
        // state 6 shows the transcoding dialog, state 7 hides it
        ThreadUtils.runOnUiThread(()->{
            switch (downloadInfo.state){
                case 6:
                    showLoading(R.string.Transcoding);
                    break;
                case 7:
                    hideLoading();
                    break;
                default:
                    break;
            }
       });
    }

    /**
     * Does nothing until the adapter exists, which happens at the first sortFileEnd.
     */
    public void isShowSelect(boolean isShow) {
        if (mJieliFileManagerAdapter != null) {
            mJieliFileManagerAdapter.isShowSelect(isShow);
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * The buttons are enabled only when selecting all leaves a non-empty selection. Deselecting
     * always disables them.
     */
    public void selectAll(boolean isAllSelect) {
        if (mJieliFileManagerAdapter != null) {
            mJieliFileManagerAdapter.selectAll(isAllSelect);
            mBtnDelete.setEnabled(isAllSelect && !AppState.pendingDownloads.isEmpty());
            mBtnDown.setEnabled(isAllSelect && !AppState.pendingDownloads.isEmpty());
            mRlBottomLayout.setEnabled(isAllSelect && !AppState.pendingDownloads.isEmpty());
        }
    }
}
