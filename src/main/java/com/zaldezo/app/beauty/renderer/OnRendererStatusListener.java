package com.zaldezo.app.beauty.renderer;

/**
 * Callbacks of the GL renderers, all on the GL thread except onCameraChanged (camera thread).
 */
public interface OnRendererStatusListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int viewWidth, int viewHeight);

    /**
     * One frame: nv21 is the camera image (null for a still photo), texId its texture. Returns
     * the texture to show.
     */
    int onDrawFrame(byte[] nv21, int texId, int width, int height, float[] mvpMatrix, float[] texMatrix, long timeStampNs);

    void onSurfaceDestroy();

    /** cameraFacing is a Camera.CameraInfo.CAMERA_FACING_* value, orientation the sensor's mounting angle. */
    void onCameraChanged(int cameraFacing, int cameraOrientation);
}
