/*
 * Checks the screens that follow a capture: photo detail, video detail and the photo editor, each
 * saving into the shared media collection or discarding the file. camera() grants every permission
 * up front and routes the first image or video insert into the in-memory buffer saved, so tests
 * can inspect the bytes actually written. recorded() hands the camera a tiny finished file, so no
 * real recording is needed. After a save the app should return to the camera, whose gallery
 * thumbnail is expected to show the new item.
 */
package com.zaldezo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.faceunity.FURenderer;
import com.zaldezo.app.R;
import com.zaldezo.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Native graphics mode makes Bitmap encode and decode real image data, which isJpeg and the
 * undecodable-file test depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreensTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty buffer.
     */
    private final ByteArrayOutputStream saved = new ByteArrayOutputStream();

    /** Boots to the camera with storage already allowed; the next item put into the shared collection lands in {@link #saved}. */
    private Device camera() throws Exception {
        // Granting everything before boot means none of the permission dialogs the other camera
        // tests tap through will appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Device device = Device.boot();
        device.tap("tv_agree");
        device.tap("tv_beauty");
        assertTrue(device.current() instanceof CameraActivity);
        // The first insert gets id 1, so its Uri ends in "/1" and matches the streams registered
        // below.
        resolver(device).setNextDatabaseIdForInserts(1);
        resolver(device).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        // Images and videos share one buffer, since each test saves only one kind.
        resolver(device).registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        return device;
    }

    private static ShadowContentResolver resolver(Device device) {
        return shadowOf(device.current().getContentResolver());
    }

    /** Takes a photo on the camera, which opens the photo screen. */
    private static String takePhoto(Device device) {
        // One frame is drawn before the shutter tap and one after; the capture is expected on the
        // frame after.
        device.frame();
        device.tap("iv_take");
        device.frame();
        assertTrue(device.current() instanceof ImageDetailActivity);
        return device.current().getIntent().getStringExtra("path");
    }

    private static boolean isJpeg(byte[] bytes) {
        // Needs at least three bytes and masks with 0xff to compare as unsigned: the byte -1
        // becomes 255, which is 0xff.
        return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }

    /** The Uri the camera's gallery thumbnail was asked to show. */
    private static Object thumbnail(Device device) {
        View view = device.find("iv_gallery");
        // The tag id is looked up by name at runtime, and the request found under it holds the
        // requested source in its private "model" field.
        Object request = view.getTag(view.getResources().getIdentifier("glide_custom_view_target_tag", "id", view.getContext().getPackageName()));
        return ReflectionHelpers.getField(request, "model");
    }

    /** Hands the camera a finished recording of the given name, which opens the video screen; returns the file. */
    private static File recorded(Device device, String name) throws Exception {
        File video = new File(device.current().getExternalCacheDir(), name);
        // Eight bytes are written, so a full copy into the collection should leave saved.size() at
        // 8.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        CameraActivity camera = (CameraActivity) device.current();
        // Calls the free-use check directly with the file path, which skips real recording and
        // opens the video screen.
        camera.checkFreeUsed(camera, false, video.getPath());
        device.settle();
        return video;
    }

    private static String lastInsert(Device device, String column) {
        // Reads one column from the first insert the resolver recorded.
        return resolver(device).getInsertStatements().get(0).getContentValues().getAsString(column);
    }

    @Test
    public void photoSavedIntoPicturesComesBackAsTheCameraThumbnail() throws Exception {
        Device device = camera();
        String path = takePhoto(device);
        assertTrue(new File(path).exists());

        device.tap("ll_save");
        // Passes only if the save toast appeared and the app returned to the camera.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_photo_success), ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof CameraActivity);
        assertEquals("Pictures", lastInsert(device, MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(isJpeg(saved.toByteArray()));
        // After a save the temporary capture is deleted, so only the collection copy remains.
        assertFalse(new File(path).exists());
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), thumbnail(device));
    }

    @Test
    public void photoSharesThroughTheFileProviderAndBackDiscardsIt() throws Exception {
        Device device = camera();
        String path = takePhoto(device);

        device.tap("iv_share");
        Intent chooser = device.external().peek().intent;
        // The share goes out as a chooser, so the real send intent sits inside EXTRA_INTENT, and
        // the file Uri sits inside that as EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri must come from the app's own FileProvider authority, not be a raw file path.
        assertEquals("com.zaldezo.app.fileprovider", shared.getAuthority());
        device.back();

        device.tap("iv_back");
        assertTrue(device.current() instanceof CameraActivity);
        assertFalse(new File(path).exists());
        // Leaving by back deletes the capture and inserts nothing into the collection.
        assertTrue(resolver(device).getInsertStatements().isEmpty());
    }

    @Test
    public void videoScreenLoopsTheRecordingAndSavesItIntoTheCollection() throws Exception {
        Device device = camera();
        File video = recorded(device, "VID_1.mp4");
        assertTrue(device.current() instanceof VideoDetailActivity);
        // The player is the first child of v_main; its shadow records the path and the playback
        // state.
        ShadowVideoView player = shadowOf((android.widget.VideoView) ((ViewGroup) device.find("v_main")).getChildAt(0));
        assertEquals(video.getPath(), player.getVideoPath());
        // START means playback began as soon as the screen opened.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        device.tap("ll_save");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_video_success), ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof CameraActivity);
        assertEquals("Movies", lastInsert(device, MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(8, saved.size());
        assertFalse(video.exists());
    }

    @Test
    public void videoThatCannotBeCopiedStaysOnItsScreen() throws Exception {
        Device device = camera();
        // Storage full: the shared collection takes the new item but no bytes.
        resolver(device).registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        File video = recorded(device, "VID_2.mp4");

        device.tap("ll_save");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_video_failed), ShadowToast.getTextOfLatestToast());
        // A failed copy keeps the user on the video screen with the file still there, so nothing
        // is lost.
        assertTrue(device.current() instanceof VideoDetailActivity);
        assertTrue(video.exists());
    }

    @Test
    public void editorAppliesTheChosenFilterAndSavesANewJpeg() throws Exception {
        Device device = camera();
        File picked = new File(device.current().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        device.tap("iv_gallery");
        device.pick(picked);
        assertTrue(device.current() instanceof ShowPhotoActivity);
        // Reads the editor's own renderer, separate from the camera's, to check the filter choice.
        FURenderer renderer = ReflectionHelpers.getField(device.current(), "mFURenderer");

        device.tap("iv_filter");
        device.tap("rv_filter:3");
        // Filter position 3 gives the same name here as on the camera screen.
        assertEquals("ziran3", renderer.getParam("filter_name"));

        device.tap("iv_save");
        // The test draws a frame before expecting the save toast, so the result comes out of a
        // rendered frame.
        device.frame();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_photo_success), ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof CameraActivity);
        assertTrue(isJpeg(saved.toByteArray()));
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), thumbnail(device));
    }

    @Test
    public void editorGivenAnUndecodableImageToastsAndGoesBack() throws Exception {
        Device device = camera();
        File picked = new File(device.current().getCacheDir(), "broken.jpg");
        // Three arbitrary bytes that cannot be decoded as an image.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        device.tap("iv_gallery");
        device.pick(picked);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.image_file_does_not_exist), ShadowToast.getTextOfLatestToast());
        // On an undecodable pick the editor toasts and returns to the camera instead of opening.
        assertTrue(device.current() instanceof CameraActivity);
    }
}
