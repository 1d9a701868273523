/*
 * Requests runtime permissions through XXPermissions and reacts to the result. requestPermissions
 * passes the permission array to XXPermissions with a RequestCallback. When every permission is
 * granted, the callback creates the app directories and then runs the caller's action. When a
 * permission is denied permanently and toSet is true, the denied permissions are turned into
 * readable group names. A non-cancelable dialog then shows them, and its confirm button opens the
 * permission settings page.
 */
package com.zaltabex.dlys.utils

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.zaltabex.adlys.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionHelper {

    fun requestPermissions(context: Context, permissions: Array<String>, action: () -> Unit , toSet:Boolean) {
        XXPermissions.with(context)
            .permission(permissions)
            .request(RequestCallback(action, toSet, context))
    }

    private class RequestCallback(
        private val action: () -> Unit,
        private val toSet: Boolean,
        private val context: Context
    ) : OnPermissionCallback {

        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            // A partial grant does nothing, so action runs only when allGranted is true.
            if (allGranted) {
                // Directories are created before action runs, so action can rely on them existing.
                AppDirectories.createDirectories()
                action()
            }
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            // No dialog appears and action never runs if the denial can still be asked again or
            // toSet is false.
            if (doNotAskAgain && toSet) {
                val deniedText = buildDeniedText(context, permissions)
                // Confirming the dialog opens the app's permission settings page
                showDeniedDialog(context, deniedText) {
                    XXPermissions.startPermissionActivity(context, permissions)
                }
            }
        }
    }

    /**
     * deniedPermission fills the permission_checkmessage format string. The negative button only
     * dismisses the dialog without calling action.
     */
    fun showDeniedDialog(context: Context, deniedPermission: String?, action: () -> Unit) {
        AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle(context.resources.getString(R.string.permission_request))
            .setMessage(context.resources.getString(R.string.permission_checkmessage, deniedPermission))
            .setPositiveButton(context.resources.getString(R.string.to_set)) { dialog, which ->
                dialog.dismiss()
                action.invoke()
            }
            .setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun buildDeniedText(context: Context, deniedPermission: List<String>): String {
        // A set removes duplicates, so denying both fine and coarse location gives a single
        // location label.
        val permissionList = HashSet<String>()
        for (deniedItem in deniedPermission) {
            // Denied permissions outside these cases add nothing to the text.
            when (deniedItem) {
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    permissionList.add(context.getString(R.string.permission_location))
                }
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES ,
                android.Manifest.permission.READ_MEDIA_AUDIO ,
                android.Manifest.permission.READ_MEDIA_VIDEO ,
                android.Manifest.permission.READ_EXTERNAL_STORAGE-> {
                    permissionList.add(context.getString(R.string.permission_storage))
                }
            }
        }

        // The HashSet's toString gives a bracketed, comma-separated form such as "[a, b]", in no
        // fixed order.
        val deniedString = permissionList.toString()
        Log.e("TAG223" , "deniedString = $deniedString")
        return deniedString
    }
}
