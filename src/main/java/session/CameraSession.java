package session;

import com.zaltabex.camera.hisi.sdk.HisiContract;

import java.util.List;
import java.util.Map;

/**
 * A connection to a HiSilicon camera (v200, rev200 or the older SDK) over its CGI commands.
 */
public interface CameraSession {

    /** Points the session at the camera host given, or at the host setting when one is given. */
    void setServerIp(String ip);

    String getHost();

    /** Reads the device attributes, the work state and the SD status; -1 when the camera does not answer. */
    int connect(HisiContract.HisiView view);

    int loadDeviceAttr(HisiContract.HisiView view);

    /** Reads the work mode and the settings the screens show. */
    void loadCameraConfig();

    /** The work-mode index (sdkv200.CameraCommands.indexOfRecordType). */
    int getMode();

    boolean isRecording();

    boolean isSupported();

    int syncTime();

    HisiContract.StorageInfo getStorageInfo();

    HisiContract.StorageInfo loadStorageInfo();

    int getFileCount();

    int getFileList(int start, int end, List<String> list);

    int getFileInfo(String name, Map<String, String> map);

    int deleteFile(String name);
}
