/*
 * Queries the device media store for entries whose path or name ends with any of the given
 * suffixes. getSpecificTypeFiles returns file paths from the general files table.
 * loadImageFromPublic returns content Uris for images, built from the row IDs that
 * searchImageFromPublic finds. Both build one LIKE clause per suffix joined with OR, and both
 * reverse the collected list before returning it.
 */
package com.zaldezo.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 系统媒体库 图片扫描
 */
public class ImageScanUtils {


    public static List<String> getSpecificTypeFiles(Context context, String[] needSuffixs) {

        final List<String> folderList = new ArrayList<>();

        Uri fileUri = MediaStore.Files.getContentUri("external");

        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA};

        // Each suffix becomes a bound argument with a leading %, so ".jpg" yields "%.jpg" and
        // matches any path ending in .jpg; suffix text is never spliced into the SQL.
        String[] selectionArgs = new String[needSuffixs.length];

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < needSuffixs.length; i++) {
            if (i != 0) {
                sb.append(" OR ");
            }
            sb.append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            selectionArgs[i] = "%" + needSuffixs[i];
        }
        String selection = sb.toString();

        // Rows come sorted by modification time ascending; the later reverse puts the newest file
        // first.
        Cursor cursor = context.getContentResolver().query(fileUri, projection,
                selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED);
        if (cursor != null) {


            while (cursor.moveToNext()) {
                // A failure on one row is logged and skipped, so the remaining rows are still
                // collected.
                try {
                    String path = cursor.getString(0);

                    folderList.add(path);
                } catch (Exception e) {
                    Log.i("FileUtils", "------>>>" + e.getMessage());
                }
            }

            cursor.close();
        }
        Log.i("filescan----", "getSize ===>>> " + folderList.size());

        Collections.reverse(folderList);
        return folderList;
    }

    /**
     * 获取 公共空间的图片 Uri
     *
     * @param context
     * @return
     */
    public static List<Uri> loadImageFromPublic(Context context, String[] needSuffixs) {

        Cursor cursor = searchImageFromPublic(context, needSuffixs);
        List<Uri> uriList = new ArrayList<>();
        try {
            if (cursor != null) {
                // moveToFirst returns false for an empty result, leaving the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                        // Each ID is appended to the external images Uri to form the content Uri
                        // for that image.
                        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
                        uriList.add(uri);
                    } while (cursor.moveToNext());
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The query passes no sort order, so this is the provider's default order, reversed.
        Collections.reverse(uriList);

        return uriList;
    }

    private static Cursor searchImageFromPublic(Context context, String[] needSuffixs) {
        String[] selectionArgs = new String[needSuffixs.length];

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < needSuffixs.length; i++) {
            if (i != 0) {
                sb.append(" OR ");
            }
            sb.append(MediaStore.Images.Media.DISPLAY_NAME).append(" LIKE ?");
            selectionArgs[i] = "%" + needSuffixs[i];
        }

        String selection = sb.toString();

        // Only the _ID column is read from this cursor; the path column depends on SDK level
        // because RELATIVE_PATH exists from Android 10 (Q) onward.
        String pathColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.RELATIVE_PATH : MediaStore.Images.Media.DATA;

        return context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, pathColumn, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME}, // which columns to return
                selection, // which rows to return
                selectionArgs, // selection statement args
                null); // order
    }
}
