package app.settings;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.camera.CameraClient;
import com.zaltabex.camera.yizhi.result.SettingsItemResult;
import com.zaltabex.camera.yizhi.result.SettingsValueResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The YiZhi camera's settings as last read: the items of each parameter (getparamitems, index → text) and its
 * value (getparamvalue), kept up to date by the values the app sets.
 */
public class ResolutionRepository {
    private static ResolutionRepository instance;
    private final Map<String, SparseArray<String>> items = new HashMap<>();
    private final Map<String, Integer> values = new HashMap<>();

    public static synchronized ResolutionRepository getInstance() {
        if (instance == null) {
            instance = new ResolutionRepository();
        }
        return instance;
    }

    /** Reads the items and values from the camera off the main thread; the callback runs on the main thread. */
    public void fetchSettings(MediaCallbacks.Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            SettingsItemResult itemResult = CameraClient.getInstance().getSettingsItems();
            SettingsValueResult valueResult = CameraClient.getInstance().getSettingsValues();
            if (itemResult == null || itemResult.result != 0 || itemResult.info == null
                    || valueResult == null || valueResult.result != 0 || valueResult.info == null) {
                main.post(() -> callback.error("camera settings not read"));
                return;
            }
            synchronized (this) {
                for (SettingsItemResult.InfoBean item : itemResult.info) {
                    SparseArray<String> texts = new SparseArray<>();
                    for (int i = 0; i < item.items.size() && i < item.index.size(); i++) {
                        texts.put(item.index.get(i), item.items.get(i));
                    }
                    items.put(item.name, texts);
                }
                for (SettingsValueResult.InfoBean value : valueResult.info) {
                    values.put(value.name, value.value);
                }
            }
            main.post(callback::onSuccess);
        }).start();
    }

    /** The items of a parameter, index → text, or null when the camera has not given them. */
    public synchronized SparseArray<String> getResolutions(String key) {
        return items.get(key);
    }

    public synchronized void saveResolution(String key, int value) {
        values.put(key, value);
    }

    /** The value of a parameter, -1 when unknown. */
    public synchronized int getInt(String key) {
        Integer value = values.get(key);
        return value == null ? -1 : value;
    }

    /** The text of a parameter's value, null when unknown. */
    public synchronized String getString(String key) {
        SparseArray<String> texts = items.get(key);
        return texts == null ? null : texts.get(getInt(key));
    }
}
