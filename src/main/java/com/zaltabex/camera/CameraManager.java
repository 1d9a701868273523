/*
 * Keeps one app-wide progress dialog for video downloads, bound to whichever activity last called
 * addActivity, which must run first or show and dismiss do nothing. Pressing cancel on the dialog
 * closes it and pauses every download.
 */
package com.zaltabex.camera;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.widget.dialog.ProgressDialog;

import org.videolan.vlc.util.SizeFormatter;

public class CameraManager implements View.OnClickListener {

    private int state = 0;

    private Activity activity;

    private ProgressDialog dialog;

    private static CameraManager instance;

    private CameraManager() {}

    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier activity and dialog, and the dialog cannot be dismissed by back press.
     */
    public void addActivity(Context context) {
        activity = (Activity) context;
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setCancelClickListener(this);
    }

    public void show(int state) {
        this.state = state;
        // A non-null dialog implies activity is set, because addActivity assigns both together.
        if (dialog != null && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    /** All downloads are done: the progress dialog goes. */
    public void onDownloadFinished() {
        dismiss();
    }

    public void updateProgress(long total, long downloaded, int curProgress) {
        if (dialog != null) {
            dialog.updateProgress(curProgress, SizeFormatter.format(total), SizeFormatter.format(downloaded));
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Pausing follows dismissal, so cancel stops downloads rather than only hiding progress.
        VideoDownloadManager.getInstance().pauseAll();
    }
}
