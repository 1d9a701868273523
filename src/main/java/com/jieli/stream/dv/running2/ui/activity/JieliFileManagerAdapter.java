/*
 * Binds a list of DownloadGroup entries, headers and files, to a grid in which headers take the
 * full row. Selection is kept in two places that move together: each group's checked flag and the
 * shared AppState.pendingDownloads, updated by toggle and selectAll and cleared on leaving edit
 * mode. Each change is reported to the EventListener with whether anything is selected and whether
 * every file is. Binding a file checks the download folder, loads a photo by URL or a video
 * thumbnail through GetThumbTask, and sets the tap and long-press handlers.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.task.GetThumbTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;

/**
 * The grid of one page of the camera's files: a header row for each half hour, then its files with their
 * thumbnails. A long press starts selecting; in edit mode a tap selects or unselects a file, and the selected
 * files are those of AppState.pendingDownloads. A file is downloadable while it is not in the download folder.
 */
public class JieliFileManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    private final ArrayList<DownloadGroup> mItems;
    private final RecyclerView mRecyclerView;
    /**
     * isEditMode decides what a tap does; isShowSelect only controls whether the check marks are
     * drawn, and isShowSelect can change it alone.
     */
    private boolean isEditMode;
    private boolean isShowSelect;
    private EventListener mEventListener;

    public interface EventListener {
        /** Whether files are selected, and whether all are. */
        void hasFile(boolean hasSelected, boolean isAllSelect);

        void modeChange(boolean isEdit);
    }

    /** type: the page's files, 8 loop videos, 16 emergency videos, 32 photos (each file tells which it is). */
    public JieliFileManagerAdapter(Context context, ArrayList<DownloadGroup> items, int type, RecyclerView recyclerView) {
        mContext = context;
        mItems = items;
        mRecyclerView = recyclerView;
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public void setEditMode(boolean isEdit) {
        // Leaving edit mode drops every selection: the shared pending list is cleared and each
        // group unchecked, so entering edit mode again starts empty.
        if (!isEdit) {
            AppState.pendingDownloads.clear();
            for (DownloadGroup group : mItems) {
                group.checked = false;
            }
        }
        isEditMode = isEdit;
        isShowSelect = isEdit;
        notifyDataSetChanged();
    }

    public void isShowSelect(boolean isShow) {
        isShowSelect = isShow;
        notifyDataSetChanged();
    }

    public void selectAll(boolean isAllSelect) {
        for (DownloadGroup group : mItems) {
            // Headers are skipped, so only file groups are checked and queued.
            if (group.isHeader) continue;
            group.checked = isAllSelect;
            if (isAllSelect) {
                AppState.pendingDownloads.add(group);
            } else {
                AppState.pendingDownloads.remove(group);
            }
        }
        notifyDataSetChanged();
        if (mEventListener != null) {
            // Passes isAllSelect through as the all-selected flag instead of recomputing it with
            // isAllSelected.
            mEventListener.hasFile(!AppState.pendingDownloads.isEmpty(), isAllSelect);
        }
    }

    /**
     * True when every non-header group is checked; a list that is empty or holds only headers
     * counts as all selected.
     */
    private boolean isAllSelected() {
        for (DownloadGroup group : mItems) {
            if (!group.isHeader && !group.checked) return false;
        }
        return true;
    }

    private void toggle(DownloadGroup group) {
        group.checked = !group.checked;
        if (group.checked) {
            AppState.pendingDownloads.add(group);
        } else {
            AppState.pendingDownloads.remove(group);
        }
        // Redraws only the toggled cell, found by indexOf in the item list.
        notifyItemChanged(mItems.indexOf(group));
        if (mEventListener != null) {
            mEventListener.hasFile(!AppState.pendingDownloads.isEmpty(), isAllSelected());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span rule is set only for a grid layout; with other layout managers none is
        // installed.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header rows span the grid's full width and file cells one span each: with 3
                    // spans a header fills its row and three files share the next.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_jieli_file_header, parent, false));
        }
        return new FileHolder(inflater.inflate(R.layout.item_jieli_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadGroup group = mItems.get(position);
        // Headers show only their time text and get no listeners.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).tvTime.setText(group.endTime);
            return;
        }
        FileHolder fileHolder = (FileHolder) holder;
        // Only the group's first file is shown in its cell.
        MediaFile file = group.files.get(0);
        // Refreshed on each bind, so a finished download is noticed the next time the cell is
        // drawn.
        group.isDownloadable = !new File(VideoDownloadManager.getDownloadPath(file)).exists();
        fileHolder.tvName.setText(file.getName());
        fileHolder.ivSelect.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);
        fileHolder.ivSelect.setSelected(group.checked);
        if (file.isPhoto) {
            ImageLoader.getInstance().displayImage(file.getUrl(), fileHolder.ivThumb);
        } else {
            FileInfo info = new FileInfo();
            info.setPath(file.getPath());
            info.setCameraType(file.cameraType);
            // Thumbnail size comes from the list width: a third of it wide and 3/16 of it high, so
            // 1080 px gives 360 by 202.
            GetThumbTask.getInstance().loadThumb(info, fileHolder.ivThumb, mRecyclerView.getWidth() / 3, mRecyclerView.getWidth() * 3 / 16);
        }
        // Listeners are set again at every bind because holders are reused for other groups.
        fileHolder.itemView.setOnClickListener(v -> {
            if (isEditMode) toggle(group);
        });
        fileHolder.itemView.setOnLongClickListener(v -> {
            // A long press outside edit mode enters it, tells the listener, then selects the
            // pressed file; in edit mode it is consumed with no effect.
            if (!isEditMode) {
                setEditMode(true);
                if (mEventListener != null) mEventListener.modeChange(true);
                toggle(group);
            }
            // Returning true consumes the press, so no click follows it.
            return true;
        });
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;

        HeaderHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb;
        final TextView tvName;
        final ImageView ivSelect;

        FileHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
