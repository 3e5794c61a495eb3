/*
 * Loops the video named by the "path" intent extra in a player sized to a 3:4 area, and lets the
 * user save it or leave. Saving copies the file, deletes the source, asks the media scanner to
 * index the copy and closes the screen. Leaving with back deletes the source. The player is
 * paused, resumed and released in step with the activity's lifecycle.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.beauty.utils.ScreenUtils;
import com.zaldezo.app.utils.CacheFileUtils;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.ToastUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.faceunity.utils.Constant;
import com.faceunity.utils.FileUtils;

import java.io.File;

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.v_main)
    VideoView vMain;
    private String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play_layout);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams params = vMain.getLayoutParams();
        ((FrameLayout.LayoutParams)params).height=ScreenUtils.getScreenWidth(this)/3*4;
        vMain.setLayoutParams(params);
        path = getIntent().getStringExtra("path");
        vMain.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        // With a missing or empty path, the player is configured but nothing is loaded or started.
        if (!TextUtils.isEmpty(path)) {
            vMain.setUrl(path);
            vMain.setLooping(true);
            vMain.start();
        }
        // The rating dialog appears only when getFirst is false, getPositive is true and
        // getComment is false.
        if(!SharePreUtils.getFirst()&&SharePreUtils.getPositive()&&!SharePreUtils.getComment()){
            showGradeDialog();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_save:
                File videoFile = new File(path);
                if (videoFile.exists()) {
                    showDialog();
                    String savedPath;
                    try {
                        // On Android 10 and later FileUtils.copyVideoFile does the copy; before
                        // that, the file is copied under Constant.VIDEO_FILE_PATH and keeps its
                        // name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            savedPath = FileUtils.copyVideoFile(this, videoFile);
                        } else {

                            File file = new File(Constant.VIDEO_FILE_PATH, videoFile.getName());
                            FileUtils.copyFile(videoFile, file);
                            savedPath = file.getAbsolutePath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialog();
                        ToastUtils.toast(getString(R.string.save_video_failed));
                        return;
                    }
                    // The source is deleted only after a copy has succeeded.
                    videoFile.delete();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            CacheFileUtils.getRealUri(savedPath)));
                    dismissDialog();
                    ToastUtils.toast(getString(R.string.save_video_success));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        vMain.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vMain.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vMain.release();
    }

    @Override
    public void onBackPressed() {
        CacheFileUtils.deleteFile(path);
        // The file at path is deleted before the player is asked. The activity closes only when
        // the player's onBackPressed returns false.
        if (!vMain.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
