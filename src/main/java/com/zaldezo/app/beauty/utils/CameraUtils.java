package com.zaldezo.app.beauty.utils;

import android.hardware.Camera;

public final class CameraUtils {
    private CameraUtils() {
    }

    /**
     * Mounting angle (0/90/180/270) of the first camera facing cameraFacing
     * (Camera.CameraInfo.CAMERA_FACING_*); 0 when the device has no such camera.
     */
    @SuppressWarnings("deprecation")
    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return info.orientation;
            }
        }
        return 0;
    }
}
