package com.zaldezo.app.beauty.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MP4 file written by a video and an audio encoder. The muxer starts only when every encoder
 * has added its track, and stops when the last of them has finished.
 */
public class MediaMuxerWrapper {
    private final MediaMuxer mMediaMuxer;
    private MediaEncoder mVideoEncoder;
    private MediaEncoder mAudioEncoder;
    private int mEncoderCount;
    private int mStartedCount;
    private boolean mIsStarted;

    public MediaMuxerWrapper(String outputPath) throws IOException {
        mMediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public void prepare() throws IOException {
        if (mVideoEncoder != null) {
            mVideoEncoder.prepare();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.prepare();
        }
    }

    public void startRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.startRecording();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.startRecording();
        }
    }

    public void stopRecording() {
        if (mVideoEncoder != null) {
            mVideoEncoder.stopRecording();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.stopRecording();
        }
    }

    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    void addEncoder(MediaEncoder encoder) {
        if (encoder instanceof MediaVideoEncoder) {
            mVideoEncoder = encoder;
        } else {
            mAudioEncoder = encoder;
        }
        mEncoderCount = (mVideoEncoder != null ? 1 : 0) + (mAudioEncoder != null ? 1 : 0);
    }

    /** Called by each encoder once its track is added; true when that made every track ready and the muxer started. */
    synchronized boolean start() {
        mStartedCount++;
        if (mStartedCount == mEncoderCount) {
            mMediaMuxer.start();
            mIsStarted = true;
            notifyAll();
        }
        return mIsStarted;
    }

    /** Called by each encoder that started; the last one stops and closes the file. */
    synchronized void stop() {
        mStartedCount--;
        if (mStartedCount <= 0 && mIsStarted) {
            mIsStarted = false;
            try {
                mMediaMuxer.stop();
            } catch (IllegalStateException e) {
                // A track that got no samples (a very short take) makes stop fail; the file is unusable.
                Log.e("MediaMuxerWrapper", "stop: ", e);
            } finally {
                mMediaMuxer.release();
            }
        }
    }

    synchronized int addTrack(MediaFormat format) {
        return mMediaMuxer.addTrack(format);
    }

    synchronized void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (mIsStarted) {
            mMediaMuxer.writeSampleData(trackIndex, data, info);
        }
    }
}
