/*
 * Encodes frames to H.264 for the shared muxer by drawing textures into the codec's input Surface
 * instead of queuing bytes. prepare builds the codec and that Surface, and it must run before
 * setEglContext's posted task, which wraps mInputSurface in an EGL window surface. The EGL context
 * is built on a dedicated HandlerThread and shares textures with the caller's context. Each
 * frameAvailableSoon call posts a draw and buffer swap to that thread and asks the base encoder
 * thread to drain output. release queues the EGL and Surface teardown on the render thread, lets
 * that thread quit, and then runs the base release.
 */
package com.zaldezo.app.beauty.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.zaldezo.app.beauty.renderer.TextureProgram;

import java.io.IOException;

/**
 * H.264 track fed through the codec's input Surface: a render thread with an EGL context shared
 * with the preview's draws each frame texture (the camera's external OES texture, the type the
 * preview hands on) into that Surface.
 */
public class MediaVideoEncoder extends MediaEncoder {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 25;
    /**
     * Requested in the config so the window surface can feed a video encoder.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private final int mWidth;
    private final int mHeight;
    /**
     * Every EGL and GL call runs on this thread, since the context is made current only here.
     */
    private final HandlerThread mRenderThread = new HandlerThread("video-render");
    private final Handler mRenderHandler;
    private Surface mInputSurface;
    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;
    private TextureProgram mProgram;

    public MediaVideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener);
        mWidth = width;
        mHeight = height;
        mRenderThread.start();
        // Posting through this handler is how other threads reach the render thread.
        mRenderHandler = new Handler(mRenderThread.getLooper());
    }

    @Override
    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 0.25 bits per pixel per frame: 1280x720 at 25 fps gives 0.25 * 25 * 921600 = 5,760,000
        // bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (0.25f * FRAME_RATE * mWidth * mHeight));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // One key frame per second of video.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The input Surface has to be created after configure and before start.
        mInputSurface = mMediaCodec.createInputSurface();
        mMediaCodec.start();
        mListener.onPrepared(this);
    }

    /** Makes the render thread's EGL context, sharing textures with sharedContext (the preview's). */
    public void setEglContext(EGLContext sharedContext) {
        mRenderHandler.post(() -> {
            mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // The array receives the major and minor version at offsets 0 and 1.
            EGL14.eglInitialize(mEglDisplay, version, 0, version, 1);
            int[] configAttribs = {
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // Only the first matching config is requested and used.
            EGL14.eglChooseConfig(mEglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0);
            // Sharing with sharedContext lets the preview's texture ids be drawn here.
            mEglContext = EGL14.eglCreateContext(mEglDisplay, configs[0], sharedContext,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            mEglSurface = EGL14.eglCreateWindowSurface(mEglDisplay, configs[0], mInputSurface, new int[]{EGL14.EGL_NONE}, 0);
            // The context stays current on the render thread for every later posted draw.
            EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
            // Built after the context is current, since its GL objects need one.
            mProgram = new TextureProgram(true);
        });
    }

    /** Draws the frame into the codec (on the render thread) and asks for a drain. */
    public boolean frameAvailableSoon(int texId, float[] texMatrix, float[] mvpMatrix) {
        // The base call returns false once a stop is requested, and then no draw is posted.
        if (!super.frameAvailableSoon()) {
            return false;
        }
        // Copied now because the draw runs later on the render thread, and the caller's arrays
        // could change by then.
        float[] tex = texMatrix.clone();
        float[] mvp = mvpMatrix.clone();
        mRenderHandler.post(() -> {
            // Frames that arrive before setEglContext's task has run are dropped.
            if (mProgram == null) {
                return;
            }
            GLES20.glViewport(0, 0, mWidth, mHeight);
            mProgram.draw(texId, mvp, tex);
            // Stamps this frame with the current time in nanoseconds as its presentation time for
            // the codec.
            EGLExt.eglPresentationTimeANDROID(mEglDisplay, mEglSurface, System.nanoTime());
            // The swap hands the drawn frame to the codec's input Surface.
            EGL14.eglSwapBuffers(mEglDisplay, mEglSurface);
        });
        return true;
    }

    @Override
    protected void signalEndOfInputStream() {
        mMediaCodec.signalEndOfInputStream();
    }

    @Override
    protected void release() {
        // The teardown is posted because the context and program belong to the render thread.
        mRenderHandler.post(() -> {
            if (mProgram != null) {
                mProgram.release();
                mProgram = null;
            }
            if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
                EGL14.eglDestroyContext(mEglDisplay, mEglContext);
                EGL14.eglTerminate(mEglDisplay);
            }
            if (mInputSurface != null) {
                mInputSurface.release();
            }
        });
        // quitSafely still runs the tasks already queued, including the teardown, before the
        // looper stops.
        mRenderThread.quitSafely();
        // Stops the codec, releases this track's share of the muxer and notifies the listener on
        // the calling thread.
        super.release();
    }
}
