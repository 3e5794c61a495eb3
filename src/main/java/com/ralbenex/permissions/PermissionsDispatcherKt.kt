/*
 * Turns the boolean outcome of a multiple-permission request into one listener call: granted,
 * never-ask-again or denied.
 */
@file:JvmName("PermissionsDispatcherKt")

package com.ralbenex.permissions

import androidx.activity.ComponentActivity

internal fun requestPermissionsResult(
    isGranted: Boolean,
    activity: ComponentActivity,
    listener: OnPermissionListener,
    vararg permission: String,
    ) {
    if (isGranted) {
        listener.onPermissionGranted()
    } else {
        // Only permissions still missing are tested; if no rationale is due for them,
        // onNeverAskAgain is reported.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, *permission.filterNot { PermissionUtils.hasSelfPermissions(activity, it) }.toTypedArray())) {
            listener.onNeverAskAgain()
        } else {
            listener.onPermissionDenied()
        }
    }
}
