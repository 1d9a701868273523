/*
 * Shows a sectioned grid of media groups, where each title row heads the file rows that follow it
 * until the next title or the end of the list. It also lets the user select files for later
 * download. Two view holders bind the shared `items` list, and selection state lives in three
 * places that are kept in step by hand: each group's `checked` flag, each title's `allChecked`
 * flag, and the global `AppState.pendingDownloads` collection. In modes 8, 16 and 32, thumbnails
 * come over HTTP from `CameraCommands.baseHttpUrl`, and each item row follows its task in
 * `VideoDownloadManager` through listener callbacks. Other modes load thumbnails locally. A tap
 * either toggles selection (edit mode) or opens a picture browser or video preview over the tapped
 * row's section.
 */
package com.zaltabex.camera.novatek.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContext;

import camera.CameraCommands;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.VideoPreviewActivity;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.DebugLog;
import com.zaltabex.dlys.utils.DownloadInfo;
import com.garsavex.libcommon.utils.FileTypeUtils;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.utils.imageloader.LocalImageLoader;
import com.zaltabex.dlys.view.ProgressCircleView;
import com.example.ipcamera.application.VLCApplication;
import com.filepicker.imagebrowse.PictureBrowseActivity;
import com.filepicker.imagebrowse.RemotePictureBrowseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Iterator;

import model.DownloadGroup;
import model.MediaFile;

/**
 * Rows are told apart by `DownloadGroup.isTitle`. Every section-walking loop below assumes that a
 * title row comes before every file row, so the list must begin with a title whenever it holds any
 * files.
 */
public class MediaGridAdapter extends RecyclerView.Adapter{
    private Activity activity;
    /**
     * Holds the caller's list by reference, so `removeFile` and the selection code change the same
     * list the caller holds.
     */
    private ArrayList<DownloadGroup> items;
    /**
     * Compared only against 2, 4, 8, 16 and 32. Values 8, 16 and 32 take the remote-URL and
     * download paths, and any other value uses local files.
     */
    private int mode;
    private EditModeListener editModeListener;
    //是否是编辑状态
    private boolean editMode;
    private RecyclerView recyclerView;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_ITEM = 4;
    private DisplayImageOptions imageOptions;
    private DisplayImageOptions videoOptions;
    public static final String EXTRA_HAS_FILE = "hasFile";

    /**
     * Builds two Universal Image Loader option sets that differ only in their placeholder
     * drawable. They are used for remote pictures and remote video thumbnails in `updateView`.
     */
    public MediaGridAdapter(Activity activity, RecyclerView recyclerView, ArrayList<DownloadGroup> items, int mode) {
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving thumbnail memory.
        // IN_SAMPLE_INT decodes at a power-free integer subsample, and both memory and disk
        // caching are on.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image_holder)
                .showImageForEmptyUri(R.drawable.default_image_holder)
                .showImageOnFail(R.drawable.default_image_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        videoOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_video_holder)
                .showImageForEmptyUri(R.drawable.default_video_holder)
                .showImageOnFail(R.drawable.default_video_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        this.activity = activity;
        this.items = items;
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Guards against an empty list before `items.get`. Every other position resolves from its
        // row's `isTitle` flag.
        if (items.size() == 0) {
            return TYPE_TITLE;
        }
        DownloadGroup item = items.get(position);
        if (item.isTitle) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a `GridLayoutManager` gets the lookup. Title rows span the full column count, so
        // each section header sits on its own line and its files wrap below it, one cell each.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    return itemViewType == TYPE_TITLE ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type, and each holder caches the position it
        // was last bound to for its click handlers.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.updateView(position);
        } else if(holder instanceof MediaItemViewHolder){
            MediaItemViewHolder viewHolder = (MediaItemViewHolder) holder;
            viewHolder.updateView(position);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder mViewHolder = null;
        // Any view type other than `TYPE_TITLE` inflates the file-cell layout.
        switch (viewType) {
            case TYPE_TITLE:
                View title = inflater.inflate(R.layout.item_file_gride_title, parent, false);
                mViewHolder = new TitleViewHolder(title);
                break;
            default:
                View item = inflater.inflate(R.layout.item_ablum_grid, parent, false);
                mViewHolder = new MediaItemViewHolder(item);
                break;
        }
        return mViewHolder;
    }

    /**
     * Binds a section header and handles its select-all toggle for that section.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder{
        private TextView timeText;
        private TextView selectText;
        /**
         * Refreshed on every bind so the click listener set once in the constructor acts on the
         * section currently shown.
         */
        private int position;

        public TitleViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            selectText = (TextView) itemView.findViewById(R.id.tv_select);
            initEvent();
        }

