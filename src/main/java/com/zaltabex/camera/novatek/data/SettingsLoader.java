/*
 * Declares an asynchronous loading contract: init and loadNames report completion or an error
 * message through CompletionCallback, while loadResolutions delivers a list of MediaFile through
 * ListCallback.
 */
package com.zaltabex.camera.novatek.data;

import androidx.annotation.NonNull;

import java.util.List;

import model.MediaFile;

public interface SettingsLoader {
    interface CompletionCallback {
        void onSuccess();

        void error(String e);
    }

    interface ListCallback {
        void success(List<MediaFile> files);

        void error2(String e);
    }

    void init(@NonNull CompletionCallback callback);

    void loadNames(@NonNull CompletionCallback callback);

    void loadResolutions(@NonNull ListCallback callback);
}
