package com.ralbenex.permissions

/**
 * Holds its dispatcher strongly: nothing else keeps it alive while the rationale dialog shows, so a
 * weak hold let proceed and cancel do nothing once it was collected.
 */
internal class PermissionRequestIml(private val dispatcher: PermissionsDispatcher) : PermissionRequest {

    override fun proceed() {
        val activity = dispatcher.activity
        val permission = dispatcher.permission
        PermissionUtils.requestMultiplePermissions(activity, *permission) { isGrant ->
            requestPermissionsResult(isGrant, dispatcher.activity, dispatcher.listener, *dispatcher.permission)
        }
    }

    override fun cancel() {
        dispatcher.listener.onPermissionDenied()
    }

}
