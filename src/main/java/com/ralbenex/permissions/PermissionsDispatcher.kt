/*
 * Routes permission requests from activities and fragments through one decision flow: a
 * held-permission check, then either an immediate grant, a hand-off to the listener's rationale
 * step, or a system request whose result is classified by requestPermissionsResult. The
 * callback-style helpers wrap the callback in a PermissionsDialog listener and delegate to the
 * listener-based checkAndObtainPermission. The storage helpers first choose media permissions for
 * the running SDK level. Fragment variants forward to their host ComponentActivity. A
 * PermissionsDispatcher instance is built only on the rationale path, where it carries the
 * activity, listener and permissions into PermissionRequestIml.
 */
package com.ralbenex.permissions

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/**
 * Holds the activity, listener and permission list for a request paused at the rationale step; in
 * this code it is constructed only inside the listener-based
 * ComponentActivity.checkAndObtainPermission.
 */
class PermissionsDispatcher(
    val activity: ComponentActivity,
    val listener: OnPermissionListener,
    vararg permission: String
) {
    /**
     * Declared var, so the permission list can be reassigned after construction.
     */
    var permission: Array<out String> = permission

    companion object {
        /**
         * 检查并申请权限（申请权限回调）
         *
         * 回调逻辑：
         * 已有权限：onPermissionGranted
         * 权限被拒绝：onPermissionDenied
         * 权限被拒绝并且不再询问：onNeverAskAgain
         * 权限多次被拒绝弹窗提示：onShowRationales
         *
         * @param isDirectShowRationales 是否直接弹出权限用途弹窗
         * @param permission
         * @param callback 回调 是否获取了所有的权限
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainPermission(
            isDirectShowRationales: Boolean = true,
            vararg permission: String,
            callback: ((isGrantAll: Boolean) -> Unit)
        ) {
            // If the permissions are already held, the callback fires synchronously with true and
            // no PermissionsDialog is created.
            if (PermissionUtils.hasSelfPermissions(this, *permission)) {
                callback.invoke(true)
                return
            }
            //获取权限
            checkAndObtainPermission(
                *permission,
                listener = PermissionsDialog(this, permission, callback),
                isDirectShowRationales = isDirectShowRationales
            )
        }

        /**
         * Because the activity call returns Unit, the ?: branch runs only when the cast yields
         * null, that is, when the fragment has no host or the host is not a ComponentActivity; the
         * callback then gets false.
         */
        @JvmStatic
        fun Fragment.checkAndObtainPermission(
            isDirectShowRationales: Boolean = true,
            vararg permission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            (activity as? ComponentActivity)?.checkAndObtainPermission(
                isDirectShowRationales,
                *permission,
                callback = callback
            ) ?: callback(false)
        }


        /**
         * 检查并申请图片存储相关权限
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainImageStoragePermission(
            isDirectShowRationales: Boolean = true,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            // The image, video and audio wrappers differ only in which one of the three flags is
            // true; otherPermission is spread into the named vararg and passed through unchanged.
            checkAndObtainStoragePermission(
                requestImage = true,
                requestVideo = false,
                requestAudio = false,
                isDirectShowRationales = isDirectShowRationales,
                otherPermission = *otherPermission,
                callback = callback
            )
        }

        /**
         * 检查并申请图片存储相关权限
         */
        @JvmStatic
        fun Fragment.checkAndObtainImageStoragePermission(
            isDirectShowRationales: Boolean = true,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            (activity as? ComponentActivity)?.checkAndObtainStoragePermission(
                requestImage = true,
                requestVideo = false,
                requestAudio = false,
                isDirectShowRationales = isDirectShowRationales,
                otherPermission = *otherPermission,
                callback = callback
            ) ?: callback(false)
        }

        /**
         * 检查并申请视频存储相关权限
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainVideoStoragePermission(
            isDirectShowRationales: Boolean = true,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            checkAndObtainStoragePermission(
                requestImage = false,
                requestVideo = true,
                requestAudio = false,
                isDirectShowRationales = isDirectShowRationales,
                otherPermission = *otherPermission,
                callback = callback
            )
        }

        /**
         * 检查并申请视频存储相关权限
         */
        @JvmStatic
        fun Fragment.checkAndObtainVideoStoragePermission(
            isDirectShowRationales: Boolean = true,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            (activity as? ComponentActivity)?.checkAndObtainStoragePermission(
                requestImage = false,
                requestVideo = true,
                requestAudio = false,
                isDirectShowRationales = isDirectShowRationales,
                otherPermission = *otherPermission,
                callback = callback
            ) ?: callback(false)
        }

        /**
         * 检查并申请音频存储相关权限
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainAudioStoragePermission(
            isDirectShowRationales: Boolean = true,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            checkAndObtainStoragePermission(
                requestImage = false,
                requestVideo = false,
                requestAudio = true,
                isDirectShowRationales = isDirectShowRationales,
                otherPermission = *otherPermission,
                callback = callback
            )
        }

        /**
         * 检查并申请音频存储相关权限
         */
        @JvmStatic
        fun Fragment.checkAndObtainAudioStoragePermission(
            isDirectShowRationales: Boolean = true,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            (activity as? ComponentActivity)?.checkAndObtainStoragePermission(
                requestImage = false,
                requestVideo = false,
                requestAudio = true,
                isDirectShowRationales = isDirectShowRationales,
                otherPermission = *otherPermission,
                callback = callback
            ) ?: callback(false)
        }

        /**
         * 存储相关权限申请
         * @param requestImage 是否申请图片读取权限
         * @param requestVideo 是否申请视频读取权限
         * @param requestAudio 是否申请音频读取权限
         * @param otherPermission 其它权限
         * @param callback 回调 是否获取了所有的权限
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainStoragePermission(
            requestImage: Boolean,
            requestVideo: Boolean,
            requestAudio: Boolean,
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit
        ) {
            //三种都没有申请的情况
            if (!requestImage && !requestVideo && !requestAudio) {
                callback.invoke(true)
                return
            }
            // From API 33 (TIRAMISU) on, per-type READ_MEDIA_* permissions are requested; earlier
            // levels fall back to external storage read and write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Order is image, video, audio, then the extras. For example, image and audio with
                // extra CAMERA give [READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, CAMERA]. Duplicates are
                // not removed.
                val list = ArrayList<String>().apply {
                    if (requestImage) {
                        add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                    if (requestVideo) {
                        add(Manifest.permission.READ_MEDIA_VIDEO)
                    }
                    if (requestAudio) {
                        add(Manifest.permission.READ_MEDIA_AUDIO)
                    }
                    if (otherPermission.isNotEmpty()) {
                        addAll(otherPermission)
                    }
                }.toTypedArray()
                // Goes through the callback overload, so the already-held shortcut and the
                // PermissionsDialog listener apply here too.
                checkAndObtainPermission(isDirectShowRationales, *list, callback = callback)
            } else {
                // Below API 33 the flags only decide whether to proceed. READ and
                // WRITE_EXTERNAL_STORAGE are requested together whichever media type was asked
                // for.
                if (otherPermission.isEmpty()) {
                    checkAndObtainPermission(
                        isDirectShowRationales,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        callback = callback
                    )
                } else {
                    // Builds [READ, WRITE, extras...]; index it - 2 maps position 2 to the first
                    // extra. For example, one extra CAMERA gives an array of size 3 with CAMERA at
                    // index 2.
                    checkAndObtainPermission(isDirectShowRationales, *Array(2 + otherPermission.size) {
                        when (it) {
                            0 -> Manifest.permission.READ_EXTERNAL_STORAGE
                            1 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                            else -> {
                                otherPermission[it - 2]
                            }
                        }
                    }, callback = callback)
                }
            }
        }


        /**
         * Defaults isDirectShowRationales to true, while the ComponentActivity overload defaults
         * it to false. A null or non-ComponentActivity host reports false.
         */
        @JvmStatic
        fun Fragment.checkAndObtainStoragePermission(
            requestImage: Boolean,
            requestVideo: Boolean,
            requestAudio: Boolean,
            isDirectShowRationales: Boolean = true,
            vararg otherPermission: String,
            callback: (isGrantAll: Boolean) -> Unit) {
            (activity as? ComponentActivity)?.checkAndObtainStoragePermission(
                    requestImage,
                    requestVideo,
                    requestAudio,
                    isDirectShowRationales,
                    *otherPermission,
                    callback = callback
                ) ?: callback(false)
        }


        /**
         * Core flow with three exits: an immediate onPermissionGranted, a rationale hand-off, or a
         * system request. The rationale hand-off happens when isDirectShowRationales is true or
         * PermissionUtils.shouldShowRequestPermissionRationale returns true for the permissions.
         */
        @JvmStatic
        fun ComponentActivity.checkAndObtainPermission(
            vararg permission: String, listener: OnPermissionListener,
            isDirectShowRationales: Boolean = false
        ) {
            // The check runs before any rationale, so a forced rationale is never shown for
            // permissions already held.
            if (PermissionUtils.hasSelfPermissions(this, *permission)) {
                listener.onPermissionGranted()
                return
            }
            //显示权限用途弹窗
            if (isDirectShowRationales || PermissionUtils.shouldShowRequestPermissionRationale(
                    this, *permission
                )
            ) {
                // A fresh PermissionsDispatcher captures this activity, listener and permissions
                // and is wrapped in PermissionRequestIml for the listener; this method requests
                // nothing further on this path.
                listener.onShowRationales(
                    PermissionRequestIml(
                        PermissionsDispatcher(this, listener, *permission)
                    )
                )
                // Returning here keeps the system request from starting alongside the rationale.
                return
            }
            //申请权限
            PermissionUtils.requestMultiplePermissions(this, *permission) { isGranted ->
                requestPermissionsResult(isGranted, this, listener, *permission)
            }
        }

        /**
         * This overload never forces the rationale, because it uses the false default. A missing
         * ComponentActivity host is reported as onPermissionDenied, not onNeverAskAgain.
         */
        @JvmStatic
        fun Fragment.checkAndObtainPermission(
            vararg permission: String, listener: OnPermissionListener
        ) {
            (activity as? ComponentActivity)?.checkAndObtainPermission(
                *permission, listener = listener,
            ) ?: listener.onPermissionDenied()
        }
    }
}
