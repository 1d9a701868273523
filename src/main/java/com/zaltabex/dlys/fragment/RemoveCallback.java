/*
 * Handles the camera's reply to removing the file at the end of files, consuming that list like a
 * stack from its tail. A status of "0" for a file with a linked path sends a second request for
 * that path, handled by RemoveRetryCallback, and leaves the entry in place. Every other outcome
 * pops the entry and calls deleteFiles on the remainder.
 */
package com.zaltabex.dlys.fragment;

import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.camera.novatek.util.CameraUtils.HttpCallback;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import camera.CameraCommands;
import model.CameraResponse;
import model.MediaFile;
import org.videolan.vlc.util.CameraAnswerParser;

/**
 * Handles the camera's answer for the last file in the list and continues with the rest.
 */
class RemoveCallback implements HttpCallback {
    final FileFragment fragment;
    final ArrayList files;

    RemoveCallback(FileFragment fileFragment, ArrayList arrayList) {
        this.fragment = fileFragment;
        this.files = arrayList;
    }

    @Override
    public void onSuccess(String str) {
        try {
            // The reply is turned into UTF-8 bytes so CameraAnswerParser can read it as a stream;
            // a null result is handled like a non-zero status.
            CameraResponse response = new CameraAnswerParser().parseResponse(new ByteArrayInputStream(str.getBytes("utf-8")));
            if (response == null || !response.getStatus().equals("0")) {
                this.files.remove(this.files.size() - 1);
                this.fragment.deleteFiles(this.files);
            } else if (((MediaFile) this.files.get(this.files.size() - 1)).getLinkedPath() != null) {
                str = CameraCommands.cmd4003StrUrl + ((MediaFile) this.files.get(this.files.size() - 1)).getLinkedPath();
                CameraUtils.sendGetRequest(str, new RemoveRetryCallback(this));
            } else {
                this.files.remove(this.files.size() - 1);
                this.fragment.deleteFiles(this.files);
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure skips the file exactly as a rejected or failed request does.
            this.files.remove(this.files.size() - 1);
            this.fragment.deleteFiles(this.files);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        this.files.remove(this.files.size() - 1);
        this.fragment.deleteFiles(this.files);
    }
}
