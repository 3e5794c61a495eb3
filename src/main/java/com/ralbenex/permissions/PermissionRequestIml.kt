package com.ralbenex.permissions

import java.lang.ref.WeakReference

internal class PermissionRequestIml(target: PermissionsDispatcher) : PermissionRequest {

    /**
     * Held weakly so a pending request does not keep the dispatcher alive; once it is collected,
     * proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<PermissionsDispatcher> = WeakReference(target)

    override fun proceed() {
        val dispatcher = weakTarget.get() ?: return
        val activity = dispatcher.activity
        val permission = dispatcher.permission
        PermissionUtils.requestMultiplePermissions(activity, *permission) { isGrant ->
            requestPermissionsResult(isGrant, dispatcher.activity, dispatcher.listener, *dispatcher.permission)
        }
    }

    override fun cancel() {
        weakTarget.get()?.listener?.onPermissionDenied()
    }

}
