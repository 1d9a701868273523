/*
 * Points the app's shared path fields on VLCApplication at folders under the app's external "dlys"
 * directory, and creates eight of them on disk when they are missing. createDirectories first
 * fills the fields on Android 10 and above. It then builds a File from each of the eight and calls
 * mkdirs where the folder does not exist.
 */
package com.zaltabex.dlys.utils

import android.os.Build
import com.example.ipcamera.application.VLCApplication
import java.io.File

object AppDirectories {

    fun createDirectories() {
        // Below Android 10 (Q) no field is assigned here, so each keeps whatever value
        // VLCApplication already holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // getExternalFilesDir returns null when external storage is unavailable, and the safe
            // call then stores null in the field.
            VLCApplication.rootPath = VLCApplication.getContext().getExternalFilesDir("dlys")?.absolutePath
            VLCApplication.localPicturePath = VLCApplication.getContext().getExternalFilesDir("dlys" + "/localpicture")?.absolutePath
            VLCApplication.downloadPath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/downloads")?.absolutePath
            VLCApplication.urgentPath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/urgent")?.absolutePath
            VLCApplication.parkPath = VLCApplication.getContext().getExternalFilesDir("dlys" + "/park")?.absolutePath
            VLCApplication.logPath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/log")?.absolutePath
            VLCApplication.otaPath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/ota")?.absolutePath
            VLCApplication.tempPath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/temp")?.absolutePath
            VLCApplication.musicPath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/music")?.absolutePath
            VLCApplication.clipVideoPath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/cutvideo")?.absolutePath
            VLCApplication.cachePath = VLCApplication.getContext().getExternalFilesDir("dlys" +"/cache")?.absolutePath

        }


        // Each path must be non-null from here on, since File(String) throws NullPointerException
        // on null. mkdirs also creates any missing parent folders, and its false result on failure
        // is ignored.
        val rootFile = File(VLCApplication.rootPath)
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
        val downloadFile = File(VLCApplication.downloadPath)
        if (!downloadFile.exists()) {
            downloadFile.mkdirs()
        }

        val logDir = File(VLCApplication.logPath)
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        val localpictureDir = File(VLCApplication.localPicturePath)
        if (!localpictureDir.exists()) {
            localpictureDir.mkdirs()
        }

        val otaDir = File(VLCApplication.otaPath)
        if (!otaDir.exists()) {
            otaDir.mkdirs()
        }

        val tempDir = File(VLCApplication.tempPath)
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }

        // The clipVideoPath field holds the "cutvideo" folder set above.
        val cutVideoDir = File(VLCApplication.clipVideoPath)
        if (!cutVideoDir.exists()) {
            cutVideoDir.mkdirs()
        }

        val cacheDir = File(VLCApplication.cachePath)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }
}
