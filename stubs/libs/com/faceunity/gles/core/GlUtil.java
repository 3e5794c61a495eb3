// Stand-in for the FaceUnity SDK's GL helper (com.faceunity.gles.core.GlUtil): the GL ES version and the identity matrix.
package com.faceunity.gles.core;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.Matrix;

public final class GlUtil {
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    private GlUtil() {
    }

    /** 3 when the device offers GL ES 3.0 or later, else 2. */
    public static int getSupportGlVersion(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int major = am.getDeviceConfigurationInfo().reqGlEsVersion >> 16;
        return major >= 3 ? 3 : 2;
    }
}
