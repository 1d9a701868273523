/*
 * Advances a deletion chain once the linked-file request returns. On success it pops the last
 * pending file, also removing that entry from fileList, then calls deleteFiles on the rest. On
 * failure it stops the chain, hides the progress dialog and shows a toast.
 */
package com.zaltabex.dlys.fragment;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.util.CameraUtils.HttpCallback;

import java.util.ArrayList;

/**
 * Finishes removing the last file once the request for its linked file has completed.
 */
class DeleteRetryCallback implements HttpCallback {
    final DeleteCallback parent;

    DeleteRetryCallback(DeleteCallback deleteCallback) {
        this.parent = deleteCallback;
    }

    @Override
    public void onSuccess(String str) {
        this.parent.fragment.fileList.remove(this.parent.files.get(this.parent.files.size() - 1));
        ArrayList arrayList = this.parent.files;
        arrayList.remove(arrayList.size() - 1);
        this.parent.fragment.deleteFiles(this.parent.files);
    }

    @Override
    public void onFailure(Exception e) {
        this.parent.fragment.hidepDialog();
        this.parent.fragment.showToast(R.string.deleted_failure);
    }
}
