package com.zaldezo.app.beauty.renderer;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL side of the camera preview: the camera writes into an external (OES) texture through a
 * SurfaceTexture; each frame goes to the listener with its NV21 bytes, and the texture the
 * listener returns is drawn centre-cropped to fill the view. Subclasses run the camera.
 */
public abstract class BaseCameraRenderer implements GLSurfaceView.Renderer {
    /** When true, the landmarks given through setLandmarksDataArray are drawn over the preview as points. */
    public static boolean ENABLE_DRAW_LANDMARKS = false;

    private static final String POINT_VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    gl_PointSize = 6.0;\n"
                    + "}\n";
    private static final String POINT_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = vec4(1.0, 0.2, 0.2, 1.0);\n"
                    + "}\n";

    protected final Activity mActivity;
    protected final GLSurfaceView mGlSurfaceView;
    protected final OnRendererStatusListener mOnRendererStatusListener;

    protected int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    protected int mCameraOrientation;
    protected volatile int mCameraWidth = 1280;
    protected volatile int mCameraHeight = 720;
    /** Latest camera image in NV21, written by the camera thread. */
    protected volatile byte[] mCameraNv21Byte;
    protected volatile SurfaceTexture mSurfaceTexture;

    private final float[] mMvpMatrix = new float[16];
    private final float[] mTexMatrix = new float[16];
    private int mViewWidth;
    private int mViewHeight;
    private int mCameraTexId;
    private TextureProgram mOesProgram;
    private TextureProgram m2dProgram;
    private int mPointProgram;
    private volatile float[][] mLandmarksDataArray;

    protected BaseCameraRenderer(Activity activity, GLSurfaceView glSurfaceView, OnRendererStatusListener listener) {
        mActivity = activity;
        mGlSurfaceView = glSurfaceView;
        mOnRendererStatusListener = listener;
    }

    /** Called on the GL thread once the SurfaceTexture exists, so the camera can be pointed at it. */
    protected abstract void onSurfaceTextureReady();

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mCameraTexId = TextureProgram.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        mOesProgram = new TextureProgram(true);
        m2dProgram = new TextureProgram(false);
        mPointProgram = TextureProgram.createProgram(POINT_VERTEX_SHADER, POINT_FRAGMENT_SHADER);
        SurfaceTexture surfaceTexture = new SurfaceTexture(mCameraTexId);
        surfaceTexture.setOnFrameAvailableListener(st -> mGlSurfaceView.requestRender());
        mSurfaceTexture = surfaceTexture;
        mOnRendererStatusListener.onSurfaceCreated();
        onSurfaceTextureReady();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        mViewWidth = width;
        mViewHeight = height;
        mOnRendererStatusListener.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SurfaceTexture surfaceTexture = mSurfaceTexture;
        if (surfaceTexture == null) {
            return;
        }
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(mTexMatrix);
        updateMvpMatrix();
        int texId = mOnRendererStatusListener.onDrawFrame(mCameraNv21Byte, mCameraTexId, mCameraWidth, mCameraHeight,
                mMvpMatrix, mTexMatrix, surfaceTexture.getTimestamp());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        (texId == mCameraTexId ? mOesProgram : m2dProgram).draw(texId, mMvpMatrix, mTexMatrix);
        if (ENABLE_DRAW_LANDMARKS) {
            drawLandmarks();
        }
    }

    public void setLandmarksDataArray(float[][] landmarksDataArray) {
        mLandmarksDataArray = landmarksDataArray;
    }

    public int getCameraWidth() {
        return mCameraWidth;
    }

    public int getCameraHeight() {
        return mCameraHeight;
    }

    /**
     * Scales the quad so the upright (portrait) frame, camera height by camera width, covers the
     * view; the overflow is cut off.
     */
    private void updateMvpMatrix() {
        Matrix.setIdentityM(mMvpMatrix, 0);
        if (mViewWidth == 0 || mViewHeight == 0) {
            return;
        }
        float frameAspect = mCameraHeight / (float) mCameraWidth;
        float viewAspect = mViewWidth / (float) mViewHeight;
        if (frameAspect > viewAspect) {
            Matrix.scaleM(mMvpMatrix, 0, frameAspect / viewAspect, 1f, 1f);
        } else {
            Matrix.scaleM(mMvpMatrix, 0, 1f, viewAspect / frameAspect, 1f);
        }
    }

    /** Landmarks are (x, y) pairs in camera-image pixels, mapped onto the preview quad. */
    private void drawLandmarks() {
        float[][] faces = mLandmarksDataArray;
        if (faces == null) {
            return;
        }
        GLES20.glUseProgram(mPointProgram);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mPointProgram, "uMVPMatrix"), 1, false, mMvpMatrix, 0);
        int aPosition = GLES20.glGetAttribLocation(mPointProgram, "aPosition");
        for (float[] face : faces) {
            float[] points = new float[face.length];
            for (int i = 0; i + 1 < face.length; i += 2) {
                points[i] = face[i] / mCameraWidth * 2f - 1f;
                points[i + 1] = face[i + 1] / mCameraHeight * 2f - 1f;
            }
            FloatBuffer buffer = TextureProgram.floatBuffer(points);
            GLES20.glEnableVertexAttribArray(aPosition);
            GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 8, buffer);
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, points.length / 2);
            GLES20.glDisableVertexAttribArray(aPosition);
        }
        GLES20.glUseProgram(0);
    }

    /** Frees the GL objects and tells the listener; runs on the GL thread, only after onSurfaceCreated. */
    protected void releaseGl() {
        if (mCameraTexId == 0) {
            return;
        }
        mOnRendererStatusListener.onSurfaceDestroy();
        SurfaceTexture surfaceTexture = mSurfaceTexture;
        mSurfaceTexture = null;
        surfaceTexture.release();
        TextureProgram.deleteTexture(mCameraTexId);
        mCameraTexId = 0;
        mOesProgram.release();
        m2dProgram.release();
        GLES20.glDeleteProgram(mPointProgram);
    }
}
