/*
 * Drives the camera screen on a simulated device and checks two things: which values reach the
 * renderer, and which screen opens next. Most tests start from camera(), which boots, accepts the
 * terms, enters from a home tile and grants storage. They then read renderer settings through
 * param(), which takes the activity's private renderer field by reflection. Photo and video tests
 * call device.frame() after the shutter tap before checking the outcome. Free uses and VIP status
 * are held in SharePreUtils, so tests change them before tapping the shutter.
 */
package com.zaldezo.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.faceunity.FURenderer;
import com.zaldezo.app.R;
import com.zaldezo.app.fragment.BaseFragment;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** Boots, agrees to the terms, opens the camera from the given home entry and allows storage. */
    private static Device camera(String entry) throws Exception {
        // Each step depends on the one before: the home tile only exists after the terms are
        // accepted, and the storage dialog only shows once the camera is reached.
        Device device = Device.boot();
        device.tap("tv_agree");
        device.tap(entry);
        device.tap("btn_permission_positive");
        device.answerPermissions(true);
        // Fails early if the permission flow left the app anywhere other than the camera, so later
        // failures point at the feature under test.
        assertTrue(device.current() instanceof CameraActivity);
        return device;
    }

    private static Object param(Device device, String key) {
        // The renderer is a private field, so reflection is the only way in; getParam returns
        // Object, so callers compare boxed values such as 0.7f or an int constant.
        FURenderer renderer = ReflectionHelpers.getField(device.current(), "mFURenderer");
        return renderer.getParam(key);
    }

    @Test
    public void refusingStorageClosesTheCamera() throws Exception {
        Device device = Device.boot();
        device.tap("tv_agree");
        device.tap("tv_beauty");
        // Declining storage at the camera's own dialog should return to home rather than leave an
        // empty camera screen.
        device.tap("btn_permission_negative");
        assertTrue(device.current() instanceof MainActivity);
    }

    @Test
    public void eachHomeEntryOpensItsPanel() throws Exception {
        Device device = camera("tv_beauty");
        assertEquals(View.VISIBLE, device.find("ll_beauty").getVisibility());
        // Back returns to home, so the next entry is tapped on a fresh camera visit, not a panel
        // switch.
        device.back();
        device.tap("tv_filter");
        assertEquals(View.VISIBLE, device.find("ll_filter").getVisibility());
        device.back();
        device.tap("tv_style");
        assertEquals(View.VISIBLE, device.find("ll_style").getVisibility());
    }

    @Test
    public void skinAndShapeBarsReachTheRendererAndResetRestoresDefaults() throws Exception {
        Device device = camera("tv_beauty");
        assertEquals(0.7f, param(device, "blur_level"));
        // The bar value is a percentage: typing 20 gives 20 / 100 = 0.2 in blur_level.
        device.type("seekbar_skin", "20");
        assertEquals(0.2f, param(device, "blur_level"));
        device.tap("tv_beauty_recover");
        assertEquals(0.7f, param(device, "blur_level"));

        // Switching to the shape page first means the second reset is tested on that page's bar,
        // where the default is 0 rather than 0.7.
        device.tap("tv_shape");
        device.type("seekbar_shape", "30");
        assertEquals(0.3f, param(device, "cheek_thinning"));
        device.tap("tv_beauty_recover");
        assertEquals(0f, param(device, "cheek_thinning"));
    }

    @Test
    public void beautyPagesWhoseViewsAreRecreatedStillReset() throws Exception {
        Device device = camera("tv_beauty");
        // The pager detaches a page that scrolls away and attaches it again when it comes back.
        FragmentManager pages = ((FragmentActivity) device.current()).getSupportFragmentManager();
        for (Fragment page : pages.getFragments()) {
            if (page instanceof BaseFragment) {
                // commitNow runs each transaction at once, so every page has already rebuilt its
                // views before the bar is typed into below.
                pages.beginTransaction().detach(page).commitNow();
                pages.beginTransaction().attach(page).commitNow();
            }
        }
        device.type("seekbar_skin", "20");
        device.tap("tv_beauty_recover");
        // Passing means reset acts on the recreated views, not on views held from before the
        // detach.
        assertEquals(0.7f, param(device, "blur_level"));
    }

    @Test
    public void theFrontCameraOpensAndSwitchCameraHandsTheBackOneToTheRenderer() throws Exception {
        Device device = camera("tv_beauty");
        // The camera starts on the front lens; after switching, the renderer must get both the
        // back lens and its 90 degree orientation.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, param(device, "camera_facing"));
        device.tap("iv_switch");
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, param(device, "camera_facing"));
        assertEquals(90, param(device, "camera_orientation"));
    }

    @Test
    public void filterWithItsIntensityAndStylePresetReachTheRenderer() throws Exception {
        Device device = camera("tv_filter");
        // The suffix after the colon is the list position; item 3 is expected to bring its own
        // default intensity of 0.4 with it.
        device.tap("rv_filter:3");
        assertEquals("ziran3", param(device, "filter_name"));
        assertEquals(0.4f, param(device, "filter_level"));
        device.type("seekbar_filter", "65");
        assertEquals(0.65f, param(device, "filter_level"));
        // Reset clears the filter back to the "origin" name rather than keeping the last pick.
        device.tap("tv_filter_recover");
        assertEquals("origin", param(device, "filter_name"));

        device.tap("iv_style");
        // A style preset sets a filter and beauty values together, so one tap must reach three
        // separate renderer keys.
        device.tap("rv_style:1");
        assertEquals("ziran2", param(device, "filter_name"));
        assertEquals(0.7f, param(device, "blur_level"));
        assertEquals(0.3f, param(device, "intensity_chin"));
    }

    @Test
    public void photoWithAFreeUseSavesAJpegAndOpensThePhotoScreen() throws Exception {
        Device device = camera("tv_beauty");
        device.tap("iv_take");
        // The tap only raises a flag: the picture is read from the next frame, on the GL thread.
        assertTrue(device.current() instanceof CameraActivity);
        // Drawing one frame is what lets the pending capture finish and open the photo screen.
        device.frame();
        assertTrue(device.current() instanceof ImageDetailActivity);
        File photo = new File(device.current().getIntent().getStringExtra("path"));
        byte[] head = new byte[2];
        try (InputStream in = Files.newInputStream(photo.toPath())) {
            assertEquals(2, in.read(head));
        }
        // Only the first two bytes are checked: every JPEG file starts with 0xFF 0xD8.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        // One photo is expected to leave exactly one free use.
        assertEquals(1, SharePreUtils.getFreeCount());
    }

    @Test
    public void withoutFreeUsesOrVipTheOutOfUsesDialogLeadsToSubscription() throws Exception {
        Device device = camera("tv_beauty");
        SharePreUtils.useFreeCount();
        // Two spends leave no free uses, so the shutter has to show the out-of-uses dialog instead
        // of taking a photo.
        SharePreUtils.useFreeCount();
        device.tap("iv_take");
        device.frame();
        // The screen stays the same after the frame: with no free uses, the capture is blocked and
        // a dialog appears instead.
        assertTrue(device.current() instanceof CameraActivity);
        device.tap("tv_open");
        assertTrue(device.current() instanceof SubscriptionActivity);
    }

    @Test
    public void vipTakesPhotosWithNoFreeUsesLeft() throws Exception {
        Device device = camera("tv_beauty");
        SharePreUtils.useFreeCount();
        SharePreUtils.useFreeCount();
        // VIP is set after the free uses run out, so only the VIP flag can let this photo through.
        SharePreUtils.setIsVip(true);
        device.tap("iv_take");
        device.frame();
        assertTrue(device.current() instanceof ImageDetailActivity);
    }

    @Test
    public void videoModeAsksForTheMicrophoneAndATakeStopsAt20Seconds() throws Exception {
        Device device = camera("tv_beauty");
        device.tap("tv_video");
        device.tap("btn_permission_positive");
        // Robolectric records the last permission request, which shows whether switching to video
        // asked for the microphone.
        String[] asked = shadowOf(device.current()).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.RECORD_AUDIO));
        device.answerPermissions(true);
        // The video label's text colour changing to this resource colour is how the test sees that
        // video mode is active.
        assertEquals(device.current().getColor(R.color._deffffff), ((TextView) device.find("tv_video")).getCurrentTextColor());

        // A take stops by itself once its frames span 20 s, then the video screen opens with the file.
        CameraActivity camera = (CameraActivity) device.current();
        device.tap("iv_take");
        device.frame();
        float[] identity = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        long start = System.nanoTime();
        // The frame is driven straight into the activity: a 1280 x 720 buffer of 1280 * 720 * 3 /
        // 2 = 1,382,400 bytes, identity matrices and a nanosecond timestamp.
        camera.onDrawFrame(new byte[1280 * 720 * 3 / 2], 1, 1280, 720, identity, identity, start);
        Thread.sleep(1100);
        // This frame's timestamp is start plus 20,000,000,000 ns, exactly 20 s later, which should
        // end the take.
        camera.onDrawFrame(new byte[1280 * 720 * 3 / 2], 1, 1280, 720, identity, identity, start + 20_000_000_000L);
        // The stop completes asynchronously, so the test waits up to 100 settle rounds; the limit
        // makes it fail instead of hanging.
        for (int i = 0; i < 100 && !(device.current() instanceof VideoDetailActivity); i++) {
            device.settle();
        }
        assertTrue(device.current() instanceof VideoDetailActivity);
        assertTrue(device.current().getIntent().getStringExtra("path").endsWith(".mp4"));
    }

    @Test
    public void aTakeStoppedBeforeItsEncoderReachesTheGlThreadGetsNoFrames() throws Exception {
        Device device = camera("tv_beauty");
        device.tap("tv_video");
        device.tap("btn_permission_positive");
        device.answerPermissions(true);
        CameraActivity camera = (CameraActivity) device.current();
        // The GL thread is busy while the take starts and stops, so the encoder's onPrepared reaches it late.
        GLSurfaceView gl = ReflectionHelpers.getField(camera, "mGlSurfaceView");
        CountDownLatch busy = new CountDownLatch(1);
        // This task holds the GL thread until busy is released, so anything the take queues on
        // that thread has to wait behind it.
        gl.queueEvent(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the interrupt is not silently swallowed on the GL
                // thread.
                Thread.currentThread().interrupt();
            }
        });
        device.tap("iv_take");
        // The take is stopped while the GL thread is still blocked, so the stop happens before the
        // encoder is ready.
        ReflectionHelpers.callInstanceMethod(camera, "stopRecording");
        busy.countDown();
        CountDownLatch done = new CountDownLatch(1);
        // GLSurfaceView runs queued events in order, so once done counts down, every earlier GL
        // task (the late encoder setup included) has run.
        gl.queueEvent(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // A stopped take must not leave an encoder behind even when its setup arrives late.
        assertNull(ReflectionHelpers.getField(camera, "mVideoEncoder"));
        device.frame();
        // An empty timer after a frame shows that no frames were fed to a recording.
        assertEquals("", ((TextView) device.find("tv_time")).getText().toString());
    }

    @Test
    public void galleryPickOpensThePhotoEditor() throws Exception {
        Device device = camera("tv_beauty");
        device.tap("iv_gallery");
        File jpeg = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // An 8 x 8 image stored as JPEG gives the picker a real, decodable file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        device.pick(jpeg);
        assertTrue(device.current() instanceof ShowPhotoActivity);
        // The editor receives the picked file as the intent's data Uri, whose last segment is the
        // file name.
        assertEquals(jpeg.getName(), device.current().getIntent().getData().getLastPathSegment());
    }
}
