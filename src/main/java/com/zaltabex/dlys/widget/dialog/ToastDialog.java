/*
 * Wraps a builder whose only button, OK, closes the notice. setMessage chains, and each show()
 * builds and shows a new dialog from the builder.
 */
package com.zaltabex.dlys.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;

/**
 * A notice the user closes with OK.
 */
public class ToastDialog {
    private final AlertDialog.Builder builder;

    public ToastDialog(Context context) {
        builder = new AlertDialog.Builder(context).setPositiveButton(R.string.ok, null);
    }

    public ToastDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public void show() {
        builder.show();
    }
}
