package com.zaltabex.dlys.fragment;

import com.zaltabex.camera.novatek.util.CameraUtils.HttpCallback;

/**
 * Finishes removing the last file once the request for its linked file has completed.
 */
class RemoveRetryCallback implements HttpCallback {
    final RemoveCallback parent;

    RemoveRetryCallback(RemoveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String str) {
        this.parent.files.remove(this.parent.files.size() - 1);
        this.parent.fragment.deleteFiles(this.parent.files);
    }

    @Override
    public void onFailure(Exception e) {
        this.parent.files.remove(this.parent.files.size() - 1);
        this.parent.fragment.deleteFiles(this.parent.files);
    }
}
