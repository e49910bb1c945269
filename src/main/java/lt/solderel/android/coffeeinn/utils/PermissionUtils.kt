/*
 * Requests one runtime permission at a time, each described by a PermissionEnum constant. When the
 * system says a rationale should be shown, handleShowPermissions first shows an explanatory
 * dialog, and only its OK button leads on to the request. Otherwise it requests at once. The
 * answer comes back to the activity's onRequestPermissionsResult under the constant's request
 * code.
 */
package lt.solderel.android.coffeeinn.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import androidx.core.app.ActivityCompat
import lt.solderel.android.coffeeinn.BaseActivity
import lt.solderel.android.coffeeinn.R

object PermissionUtils {

    /**
     * Each constant ties a rationale text, the request code the activity matches in its result
     * callback, and the manifest permission name.
     */
    enum class PermissionEnum(
        val messageResource: Int,
        val permissionRequest: Int,
        val permissionName: String
    ) {
        CAMERA(R.string.permission_camera_message, BaseActivity.REQUEST_CAMERA_PERMISSIONS, Manifest.permission.CAMERA),
        LOCATION(
            R.string.permission_location_message,
            BaseActivity.REQUEST_LOCATION_PERMISSIONS,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        CONTACTS(
            R.string.permission_contacts_message,
            69,
            Manifest.permission.READ_CONTACTS
        )
    }

    @JvmStatic
    fun handleShowPermissions(activity: Activity, permission: PermissionEnum) {
        // True after an earlier denial that still allows prompting; on the first ask or after a
        // permanent denial it is false and the request goes out directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission.permissionName
            )
        ) {
            val alertDialog = AlertDialog.Builder(activity).create()
            alertDialog.setTitle(activity.getString(R.string.permission_title))
            alertDialog.setMessage(activity.getString(permission.messageResource))
            // The dialog can't be dismissed by tapping outside, so the user must choose; Cancel
            // just closes it without requesting.
            alertDialog.setCancelable(false)
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                activity.resources.getString(R.string.general_ok)
            ) { _, _ -> showPermissions(activity, permission)
            }
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                activity.resources.getString(R.string.general_cancel)
            ) { _, _ -> }
            alertDialog.show()
        } else {
            showPermissions(activity, permission)
        }
    }

    private fun showPermissions(activity: Activity?, permission: PermissionEnum) {
        // A null activity makes this do nothing.
        if (activity != null) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission.permissionName),
                permission.permissionRequest
            )
        }
    }
}
