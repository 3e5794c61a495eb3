/*
 * Checks and requests runtime permissions from an activity or fragment. A permission listed in a
 * minimum-SDK table is skipped when the device's API level is below its entry. The storage checks
 * pick media permissions on API 33 and later, and external-storage permissions before that.
 * Requests and the settings screen go through one-shot launchers. Each launcher is registered on
 * the activity's result registry under a random key and unregisters itself after its first result.
 */
package com.ralbenex.permissions

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.SimpleArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * Lets the table below be filled with index syntax by forwarding to put.
 */
private operator fun <K, V> SimpleArrayMap<K, V>.set(key: K, value: V) { put(key, value) }

object PermissionUtils {

    /**
     * Maps a permission name to the first API level that has it; names absent from the map are
     * treated as present on every level.
     */
    private val MIN_SDK_PERMISSIONS = SimpleArrayMap<String, Int>(13);

    init {
        MIN_SDK_PERMISSIONS["com.android.voicemail.permission.ADD_VOICEMAIL"] = 14;
        MIN_SDK_PERMISSIONS["android.permission.READ_CALL_LOG"] = 16;
        MIN_SDK_PERMISSIONS["android.permission.READ_EXTERNAL_STORAGE"] = 16;
        MIN_SDK_PERMISSIONS["android.permission.WRITE_CALL_LOG"] = 16;
        MIN_SDK_PERMISSIONS["android.permission.BODY_SENSORS"] = 20;
        MIN_SDK_PERMISSIONS["android.permission.SYSTEM_ALERT_WINDOW"] = 23;
        MIN_SDK_PERMISSIONS["android.permission.WRITE_SETTINGS"] = 23;
        MIN_SDK_PERMISSIONS["android.permission.READ_PHONE_NUMBERS"] = 26
        MIN_SDK_PERMISSIONS["android.permission.ANSWER_PHONE_CALLS"] = 26;
        MIN_SDK_PERMISSIONS["android.permission.ACCEPT_HANDOVER"] = 28;
        MIN_SDK_PERMISSIONS["android.permission.ACCESS_MEDIA_LOCATION"] = 29
        MIN_SDK_PERMISSIONS["android.permission.ACCESS_BACKGROUND_LOCATION"] = 29
        MIN_SDK_PERMISSIONS["android.permission.READ_MEDIA_IMAGES"] = 33;
        MIN_SDK_PERMISSIONS["android.permission.READ_MEDIA_VIDEO"] = 33;
    }

    /**
     * True only when the array is non-empty and every entry equals PERMISSION_GRANTED, so an empty
     * array or [GRANTED, DENIED] gives false.
     */
    fun verifyPermissions(vararg grantResults: Int): Boolean {
        if (grantResults.isEmpty()) {
            return false
        }
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Example: READ_MEDIA_IMAGES maps to 33, so on API 30 the check 30 >= 33 fails and the
     * permission counts as absent.
     */
    private fun permissionExists(permission: String): Boolean {
        val minVersion = MIN_SDK_PERMISSIONS[permission]
        return minVersion == null || Build.VERSION.SDK_INT >= minVersion;
    }

    /**
     * A permission that is absent on this API level is skipped rather than failing the check. An
     * empty list, or one holding only absent permissions, therefore returns true.
     */
    fun hasSelfPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (permissionExists(permission) && !hasSelfPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Build.VERSION_CODES.TIRAMISU is API 33; from there on, media image and video permissions
     * replace the external-storage pair.
     */
    fun hasStoragePermissions(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasSelfPermissions(context, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        } else {
            hasSelfPermissions(context, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Same split as hasStoragePermissions, but only READ_MEDIA_AUDIO is checked on API 33 and
     * later.
     */
    fun hasAudioStoragePermissions(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasSelfPermissions(context, READ_MEDIA_AUDIO)
        } else {
            hasSelfPermissions(context, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * A RuntimeException from the check is reported as not granted instead of propagating.
     */
    private fun hasSelfPermission(context: Context, permission: String): Boolean {
        return try {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        } catch (t: RuntimeException) {
            false
        }
    }
    /**
     * Activity variant: true only when the list is non-empty and every permission wants a
     * rationale.
     */
    fun shouldShowRequestPermissionRationale(activity: Activity,vararg permissions: String): Boolean {
        if (permissions.isEmpty()) {
            return false
        }
        for (permission in permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false
            }
        }
        return true
    }
    /**
     * Fragment variant: true as soon as any one permission wants a rationale, and false for an
     * empty list. This differs from the activity variant's all-permissions rule.
     */
    fun shouldShowRequestPermissionRationale(fragment: Fragment, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true
            }
        }
        return false
    }

    /**
     * When everything is already held, the callback runs synchronously with true and nothing is
     * launched.
     */
    internal fun requestMultiplePermissions(
        activity: ComponentActivity,
        vararg permissions: String,
        callback: (isGrants: Boolean) -> Unit
    ) {
        if (hasSelfPermissions(activity, *permissions)) {
            callback.invoke(true)
            return
        }

        val requestMultiplePermissions = ActivityResultContracts.RequestMultiplePermissions()
        val launcher = DisposableActivityResultLauncherWrapper(requestMultiplePermissions)
        // The callback gets true only for a non-empty result map whose values are all true. An
        // empty map therefore reports false.
        launcher.register(activity.activityResultRegistry, ActivityResultCallback<Map<String, Boolean>> { result ->
            callback.invoke(result.isNotEmpty() && result.values.all { it })
        })
        launcher.launch(arrayOf(*permissions))
    }

    /**
     * The result of the settings contract is ignored. On return, the granted state is re-read with
     * hasSelfPermissions for the same permissions.
     */
    internal fun goToPermissionsSetting(activity: ComponentActivity, vararg permissions: String, callback: (isGrants: Boolean) -> Unit) {
        val setting = RequestPermissionsSetting()
        val launcher = DisposableActivityResultLauncherWrapper(setting)
        launcher.register(activity.activityResultRegistry) {
            callback.invoke(hasSelfPermissions(activity, *permissions))
        }
        launcher.launch(Unit)
    }

    // Launcher that unregisters itself once the first result has been delivered.
    private class DisposableActivityResultLauncherWrapper<T, O>(private val contract: ActivityResultContract<T, O>) : ActivityResultLauncher<T>() {

        /**
         * Assigned by register; calling launch or unregister first throws because the property is
         * still uninitialized.
         */
        private lateinit var base: ActivityResultLauncher<T>

        /**
         * A fresh UUID key gives each call its own registry entry, so overlapping requests do not
         * share a callback.
         */
        fun register(registry: ActivityResultRegistry, callback: ActivityResultCallback<O>) {
            val key = UUID.randomUUID().toString()
            register(key, registry, callback)
        }

        fun register(key: String, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>) {
            // The caller's callback runs first, and then the entry is unregistered, so each
            // launcher delivers at most one result.
            base = registry.register(key, contract) { result ->
                callback.onActivityResult(result)
                unregister()
            }
        }

        override fun getContract(): ActivityResultContract<T, *> {
            return contract
        }

        override fun launch(input: T) {
            base.launch(input);
        }

        override fun launch(@SuppressLint("UnknownNullness") input: T, options: ActivityOptionsCompat?) {
            base.launch(input, options);
        }

        override fun unregister() {
            base.unregister();
        }

    }

}
