// Stand-in for the FaceUnity SDK's misc helper (com.faceunity.utils.MiscUtil): saving bitmaps, dated names, Uri paths.
package com.faceunity.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MiscUtil {
    private MiscUtil() {
    }

    /** Writes the bitmap as a JPEG to dir/name; returns its path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentPhotoName() {
        return "IMG_" + getCurrentDate() + ".jpg";
    }

    /** e.g. 20240131_235959123 (to the millisecond, so names made in a row differ). */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * The file path behind a Uri: a file Uri's own path; for a content Uri its media path, or,
     * when the provider gives none, a copy of its content in the cache under its display name.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
                if (cursor.getString(1) != null) {
                    name = cursor.getString(1);
                }
            }
        }
        File copy = new File(FileUtils.getExternalCacheDir(context), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
