/*
 * Everything runs off the cache file named by the "path" extra. It is shown in ivMain, shared
 * through the app's FileProvider, copied out by saveToGallery and then deleted. Deletion follows a
 * successful save and also the back action; after a failed save the file stays, so the user can
 * retry or share. saveToGallery is static and works with any Context and File.
 */
package com.zaldezo.app.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zaldezo.app.R;
import com.zaldezo.app.databinding.ImageLayoutBinding;
import com.zaldezo.app.utils.CacheFileUtils;
import com.zaldezo.app.utils.ImageLoadUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;
import com.faceunity.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the photo named by the "path" extra (a JPEG in the cache). It can be shared, or saved to
 * the gallery, which returns result 108 with the saved "path"; leaving without saving discards it.
 */
public class ImageDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageLayoutBinding binding;
    /**
     * Null when the extra is missing; the load, share, save and delete actions all use this value.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.BLACK, 0);
        path = getIntent().getStringExtra("path");
        ImageLoadUtils.loadImage(this, path, binding.ivMain);
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.llSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The authority is the package name plus ".fileprovider"; getUriForFile throws
                // IllegalArgumentException if no such provider is declared or the file lies
                // outside its configured paths.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the receiving app open the content Uri without storage
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share_photo)));
                break;
            case R.id.ll_save:
                // The copy runs on the main thread between showDialog and dismissDialog.
                showDialog();
                String savedPath;
                try {
                    savedPath = saveToGallery(this, new File(path));
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissDialog();
                    ToastUtils.toast(getString(R.string.save_photo_failed));
                    return;
                }
                // The cache copy is deleted only after the gallery copy succeeded.
                CacheFileUtils.deleteFile(path);
                dismissDialog();
                ToastUtils.toast(getString(R.string.save_photo_success));
                setResult(108, new Intent().putExtra("path", savedPath));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving without saving discards the photo.
        CacheFileUtils.deleteFile(path);
        super.onBackPressed();
    }

    /**
     * Copies a JPEG into the shared Pictures collection. Returns where it now is: a content Uri
     * string from Android Q on, a file path before.
     */
    static String saveToGallery(Context context, File file) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // A null Uri means the media provider did not add the row; it becomes an IOException,
            // so the caller shows the failure toast.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("cannot add " + file.getName() + " to the image collection");
            }
            // try-with-resources closes both streams even when a read or write throws.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at the end of the file, which ends the loop; a 20,000-byte file
                // is copied as 8192, 8192 and 3616 bytes.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            return uri.toString();
        }
        // Before Android Q the copy goes straight into the public Pictures directory under the
        // cache file's own name.
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getName());
        FileUtils.copyFile(file, dest);
        // The media-scanner broadcast makes the saved file visible to gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
        return dest.getAbsolutePath();
    }
}
