/*
 * Stand-in for DToast (com.dovar:dtoast, not served): make(ctx).setText(id, text).setGravity(g, x, y).show(),
 * the calls ToastUtils makes. Shows a real android.widget.Toast whose view is the toast layout
 * (layout_toast, as the app's common module overrides DToast's default one).
 */
package com.dovar.dtoast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltabex.adlys.R;

public class DToast {
    private final Toast toast;
    private final View view;

    private DToast(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    public DToast setText(int id, String text) {
        TextView textView = view.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        toast.show();
    }
}
