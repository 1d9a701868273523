package camerasdk;

import com.example.ipcamera.application.VLCApplication;

/**
 * The GeneralPlus (Lingtong) camera as CameraFactory sees it: connect through the GP SDK and say whether it worked.
 */
public interface GpCamCallbacks {
    /** Where the GP SDK saves what it fetches from the camera (its Menu.xml parameter file, downloaded files). */
    String DOWNLOAD_PATH = VLCApplication.downloadPath;

    boolean checkConnection();
}
