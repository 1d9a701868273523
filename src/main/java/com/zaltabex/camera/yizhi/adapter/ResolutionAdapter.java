/*
 * Shows the resolutions that ResolutionRepository returns for one camera id as a RecyclerView
 * list, and reports a tap as that camera id plus the tapped entry's key. The constructor copies
 * the SparseArray keys into a list, in index order, so that each adapter position maps to one key.
 * Binding reads the label through that key. The click handler looks the key up again from the
 * holder's current position. Taps are ignored until a listener is set.
 */
package com.zaltabex.camera.yizhi.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;

import app.settings.ResolutionRepository;

import java.util.ArrayList;

public class ResolutionAdapter extends RecyclerView.Adapter<ResolutionAdapter.ResolutionHolder> {
    /**
     * Position i holds resolutions.keyAt(i). For example, keys {3, 7} give position 0 → 3 and
     * position 1 → 7, because SparseArray keeps its keys in ascending order.
     */
    private final ArrayList<Integer> resolutionKeys;
    private SparseArray<String> resolutions;
    private OnResolutionSelectListener listener;
    private String cameraId;

    public ResolutionAdapter(String str) {
        this.cameraId = str;
        resolutions = ResolutionRepository.getInstance().getResolutions(str);
        resolutionKeys = new ArrayList<>();
        for (int i = 0; i < resolutions.size(); i++) {
            resolutionKeys.add(resolutions.keyAt(i));
        }
    }

    @Override
    public int getItemCount() {
        return resolutions.size();
    }

    @Override
    public void onBindViewHolder(ResolutionHolder resolutionHolder, int i) {
        resolutionHolder.resolutionText.setText(resolutions.get(resolutionKeys.get(i)));
        // A fresh click listener is attached on every bind. It replaces the one from whatever item
        // this recycled holder showed before.
        resolutionHolder.itemClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the holder's position at click time instead of the bound index i, so
                    // the reported key follows the item's current place.
                    listener.onResolutionSelected(cameraId, resolutionKeys.get(resolutionHolder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public ResolutionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ResolutionHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_resolution, viewGroup, false));
    }

    public void setResolutionListener(OnResolutionSelectListener onResolutionSelectListener) {
        listener = onResolutionSelectListener;
    }

    public interface OnResolutionSelectListener {
        void onResolutionSelected(String cameraId, int resolutionKey);
    }

    public class ResolutionHolder extends RecyclerView.ViewHolder {
        private TextView resolutionText;
        private View itemClickArea;

        public ResolutionHolder(View itemView) {
            super(itemView);
            resolutionText = itemView.findViewById(R.id.tv_resolution);
            this.itemClickArea = itemView;
        }
    }
}
