/*
 * Maps a stored path to a Uri, parsing content URIs as given and wrapping any other path as a
 * file, and deletes files by path.
 */
package com.zaldezo.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 缓存文件路径与 Uri
 */
public class CacheFileUtils {

    public static Uri getRealUri(String path) {
        if (path.startsWith("content://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    public static void deleteFile(String path) {
        // Null or empty paths are skipped, and whether the delete succeeded is not checked.
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }
}
