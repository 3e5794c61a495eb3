/*
 * Checks MediaMuxerWrapper's start rule with a video and an audio encoder attached to one temp
 * output file. The first start() call returns false and leaves the muxer unstarted; only the
 * second call, one per encoder, starts it.
 */
package com.zaldezo.app.beauty.encoder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MediaMuxerWrapperTest {

    /**
     * Ignores both callbacks, since only the muxer's own state is checked.
     */
    private static final MediaEncoder.MediaEncoderListener NONE = new MediaEncoder.MediaEncoderListener() {
        @Override
        public void onPrepared(MediaEncoder encoder) {
        }

        @Override
        public void onStopped(MediaEncoder encoder) {
        }
    };

    @Test
    public void muxerStartsOnlyOnceBothEncodersAreReady() throws Exception {
        MediaMuxerWrapper muxer = new MediaMuxerWrapper(File.createTempFile("take", ".mp4").getAbsolutePath());
        new MediaVideoEncoder(muxer, NONE, 720, 1280);
        new MediaAudioEncoder(muxer, NONE);
        assertFalse(muxer.start());
        assertFalse(muxer.isStarted());
        assertTrue(muxer.start());
        assertTrue(muxer.isStarted());
    }
}
