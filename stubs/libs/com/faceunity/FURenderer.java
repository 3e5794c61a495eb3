// Stand-in for the FaceUnity beauty SDK's FURenderer (com.faceunity): no face tracking or beautifying is done;
// it keeps every parameter it is given (read back with getParam) and hands the input texture back from onDrawFrame.
package com.faceunity;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * A Builder gathers the face count, image orientation, texture type and debug listener; build
 * copies the first three into the parameter map, and each setter then overwrites its own key
 * there.
 */
public class FURenderer {

    public interface OnFUDebugListener {
        void onFpsChange(double fps, double renderTime);
    }

    public interface OnTrackingStatusChangedListener {
        void onTrackStatusChanged(int type, int status);
    }

    private static final int FPS_FRAMES = 10;

    private final Map<String, Object> params = new HashMap<>();
    private final OnFUDebugListener debugListener;
    private int frames;
    private long fpsStartMs;

    /** The SDK would load its native library and licence here; the stand-in has neither. */
    public static void initFURenderer(Context context) {
    }

    private FURenderer(Builder builder) {
        params.put("max_faces", builder.maxFaces);
        params.put("input_image_orientation", builder.inputImageOrientation);
        params.put("input_texture_type", builder.inputTextureType);
        debugListener = builder.debugListener;
    }

    /** A value given through a setter, by the key of the style files (e.g. "blur_level", "filter_name"); null if never set. */
    public Object getParam(String key) {
        return params.get(key);
    }

    public void onSurfaceCreated() {
        // Resetting the count makes the next onDrawFrame start a fresh timing window.
        frames = 0;
    }

    public void onSurfaceDestroyed() {
    }

    /**
     * Returns the input texture; reports the frame rate to the debug listener every ten frames
     * (render time 0: nothing is rendered).
     */
    public int onDrawFrame(byte[] img, int texId, int width, int height) {
        // The window restarts after every tenth frame. Ten frames over 500 ms report 10 * 1000 /
        // 500 = 20 fps. The elapsed time is floored at 1 ms, so a burst within the same
        // millisecond cannot divide by zero.
        if (frames == 0) {
            fpsStartMs = SystemClock.elapsedRealtime();
        }
        if (++frames == FPS_FRAMES) {
            long spentMs = Math.max(1, SystemClock.elapsedRealtime() - fpsStartMs);
            if (debugListener != null) {
                debugListener.onFpsChange(FPS_FRAMES * 1000.0 / spentMs, 0);
            }
            frames = 0;
        }
        return texId;
    }

    public void onCameraChange(int cameraFacing, int cameraOrientation) {
        params.put("camera_facing", cameraFacing);
        params.put("camera_orientation", cameraOrientation);
    }

    public void setTrackOrientation(int rotation) {
        params.put("track_orientation", rotation);
    }

    public void setBeautificationOn(boolean on) {
        params.put("beautification_on", on);
    }

    /** No tracker runs, so no face is ever found. */
    public int getTrackedFaceCount() {
        return 0;
    }

    /** Leaves the buffer as it is: there are no tracked faces to give landmarks for. */
    public void getLandmarksData(int faceId, float[] landmarks) {
    }

    public void onFilterNameSelected(String name) {
        params.put("filter_name", name);
    }

    public void onFilterLevelSelected(float level) {
        params.put("filter_level", level);
    }

    public void onBlurLevelSelected(float level) {
        params.put("blur_level", level);
    }

    public void onColorLevelSelected(float level) {
        params.put("color_level", level);
    }

    public void onRedLevelSelected(float level) {
        params.put("red_level", level);
    }

    public void onSharpenLevelSelected(float level) {
        params.put("sharpen", level);
    }

    public void onEyeBrightSelected(float level) {
        params.put("eye_bright", level);
    }

    public void onToothWhitenSelected(float level) {
        params.put("tooth_whiten", level);
    }

    public void setRemovePouchStrength(float strength) {
        params.put("remove_pouch_strength", strength);
    }

    public void setRemoveNasolabialFoldsStrength(float strength) {
        params.put("remove_nasolabial_folds_strength", strength);
    }

    public void onCheekThinningSelected(float level) {
        params.put("cheek_thinning", level);
    }

    public void onCheekVSelected(float level) {
        params.put("cheek_v", level);
    }

    public void onCheekNarrowSelected(float level) {
        params.put("cheek_narrow", level);
    }

    public void onCheekSmallSelected(float level) {
        params.put("cheek_small", level);
    }

    public void setCheekbonesIntensity(float intensity) {
        params.put("intensity_cheekbones", intensity);
    }

    public void setLowerJawIntensity(float intensity) {
        params.put("intensity_lower_jaw", intensity);
    }

    public void onEyeEnlargeSelected(float level) {
        params.put("eye_enlarging", level);
    }

    public void onEyeCircleSelected(float level) {
        params.put("intensity_eye_circle", level);
    }

    public void onIntensityChinSelected(float intensity) {
        params.put("intensity_chin", intensity);
    }

    public void onIntensityForeheadSelected(float intensity) {
        params.put("intensity_forehead", intensity);
    }

    public void onIntensityNoseSelected(float intensity) {
        params.put("intensity_nose", intensity);
    }

    public void onIntensityMouthSelected(float intensity) {
        params.put("intensity_mouth", intensity);
    }

    public void setEyeSpaceIntensity(float intensity) {
        params.put("intensity_eye_space", intensity);
    }

    public void setCanthusIntensity(float intensity) {
        params.put("intensity_canthus", intensity);
    }

    public void setEyeRotateIntensity(float intensity) {
        params.put("intensity_eye_rotate", intensity);
    }

    public void setLongNoseIntensity(float intensity) {
        params.put("intensity_long_nose", intensity);
    }

    public void setPhiltrumIntensity(float intensity) {
        params.put("intensity_philtrum", intensity);
    }

    public void setSmileIntensity(float intensity) {
        params.put("intensity_smile", intensity);
    }

    public static class Builder {
        private int maxFaces = 1;
        private int inputImageOrientation;
        private int inputTextureType;
        private OnFUDebugListener debugListener;

        public Builder(Context context) {
        }

        public Builder maxFaces(int maxFaces) {
            this.maxFaces = maxFaces;
            return this;
        }

        public Builder inputImageOrientation(int orientation) {
            this.inputImageOrientation = orientation;
            return this;
        }

        /** 0 = 2D texture, 1 = external OES texture. */
        public Builder inputTextureType(int textureType) {
            this.inputTextureType = textureType;
            return this;
        }

        public Builder setOnFUDebugListener(OnFUDebugListener listener) {
            this.debugListener = listener;
            return this;
        }

        public Builder setOnTrackingStatusChangedListener(OnTrackingStatusChangedListener listener) {
            // Never called back: no tracker runs.
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
