/*
 * Draws a texture across a quad that spans clip space from -1 to 1, sized by an MVP matrix and
 * sampled through a texture matrix. Each instance links its own program from a shared vertex
 * shader and a sampler2D or samplerExternalOES fragment shader, and draw binds the texture, sets
 * both matrices, and restores bindings when it is done. The static helpers create textures, link
 * programs and build direct float buffers, and BaseCameraRenderer also uses createProgram and
 * floatBuffer for its landmark points. All calls need a current GL context.
 */
package com.zaldezo.app.beauty.renderer;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture (camera OES or plain 2D) on a full-viewport quad, moved by an MVP matrix and
 * sampled through a texture matrix. Create, draw and release on one GL thread.
 */
public class TextureProgram {
    /**
     * aTextureCoord gets two components per vertex; GL fills z=0 and w=1, so the texture matrix's
     * translation applies.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";
    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";
    /**
     * The extension directive is put first because GLSL ES needs it before any other code; only
     * the sampler type changes.
     */
    private static final String FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n"
                    + FRAGMENT_SHADER_2D.replace("sampler2D", "samplerExternalOES");

    /**
     * Corners in strip order: bottom-left, bottom-right, top-left, top-right.
     */
    private static final FloatBuffer QUAD = floatBuffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
    /**
     * Matches QUAD corner by corner, so texture (0,0) falls at the bottom-left.
     */
    private static final FloatBuffer QUAD_TEX = floatBuffer(new float[]{0, 0, 1, 0, 0, 1, 1, 1});

    private final int target;
    /**
     * Not final because release sets it to 0.
     */
    private int program;
    private final int aPosition;
    private final int aTextureCoord;
    private final int uMVPMatrix;
    private final int uTexMatrix;

    public TextureProgram(boolean oes) {
        // The target sets the binding point draw uses, so the texture passed must be of the same
        // kind.
        target = oes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        program = createProgram(VERTEX_SHADER, oes ? FRAGMENT_SHADER_OES : FRAGMENT_SHADER_2D);
        aPosition = GLES20.glGetAttribLocation(program, "aPosition");
        aTextureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        uMVPMatrix = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        uTexMatrix = GLES20.glGetUniformLocation(program, "uTexMatrix");
    }

    public void draw(int texId, float[] mvpMatrix, float[] texMatrix) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // sTexture is never set and uniforms start at 0, which is texture unit 0, the unit made
        // active above.
        GLES20.glBindTexture(target, texId);
        GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(aPosition);
        // A stride of 8 bytes is two floats per vertex.
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 8, QUAD);
        GLES20.glEnableVertexAttribArray(aTextureCoord);
        GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT, false, 8, QUAD_TEX);
        // Four strip vertices make the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(aPosition);
        GLES20.glDisableVertexAttribArray(aTextureCoord);
        // Unbinding leaves no texture or program active for the drawing that follows.
        GLES20.glBindTexture(target, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    /** A new texture of the given target with linear filtering and edge clamping. */
    public static int createTexture(int target) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(target, tex[0]);
        // External textures accept only linear or nearest filtering and clamp-to-edge wrapping, so
        // these settings suit both targets.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target, 0);
        return tex[0];
    }

    public static void deleteTexture(int texId) {
        GLES20.glDeleteTextures(1, new int[]{texId}, 0);
    }

    static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // Attached shaders are only marked for deletion and are freed along with the program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    static FloatBuffer floatBuffer(float[] values) {
        // GL reads native memory, so the buffer is direct, in native byte order, at 4 bytes per
        // float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The position is reset to 0 so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}
