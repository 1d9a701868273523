/*
 * Builds one text row per map entry, in the map's iteration order, inside a popup window. Tapping
 * a row reports its position, level key and height value to the listener, if one is set, and then
 * closes the menu. showAsUp measures the list first so it can place the popup's bottom at the
 * anchor's top.
 */
package com.jieli.stream.dv.running2.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Map;

/**
 * A small menu of the live stream resolutions (level to height), shown above its anchor.
 */
public class PopupMenu {
    private final PopupWindow window;
    private final LinearLayout listView;
    private OnPopItemClickListener onPopItemClickListener;

    public interface OnPopItemClickListener {
        void onItemClick(int position, int level, int height);
    }

    public PopupMenu(Context context, Map<Integer, Integer> levels) {
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        int position = 0;
        for (Map.Entry<Integer, Integer> level : levels.entrySet()) {
            // Copied per row because the click lambda needs a value that does not change as
            // position advances.
            int itemPosition = position++;
            TextView item = new TextView(context);
            // Label is the height plus "P", e.g. 720 shows as "720P".
            item.setText(level.getValue() + "P");
            item.setOnClickListener(v -> {
                // The listener may be set at any time before a tap; without one the tap only
                // closes the menu.
                if (onPopItemClickListener != null) {
                    onPopItemClickListener.onItemClick(itemPosition, level.getKey(), level.getValue());
                }
                dismiss();
            });
            listView.addView(item);
        }
        window = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setOnPopItemClickListener(OnPopItemClickListener listener) {
        onPopItemClickListener = listener;
    }

    public void showAsUp(View anchor) {
        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup's top at the anchor's bottom, so shifting up by both
        // heights puts it above, e.g. a 48px anchor and 120px list give -168.
        window.showAsDropDown(anchor, 0, -anchor.getHeight() - listView.getMeasuredHeight());
    }

    /** Shows or hides the list (View.VISIBLE, View.GONE ...). */
    public void setListView(int visibility) {
        listView.setVisibility(visibility);
    }

    public void dismiss() {
        window.dismiss();
    }
}
