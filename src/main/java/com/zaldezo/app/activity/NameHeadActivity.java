/*
 * Edits the member's nickname and avatar. The avatar is either taken by the camera straight into a
 * private file or copied from a gallery pick into one, then sent as a multipart form; the name is
 * sent on its own request. The headFile field links the camera launch to onActivityResult, so it
 * must be set before the capture intent starts. Each request shows the loading dialog and
 * dismisses it in both its success and its failure callback.
 */
package com.zaldezo.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.ResetModel;
import com.zaldezo.app.databinding.NameHeadLayoutBinding;
import com.zaldezo.app.databinding.PhotoChooseDialogBinding;
import com.zaldezo.app.net.BaseObserver;
import com.zaldezo.app.net.HttpEngine;
import com.zaldezo.app.utils.ImageLoadUtils;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.StatusBarUtil;
import com.zaldezo.app.utils.ToastUtils;
import com.ralbenex.permissions.PermissionsDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Nickname and avatar. The avatar comes from the camera or the gallery, is kept in the app's files
 * and uploaded as a multipart body; both are stored locally once the server accepts them.
 */
public class NameHeadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 120;
    private static final int REQUEST_GALLERY = 121;

    private NameHeadLayoutBinding binding;
    /**
     * Target of the current pick; a fresh file is made for each camera launch and for each gallery
     * result.
     */
    private File headFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NameHeadLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // The form starts from the locally stored name and avatar, which the save and upload
        // callbacks update.
        binding.etName.setText(SharePreUtils.getMemberName());
        if (!TextUtils.isEmpty(SharePreUtils.getAvatar())) {
            ImageLoadUtils.loadImage(this, SharePreUtils.getAvatar(), binding.ivMain);
        }
        binding.ivMain.setOnClickListener(this);
        binding.tvClick.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main:
            case R.id.tv_click:
                showChooseDialog();
                break;
            case R.id.tv_save:
                // Trimmed first, so a name made only of spaces counts as empty and is rejected.
                String name = binding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.toast(getString(R.string.nickname_null));
                    return;
                }
                resetName(name);
                break;
        }
    }

    private void showChooseDialog() {
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        PhotoChooseDialogBinding dialogBinding = PhotoChooseDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.photographPup.setOnClickListener(v -> {
            dialog.dismiss();
            // ACTION_IMAGE_CAPTURE needs the camera permission the manifest declares.
            PermissionsDispatcher.checkAndObtainPermission(this, true, new String[]{Manifest.permission.CAMERA}, isGrantAll -> {
                // When the permission is refused nothing happens and no file is created; the
                // callback returns null in either case.
                if (isGrantAll) {
                    headFile = newHeadFile();
                    // The authority must match the FileProvider declared for the package,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", headFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the camera writes the full image into headFile instead of
                    // returning it, so the result branch never reads the returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Grants the camera app write access to the content Uri, which it needs to
                    // fill headFile.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
                return null;
            });
        });
        dialogBinding.galleryPup.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        });
        dialogBinding.cancelPup.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A new name per pick, so an image loader never shows a cached older avatar.
     */
    private File newHeadFile() {
        return new File(getFilesDir(), "head_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker lands here and nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // No data check here, since the image is already in headFile.
            uploadHead(headFile);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            headFile = newHeadFile();
            // Copies the picked content into a private file in 8 KB chunks until read returns -1;
            // any failure, including a stream that cannot be opened, shows
            // image_file_does_not_exist and skips the upload.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(headFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.image_file_does_not_exist));
                return;
            }
            uploadHead(headFile);
        }
    }

    private void uploadHead(File file) {
        showDialog();
        // One form part named "file" carrying the file's name and its bytes labelled image/jpeg,
        // whichever source the image came from.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")))
                .build();
        HttpEngine.resetHeadImage(SharePreUtils.getToken(), body, new BaseObserver<ResetModel>() {
            @Override
            public void onSuccess(ResetModel resetModel) {
                dismissDialog();
                ToastUtils.toast(resetModel.msg);
                // The stored avatar is the local absolute path, not a server address, so the next
                // onCreate loads the image from this file.
                SharePreUtils.setAvatar(file.getAbsolutePath());
                ImageLoadUtils.loadImage(NameHeadActivity.this, file.getAbsolutePath(), binding.ivMain);
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                dismissDialog();
                // A rejected upload deletes the local copy and leaves the previously stored avatar
                // in place.
                file.delete();
            }
        });
    }

    private void resetName(String name) {
        showDialog();
        HttpEngine.resetName(SharePreUtils.getToken(), name, new BaseObserver<ResetModel>() {
            @Override
            public void onSuccess(ResetModel resetModel) {
                dismissDialog();
                ToastUtils.toast(resetModel.msg);
                // The name is stored only after the server accepts it, and the screen then closes;
                // on failure it stays open with the typed text.
                SharePreUtils.setMemberName(name);
                finish();
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                dismissDialog();
            }
        });
    }
}
