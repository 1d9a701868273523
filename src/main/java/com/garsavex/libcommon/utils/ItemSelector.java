/*
 * Keeps one selected child among the direct children of a ViewGroup. Each child's tag holds its
 * position and its clicks go to onChildClick, while the container's own tag holds the currently
 * selected child. Every selection change, from a click or from a select method, goes through
 * updateSelection.
 */
package com.garsavex.libcommon.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

public class ItemSelector {

    public interface OnItemClickListener {
        void onItemClick(int index, View view);
    }

    private ViewGroup container;
    private OnItemClickListener listener;
    private boolean enabled = true;

    public ItemSelector(ViewGroup group) {
        this.container = group;
        // The first child starts as the recorded selection, so the first updateSelection has a
        // previous view to clear; its selected state is not set here.
        container.setTag(group.getChildAt(0));
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            view.setTag(i);
            view.setOnClickListener(view1 -> onChildClick(view1));
        }
    }

    private void onChildClick(View view) {
        if (!enabled) return;

        // The listener runs before the selection moves, so inside it the container tag still holds
        // the previous child. While disabled, clicks neither notify nor select, but the select
        // methods still work.
        if (listener != null) listener.onItemClick((int) view.getTag(), view);
        selectView(view);
    }

    private void updateSelection(View oldView, View newView) {
        oldView.setSelected(false);
        newView.setSelected(true);
        container.setTag(newView);
    }

    public void selectIndex(int index) {
        updateSelection((View) container.getTag(), container.getChildAt(index));
    }

    public void selectView(View view) {
        updateSelection((View) container.getTag(), view);
    }

    public void selectById(@IdRes int id) {
        updateSelection((View) container.getTag(), container.findViewById(id));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
