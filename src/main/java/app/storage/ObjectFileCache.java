/*
 * Saves Java objects to files with standard serialization and reads them back. Failures are
 * printed and give null on load or false on save. load and save put VLCApplication.cachePath in
 * front of a name and hand the full path to loadFromFile or saveToFile. getInstance creates one
 * shared instance on first call.
 */
package app.storage;

import com.example.ipcamera.application.VLCApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectFileCache {

    private static ObjectFileCache cache;

    public static ObjectFileCache getInstance() {
        if (cache == null) {
            cache = new ObjectFileCache();
        }
        return cache;
    }

    @SuppressWarnings("unchecked")
    public static <T> T loadFromFile(String path, Class<T> t) {

        File file = new File(path);
        if (!file.exists()) {
            // A missing file gives null, the same as a failed read.
            return null;
        }

        T objectCache = null;
        ObjectInputStream inputStream = null;

        try {

            inputStream = new ObjectInputStream(new FileInputStream(file));
            // The cast to T is unchecked, so a stored object of another type fails only where the
            // caller uses it as T.
            objectCache = (T) inputStream.readObject();

        } catch (IOException | ClassNotFoundException e) {

            e.printStackTrace();

        } finally {

            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return objectCache;
    }

    public <T> T load(String name, Class<T> t) {
        // The name is appended straight onto cachePath with no separator added.
        return loadFromFile(VLCApplication.cachePath + name, t);
    }

    public <T> boolean save(String name, T t) {
        return saveToFile(VLCApplication.cachePath + name, t);
    }

    public <T> boolean saveToFile(String path, T t) {

        File file = new File(path);
        if (!file.getParentFile().exists()) {
            // Parent directories are made first so FileOutputStream can create the file.
            file.getParentFile().mkdirs();
        }

        boolean ret = true;
        ObjectOutputStream outputStream = null;

        try {

            outputStream = new ObjectOutputStream(new FileOutputStream(file));
            outputStream.writeObject(t);

        } catch (IOException e) {

            ret = false;
            e.printStackTrace();

        } finally {

            // A failure while closing does not change the result.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return ret;
    }
}
