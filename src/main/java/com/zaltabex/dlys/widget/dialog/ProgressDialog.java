/*
 * Finds its bar and text once in the constructor. The caller sets the cancel listener and pushes
 * each update through updateProgress.
 */
package com.zaltabex.dlys.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltabex.adlys.R;

/**
 * The download progress: a bar, "downloaded/total" and a cancel button.
 */
public class ProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressText;

    public ProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_download_progress);
        progressBar = findViewById(R.id.pb_download);
        progressText = findViewById(R.id.tv_download_progress);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_download_cancel).setOnClickListener(listener);
    }

    public void updateProgress(int progress, String total, String downloaded) {
        progressBar.setProgress(progress);
        // Shows the downloaded size before the total, though total is passed first: progress 40,
        // total "10MB" and downloaded "4MB" give "4MB/10MB (40%)".
        progressText.setText(downloaded + "/" + total + " (" + progress + "%)");
    }
}
