/*
 * Spaces and draws dividers between RecyclerView grid items using the theme's list divider
 * drawable. getItemOffsets uses two span checks to decide whether an item loses its right gap or
 * its bottom gap. Both checks read the span count from a GridLayoutManager or
 * StaggeredGridLayoutManager. onDraw then paints one strip under and one strip to the right of
 * every visible child. Any other layout manager gives every item both gaps, since both checks
 * return false for it.
 */
package com.zaltabex.dlys.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    // android.R.attr.listDivider
    private static final int[] ATTRS = new int[]{16843284};
    /**
     * Read once in the constructor; its intrinsic width and height set both the gap sizes and the
     * thickness of the painted strips.
     */
    private Drawable divider;

    public DividerItemDecoration(Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
    }

    private int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Returns -1 for layouts that are not grids. Callers only use the span count in a modulo
        // after confirming a grid layout manager, so the -1 never reaches the arithmetic.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : -1;
        return spanCount;
    }

    /**
     * Arguments are position, span count and item count. For a GridLayoutManager or a vertical
     * staggered grid, every span-th position matches: with 3 spans, positions 2, 5 and 8. A
     * horizontal staggered grid uses the tail test of isLastInColumn instead.
     */
    private boolean isLastInRowGrid(RecyclerView recyclerView, int i, int i2, int i3) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((i + 1) % i2 == 0) {
                return true;
            }
            return false;
        } else if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return false;
        } else {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == 1) {
                if ((i + 1) % i2 == 0) {
                    return true;
                }
                return false;
            } else if (i >= i3 - (i3 % i2)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * For a grid or a vertical staggered grid, this flags positions from itemCount - itemCount %
     * spanCount onward. With 10 items over 3 spans the bound is 10 - 1 = 9, so only position 9
     * matches; with 9 items the bound is 9 and no position matches.
     */
    private boolean isLastInColumn(RecyclerView recyclerView, int i, int i2, int i3) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (i >= i3 - (i3 % i2)) {
                return true;
            }
            return false;
        } else if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return false;
        } else {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == 1) {
                if (i >= i3 - (i3 % i2)) {
                    return true;
                }
                return false;
            } else if ((i + 1) % i2 == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        int spanCount = getSpanCount(recyclerView);
        int itemCount = recyclerView.getAdapter().getItemCount();
        // The column check wins when both hold, so such an item keeps only its right gap and loses
        // its bottom one.
        if (isLastInColumn(recyclerView, i, spanCount, itemCount)) {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        } else if (isLastInRowGrid(recyclerView, i, spanCount, itemCount)) {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), this.divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Both passes draw for every attached child, whatever offsets getItemOffsets gave it.
        drawVertical(canvas, recyclerView);
        drawHorizontal(canvas, recyclerView);
    }

    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int left = (childAt.getLeft() - params.leftMargin) + 0;
            // Extending the strip by the divider width also fills the corner where it meets the
            // vertical strip drawn by drawHorizontal.
            int right = (childAt.getRight() + params.rightMargin) + this.divider.getIntrinsicWidth();
            int bottom = (childAt.getBottom() + params.bottomMargin) + 0;
            this.divider.setBounds(left, bottom, right, this.divider.getIntrinsicHeight() + bottom);
            this.divider.draw(canvas);
            i++;
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int top = (childAt.getTop() - params.topMargin) + 0;
            int bottom = (childAt.getBottom() + params.bottomMargin) + 0;
            int right = childAt.getRight() + params.rightMargin;
            // The strip starts at the child's right margin edge and spans the child's full height,
            // including top and bottom margins.
            this.divider.setBounds(right, top, this.divider.getIntrinsicWidth() + right, bottom);
            this.divider.draw(canvas);
            i++;
        }
    }
}
