/*
 * Adds vertical gaps between RecyclerView items by giving every item except the one at adapter
 * position 0 a top offset of the configured size.
 */
package com.zaltabex.dlys.fragment.square;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    /**
     * The spacing value is written straight into the offset rect, so it is in pixels.
     */
    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 除第一项外，每项顶部留出间距
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = spacing;
        }
    }
}
