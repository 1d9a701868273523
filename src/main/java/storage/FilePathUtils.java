package storage;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.camera.yizhi.file.FileConstants;

import java.io.File;

/**
 * Where files downloaded from the camera go: pictures to the app's picture folder, the rest to its download folder;
 * a download in progress to the temp folder.
 */
public class FilePathUtils {
    public static String savePathFor(String name, @FileConstants.FileType int type) {
        // Only the last part of name is kept, so folder parts in it are dropped.
        String dir = type == FileConstants.FileType.TYPE_IMAGE ? VLCApplication.localPicturePath : VLCApplication.downloadPath;
        new File(dir).mkdirs();
        return dir + "/" + new File(name).getName();
    }

    public static String tempPathFor(String path) {
        new File(VLCApplication.tempPath).mkdirs();
        // "x/clip.MP4" becomes tempPath + "/clip.MP4.tmp".
        return VLCApplication.tempPath + "/" + new File(path).getName() + ".tmp";
    }
}
