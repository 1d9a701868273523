package app.settings;

/**
 * Callbacks of the camera settings cache.
 */
public interface MediaCallbacks {
    interface Callback {
        void onSuccess();

        void error(String message);
    }
}
