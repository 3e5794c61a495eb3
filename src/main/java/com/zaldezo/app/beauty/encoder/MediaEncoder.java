package com.zaldezo.app.beauty.encoder;

import android.media.MediaCodec;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MediaCodec track of a recording. Its own thread drains the codec's output into the shared
 * muxer whenever frameAvailableSoon() asks, and on stop sends end of stream, drains the rest and
 * releases. The listener hears onPrepared once the codec is set up and onStopped once the track
 * is finished (after the muxer has been told to stop).
 */
public abstract class MediaEncoder implements Runnable {
    private static final String TAG = "MediaEncoder";
    private static final int TIMEOUT_US = 10000;
    /** After end of stream is sent, empty polls (of TIMEOUT_US each) before giving up on the codec's last buffer. */
    private static final int EOS_TRIES = 100;

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    protected final Object mSync = new Object();
    protected final MediaMuxerWrapper mMuxer;
    protected final MediaEncoderListener mListener;
    protected MediaCodec mMediaCodec;
    protected volatile boolean mIsCapturing;
    protected volatile boolean mRequestStop;
    /** End of stream has been sent to the codec. */
    protected volatile boolean mIsEOS;
    private int mRequestDrain;
    private int mTrackIndex = -1;
    private boolean mMuxerStarted;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

    public MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        mMuxer = muxer;
        mListener = listener;
        muxer.addEncoder(this);
        new Thread(this, getClass().getSimpleName()).start();
    }

    /** Creates and starts the codec, then calls the listener's onPrepared. */
    abstract void prepare() throws IOException;

    /** Tells the codec that no more input follows. */
    protected abstract void signalEndOfInputStream();

    void startRecording() {
        synchronized (mSync) {
            mIsCapturing = true;
            mRequestStop = false;
            mSync.notifyAll();
        }
    }

    void stopRecording() {
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) {
                return;
            }
            mRequestStop = true;
            mSync.notifyAll();
        }
    }

    /** Asks the encoder thread to drain the codec's output; false once the encoder is stopping. */
    public boolean frameAvailableSoon() {
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) {
                return false;
            }
            mRequestDrain++;
            mSync.notifyAll();
        }
        return true;
    }

    @Override
    public void run() {
        try {
            while (true) {
                boolean stop;
                synchronized (mSync) {
                    while (!mRequestStop && mRequestDrain == 0) {
                        mSync.wait();
                    }
                    stop = mRequestStop;
                    mRequestDrain = 0;
                }
                if (stop) {
                    break;
                }
                drain();
            }
            drain();
            signalEndOfInputStream();
            mIsEOS = true;
            drain();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            release();
        }
    }

    /** Moves every encoded buffer ready now into the muxer; after end of stream, until the last one (about a second at most). */
    protected void drain() {
        if (mMediaCodec == null) {
            return;
        }
        int tries = 0;
        while (mIsCapturing) {
            int index = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (++tries > (mIsEOS ? EOS_TRIES : 5)) {
                    break;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mTrackIndex = mMuxer.addTrack(mMediaCodec.getOutputFormat());
                mMuxerStarted = true;
                if (!mMuxer.start()) {
                    synchronized (mMuxer) {
                        while (!mMuxer.isStarted() && !mRequestStop) {
                            try {
                                mMuxer.wait(100);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                }
            } else if (index >= 0) {
                tries = 0;
                ByteBuffer data = mMediaCodec.getOutputBuffer(index);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Carried by the track format already.
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0 && mMuxer.isStarted()) {
                    mMuxer.writeSampleData(mTrackIndex, data, mBufferInfo);
                }
                mMediaCodec.releaseOutputBuffer(index, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mIsCapturing = false;
                }
            }
        }
    }

    protected void release() {
        mIsCapturing = false;
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "release: ", e);
            }
            mMediaCodec.release();
            mMediaCodec = null;
        }
        if (mMuxerStarted) {
            mMuxerStarted = false;
            mMuxer.stop();
        }
        mListener.onStopped(this);
    }

    /** Presentation time in microseconds, on the clock both tracks share. */
    protected static long getPTSUs() {
        return System.nanoTime() / 1000L;
    }
}
