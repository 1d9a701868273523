/*
 * Binds a flat list of DownloadGroup rows to a grid. Header rows span the full width and show a
 * date; file rows show the first file's name and size, plus a checkbox in edit mode. The selection
 * lives in the shared AppState.pendingDownloads, so leaving edit mode or selectAll clears it for
 * every user of that list. A long press enters edit mode and selects the pressed file, and later
 * taps toggle files. Each toggle reports to the callback whether anything is selected and whether
 * every file is.
 */
package com.zaltabex.camera.yizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.AppState;
import com.garsavex.libcommon.utils.FileUtils;

import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;

/**
 * The grid of one tab of the YiZhi file screen: day headers across the grid, one cell a file. A long press starts
 * the edit mode, in which a tap selects a file (the selection is AppState.pendingDownloads).
 */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0, TYPE_FILE = 1;

    public interface FileAdapterCallback {
        void hasFile(boolean isFile, boolean isSelectAll);

        void modeChange(boolean isEditMode);
    }

    private final Context context;
    private final ArrayList<DownloadGroup> groups;
    private final int type;
    private boolean editMode;
    private FileAdapterCallback callback;

    public FileAdapter(Context context, RecyclerView recyclerView, ArrayList<DownloadGroup> groups, int type) {
        this.context = context;
        this.groups = groups;
        this.type = type;
        // Spans are set only for a grid manager; with any other layout manager every row is a
        // single item.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 columns a header takes all 3 spans and a file 1, so each header
                    // starts a new line of cells.
                    return groups.get(position).isHeader ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void setCallback(FileAdapterCallback callback) {
        this.callback = callback;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            // Leaving edit mode drops the shared selection; entering keeps it.
            AppState.pendingDownloads.clear();
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean selected) {
        // Cleared first, so repeated calls never add a file twice; false leaves nothing selected.
        AppState.pendingDownloads.clear();
        if (selected) {
            for (DownloadGroup group : groups) {
                if (!group.isHeader) {
                    AppState.pendingDownloads.add(group);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void toggle(DownloadGroup group) {
        // remove returns false when the group was not selected, and then it is added, so one call
        // flips the selection.
        if (!AppState.pendingDownloads.remove(group)) {
            AppState.pendingDownloads.add(group);
        }
        // File rows are counted at each toggle. Example: 6 rows with 2 headers give 4 files, so
        // isSelectAll is true once 4 are selected.
        int files = 0;
        for (DownloadGroup g : groups) {
            files += g.isHeader ? 0 : 1;
        }
        if (callback != null) {
            callback.hasFile(!AppState.pendingDownloads.isEmpty(), AppState.pendingDownloads.size() == files);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return groups.get(position).isHeader ? TYPE_HEADER : TYPE_FILE;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? android.R.layout.simple_list_item_1 : R.layout.item_yizhi_file;
        // ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadGroup group = groups.get(position);
        if (group.isHeader) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(group.date);
            return;
        }
        // Only the first file of a group is drawn.
        MediaFile file = group.files.get(0);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(file.getFileName());
        ((TextView) holder.itemView.findViewById(R.id.tv_size)).setText(FileUtils.formatFileSize(file.size));
        CheckBox check = holder.itemView.findViewById(R.id.cb_select);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The check state is derived from the shared selection at every bind, not stored in the
        // view.
        check.setChecked(AppState.pendingDownloads.contains(group));
        // Listeners are set again at each bind, so a recycled view acts on the row it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                toggle(group);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (!editMode) {
                // Sets the field directly instead of calling setEditMode, so the selection is not
                // cleared; toggle then selects this file and redraws every row with checkboxes.
                editMode = true;
                if (callback != null) {
                    callback.modeChange(true);
                }
                toggle(group);
            }
            // Returning true consumes the press, so the click listener does not also toggle the
            // same file back.
            return true;
        });
    }
}
