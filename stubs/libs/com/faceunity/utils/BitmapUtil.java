// Stand-in for the FaceUnity SDK's bitmap helper (com.faceunity.utils.BitmapUtil): reads a texture back into a Bitmap
// through a framebuffer (the matrices are not applied: the texture is read as stored).
package com.faceunity.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BitmapUtil {

    public interface OnReadBitmapListener {
        void onReadBitmapListener(Bitmap bitmap);
    }

    private BitmapUtil() {
    }

    /** Must run on the GL thread. Hands the listener a width x height bitmap, upright. */
    public static void glReadBitmap(int texId, float[] texMatrix, float[] mvp, int width, int height,
                                    OnReadBitmapListener listener, boolean isOes) {
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                isOes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, texId, 0);
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, fbo, 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
        // GL rows run bottom-up.
        Matrix flip = new Matrix();
        flip.preScale(1f, -1f);
        listener.onReadBitmapListener(Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false));
    }
}
