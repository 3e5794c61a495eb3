/*
 * Opens the camera facing mCameraFacing through Camera2 on a private HandlerThread and sends each
 * capture to two places: the base class's SurfaceTexture for display, and a YUV ImageReader whose
 * images are repacked into mCameraNv21Byte. onResume starts the thread and posts openCamera, and
 * onPause posts closeCamera, lets the thread drain, then hands releaseGl to the GL thread. The
 * capture session needs both the open CameraDevice and the SurfaceTexture, so onOpened and
 * onSurfaceTextureReady both call startPreview, and only the second of them gets past its guard.
 * Camera objects are touched only from tasks and callbacks on mCameraHandler.
 */
package com.zaldezo.app.beauty.renderer;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Camera2 preview: the camera feeds the renderer's SurfaceTexture (the OES texture) and an
 * ImageReader whose YUV images become the NV21 bytes given with each frame. Camera work runs on
 * its own thread, started in onResume and ended in onPause.
 */
public class Camera2Renderer extends BaseCameraRenderer {
    private static final String TAG = "Camera2Renderer";
    /**
     * Target size for choosePreviewSize, which also returns it unchanged when the camera lists no
     * sizes.
     */
    private static final int PREFERRED_WIDTH = 1280;
    private static final int PREFERRED_HEIGHT = 720;

    private final CameraManager mCameraManager;
    private HandlerThread mCameraThread;
    /**
     * Null until onResume runs, so onPause and switchCamera must not be called before it.
     */
    private Handler mCameraHandler;
    private CameraDevice mCameraDevice;
    /**
     * Non-null once a session is configured; startPreview checks it so that a second call does not
     * build a second session.
     */
    private CameraCaptureSession mCaptureSession;
    /**
     * Made anew by each openCamera at the chosen size; its surface is the second target of every
     * capture.
     */
    private ImageReader mImageReader;

    public Camera2Renderer(Activity activity, GLSurfaceView glSurfaceView, OnRendererStatusListener listener) {
        super(activity, glSurfaceView, listener);
        mCameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    }

    public void onResume() {
        mCameraThread = new HandlerThread("camera2");
        mCameraThread.start();
        mCameraHandler = new Handler(mCameraThread.getLooper());
        // Opening on the camera thread means the device, session and reader callbacks, which are
        // all given mCameraHandler, arrive there too.
        mCameraHandler.post(this::openCamera);
        mGlSurfaceView.onResume();
    }

    public void onPause() {
        // Posted before quitSafely, which still runs messages already queued, so the camera is
        // closed before the looper ends.
        mCameraHandler.post(this::closeCamera);
        mCameraThread.quitSafely();
        // releaseGl touches GL objects, so it goes to the GL thread through queueEvent rather than
        // running on this thread.
        mGlSurfaceView.queueEvent(this::releaseGl);
        mGlSurfaceView.onPause();
    }

    /** Closes the camera in use and opens the one facing the other way. */
    public void switchCamera() {
        // The flag flips on the caller's thread; openCamera reads it later on the camera thread.
        mCameraFacing = mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Close and reopen share one task, so the new camera opens only after the old session,
        // device and reader are gone.
        mCameraHandler.post(() -> {
            closeCamera();
            openCamera();
        });
    }

    @Override
    protected void onSurfaceTextureReady() {
        Handler handler = mCameraHandler;
        // A null handler means onResume has not run yet; its openCamera will reach startPreview
        // through onOpened instead.
        if (handler != null) {
            handler.post(this::startPreview);
        }
    }

