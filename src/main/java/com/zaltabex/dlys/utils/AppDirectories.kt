package com.zaltabex.dlys.utils

import android.os.Build
import com.example.ipcamera.application.VLCApplication
import java.io.File

object AppDirectories {

    fun createDirectories() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            VLCApplication.s = VLCApplication.i().getExternalFilesDir("dlys")?.absolutePath
            VLCApplication.t = VLCApplication.i().getExternalFilesDir("dlys" + "/localpicture")?.absolutePath
            VLCApplication.u = VLCApplication.i().getExternalFilesDir("dlys" +"/downloads")?.absolutePath
            VLCApplication.v = VLCApplication.i().getExternalFilesDir("dlys" +"/urgent")?.absolutePath
            VLCApplication.w = VLCApplication.i().getExternalFilesDir("dlys" + "/park")?.absolutePath
            VLCApplication.x = VLCApplication.i().getExternalFilesDir("dlys" +"/log")?.absolutePath
            VLCApplication.y = VLCApplication.i().getExternalFilesDir("dlys" +"/ota")?.absolutePath
            VLCApplication.z = VLCApplication.i().getExternalFilesDir("dlys" +"/temp")?.absolutePath
            VLCApplication.A = VLCApplication.i().getExternalFilesDir("dlys" +"/music")?.absolutePath
            VLCApplication.B = VLCApplication.i().getExternalFilesDir("dlys" +"/cutvideo")?.absolutePath
            VLCApplication.C = VLCApplication.i().getExternalFilesDir("dlys" +"/cache")?.absolutePath

        }


        val rootFile = File(VLCApplication.s)
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
        val downloadFile = File(VLCApplication.u)
        if (!downloadFile.exists()) {
            downloadFile.mkdirs()
        }

        val logDir = File(VLCApplication.x)
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        val localpictureDir = File(VLCApplication.t)
        if (!localpictureDir.exists()) {
            localpictureDir.mkdirs()
        }

        val otaDir = File(VLCApplication.y)
        if (!otaDir.exists()) {
            otaDir.mkdirs()
        }

        val tempDir = File(VLCApplication.z)
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }

        val cutVideoDir = File(VLCApplication.B)
        if (!cutVideoDir.exists()) {
            cutVideoDir.mkdirs()
        }

        val cacheDir = File(VLCApplication.C)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }
}
