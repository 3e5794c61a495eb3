package com.ralbenex.permissions

/**
 * A pending permission request handed to [OnPermissionListener.onShowRationales]: proceed asks the
 * system, cancel gives up.
 */
interface PermissionRequest {

    fun proceed()

    fun cancel()

}
