/*
 * Builds a numbered, newline-separated explanation of why the app needs each requested permission
 * that is still missing. A map in the companion links permission names to string resource ids, and
 * setPermissionsRationale can change it before getRationale runs. getRationale keeps the
 * constructor's order, skips held permissions and looks up text for the rest.
 */
package com.ralbenex.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import java.util.HashMap

/**
 * 权限说明生成
 *
 * @param context 上下文
 * @param permissions 权限列表
 */
class PermissionsRationale(
    private val context: Context,
    private vararg val permissions: String
) {

    companion object {
        var layout_permissions_dialog = R.layout.bgls_dialog_permissions
        var permission_title = R.string.label_permission_title
        var permission_positive = R.string.label_permission_positive
        var permission_negative = R.string.label_permission_negative
        var permission_goto_setting = R.string.label_permission_positive_setting
        /**
         * Shared by every instance. The four media and notification entries exist only on API 33
         * (TIRAMISU) and above, so on older devices those permissions get no text.
         */
        val hashMap: HashMap<String, Int> = HashMap<String, Int>().apply {
            put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.label_permission_message_1)
            put(Manifest.permission.CAMERA, R.string.label_permission_message_2)
            put(Manifest.permission.READ_PHONE_STATE, R.string.label_permission_message_3)
            put(Manifest.permission.RECORD_AUDIO, R.string.label_permission_message_4)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                put(Manifest.permission.READ_MEDIA_IMAGES, R.string.label_permission_message_5)
                put(Manifest.permission.READ_MEDIA_VIDEO, R.string.label_permission_message_6)
                put(Manifest.permission.READ_MEDIA_AUDIO, R.string.label_permission_message_7)
                put(Manifest.permission.POST_NOTIFICATIONS, R.string.label_permission_message_8)
            }
        }

        /**
         * 设置权限对应的描述信息
         */
        fun setPermissionsRationale(permission: String, rationale: Int) {
            // Replaces any existing entry for the same permission. An id of zero or below makes
            // getString return null, which drops that permission from the list.
            hashMap[permission] = rationale
        }
    }

    fun getRationale(): String {
        val buffer = StringBuilder()
        // number counts only lines actually written, so skipped permissions leave no gaps. With
        // CAMERA denied, READ_PHONE_STATE granted and RECORD_AUDIO denied, the result is
        // "1.<camera text>\n2.<audio text>\n".
        var number = 1
        for (index in permissions.indices) {
            val noAccess = !hasPermissions(permissions[index])
            if (noAccess) {
                val rationale = getString(permissions[index])
                if (rationale != null) {
                    buffer.append(number).append(".").append(rationale).append("\n")
                    number++
                }
            }
        }
        // The result is empty when every permission is held or no missing one has a mapped id.
        return buffer.toString()
    }

    private fun getString(perms: String): String? {
        val rationale = hashMap[perms] ?: return null
        return if (rationale > 0) context.getString(rationale) else null
    }

    private fun hasPermissions(vararg perms: String): Boolean {
        return PermissionUtils.hasSelfPermissions(context, *perms)
    }
}
