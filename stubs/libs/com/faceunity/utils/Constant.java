// Stand-in for the FaceUnity SDK's constants (com.faceunity.utils.Constant): time units and the public video folder.
package com.faceunity.utils;

import android.os.Environment;

import java.io.File;

public final class Constant {
    public static final long NANO_IN_ONE_MILLI_SECOND = 1000000L;
    /** The shared Movies folder, where videos are written directly before Android Q. */
    public static final String VIDEO_FILE_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator;

    private Constant() {
    }
}
