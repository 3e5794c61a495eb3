/*
 * Main-thread callbacks for a permission request: rationale needed, granted, denied, or never ask
 * again.
 */
package com.ralbenex.permissions

import androidx.annotation.MainThread

interface OnPermissionListener {

    @MainThread
    fun onShowRationales(request: PermissionRequest)

    @MainThread
    fun onPermissionGranted()

    @MainThread
    fun onPermissionDenied()

    @MainThread
    fun onNeverAskAgain()

}
