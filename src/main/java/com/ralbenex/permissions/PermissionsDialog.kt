/*
 * Shows a non-cancellable rationale dialog and also serves as the listener for a permission check.
 * Listener callbacks store the pending request or set the never-ask-again flag, and then show the
 * dialog. The confirm button either resumes that request, starts a new check through
 * PermissionsDispatcher, or opens settings, depending on the flag. The outcome goes to the
 * supplied function through callback, which also dismisses the dialog.
 */
package com.ralbenex.permissions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog

class PermissionsDialog(context: Activity, internal val permissions: Array<out String>, function: (isGrants: Boolean) -> Unit) : ComponentDialog(context), OnPermissionListener, View.OnClickListener {

    /**
     * Lazy, so it is built on first use when setContentView reads the rationale text.
     */
    private val permissionsRationale: PermissionsRationale by lazy {
        PermissionsRationale(context, *permissions)
    }

    /**
     * Set by onShowRationales; when present, confirm resumes it instead of starting a new check.
     */
    private var request: PermissionRequest? = null

    private lateinit var cancel: TextView

    private lateinit var confirm: TextView

    private lateinit var content: TextView

    private lateinit var title: TextView

    /**
     * True makes confirm open settings and use the go-to-settings label; false makes it request
     * permissions.
     */
    private var isNeverAskAgain = false

    /**
     * Reports the result and dismisses the dialog if it is showing, so every outcome path closes
     * it.
     */
    private val callback: (isGrants: Boolean) -> Unit = { isGrant ->
        function.invoke(isGrant)
        if (isShowing) {
            dismiss()
        }
    }

    init {
        // requestPermission and goToSetting cast this to ComponentActivity. If the cast fails,
        // they report false.
        ownerActivity = context
        setContentView()
    }

    private fun setContentView() {
        setContentView(PermissionsRationale.layout_permissions_dialog)
        cancel = findViewById(R.id.btn_permission_negative)
        confirm = findViewById(R.id.btn_permission_positive)
        content = findViewById(R.id.tv_permission_content)
        title = findViewById(R.id.tv_permission_title)
        // The back key and outside touches cannot close it, so only the two buttons end the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        updateConfirmText()
        title.setText(PermissionsRationale.permission_title)
        cancel.setText(PermissionsRationale.permission_negative)
        confirm.setText(PermissionsRationale.permission_positive)
        content.setText(permissionsRationale.getRationale())
        cancel.setOnClickListener(this)
        confirm.setOnClickListener(this)
        // Eight values give the x and y radius for each of four corners; 6dp at density 2.0 is
        // 12px.
        val radii = FloatArray(8)
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
        for (i in radii.indices) {
            radii[i] = size
        }
        window?.let {
            val drawable = ShapeDrawable(RoundRectShape(radii, null, null))
            drawable.setTint(Color.WHITE)
            it.setBackgroundDrawable(drawable)
        }
    }

    /**
     * Keeps the request so that the confirm button resumes it.
     */
    override fun onShowRationales(request: PermissionRequest) {
        this.request = request
        show()
    }

    override fun onPermissionGranted() {
        callback.invoke(true)
    }


    /**
     * Switches the confirm button to the settings action before showing.
     */
    override fun onNeverAskAgain() {
        isNeverAskAgain = true
        show()
    }

    /**
     * The label is recomputed on every show, because setContentView set the positive text
     * regardless of the flag.
     */
    override fun show() {
        updateConfirmText()
        super.show()
    }

    /**
     * Clearing the flag makes the next confirm request permissions again rather than open
     * settings.
     */
    override fun onPermissionDenied() {
        isNeverAskAgain = false
        show()
    }

    private fun updateConfirmText() {
        val text = if (isNeverAskAgain) {
            PermissionsRationale.permission_goto_setting
        } else {
            PermissionsRationale.permission_positive
        }
        confirm.setText(text)
    }

    /**
     * Every click ends with dismiss, including confirm, whose result arrives later through the
     * listener methods or the callback.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.btn_permission_negative) {
            callback.invoke(false)
        } else if (viewId == R.id.btn_permission_positive) {
            if (isNeverAskAgain) {
                goToSetting()
            } else {
                requestPermission()
            }
        }
        dismiss()
    }

    /**
     * Without a stored request, this dialog is passed as the listener, so the check's outcome
     * comes back through the methods above.
     */
    private fun requestPermission() {
        if (null != request) {
            request?.proceed()
        } else {
            val activity = ownerActivity as? ComponentActivity
            if (null == activity) {
                callback.invoke(false)
            } else {
                with(PermissionsDispatcher) { activity.checkAndObtainPermission(*permissions, listener = this@PermissionsDialog, isDirectShowRationales = false) }
            }
        }
    }

    private fun goToSetting() {
        val activity = ownerActivity as? ComponentActivity
        if (null == activity) {
            callback.invoke(false)
        } else {
            // If permissions are still missing after returning from settings, the check runs
            // again, and its listener callbacks may show this dialog once more.
            PermissionUtils.goToPermissionsSetting(activity, *permissions) { isGrant ->
                if (isGrant) {
                    callback.invoke(true)
                } else {
                    with(PermissionsDispatcher) { activity.checkAndObtainPermission(*permissions, listener = this@PermissionsDialog, isDirectShowRationales = false) }
                }
            }

        }
    }


}