    private void openCamera() {
        // Maps the old Camera API facing constant to the Camera2 LENS_FACING value.
        int lensFacing = mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != lensFacing) {
                    continue;
                }
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                mCameraOrientation = orientation == null ? 0 : orientation;
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Without a stream map the previous size is kept, which is 1280x720 at first.
                if (map != null) {
                    Size size = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class));
                    mCameraWidth = size.getWidth();
                    mCameraHeight = size.getHeight();
                }
                // The reader is made before opening so that startPreview, which is reached from
                // onOpened, finds its surface.
                mImageReader = ImageReader.newInstance(mCameraWidth, mCameraHeight, ImageFormat.YUV_420_888, 2);
                mImageReader.setOnImageAvailableListener(this::onImageAvailable, mCameraHandler);
                mCameraManager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        mCameraDevice = camera;
                        // If the SurfaceTexture does not exist yet this returns at once, and
                        // onSurfaceTextureReady starts the preview later.
                        startPreview();
                        mOnRendererStatusListener.onCameraChanged(mCameraFacing, mCameraOrientation);
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        camera.close();
                        // With mCameraDevice null, startPreview and a pending onConfigured both
                        // stop early.
                        mCameraDevice = null;
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        Log.e(TAG, "camera error " + error);
                        camera.close();
                        mCameraDevice = null;
                    }
                }, mCameraHandler);
                // Only the first camera with the wanted facing is opened.
                return;
            }
            // Reached only when no camera has the wanted facing; no device is opened and no reader
            // is made.
            Log.w(TAG, "no camera facing " + mCameraFacing);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "openCamera: ", e);
        }
    }

    /** The size nearest 1280x720 by area, 16:9 sizes first. */
    private static Size choosePreviewSize(Size[] sizes) {
        // Score is the gap in area from 921600 plus 230400 when the size is not 16:9. For example,
        // 960x720 scores 230400+230400=460800 and 1920x1080 scores 1152000, so the 4:3 size wins.
        Size best = new Size(PREFERRED_WIDTH, PREFERRED_HEIGHT);
        long bestDiff = Long.MAX_VALUE;
        for (Size size : sizes) {
            long diff = Math.abs((long) size.getWidth() * size.getHeight() - (long) PREFERRED_WIDTH * PREFERRED_HEIGHT)
                    + (size.getWidth() * 9L == size.getHeight() * 16L ? 0 : PREFERRED_WIDTH * PREFERRED_HEIGHT / 4);
            // A strict comparison keeps the earlier size on a tie.
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    /** Needs both the open camera and the SurfaceTexture; whichever comes second starts it. */
    private void startPreview() {
        SurfaceTexture surfaceTexture = mSurfaceTexture;
        // Needs the device and the texture, and no session yet.
        if (mCameraDevice == null || surfaceTexture == null || mCaptureSession != null) {
            return;
        }
        // Makes the preview stream the same size as the reader, so the texture and the NV21 bytes
        // match.
        surfaceTexture.setDefaultBufferSize(mCameraWidth, mCameraHeight);
        Surface previewSurface = new Surface(surfaceTexture);
        Surface readerSurface = mImageReader.getSurface();
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewSurface);
            // Both targets are in one repeating request, so every capture feeds the display and
            // the NV21 copy.
            builder.addTarget(readerSurface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface, readerSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // closeCamera may have run while the session was being set up.
                    if (mCameraDevice == null) {
                        return;
                    }
                    mCaptureSession = session;
                    try {
                        session.setRepeatingRequest(builder.build(), null, mCameraHandler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "setRepeatingRequest: ", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    // mCaptureSession stays null, so a later startPreview call can try again.
                    Log.e(TAG, "capture session configuration failed");
                }
            }, mCameraHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "startPreview: ", e);
        }
    }

    private void closeCamera() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
        // Until the reopened camera delivers an image, frames go to the listener with null bytes
        // and not the old camera's.
        mCameraNv21Byte = null;
    }

    /** Copies the latest YUV_420_888 image into an NV21 array: the Y plane, then V and U interleaved. */
    private void onImageAvailable(ImageReader reader) {
        // Takes the newest image and drops older ones, so the reader's two slots do not fill up.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // Y plus half as many chroma bytes: 1280x720 gives 921600+460800=1382400.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Row and pixel strides skip any padding, so rows wider than width in the buffer
                // are packed tightly.
                nv21[pos++] = y.get(row * yRowStride + col * yPixelStride);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        // The U plane's strides are also used to index V.
        int uvPixelStride = planes[1].getPixelStride();
        // Chroma is subsampled 2x2: 640x360 V/U pairs for 1280x720.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = v.get(index);
                nv21[pos++] = u.get(index);
            }
        }
        // Closing frees the image's slot in the reader.
        image.close();
        // The array is published only after it is filled, so the GL thread never reads a
        // half-written frame.
        mCameraNv21Byte = nv21;
    }
}
