/*
 * Sets its layout and wires both buttons in the constructor. setVersion and setDescription fill
 * the texts and chain. "Later" only dismisses.
 */
package com.zaltabex.dlys.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zaltabex.adlys.R;

/**
 * Tells of a newer app version with its notes; "update" opens the app's store page.
 */
public class UpdateDialog extends Dialog {
    private final TextView versionView;
    private final TextView descriptionView;

    public UpdateDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_update);
        versionView = findViewById(R.id.tv_update_version);
        descriptionView = findViewById(R.id.tv_update_description);
        findViewById(R.id.btn_update_later).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_update_now).setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getContext().getPackageName())));
        });
    }

    public UpdateDialog setVersion(String version) {
        // The version is the argument of a format string resource.
        versionView.setText(getContext().getString(R.string.update_new_version, version));
        return this;
    }

    public UpdateDialog setDescription(String description) {
        descriptionView.setText(description);
        return this;
    }
}