        /**
         * The listener is attached once per holder and reads `position` at click time, not at
         * attach time.
         */
        private void initEvent() {
            selectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选中改标题下的所有文件
                    int end = position + 1;
                    // Finds the exclusive end of this section: the index of the next title, or
                    // `items.size()` when the section runs to the end. For titles at 0 and 4,
                    // tapping title 0 gives end = 4 and touches rows 0 to 3.
                    while (end < items.size() && !items.get(end).isTitle) {
                        if (end == items.size() - 1) {
                            end = items.size();
                            break;
                        }
                        end ++;
                    }
                    // `allChecked` on the title decides the direction. When it is set, the tap
                    // clears the whole section, and otherwise it checks every unchecked file in
                    // it.
                    if (items.get(position).allChecked) {
                        items.get(position).allChecked = false;
                        // Starts at the title row itself, so a title that is somehow checked is
                        // also unchecked and removed from `pendingDownloads`.
                        for (int i = position; i < end; i++) {
                            if (items.get(i).checked) {
                                items.get(i).checked = false;
                                AppState.pendingDownloads.remove(items.get(i));
                            }
                        }
                        //广播
                        boolean hasCheck = AppState.pendingDownloads.size() > 0;
                        // The broadcast fires only when the global selection becomes empty, so the
                        // receiver can hide its action controls. The intent is limited to this
                        // app's package.
                        if (!hasCheck) {
                            Intent intent = new Intent("com.adai.gkdnavi.fragment.FileGridNewFragment.selected_file");
                            intent.putExtra(EXTRA_HAS_FILE, false);
                            intent.setPackage(AppContext.appId);
                            activity.sendBroadcast(intent);
                        }
                    } else {
                        // Only files not already checked are added, which keeps repeated entries
                        // out of `pendingDownloads` when part of the section was already selected.
                        items.get(position).allChecked = true;
                        for (int i = position + 1; i < end; i++) {
                            if (!items.get(i).checked) {
                                items.get(i).checked = true;
                                AppState.pendingDownloads.add(items.get(i));
                            }
                        }
                        //广播
                        boolean hasCheck = AppState.pendingDownloads.size() > 0;
                        // After adding at least one file the set is never empty, so this broadcast
                        // always reports that files are selected.
                        if (hasCheck) {
                            Intent intent = new Intent("com.adai.gkdnavi.fragment.FileGridNewFragment.selected_file");
                            intent.putExtra(EXTRA_HAS_FILE, true);
                            intent.setPackage(AppContext.appId);
                            activity.sendBroadcast(intent);
                        }
                    }
                    // Redraws the title and each file row in the section so the select marks and
                    // header state match the flags just changed.
                    for (int i = position; i < end; i++) {
                        notifyItemChanged(i);
                    }
                }
            });
        }

        /**
         * Modes 8 and 16 show `displayDate`, and every other mode shows `date`.
         */
        public void updateView(int position) {
            this.position = position;
            if (mode == 8 || mode == 16) {
                timeText.setText(items.get(position).displayDate);
            }else {
                timeText.setText(items.get(position).date);
            }

        }
    }

    /**
     * One file cell. It reacts to taps and long presses for selection or preview, and in download
     * modes it listens to `VideoDownloadManager` to draw its task state.
     */
    private class MediaItemViewHolder extends RecyclerView.ViewHolder implements VideoDownloadManager.DownloadListener, View.OnAttachStateChangeListener{
        private TextView timeText, numText, sizeText;
        private ImageView thumbnail;
        private ImageView iconView, lockIcon;
        private RelativeLayout selectMark;
        private RelativeLayout bottomLayout;
        private View rootView;
        /**
         * The last bound position, used by click handlers to find the enclosing section in
         * `items`.
         */
        private int position;
        private ProgressCircleView progressView;
        /**
         * The group currently bound. It stays null until the first `updateView`, which
         * `onDownloadStateChanged` checks for.
         */
        private DownloadGroup item;
        //视频格式后缀
        public final String[] VIDEO_SUFFIXES = {".mp4",".MP4",".ts.mp4",".avi",".mov",".wmv",".asf",".navi",".3gp",".mkv",".f4v",".rmvb",".webm",".ts"};

        public MediaItemViewHolder(View itemView) {
            super(itemView);
            // Registers for download callbacks as soon as the holder exists, before it is ever
            // bound.
            VideoDownloadManager.getInstance().addListener(MediaItemViewHolder.this);
            // Listens to the RecyclerView itself, not the cell. When the whole list detaches, this
            // holder stops receiving download callbacks, and it subscribes again when the list is
            // attached.
            recyclerView.addOnAttachStateChangeListener(MediaItemViewHolder.this);
            rootView = itemView;
            progressView = (ProgressCircleView) itemView.findViewById(R.id.item_btn_download);
            // The progress indicator exists only in the download modes 8, 16 and 32, and it stays
            // hidden in the others.
            progressView.setVisibility(mode == 8 || mode == 16 || mode == 32 ? View.VISIBLE : View.GONE);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            lockIcon = (ImageView) itemView.findViewById(R.id.down_lock);
            selectMark = (RelativeLayout) itemView.findViewById(R.id.rl_select_mark);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            initEvent();
        }

        /**
         * Sets up the long press that enters edit mode and the tap that either toggles selection
         * or opens a viewer.
         */
        private void initEvent() {
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Selection is blocked while any download runs. The press is still consumed,
                    // so no tap follows it.
                    if (VideoDownloadManager.sDownloading) {
                        ToastUtils.show(activity,activity.getString(R.string.please_stop_download));
                        return true;
                    }
                    // A long press only acts when edit mode is off, and it selects the pressed
                    // file as the first choice. In edit mode it is consumed and ignored.
                    if (!editMode) {
                        item.checked = true;
                        // The pressed file is added without checking whether it is already in
                        // `pendingDownloads`.
                        AppState.pendingDownloads.add(item);
                        //全选判断
                        int start = position;
                        int end = position;

                        // Counts title rows so that `items.size() - titleNum` gives the number of
                        // selectable files for the select-all test.
                        int titleNum = 0;
                        for (DownloadGroup downloadGroup : items) {
                            if (downloadGroup.isTitle){
                                titleNum ++;
                            }
                        }

                        //保证start指向应指向的目录标题
                        while (!items.get(start).isTitle){
                            start --;
                        }

                        // Walks backward to this file's title, then forward to the next title or
                        // `items.size()`, giving the section range `start+1` to `end-1`.
                        while (!items.get(end).isTitle){
                            if (end == items.size() - 1){
                                end = items.size();
                                break;
                            }
                            end ++;
                        }
                        // Becomes false at the first unchecked file in the section. The title's
                        // `allChecked` then mirrors whether the whole section is selected, so the
                        // header toggle acts in the right direction next time.
                        boolean allSelected =true;
                        for (int i=start+1;i<end;i++){
                            if (!items.get(i).checked){
                                allSelected = false;
                                break;
                            }else {
                                allSelected = true;
                            }
                        }
                        if (items.get(start).allChecked!= allSelected){
                            items.get(start).allChecked = allSelected;
                        }
                        // The mark is shown right away, but the other cells only show theirs once
                        // they are rebound after `editMode` changes.
                        selectMark.setVisibility(View.VISIBLE);
                        // Edit mode is switched on only when a listener is registered. Without
                        // one, a long press checks the file, but later taps still open viewers.
                        if (editModeListener != null) {
                            editMode = true;
                            editModeListener.modeChange(true);
                            // Example: 7 rows with 2 titles and 5 files. The first long press
                            // makes 1 pending against 5 selectable, so the call is hasFile(true,
                            // false).
                            editModeListener.hasFile(true, AppState.pendingDownloads.size() == items.size() - titleNum ? true : false);
                        }
                        // Uses the adapter position of the live view rather than the cached
                        // `position`, in case rows moved since the last bind.
                        notifyItemChanged(recyclerView.getChildAdapterPosition(itemView));
                        return true;
                    } else {
                        return true;
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a tap toggles this file, keeps `pendingDownloads` in step, and
                    // re-checks the section header.
                    if (editMode){
                        item.checked = !item.checked;
                        selectMark.setSelected(item.checked);
                        int titleNum = 0;
                        for (DownloadGroup downloadGroup : items) {
                            if (downloadGroup.isTitle){
                                titleNum ++;
                            }
                        }
                        // On checking, the listener is told only at the edges: when the first file
                        // is picked, or when the count reaches every selectable file. For 5 files,
                        // picking the fifth gives hasFile(true, true).
                        if (item.checked) {
                            AppState.pendingDownloads.add(item);
                            if (editModeListener != null) {
                                if (AppState.pendingDownloads.size() == 1
                                        || AppState.pendingDownloads.size() == items.size() - titleNum) {
                                    editModeListener.hasFile(true, AppState.pendingDownloads.size() == items.size() - titleNum ? true : false);
                                }
                            }
                        } else {
                            // On unchecking, the listener is told when the selection empties or
                            // drops to one short of all files. For 5 files, going from 5 to 4
                            // gives hasFile(true, false), so the caller can clear its select-all
                            // state.
                            AppState.pendingDownloads.remove(item);
                            if (editModeListener != null) {
                                if (AppState.pendingDownloads.isEmpty()
                                        ||
                                        items.size() - titleNum - AppState.pendingDownloads.size() == 1) {
                                    editModeListener.hasFile(!AppState.pendingDownloads.isEmpty(),
                                            AppState.pendingDownloads.size() == items.size() - titleNum ? true : false);
                                }
                            }
                        }
                        // Same section walk and `allChecked` recompute as the long-press path,
                        // done after each toggle.
                        int start = position;
                        int end = position;

                        //保证start指向应指向的目录标题
                        while (!items.get(start).isTitle){
                            start --;
                        }

                        while (!items.get(end).isTitle){
                            if (end == items.size() - 1){
                                end = items.size();
                                break;
                            }
                            end ++;
                        }
                        boolean allSelected =true;
                        for (int i=start+1;i<end;i++){
                            if (!items.get(i).checked){
                                allSelected = false;
                                break;
                            }else {
                                allSelected = true;
                            }
                        }
                        if (items.get(start).allChecked!= allSelected){
                            items.get(start).allChecked = allSelected;
                        }
                        notifyItemChanged(recyclerView.getChildAdapterPosition(itemView));
                    }else {
                        // Outside edit mode, the tapped file opens a viewer over its own section
                        // only. Pictures go to an image browser, and videos go to
                        // `VideoPreviewActivity`.
                        switch (mode) {
                            case 2:
                            case 4:
                                // Local modes 2 and 4. Pictures are passed as file paths, and the
                                // starting index is found by looking up the tapped file's path in
                                // that list.
                                if (item.files.get(0).isPicture) {
                                    Intent intent = new Intent();
                                    intent.putExtra("key_mode", 3);
                                    int start = position;
                                    int end = position;
                                    while (!items.get(start).isTitle) {
                                        start--;
                                    }
                                    while (!items.get(end).isTitle) {
                                        if (end == items.size() - 1) {
                                            end = items.size();
                                            break;
                                        }
                                        end++;
                                    }
                                    // Only the section's pictures are passed, so videos in the
                                    // same section are skipped by the browser and do not count
                                    // toward the index.
                                    ArrayList<String> itemList = new ArrayList<>();
                                    for (int i = start + 1; i < end; i++) {
                                        if (items.get(i).files.get(0).isPicture) {
                                            itemList.add(items.get(i).files.get(0).filePath);
                                        }
                                    }
                                    int index = itemList.indexOf(item.files.get(0).filePath);
                                    intent.putStringArrayListExtra("total_list", itemList);
                                    intent.putExtra("key_postion", index);
                                    intent.setClass(activity, PictureBrowseActivity.class);
                                    // Started for a result with request code 1, so the hosting
                                    // activity can react when the browser closes.
                                    activity.startActivityForResult(intent, 1);
                                } else {
                                    // Local videos are passed as `MediaFile` objects in an intent
                                    // extra. `indexOf` locates the tapped file by `equals` on
                                    // `MediaFile`.
                                    Intent intent = new Intent();
                                    ArrayList<MediaFile> itemList = new ArrayList<>();
                                    int start = position;
                                    int end = position;
                                    while (!items.get(start).isTitle) {
                                        start--;
                                    }
                                    while (!items.get(end).isTitle) {
                                        if (end == items.size() - 1) {
                                            end = items.size();
                                            break;
                                        }
                                        end++;
                                    }
                                    for (int i = start + 1; i < end; i++) {
                                        if (!items.get(i).files.get(0).isPicture) {
                                            itemList.add(items.get(i).files.get(0));
                                        }
                                    }
                                    int index = itemList.indexOf(item.files.get(0));
                                    intent.putExtra("KEY_POSTION", index);
                                    intent.putExtra("KEY_FILES", itemList);
                                    // `KEY_TYPE` is 1 for this local path and 0 for the remote
                                    // path below.
                                    intent.putExtra("KEY_TYPE", 1);
                                    intent.setClass(activity, VideoPreviewActivity.class);
                                    activity.startActivity(intent);
                                }
                                break;

                            case 8:
                            case 16:
                            case 32:{
                                // The remote modes refuse to open any viewer while a download is
                                // running.
                                if (VideoDownloadManager.sDownloading) {
                                    ToastUtils.show(activity,activity.getString(R.string.please_stop_download));
                                    return;
                                }
                                // Remote pictures are opened by HTTP URL, not by file path.
                                if (item.files.get(0).isPicture) {
                                    Intent intent = new Intent(activity, RemotePictureBrowseActivity.class);
                                    intent.putExtra("key_mode", 2);
                                    int start = position;
                                    int end = position;
                                    while (!items.get(start).isTitle) {
                                        start--;
                                    }
                                    while (!items.get(end).isTitle) {
                                        if (end == items.size() - 1) {
                                            end = items.size();
                                            break;
                                        }
                                        end++;
                                    }
                                    ArrayList<String> itemList = new ArrayList<>();
                                    for (int i = start + 1; i < end; i++) {

                                        MediaFile mediaFile = items.get(i).files.get(0);
                                        if (mediaFile.isPicture) {
                                            // Drops everything up to and including the first ':'
                                            // in the camera path, turns backslashes into '/', and
                                            // prefixes `baseHttpUrl`. A path such as A:\DCIM\X.JPG
                                            // becomes baseHttpUrl + /DCIM/X.JPG. With no ':',
                                            // `indexOf` returns -1, so the whole path is kept.
                                            String url = CameraCommands.baseHttpUrl + mediaFile.filePath.substring((mediaFile.filePath.indexOf(":")) + 1).replace("\\", "/");
                                            itemList.add(url);
                                        }
                                    }
                                    // The tapped file's URL is built exactly as in the loop, so
                                    // `indexOf` finds its slot in `itemList`.
                                    String url = item.files.get(0).filePath;
                                    url = CameraCommands.baseHttpUrl + url.substring(url.indexOf(":") + 1).replace("\\", "/");
                                    int index = itemList.indexOf(url);
                                    intent.putStringArrayListExtra("total_list", itemList);
                                    intent.putExtra("key_postion", index);
                                    activity.startActivityForResult(intent, 1);
                                } else {
                                    Intent intent = new Intent();
                                    ArrayList<MediaFile> itemList = new ArrayList<>();
                                    int start = position;
                                    int end = position;
                                    while (!items.get(start).isTitle) {
                                        start--;
                                    }
                                    while (!items.get(end).isTitle) {
                                        if (end == items.size() - 1) {
                                            end = items.size();
                                            break;
                                        }
                                        end++;
                                    }
                                    for (int i = start + 1; i < end; i++) {
                                        if (!items.get(i).files.get(0).isPicture) {
                                            itemList.add(items.get(i).files.get(0));
                                        }
                                    }
                                    int index = itemList.indexOf(item.files.get(0));
                                    intent.putExtra("KEY_POSTION", index);
                                    intent.putExtra("KEY_FILES", itemList);
                                    // Remote videos go to the same preview screen, but with
                                    // `KEY_TYPE` 0.
                                    intent.putExtra("KEY_TYPE", 0);
                                    intent.setClass(activity, VideoPreviewActivity.class);
                                    activity.startActivity(intent);
                                }
                            }

                            break;

                        }
                    }
                }
            });
        }

        private void performProgressClick() {
            DownloadInfo downloadInfo = VideoDownloadManager.getInstance().createTaskInfo(item);
            int state = downloadInfo.state;
            switch (state) {
                case 0:
                    //准备下载
                    VideoDownloadManager.getInstance().startTask(item);
                    break;
                case 1:
                    VideoDownloadManager.getInstance().stopTask(item);
                    break;
                case 2:
                    VideoDownloadManager.getInstance().pauseTask(item);
                    break;
                case 3:
                    VideoDownloadManager.getInstance().startTask(item);
                    break;
                case 4:
                    break;
                case 5:
                    VideoDownloadManager.getInstance().startTask(item);
                    break;
                default:
                    break;
            }

        }

        /**
         * Posts the update to the UI thread, so the view changes run there whichever thread
         * delivered the download info.
         */
        private void saveUpdate(final DownloadInfo info) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateState(info);
                }
            });
        }

        private void updateState(DownloadInfo info) {
            // Checked again when the post runs, because the holder may have been rebound to
            // another group between the callback and this line. A mismatch drops the update.
            if (item.hashCode() != info.id) {
                //该次状态不是这个item的回调
                return;
            }
            int state = info.state;
            // Resets the indicator to visible, clickable and without a progress arc. This keeps a
            // recycled cell from keeping the look of the state it last showed.
            progressView.setProgressEnable(false);
            progressView.setVisibility(View.VISIBLE);
            progressView.setClickable(true);
            switch (state) {
                case 0:
                    //准备下载
                    progressView.setVisibility(View.GONE);

                    break;
                case 1:
                    // States 1 to 5 each set a label and icon. State 0 hides the indicator, only
                    // state 2 shows a progress arc with the percentage text, and only state 4
                    // disables clicking.
                    progressView.setText(ThreadUtils.getContext().getString(R.string.wifi_waitdownload));
                    progressView.setIcon(R.drawable.ic_pause);
                    break;
                case 2:
                    progressView.setIcon(R.drawable.ic_pause);
                    progressView.setProgressEnable(true);
                    progressView.setProgress(info.progress);
                    progressView.setText(info.progress + "%");
                    break;
                case 3:
                    progressView.setText(ThreadUtils.getContext().getString(R.string.wifi_continuedownload));
                    progressView.setIcon(R.drawable.ic_resume);
                    break;
                case 4:
                    progressView.setText(ThreadUtils.getContext().getString(R.string.wifi_successdownload));
                    progressView.setIcon(R.drawable.downloaded);
                    // Once a task finishes, the album screen is told to refresh. File type 1 sends
                    // isVideo true, type 2 sends false, and any other type sends nothing.
                    progressView.setClickable(false);

                    try{
                        // Any exception here, such as an empty `info.items`, is caught, so the
                        // broadcast is skipped and the finished state stays on screen.
                        int mediaType =  FileTypeUtils.getFileType(info.items.get(0).fileName);
                        if (mediaType == 1){
                            // 视频
                            Intent in = new Intent("com.adai.gkdnavi.fragment.square.AlbumFragment.fresh");
                            in.setPackage("com.zaltabex.adlys");
                            in.putExtra("isVideo", true);
                            // This second `setPackage` replaces the value set just above, so the
                            // broadcast is limited to `AppContext.appId`.
                            in.setPackage(AppContext.appId);
                            VLCApplication.getAppContext().sendBroadcast(in);
                        }else if (mediaType == 2){
                            //图片
                            Intent in = new Intent("com.adai.gkdnavi.fragment.square.AlbumFragment.fresh");
                            in.setPackage("com.zaltabex.adlys");
                            in.putExtra("isVideo", false);
                            in.setPackage(AppContext.appId);
                            VLCApplication.getAppContext().sendBroadcast(in);
                        }
                    }catch (Exception e){
                    }
                    break;
                case 5:
                    progressView.setText(ThreadUtils.getContext().getString(R.string.wifi_retrydownload));
                    progressView.setIcon(R.drawable.ic_redownload);

                    break;
            }

        }

        /**
         * These two callbacks follow the RecyclerView's attach state (registered in the
         * constructor), not this cell's.
         */
        @Override
        public void onViewAttachedToWindow(View v) {
            VideoDownloadManager.getInstance().addListener(MediaItemViewHolder.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            VideoDownloadManager.getInstance().removeListener(MediaItemViewHolder.this);
        }

        @Override
        public void onDownloadStateChanged(DownloadInfo info) {
            // Callbacks can arrive before the first bind, when there is no group to compare
            // against.
            if (item == null) {
                return;
            }
            // Download tasks are matched to a group by its `hashCode()`, which must equal the `id`
            // the manager puts in `DownloadInfo`.
            if (item.hashCode() == info.id) {
                saveUpdate(info);
            }

        }

        void updateView(int position) {
            this.position = position;
            // Caches the group so the click handlers and download callbacks act on the row that is
            // currently shown.
            item = items.get(position);
            if (mode == 8 || mode == 16) {
                // Takes characters 11 to 18 of `createTime`, so the value must be at least 19
                // characters long or this throws.
                timeText.setText(items.get(position).createTime.substring(11, 19));
                bottomLayout.setVisibility(View.VISIBLE);
                sizeText.setText(org.videolan.vlc.util.SizeFormatter.format(items.get(position).files.get(0).getSize()));
            }else {
                // In local modes, a video shows `dateTime` from index 11 onward plus its formatted
                // size, while a picture hides both the time and the bottom bar. Any exception
                // leaves those views as they were.
                try{
                    if (!items.get(position).files.get(0).isPicture) {
                        timeText.setText(items.get(position).files.get(0).dateTime.substring(11));
                        bottomLayout.setVisibility(View.VISIBLE);
                        DebugLog.log("fileSize = "+items.get(position).files.get(0).getSize());
                        sizeText.setText(org.videolan.vlc.util.SizeFormatter.format(items.get(position).files.get(0).getSize()));
                    } else {
                        timeText.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                }

            }
            // Re-applies selection from the group's flag on every bind, so recycled cells never
            // show another row's mark. The mark is visible only in edit mode.
            selectMark.setSelected(item.checked);
            selectMark.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The first file of each group stands for the whole group in thumbnails, previews and
            // matching.
            String path = items.get(position).files.get(0).getPath();
            int defaultIcon = items.get(position).files.get(0).isPicture ?
                    R.drawable.default_image_holder : R.drawable.default_video_holder;
            if (mode != 8 && mode != 16 && mode != 32) {
                // In local modes, files ending in head.jpg or logo.jpg load as a full image, and
                // all others go through the loader's thumbnail path.
                if (path.endsWith("head.jpg") || path.endsWith("logo.jpg")) {
                    LocalImageLoader.getInstance().loadImage(activity, path, defaultIcon, thumbnail);
                } else {
                    LocalImageLoader.getInstance().loadThumbnail(activity, path, defaultIcon, thumbnail);
                }
            } else {
                if (items.get(position).files.get(0).isPicture) {
                    // Same path-to-URL rule as the picture browser: drop the text up to the first
                    // ':', prefix `baseHttpUrl`, and use forward slashes.
                    String url = CameraCommands.baseHttpUrl + path.substring((path.indexOf(":")) + 1);
                    url = url.replace("\\", "/");
                    ImageLoader.getInstance().displayImage(url, thumbnail, imageOptions);
                } else {
                    String url = CameraCommands.baseHttpUrl + path.substring((path.indexOf(":")) + 1);
                    // Video thumbnails use the file URL with `CameraCommands.cmd4001Query`
                    // appended, and they load with the video placeholder.
                    url = url.replace("\\", "/") + CameraCommands.cmd4001Query;
                    ImageLoader.getInstance().displayImage(url, thumbnail, videoOptions);
                }
            }
            // Registers the group as a task on each bind, then draws its current state at once
            // instead of waiting for the next callback.
            if (mode == 8 || mode == 16 || mode == 32) {
                VideoDownloadManager.getInstance().addTask(item);
                DownloadInfo downloadInfo = VideoDownloadManager.getInstance().createTaskInfo(item);
                saveUpdate(downloadInfo);
            }
        }
    }

    /**
     * Selecting all adds every unchecked file row to `pendingDownloads` and redraws only the rows
     * that changed, leaving title `allChecked` flags as they are. Deselecting clears the global
     * set first, then unchecks every checked row.
     */
    public void selectAll(boolean selscted) {
        if (selscted) {
            for (int i = 0; i < items.size(); i++) {
                DownloadGroup item = items.get(i);
                if (item.isTitle) {
                    continue;
                }
                if (item.checked) {
                    continue;
                }
                item.checked = true;
                AppState.pendingDownloads.add(item);
                notifyItemChanged(i);
            }
        } else {
            // Clearing `pendingDownloads` wholesale also drops entries that belong to groups not
            // in this adapter's list.
            AppState.pendingDownloads.clear();
            for (int i = 0; i < items.size(); i++) {
                DownloadGroup item = items.get(i);
                if (item.checked) {
                    item.checked = false;
                    item.allChecked = false;
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Entering edit mode only flips the flag. Leaving it clears `pendingDownloads`, resets every
     * `allChecked`, and unchecks and redraws the checked rows.
     */
    public void setEditMode(boolean editMode) {
        // The state work runs only on a real change, but the listener below is notified on every
        // call, even one that repeats the current mode.
        if (this.editMode != editMode) {
            this.editMode = editMode;
            if (!editMode) {
                AppState.pendingDownloads.clear();
                if (items != null && !items.isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        DownloadGroup item = items.get(i);
                        item.allChecked = false;
                        if (!item.checked) {
                            continue;
                        }
                        item.checked = false;
                        notifyItemChanged(i);
                    }
                }
            }
        }
        // The listener gets the requested mode whether or not it changed.
        if (editModeListener != null) {
            editModeListener.modeChange(editMode);
        }
    }

    /**
     * Removes the first group whose first file path equals `filePath`, then redraws the whole
     * list.
     */
    public void removeFile(String filePath) {
        Iterator<DownloadGroup> iterator = items.iterator();
        while(iterator.hasNext()){
            DownloadGroup date = iterator.next();
            // Groups with no files are skipped, so title rows whose `files` list is empty never
            // match.
            if(date.files.size()>0 && date.files.get(0).getPath().equals(filePath)){
                items.remove(date);
                break;
            }
        }
        // A single remaining row can only be a lone title with no files, so it is cleared to show
        // an empty list.
        if(items.size()==1){
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void setEditModeListener(EditModeListener editModeListener) {
        this.editModeListener = editModeListener;
    }

    /**
     * Implemented by the hosting screen to follow edit mode and the selection summary.
     */
    public interface EditModeListener {
        void modeChange(boolean isEditMode);

        /**
         * `has` is whether any file is selected, and `selectAll` is whether the selection covers
         * every non-title row.
         */
        void hasFile(boolean has, boolean selectAll);
    }
}
