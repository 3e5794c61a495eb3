package com.zaldezo.app.beauty.renderer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer for a still photo, in the manner of Camera2Renderer: the bitmap is uploaded as a 2D
 * texture, and each frame goes to the listener (nv21 null) and the texture it returns is drawn
 * whole, centred in the view. The caller sets the GL version, this renderer and the render mode
 * on the GLSurfaceView, as it does for the camera.
 */
public class PhotoRenderer implements GLSurfaceView.Renderer {
    private final GLSurfaceView mGlSurfaceView;
    private final Bitmap mBitmap;
    private final OnRendererStatusListener mOnRendererStatusListener;
    private final float[] mMvpMatrix = new float[16];
    /** Bitmap rows run top-down, texture coordinates bottom-up: flip t. */
    private final float[] mTexMatrix = new float[16];
    private int mTexId;
    private TextureProgram mProgram;

    public PhotoRenderer(GLSurfaceView glSurfaceView, Bitmap bitmap, OnRendererStatusListener listener) {
        mGlSurfaceView = glSurfaceView;
        mBitmap = bitmap;
        mOnRendererStatusListener = listener;
        Matrix.setIdentityM(mTexMatrix, 0);
        Matrix.translateM(mTexMatrix, 0, 0f, 1f, 0f);
        Matrix.scaleM(mTexMatrix, 0, 1f, -1f, 1f);
        Matrix.setIdentityM(mMvpMatrix, 0);
    }

    public void onResume() {
        mGlSurfaceView.onResume();
    }

    public void onPause() {
        mGlSurfaceView.queueEvent(this::release);
        mGlSurfaceView.onPause();
    }

    public int getPhotoWidth() {
        return mBitmap.getWidth();
    }

    public int getPhotoHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mTexId = TextureProgram.createTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mBitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        mProgram = new TextureProgram(false);
        mOnRendererStatusListener.onSurfaceCreated();
    }

    /** Fits the whole photo in the view, keeping its aspect ratio. */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float photoAspect = getPhotoWidth() / (float) getPhotoHeight();
        float viewAspect = width / (float) height;
        Matrix.setIdentityM(mMvpMatrix, 0);
        if (photoAspect > viewAspect) {
            Matrix.scaleM(mMvpMatrix, 0, 1f, viewAspect / photoAspect, 1f);
        } else {
            Matrix.scaleM(mMvpMatrix, 0, photoAspect / viewAspect, 1f, 1f);
        }
        mOnRendererStatusListener.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mTexId == 0) {
            return;
        }
        int texId = mOnRendererStatusListener.onDrawFrame(null, mTexId, getPhotoWidth(), getPhotoHeight(),
                mMvpMatrix, mTexMatrix, System.nanoTime());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mProgram.draw(texId, mMvpMatrix, mTexMatrix);
    }

    /** Runs on the GL thread, only after onSurfaceCreated. */
    private void release() {
        if (mTexId == 0) {
            return;
        }
        mOnRendererStatusListener.onSurfaceDestroy();
        TextureProgram.deleteTexture(mTexId);
        mTexId = 0;
        mProgram.release();
    }
}
