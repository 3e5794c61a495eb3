/*
 * Records mono 44.1 kHz microphone audio into the AAC track of the shared muxer. prepare
 * configures and starts the codec. startRecording then starts a reader thread that pushes each PCM
 * read into codec input buffers and, after each read, calls frameAvailableSoon so the base encoder
 * thread drains the output. When the base class stops, signalEndOfInputStream queues an empty
 * end-of-stream buffer.
 */
package com.zaldezo.app.beauty.encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/** AAC track of the microphone: while recording, a thread reads PCM from AudioRecord into the codec. */
public class MediaAudioEncoder extends MediaEncoder {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    /** Bytes per read: 1024 16-bit mono samples. */
    private static final int READ_SIZE = 2048;

    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }

    @Override
    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();
        mListener.onPrepared(this);
    }

    @Override
    void startRecording() {
        super.startRecording();
        // AudioRecord.read blocks, so reading runs on its own thread and the base drain thread
        // stays free.
        new Thread(this::recordAudio, "audio-record").start();
    }

    /** Needs the RECORD_AUDIO permission. */
    private void recordAudio() {
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, READ_SIZE * 4));
        ByteBuffer buffer = ByteBuffer.allocateDirect(READ_SIZE);
        try {
            audioRecord.startRecording();
            // The loop also ends when mIsCapturing drops, which drain sets on the codec's end of
            // stream and release sets on teardown.
            while (mIsCapturing && !mRequestStop && !mIsEOS) {
                buffer.clear();
                int read = audioRecord.read(buffer, READ_SIZE);
                // Zero or negative results, which are error codes, are skipped and the loop reads
                // again.
                if (read > 0) {
                    // The limit marks the bytes actually read, so encode copies only those.
                    buffer.limit(read);
                    encode(buffer, getPTSUs());
                    frameAvailableSoon();
                }
            }
        } finally {
            // Runs even if encode throws, so the microphone is always stopped and freed.
            audioRecord.stop();
            audioRecord.release();
        }
    }

    @Override
    protected void signalEndOfInputStream() {
        encode(null, getPTSUs());
    }

    /**
     * Queues PCM bytes into the codec's free input buffers, as many as they fill; with data null,
     * queues end of stream.
     */
    private void encode(ByteBuffer data, long presentationTimeUs) {
        while (mIsCapturing) {
            // Waits up to 10 ms for a free input buffer and retries while capturing, so this
            // thread can block until the codec frees one.
            int index = mMediaCodec.dequeueInputBuffer(10000);
            if (index < 0) {
                continue;
            }
            ByteBuffer input = mMediaCodec.getInputBuffer(index);
            input.clear();
            if (data == null) {
                mMediaCodec.queueInputBuffer(index, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }
            // A 2048-byte read into a 1024-byte input buffer takes two passes: 1024 bytes are
            // queued, then the remaining 1024.
            int size = Math.min(data.remaining(), input.remaining());
            // Copying through a duplicate leaves data's limit alone; its position is then advanced
            // by hand.
            ByteBuffer chunk = data.duplicate();
            chunk.limit(chunk.position() + size);
            input.put(chunk);
            data.position(data.position() + size);
            mMediaCodec.queueInputBuffer(index, 0, size, presentationTimeUs, 0);
            if (!data.hasRemaining()) {
                return;
            }
        }
    }
}
