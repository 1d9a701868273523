/*
 * Shows a flat list of DownloadGroup rows in a RecyclerView. Header rows carry a date and span the
 * full grid width, while every other row shows the first file of its group. Selection lives in two
 * places kept in step: each group's checked flag and the shared AppState.pendingDownloads, updated
 * together by toggle, selectAll and setEditMode(false). A long press outside edit mode switches
 * edit mode on, tells the listener and selects the pressed row; taps toggle rows only while in
 * edit mode.
 */
package com.zaltabex.camera.hisi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavex.libcommon.utils.imageloader.ImageLoader;
import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.AppState;

import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;

/**
 * The grid of one page of the HiSilicon camera's files: a header row for each day, then its files with their
 * thumbnails (the camera's .THM). A long press starts selecting; in edit mode a tap selects or unselects a file,
 * and the selected files are those of AppState.pendingDownloads.
 */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public interface FileAdapterListener {
        void onSelectChanged(boolean hasSelect);

        void modeChange(boolean isEdit);
    }

    private final Context context;
    /**
     * The list belongs to the caller and is held by reference, so changes the caller makes only
     * show after a notify call.
     */
    private final ArrayList<DownloadGroup> items;
    private boolean editMode;
    private FileAdapterListener listener;

    /** type: the page, 8 videos, 16 emergency videos, 32 photos. */
    public FileAdapter(Context context, ArrayList<DownloadGroup> items, int type) {
        this.context = context;
        this.items = items;
    }

    public void setListener(FileAdapterListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean edit) {
        // Leaving edit mode drops every selection, both the checked flags and
        // AppState.pendingDownloads; entering edit mode keeps them.
        if (!edit) {
            AppState.pendingDownloads.clear();
            for (DownloadGroup group : items) {
                group.checked = false;
            }
        }
        editMode = edit;
        // A full rebind, so that every row shows or hides its select icon.
        notifyDataSetChanged();
    }

    public void selectAll(boolean all) {
        for (DownloadGroup group : items) {
            // Header rows are skipped, so they never enter AppState.pendingDownloads.
            if (group.isHeader) continue;
            group.checked = all;
            if (all) {
                AppState.pendingDownloads.add(group);
            } else {
                AppState.pendingDownloads.remove(group);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one file row's selection, mirrors it into AppState.pendingDownloads and redraws only
     * that row. It then tells the listener whether anything is still selected, counting the shared
     * pendingDownloads rather than this page alone.
     */
    private void toggle(DownloadGroup group) {
        group.checked = !group.checked;
        if (group.checked) {
            AppState.pendingDownloads.add(group);
        } else {
            AppState.pendingDownloads.remove(group);
        }
        notifyItemChanged(items.indexOf(group));
        if (listener != null) {
            listener.onSelectChanged(!AppState.pendingDownloads.isEmpty());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the span lookup. A header takes the whole row width
        // (getSpanCount) and a file row takes one cell, so each day starts on a new row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_hisi_file_header, parent, false));
        }
        return new FileHolder(inflater.inflate(R.layout.item_hisi_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DownloadGroup group = items.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).date.setText(group.date);
            return;
        }
        FileHolder fileHolder = (FileHolder) holder;
        // A file row is expected to carry at least one file, and only the first is shown.
        MediaFile file = group.files.get(0);
        fileHolder.name.setText(file.getName());
        fileHolder.select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        fileHolder.select.setSelected(group.checked);
        // The camera's thumbnail URL is loaded, with video_default shown until it arrives.
        ImageLoader.getInstance().loadWithPlaceholder(context, file.getThumbnailUrl(), R.drawable.video_default, fileHolder.thumb);
        // Listeners are set anew on each bind and capture the group bound at this position, so a
        // recycled view acts on the row it currently shows.
        fileHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    toggle(group);
                }
            }
        });
        fileHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only outside edit mode: switches edit mode on, tells the listener, then toggles
                // the pressed row so it becomes selected.
                if (!editMode) {
                    setEditMode(true);
                    if (listener != null) {
                        listener.modeChange(true);
                    }
                    toggle(group);
                }
                // The long press is consumed in both modes, so it never also fires the click.
                return true;
            }
        });
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView date;

        HeaderHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
        }
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final ImageView select;

        FileHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            name = itemView.findViewById(R.id.tv_name);
            select = itemView.findViewById(R.id.iv_select);
        }
    }
}
