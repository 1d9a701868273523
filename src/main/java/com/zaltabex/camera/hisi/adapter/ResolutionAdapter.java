/*
 * Lists the given option strings one per row and reports the tapped string to an optional
 * OnItemClickListener.
 */
package com.zaltabex.camera.hisi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;

import java.util.List;

/**
 * The resolution quick-pick of the HiSilicon preview: the camera's values of its MEDIAMODE, one a row.
 */
public class ResolutionAdapter extends RecyclerView.Adapter<ResolutionAdapter.ResolutionViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String value);
    }

    /**
     * The list is held by reference, not copied, so the caller must notify the adapter after
     * changing it.
     */
    private final List<String> values;
    private OnItemClickListener listener;

    public ResolutionAdapter(List<String> values) {
        this.values = values;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public ResolutionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResolutionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolution, parent, false));
    }

    @Override
    public void onBindViewHolder(final ResolutionViewHolder holder, int position) {
        holder.label.setText(values.get(position));
        // The click reads the holder's current adapter position at click time, not the position it
        // was bound at, so the value stays right after rows move. getAdapterPosition returns
        // NO_POSITION while a row is being removed or before layout.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(values.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    static class ResolutionViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ResolutionViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_resolution);
        }
    }
}
