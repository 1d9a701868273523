package com.filepicker.imagebrowse;

/**
 * Shows one of the camera's pictures, "total_list" holding their URLs on the camera.
 */
public class RemotePictureBrowseActivity extends PictureBrowseActivity {
}
