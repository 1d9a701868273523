/*
 * Lists the resolution names of one resolution type in a RecyclerView and reports which one is
 * tapped. The constructor takes a map from SettingsRepository once and copies its keys into a
 * list, so a row position leads to an id and the id leads to a name. A click sends the type and
 * that id to the listener, if one is set.
 */
package com.zaltabex.camera.novatek.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.data.SettingsRepository;

import java.util.ArrayList;

public class ResolutionAdapter extends RecyclerView.Adapter<ResolutionAdapter.ResolutionViewHolder> {

    public interface OnResolutionSelectedListener {
        void onResolutionSelected(int resolutionType, int resolutionId);
    }

    private int resolutionType;
    private SparseArray<String> names;
    /**
     * Holds the keys of names in SparseArray index order, which is ascending key order, so row 0
     * shows the smallest id.
     */
    private final ArrayList<Integer> ids;

    public ResolutionAdapter(int resolutionType) {
        this.resolutionType = resolutionType;
        names = SettingsRepository.getInstance().buildResolutionMap(resolutionType);
        ids = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            ids.add(names.keyAt(i));
        }
    }

    private OnResolutionSelectedListener listener;

    @Override
    public int getItemCount() {
        // This matches ids.size(), since both come from the same map in the constructor.
        return names.size();
    }

    @Override
    public void onBindViewHolder(final ResolutionViewHolder holder, int position) {
        String name = names.get(ids.get(position));
        holder.label.setText(name);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind time, so the
                    // id follows the row if items shift.
                    listener.onResolutionSelected(resolutionType, ids.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public ResolutionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_resolution, parent, false);
        return new ResolutionViewHolder(view);
    }

    public void setListener(OnResolutionSelectedListener listener) {
        this.listener = listener;
    }

    public class ResolutionViewHolder extends RecyclerView.ViewHolder {

        private TextView label;
        private View container;

        public ResolutionViewHolder(View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.tv_resolution);
            container = itemView;
        }

    }
}
