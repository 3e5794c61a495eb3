// Stand-in for the dueeeke DKVideoPlayer (com.dueeeke.videoplayer.player.VideoView): a FrameLayout around the framework's android.widget.VideoView.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    /** Fills the view keeping the video's aspect ratio; the overflow is cut off. */
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final android.widget.VideoView player;
    private int screenScaleType;
    private boolean looping;
    private boolean paused;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.setOnPreparedListener(this::onPrepared);
    }

    private void onPrepared(MediaPlayer mp) {
        mp.setLooping(looping);
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        if (screenScaleType == SCREEN_SCALE_CENTER_CROP && videoWidth > 0 && videoHeight > 0 && getWidth() > 0) {
            float scale = Math.max(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
            player.setLayoutParams(new LayoutParams(Math.round(videoWidth * scale), Math.round(videoHeight * scale), Gravity.CENTER));
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setUrl(String url) {
        player.setVideoPath(url);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void start() {
        paused = false;
        player.start();
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /** Continues only a playback that pause() stopped. */
    public void resume() {
        if (paused) {
            start();
        }
    }

    public void release() {
        paused = false;
        player.stopPlayback();
    }

    /** There is no full-screen mode to leave, so back is never consumed here. */
    public boolean onBackPressed() {
        return false;
    }
}
