/*
 * Runs a live beauty-camera screen. The renderer installed on the GLSurfaceView calls back here
 * for every camera frame, and this class passes the camera texture through FURenderer, draws
 * optional face landmarks, and hands the processed texture to the video encoder while recording or
 * reads it into a bitmap when a photo is pending. The filter, style and skin/shape panels all
 * write into the same FURenderer, so a choice shows up in the preview, in photos and in videos
 * alike. Photo and video requests cross from the UI thread to the frame path through volatile
 * flags and an encoder reference guarded by mRecordLock, and each finished file is passed to
 * checkFreeUsed. The take button works only for VIP users or while free uses remain; otherwise a
 * subscription dialog is shown.
 */
package com.zaldezo.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.App;
import com.zaldezo.app.R;
import com.zaldezo.app.adapter.BeautyPageAdapter;
import com.zaldezo.app.adapter.FilterAdapter;
import com.zaldezo.app.adapter.StyleAdapter;
import com.zaldezo.app.bean.FilterBean;
import com.zaldezo.app.bean.StyleBean;
import com.zaldezo.app.beauty.BeautyParameterModel;
import com.zaldezo.app.beauty.encoder.MediaAudioEncoder;
import com.zaldezo.app.beauty.encoder.MediaEncoder;
import com.zaldezo.app.beauty.encoder.MediaMuxerWrapper;
import com.zaldezo.app.beauty.encoder.MediaVideoEncoder;
import com.zaldezo.app.beauty.renderer.BaseCameraRenderer;
import com.zaldezo.app.beauty.renderer.Camera2Renderer;
import com.zaldezo.app.beauty.renderer.OnRendererStatusListener;
import com.zaldezo.app.beauty.utils.CameraUtils;
import com.zaldezo.app.beauty.utils.ScreenUtils;
import com.zaldezo.app.utils.AnimationUtils;
import com.zaldezo.app.utils.CacheFileUtils;
import com.zaldezo.app.utils.ImageLoadUtils;
import com.zaldezo.app.utils.ImageScanUtils;
import com.zaldezo.app.utils.SharePreUtils;
import com.zaldezo.app.utils.ThreadHelper;
import com.zaldezo.app.utils.ToastUtils;
import com.zaldezo.app.view.CostomViewPager;
import com.zaldezo.app.view.SelectDialog;
import com.ralbenex.permissions.PermissionsDispatcher;
import com.faceunity.FURenderer;
import com.faceunity.gles.core.GlUtil;
import com.faceunity.utils.BitmapUtil;
import com.faceunity.utils.Constant;
import com.faceunity.utils.FileUtils;
import com.faceunity.utils.MiscUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for four roles: FURenderer debug and tracking callbacks, accelerometer
 * events that steer face tracking, and renderer status callbacks for the surface lifecycle and
 * per-frame drawing.
 */
public class CameraActivity extends BaseActivity implements FURenderer.OnFUDebugListener, FURenderer.OnTrackingStatusChangedListener, SensorEventListener, OnRendererStatusListener {

    /**
     * Log tag used by every Log call in this class, including the static setStyle error path.
     */
    public static final String TAG = "MainActivity";
    /**
     * initView resizes this view to a 3:4 portrait frame and installs mCameraRenderer on it; all
     * GL work for preview, recording and photos runs through it.
     */
    @BindView(R.id.fu_base_gl_surface)
    GLSurfaceView mGlSurfaceView;
    @BindView(R.id.ll_line)
    LinearLayoutCompat llLine;
    @BindView(R.id.iv_take)
    AppCompatImageView ivTake;
    @BindView(R.id.rv_filter)
    EasyRecyclerView rvFilter;
    @BindView(R.id.seekbar_filter)
    AppCompatSeekBar seekBarFilter;
    @BindView(R.id.ll_style)
    LinearLayoutCompat llStyle;
    @BindView(R.id.rv_style)
    EasyRecyclerView rvStyle;
    @BindView(R.id.ll_filter)
    LinearLayoutCompat llFilter;
    @BindView(R.id.tv_shape)
    AppCompatTextView tvShape;
    @BindView(R.id.tv_skin)
    AppCompatTextView tvSkin;
    @BindView(R.id.ll_beauty)
    LinearLayoutCompat llBeauty;
    @BindView(R.id.tv_video)
    AppCompatTextView tvVideo;
    @BindView(R.id.tv_picture)
    AppCompatTextView tvPicture;
    @BindView(R.id.ll_menu)
    LinearLayoutCompat llMenu;
    @BindView(R.id.iv_gallery)
    AppCompatImageView ivGallery;
    @BindView(R.id.vp_main)
    CostomViewPager vpMain;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.seekbar_skin)
    AppCompatSeekBar seekbarSkin;
    @BindView(R.id.seekbar_shape)
    AppCompatSeekBar seekbarShape;
    /**
     * Supplies the camera size used for the video encoder, receives landmark arrays for drawing,
     * and is paused and resumed with the activity.
     */
    private Camera2Renderer mCameraRenderer;
    /**
     * One shared instance. The preview frames, setStyle, changeFilter and the seekbars bound in
     * initViewPager all change its parameters, so any setting applies to every output.
     */
    private FURenderer mFURenderer;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Must be read before initFURenderer runs, because the builder takes it as the input image
     * orientation.
     */
    private int mFrontCameraOrientation;
    /**
     * Face count the landmark arrays were last sized or cleared for. showLandmarks compares it
     * with the live count to decide whether to reallocate or zero them.
     */
    private int mTrackedFaceCount;
    private float[][] mLandmarksDataArray;
    /**
     * Stays true from takePic until the bitmap listener has saved the file, so taps in between are
     * ignored. It is volatile because the UI thread writes it and the save callback clears it.
     */
    protected volatile boolean mIsTakingPic = false;
    /**
     * One-shot handoff flag: takePic sets it, and the next takePicture call on the frame path
     * clears it, so exactly one frame is read back per request.
     */
    protected volatile boolean mIsNeedTakePic = false;

    /**
     * Non-null only between startRecording and stopRecording. toTake checks it together with
     * isStarted() to decide whether a tap starts or stops a recording.
     */
    private MediaMuxerWrapper mMuxer;
    /**
     * Created with a count of 2 in startRecording, one count per encoder. onStopped handles the
     * file only after both have counted down.
     */
    private CountDownLatch mRecordBarrier;
    /**
     * Set under mRecordLock in stopRecording. The GL event queued in onPrepared and the timer
     * runnables posted by sendRecordingData check it, so callbacks that arrive late neither
     * reinstall the encoder nor update or stop anything again.
     */
    private volatile boolean mIsRecordStopped;

    /**
     * 拍照回调
     */
    protected BitmapUtil.OnReadBitmapListener mOnReadBitmapListener = bitmap -> {
        // Saves the bitmap into the external cache under a generated photo name. A null path means
        // the save failed, and then no free-use check runs.
        String path = MiscUtil.saveBitmap(bitmap, FileUtils.getExternalCacheDir(this).getAbsolutePath(), MiscUtil.getCurrentPhotoName());
        Log.d(TAG, "onReadBitmapListener: " + path);
        if (path != null) {
            checkFreeUsed(this, true, path);
        }
        // Cleared whether or not the save worked, so the next takePic is accepted again.
        mIsTakingPic = false;
    };
    private FilterAdapter filterAdapter;
    private StyleAdapter styleAdapter;
    /**
     * Guards mVideoEncoder, which three places touch: the frame path in sendRecordingData, the GL
     * event queued in onPrepared, and stopRecording.
     */
    private final Object mRecordLock = new Object();
    /**
     * Timestamp in milliseconds of the first frame sent to the encoder. Zero means none has been
     * sent yet; startRecording resets it for each recording.
     */
    private volatile long mStartTime = 0;
    private File mVideoOutFile;
    /**
     * Chosen through tv_video and tv_picture. It decides whether the take button records video or
     * takes a photo.
     */
    private boolean isRecordVideo = false;
    private MediaVideoEncoder mVideoEncoder;
    /**
     * Shared by both encoders that startRecording creates, so each callback runs once per encoder.
     */
    private final MediaEncoder.MediaEncoderListener mMediaEncoderListener = new MediaEncoder.MediaEncoderListener() {

        // Wall-clock time in milliseconds set on every onPrepared call. With two encoders, the one
        // that prepares last sets the value that the too-short check measures from.
        private long mStartRecordTime;

        @Override
        public void onPrepared(final MediaEncoder encoder) {
            // Only the video encoder needs a GL context. The audio encoder skips this branch and
            // only updates mStartRecordTime.
            if (encoder instanceof MediaVideoEncoder) {
                Log.d(TAG, "onPrepared: tid:" + Thread.currentThread().getId());
                // Queued onto the GL thread so eglGetCurrentContext returns the context that owns
                // the frame textures. Calling it on the encoder's own thread would not return that
                // context.
                mGlSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        // If stopRecording has already run, the encoder is not published, so no
                        // frames go to an encoder that has stopped.
                        if (mIsRecordStopped) {
                            return;
                        }

                        MediaVideoEncoder videoEncoder = (MediaVideoEncoder) encoder;
                        videoEncoder.setEglContext(EGL14.eglGetCurrentContext());

                        // Published only after its EGL context is set. sendRecordingData returns
                        // early while this is null, so frames start flowing only once the encoder
                        // can use them.
                        synchronized (mRecordLock) {
                            mVideoEncoder = videoEncoder;
                        }
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the timer text at the start. changeTakeMode treats non-empty
                        // timer text as a recording in progress.
                        tvTime.setText("");
                    }
                });
            }
            mStartRecordTime = System.currentTimeMillis();
        }

        @Override
        public void onStopped(MediaEncoder encoder) {
            // Every encoder stop counts down once. With the latch at 2, the video encoder stopping
            // leaves the count at 1 and nothing happens; when the audio encoder stops, the count
            // reaches 0 and the block below runs.
            mRecordBarrier.countDown();
            if (mRecordBarrier.getCount() == 0) {
                Log.d(TAG, "onStopped: tid:" + Thread.currentThread().getId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the blinking started by prepareStartRecord and clears the
                        // elapsed-time label on the UI thread.
                        ivTake.clearAnimation();
                        tvTime.setText("");
                    }
                });
                // A recording of 1000 ms or less, measured from the last onPrepared, is only
                // reported as too short and its file is not passed on. For example, prepared at t
                // and stopped at t+800 ms shows the toast.
                if ((System.currentTimeMillis() - mStartRecordTime) <= 1000) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast(getString(R.string.save_video_too_short));
                        }
                    });
                } else {
                    mStartRecordTime = 0;
                    // Longer recordings are handed to checkFreeUsed on a worker thread, with the
                    // path of the file named in startRecording.
                    ThreadHelper.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            checkFreeUsed(CameraActivity.this, false, mVideoOutFile.getAbsolutePath());
                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, because initView uses the bound views right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_layout);
        ButterKnife.bind(this);
        initView();
        // No extra permissions are requested beyond the storage ones. If they are granted, the
        // gallery thumbnail is filled from public images; if refused, the screen closes.
        PermissionsDispatcher.checkAndObtainImageStoragePermission(this, true, new String[]{}, isGrantAll -> {
            if (isGrantAll) {
                initGallery("");
            } else {
                finish();
            }
            return null;
        });
    }

    private void initView() {
        // Height is screen width / 3 * 4 in integer math. A width of 1080 gives 360 * 4 = 1440,
        // and so does 1081, because the division truncates first.
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) mGlSurfaceView.getLayoutParams();
        params.height = ScreenUtils.getScreenWidth(this) / 3 * 4;
        mGlSurfaceView.setLayoutParams(params);
        // The intent's flag extra picks the panel that opens first; without the extra, 0 opens the
        // beauty panel.
        int flag = getIntent().getIntExtra("flag", 0);
        // The GL client version has to be set before setRenderer, as GLSurfaceView requires.
        mGlSurfaceView.setEGLContextClientVersion(GlUtil.getSupportGlVersion(this));
        mCameraRenderer = new Camera2Renderer(this, mGlSurfaceView, this);
        // Read before initFURenderer on the next line, which passes this orientation to the
        // builder.
        mFrontCameraOrientation = CameraUtils.getCameraOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT);
        mFURenderer = initFURenderer();
        mGlSurfaceView.setRenderer(mCameraRenderer);
        // In this mode the view draws only when a render is requested, not continuously.
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // initViewPager binds the seekbars to mFURenderer, so it must run after the renderer is
        // built.
        initViewPager();
        initFilter();
        initStyle();
        showFlagLayout(flag);
    }

    /**
     * Takes seconds and returns mm:ss. Minutes are the floor of time/60, and seconds are time % 60
     * rounded by DecimalFormat. For example, 75.4 gives floor(1.257) = 1, so "01", and 15.4, so
     * "15", which makes "01:15".
     */
    public String getMinuteTimeString(double time) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String minutes = decimalFormat.format(Math.floor(time / 60));
        String seconds = decimalFormat.format(time % 60);
        return minutes + ":" + seconds;
    }

    private void showFlagLayout(int flag) {
        // Posted on ivTake so the panel animation starts after the pending layout. A flag other
        // than 0, 1 or 2 shows no panel.
        ivTake.post(() -> {
            switch (flag) {
                case 0:
                    AnimationUtils.showView(this, llBeauty, ivTake, llLine);
                    break;
                case 1:
                    AnimationUtils.showView(this, llFilter, ivTake, llLine);
                    break;
                case 2:
                    AnimationUtils.showView(this, llStyle, ivTake, llLine);
                    break;
            }
        });
    }

    private void initGallery(String path) {
        // With an empty path, public .jpeg/.jpg images are scanned on a background thread and the
        // first URI is shown on the UI thread. If the list is empty, the thumbnail is left
        // unchanged.
        if (TextUtils.isEmpty(path)) {
            new Thread(() -> {
                List<Uri> list = ImageScanUtils.loadImageFromPublic(this, new String[]{".jpeg", ".jpg"});
                runOnUiThread(() -> {
                    if (list.size() > 0) {
                        ImageLoadUtils.loadImage(this, list.get(0), ivGallery);
                    }
                });
            }).start();
        } else {
            // With a path, as after a result code 108, that file is shown directly.
            ImageLoadUtils.loadImage(this, CacheFileUtils.getRealUri(path), ivGallery);
        }
    }

    private void initStyle() {
        rvStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleAdapter = new StyleAdapter(this);
        rvStyle.setAdapter(styleAdapter);
        List<StyleBean> styleBeanList = styleBeans();
        styleAdapter.addAll(styleBeanList);

        // A tap both marks the item selected and applies its JSON preset to the shared renderer at
        // once.
        styleAdapter.setOnItemClickListener(pos -> {
            styleAdapter.setSelectPos(pos);
            setStyle(this, mFURenderer, styleAdapter.getItem(pos));
        });
    }

    /**
     * The style presets, item 0 being the "origin" entry; the gallery photo editor offers the same.
     */
    static List<StyleBean> styleBeans() {
        List<StyleBean> styleBeanList = new ArrayList<>();
        // Position 0 is the reset preset: tv_style_recover applies it, while closeOther deselects
        // by setting -1 instead.
        styleBeanList.add(new StyleBean("none.json", R.string.origin, R.drawable.demo_icon_cancel));
        styleBeanList.add(new StyleBean("biaozhun.json", R.string.beauty_face_style_1));
        styleBeanList.add(new StyleBean("huajiao.json", R.string.beauty_face_style_2));
        styleBeanList.add(new StyleBean("kuaishou.json", R.string.beauty_face_style_3));
        styleBeanList.add(new StyleBean("qingyan.json", R.string.beauty_face_style_4));
        styleBeanList.add(new StyleBean("shangtang.json", R.string.beauty_face_style_5));
        styleBeanList.add(new StyleBean("yingke.json", R.string.beauty_face_style_6));
        styleBeanList.add(new StyleBean("zijietiaodong.json", R.string.beauty_face_style_7));
        return styleBeanList;
    }

    static void setStyle(Context context, FURenderer renderer, StyleBean item) {
        // Reads face_beauty_config/<jsonName> from assets and feeds each key to the matching
        // FURenderer setter. Keys are applied in the order the JSON object iterates them.
        AssetManager am = context.getAssets();
        String filePath;
        try {
            // The asset folder listing is only checked for non-null. Reading or parsing happens
            // before the loop, so an IOException or JSONException there is logged and none of the
            // preset's keys are applied.
            if (am.list("face_beauty_config") != null) {
                filePath = "face_beauty_config" + File.separator + item.jsonName;
                String jsonText = FileUtils.readStringFromAssetsFile(context, filePath);
                JSONObject json = new JSONObject(jsonText);
                Iterator<String> iterator = json.keys();
                String objectKey;
                while (iterator.hasNext()) {
                    objectKey = iterator.next();
                    // Only Double, Float and String values are read. Any other type reaches the
                    // switch as 0 for numeric keys or null for filter_name.
                    Object value = json.opt(objectKey);
                    String strValue = null;
                    float floatValue = 0;
                    if (value instanceof Double) {
                        double doubleValue = (double) value;
                        floatValue = (float) doubleValue;
                    } else if (value instanceof Float) {
                        floatValue = (float) value;
                    } else if (value instanceof String) {
                        strValue = (String) value;
                    }
                    // Keys not listed in this switch are skipped silently, so a preset file can
                    // carry extra entries without effect.
                    switch (objectKey) {
                        case "filter_name":
                            renderer.onFilterNameSelected(strValue);
                            break;
                        case "filter_level":
                            renderer.onFilterLevelSelected(floatValue);
                            break;
                        case "blur_level":
                            renderer.onBlurLevelSelected(floatValue);
                            break;
                        case "color_level":
                            renderer.onColorLevelSelected(floatValue);
                            break;
                        case "red_level":
                            renderer.onRedLevelSelected(floatValue);
                            break;
                        case "sharpen":
                            renderer.onSharpenLevelSelected(floatValue);
                            break;
                        case "eye_bright":
                            renderer.onEyeBrightSelected(floatValue);
                            break;
                        case "tooth_whiten":
                            renderer.onToothWhitenSelected(floatValue);
                            break;
                        case "remove_pouch_strength":
                            renderer.setRemovePouchStrength(floatValue);
                            break;
                        case "remove_nasolabial_folds_strength":
                            renderer.setRemoveNasolabialFoldsStrength(floatValue);
                            break;
                        case "cheek_thinning":
                            renderer.onCheekThinningSelected(floatValue);
                            break;
                        case "cheek_v":
                            renderer.onCheekVSelected(floatValue);
                            break;
                        case "cheek_narrow":
                            renderer.onCheekNarrowSelected(floatValue);
                            break;
                        case "cheek_small":
                            renderer.onCheekSmallSelected(floatValue);
                            break;
                        case "intensity_cheekbones":
                            renderer.setCheekbonesIntensity(floatValue);
                            break;
                        case "intensity_lower_jaw":
                            renderer.setLowerJawIntensity(floatValue);
                            break;
                        case "eye_enlarging":
                            renderer.onEyeEnlargeSelected(floatValue);
                            break;
                        case "intensity_eye_circle":
                            renderer.onEyeCircleSelected(floatValue);
                            break;
                        case "intensity_chin":
                            renderer.onIntensityChinSelected(floatValue);
                            break;
                        case "intensity_forehead":
                            renderer.onIntensityForeheadSelected(floatValue);
                            break;
                        case "intensity_nose":
                            renderer.onIntensityNoseSelected(floatValue);
                            break;
                        case "intensity_mouth":
                            renderer.onIntensityMouthSelected(floatValue);
                            break;
                        case "intensity_eye_space":
                            renderer.setEyeSpaceIntensity(floatValue);
                            break;
                        case "intensity_canthus":
                            renderer.setCanthusIntensity(floatValue);
                            break;
                        case "intensity_eye_rotate":
                            renderer.setEyeRotateIntensity(floatValue);
                            break;
                        case "intensity_long_nose":
                            renderer.setLongNoseIntensity(floatValue);
                            break;
                        case "intensity_philtrum":
                            renderer.setPhiltrumIntensity(floatValue);
                            break;
                        case "intensity_smile":
                            renderer.setSmileIntensity(floatValue);
                            break;
                    }
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "initConfigMap: ", e);
        }
    }

    private void recoverFilter() {
        // Reapplies item 0, the origin entry, at its stored value, selects it, and hides the
        // seekbar because origin has no level to adjust.
        FilterBean item = filterAdapter.getItem(0);
        changeFilter(item.key, item.currentValue);
        filterAdapter.setSelectPos(0);
        seekBarFilter.setVisibility(View.INVISIBLE);
    }

    private void changeFilter(String name, float value) {
        // The name is set before the level, so the level goes to the filter just selected.
        mFURenderer.onFilterNameSelected(name);
        mFURenderer.onFilterLevelSelected(value);
    }

    private void initFilter() {
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(this);
        rvFilter.setAdapter(filterAdapter);
        List<FilterBean> filterBeanList = filterBeans();
        filterAdapter.addAll(filterBeanList);
        // Progress 0..100 maps to a level 0.0..1.0. For example, progress 65 stores 0.65 in the
        // selected item's currentValue and applies it, so reselecting that filter later restores
        // 0.65.
        seekBarFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so setProgress calls made in code also land here and
                // write into whichever item is selected at that moment.
                int pos = filterAdapter.getSelectPos();
                FilterBean item = filterAdapter.getItem(pos);
                item.currentValue = progress / 100f;
                changeFilter(item.key, item.currentValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Position 1 is selected before the setProgress call below, so the listener writes the
        // initial value into item 1 and not some other item.
        filterAdapter.setSelectPos(1);
        filterAdapter.setOnItemClickListener(pos -> {
            filterAdapter.setSelectPos(pos);
            // Position 0 turns filtering off by reapplying origin and hiding the seekbar.
            if (pos == 0) {
                // 不选滤镜
                seekBarFilter.setVisibility(View.INVISIBLE);
                // 设置滤镜
                recoverFilter();
            } else {
                seekBarFilter.setVisibility(View.VISIBLE);
                // 设置滤镜
                FilterBean item = filterAdapter.getItem(pos);
                // A currentValue of 0 counts as never adjusted, so the default level is used. The
                // int cast truncates, for example 0.657 * 100 gives progress 65.
                if (item.currentValue != 0) {
                    seekBarFilter.setProgress((int) (item.currentValue * 100));
                    changeFilter(item.key, item.currentValue);
                } else {
                    seekBarFilter.setProgress((int) (item.defaultValue * 100));
                    changeFilter(item.key, item.defaultValue);
                }
            }
        });
        // Starts the preview with the first real filter at its default level.
        FilterBean item = filterAdapter.getItem(1);
        // 设置进度
        seekBarFilter.setProgress((int) (item.defaultValue * 100));
        // 设置滤镜
        changeFilter(item.key, item.defaultValue);
    }

    /**
     * The filters on offer, item 0 being the "origin" entry; the gallery photo editor offers the same.
     */
    static List<FilterBean> filterBeans() {
        List<FilterBean> filterBeanList = new ArrayList<>();
        // Index 0 must stay the origin entry: recoverFilter, the pos == 0 branch and
        // tv_filter_recover all depend on position 0, and initFilter preselects position 1.
        filterBeanList.add(new FilterBean("origin", R.string.origin, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_cancel));
        filterBeanList.add(new FilterBean("ziran1", R.string.ziran_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_1));
        filterBeanList.add(new FilterBean("ziran2", R.string.ziran_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_2));
        filterBeanList.add(new FilterBean("ziran3", R.string.ziran_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_3));
        filterBeanList.add(new FilterBean("ziran4", R.string.ziran_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_4));
        filterBeanList.add(new FilterBean("ziran5", R.string.ziran_5, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_5));
        filterBeanList.add(new FilterBean("ziran6", R.string.ziran_6, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_6));
        filterBeanList.add(new FilterBean("ziran7", R.string.ziran_7, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_7));
        filterBeanList.add(new FilterBean("ziran8", R.string.ziran_8, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_natural_8));

        filterBeanList.add(new FilterBean("zhiganhui1", R.string.zhiganhui_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray1));
        filterBeanList.add(new FilterBean("zhiganhui2", R.string.zhiganhui_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray2));
        filterBeanList.add(new FilterBean("zhiganhui3", R.string.zhiganhui_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray3));
        filterBeanList.add(new FilterBean("zhiganhui4", R.string.zhiganhui_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray4));
        filterBeanList.add(new FilterBean("zhiganhui5", R.string.zhiganhui_5, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray5));
        filterBeanList.add(new FilterBean("zhiganhui6", R.string.zhiganhui_6, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray6));
        filterBeanList.add(new FilterBean("zhiganhui7", R.string.zhiganhui_7, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray7));
        filterBeanList.add(new FilterBean("zhiganhui8", R.string.zhiganhui_8, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_texture_gray8));

        filterBeanList.add(new FilterBean("mitao1", R.string.mitao_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach1));
        filterBeanList.add(new FilterBean("mitao2", R.string.mitao_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach2));
        filterBeanList.add(new FilterBean("mitao3", R.string.mitao_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach3));
        filterBeanList.add(new FilterBean("mitao4", R.string.mitao_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach4));
        filterBeanList.add(new FilterBean("mitao5", R.string.mitao_5, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach5));
        filterBeanList.add(new FilterBean("mitao6", R.string.mitao_6, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach6));
        filterBeanList.add(new FilterBean("mitao7", R.string.mitao_7, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach7));
        filterBeanList.add(new FilterBean("mitao8", R.string.mitao_8, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_peach8));

        filterBeanList.add(new FilterBean("bailiang1", R.string.bailiang_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_bailiang1));
        filterBeanList.add(new FilterBean("bailiang2", R.string.bailiang_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_bailiang2));
        filterBeanList.add(new FilterBean("bailiang3", R.string.bailiang_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_bailiang3));
        filterBeanList.add(new FilterBean("bailiang4", R.string.bailiang_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_bailiang4));
        filterBeanList.add(new FilterBean("bailiang5", R.string.bailiang_5, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_bailiang5));
        filterBeanList.add(new FilterBean("bailiang6", R.string.bailiang_6, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_bailiang6));
        filterBeanList.add(new FilterBean("bailiang7", R.string.bailiang_7, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_bailiang7));

        filterBeanList.add(new FilterBean("fennen1", R.string.fennen_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_fennen1));
        filterBeanList.add(new FilterBean("fennen2", R.string.fennen_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_fennen2));
        filterBeanList.add(new FilterBean("fennen3", R.string.fennen_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_fennen3));
        filterBeanList.add(new FilterBean("fennen5", R.string.fennen_5, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_fennen5));
        filterBeanList.add(new FilterBean("fennen6", R.string.fennen_6, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_fennen6));
        filterBeanList.add(new FilterBean("fennen7", R.string.fennen_7, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_fennen7));
        filterBeanList.add(new FilterBean("fennen8", R.string.fennen_8, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_fennen8));

        filterBeanList.add(new FilterBean("lengsediao1", R.string.lengsediao_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_lengsediao1));
        filterBeanList.add(new FilterBean("lengsediao2", R.string.lengsediao_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_lengsediao2));
        filterBeanList.add(new FilterBean("lengsediao3", R.string.lengsediao_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_lengsediao3));
        filterBeanList.add(new FilterBean("lengsediao4", R.string.lengsediao_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_lengsediao4));
        filterBeanList.add(new FilterBean("lengsediao7", R.string.lengsediao_7, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_lengsediao7));
        filterBeanList.add(new FilterBean("lengsediao8", R.string.lengsediao_8, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_lengsediao8));
        filterBeanList.add(new FilterBean("lengsediao11", R.string.lengsediao_11, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_lengsediao11));

        filterBeanList.add(new FilterBean("nuansediao1", R.string.nuansediao_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_nuansediao1));
        filterBeanList.add(new FilterBean("nuansediao2", R.string.nuansediao_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_nuansediao2));

        filterBeanList.add(new FilterBean("gexing1", R.string.gexing_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing1));
        filterBeanList.add(new FilterBean("gexing2", R.string.gexing_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing2));
        filterBeanList.add(new FilterBean("gexing3", R.string.gexing_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing3));
        filterBeanList.add(new FilterBean("gexing4", R.string.gexing_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing4));
        filterBeanList.add(new FilterBean("gexing5", R.string.gexing_5, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing5));
        filterBeanList.add(new FilterBean("gexing7", R.string.gexing_7, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing7));
        filterBeanList.add(new FilterBean("gexing10", R.string.gexing_10, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing10));
        filterBeanList.add(new FilterBean("gexing11", R.string.gexing_11, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_gexing11));

        filterBeanList.add(new FilterBean("xiaoqingxin1", R.string.xiaoqingxin_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_xiaoqingxin1));
        filterBeanList.add(new FilterBean("xiaoqingxin3", R.string.xiaoqingxin_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_xiaoqingxin3));
        filterBeanList.add(new FilterBean("xiaoqingxin4", R.string.xiaoqingxin_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_xiaoqingxin4));
        filterBeanList.add(new FilterBean("xiaoqingxin6", R.string.xiaoqingxin_6, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_xiaoqingxin6));

        filterBeanList.add(new FilterBean("heibai1", R.string.heibai_1, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_heibai1));
        filterBeanList.add(new FilterBean("heibai2", R.string.heibai_2, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_heibai2));
        filterBeanList.add(new FilterBean("heibai3", R.string.heibai_3, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_heibai3));
        filterBeanList.add(new FilterBean("heibai4", R.string.heibai_4, BeautyParameterModel.defaultFilterValue, 0, R.drawable.demo_icon_heibai4));
        return filterBeanList;
    }

    private void initViewPager() {
        // Swiping is turned off; the skin and shape pages change only through tv_skin and tv_shape
        // in onClick.
        vpMain.setNoScroll(true);
        BeautyPageAdapter adapter = new BeautyPageAdapter(getSupportFragmentManager());
        // Both seekbars drive the same FURenderer, so mFURenderer must exist before this runs;
        // initView makes sure of that.
        adapter.bindSeekBar(seekbarSkin, seekbarShape, mFURenderer);
        vpMain.setAdapter(adapter);
    }

    protected FURenderer initFURenderer() {
        // Tracks up to four faces. The input orientation comes from mFrontCameraOrientation, so
        // that field must be set first. This activity receives both debug and tracking callbacks.
        return new FURenderer.Builder(this)
                .maxFaces(4)
                .inputImageOrientation(mFrontCameraOrientation)
                .inputTextureType(1)
                .setOnFUDebugListener(this)
                .setOnTrackingStatusChangedListener(this)
                .build();
    }

    public void takePic() {
        // Only records a request. The capture happens on the next drawn frame, in takePicture, and
        // a tap while a photo is still pending is ignored.
        if (mIsTakingPic) {
            return;
        }

        mIsNeedTakePic = true;
        mIsTakingPic = true;
    }

    protected void takePicture(int texture, float[] mvpMatrix, float[] texMatrix, int texWidth, int texHeight) {
        // Called for every frame. It returns at once unless a request is pending, and it clears
        // the flag before reading so that only one frame is captured.
        if (!mIsNeedTakePic) {
            return;
        }
        mIsNeedTakePic = false;

        // The frame is read back into a bitmap and handed to mOnReadBitmapListener, which saves it
        // and clears mIsTakingPic.
        BitmapUtil.glReadBitmap(texture, texMatrix, mvpMatrix, texWidth, texHeight, mOnReadBitmapListener, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The renderer resumes and the accelerometer is registered together; onPause undoes both.
        if (mCameraRenderer != null) {
            mCameraRenderer.onResume();
        }
        if (mSensorManager != null) {
            mSensorManager.registerListener(this, mSensor, android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            // Unregistering stops orientation updates while the screen is hidden; the renderer is
            // paused after that.
            mSensorManager.unregisterListener(this);
        }

        if (mCameraRenderer != null) {
            mCameraRenderer.onPause();
        }
    }

    @Override
    public void onTrackStatusChanged(final int type, final int status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onFpsChange(double fps, double renderTime) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 加速度传感器
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Only an axis whose magnitude is above 3 in either direction counts, and the dominant
            // one sets the tracking angle. For example, x = -8 and y = 2 gives 180, and x = 0.4
            // and y = 9.5 gives 90. If both stay within ±3, as when the phone lies flat, the
            // previous orientation is kept.
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    mFURenderer.setTrackOrientation(x > 0 ? 0 : 180);
                } else {
                    mFURenderer.setTrackOrientation(y > 0 ? 90 : 270);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSurfaceCreated() {
        // FURenderer's GL setup belongs to surface creation, so it runs again whenever the surface
        // is recreated; beautification is switched on straight after.
        mFURenderer.onSurfaceCreated();
        mFURenderer.setBeautificationOn(true);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    @Override
    public int onDrawFrame(byte[] cameraNv21Byte, int cameraTextureId,
                           int cameraWidth, int cameraHeight, float[] mvpMatrix,
                           float[] texMatrix, long timeStamp) {
        // FURenderer returns the processed texture. That texture, not the raw camera one, goes to
        // landmarks, recording and photo capture, and is returned for display.
        int fuTexture = mFURenderer.onDrawFrame(cameraNv21Byte, cameraTextureId,
                cameraWidth, cameraHeight);

        showLandmarks();
        // The timestamp is divided by Constant.NANO_IN_ONE_MILLI_SECOND, so the recording clock
        // runs in the milliseconds that mStartTime and the 20000 ms limit expect.
        sendRecordingData(fuTexture, GlUtil.IDENTITY_MATRIX, texMatrix, timeStamp / Constant.NANO_IN_ONE_MILLI_SECOND);
        // Width and height are passed as cameraHeight and cameraWidth, the same swapped order
        // startRecording uses for the video encoder.
        takePicture(fuTexture, GlUtil.IDENTITY_MATRIX, texMatrix,
                cameraHeight, cameraWidth);

        // The returned id is the texture the renderer shows on screen.
        return fuTexture;
    }

    private void showLandmarks() {
        // Runs only when the renderer's landmark drawing is enabled; otherwise landmark data is
        // never fetched.
        if (!BaseCameraRenderer.ENABLE_DRAW_LANDMARKS) {
            return;
        }
        int trackFaceCount = mFURenderer.getTrackedFaceCount();
        if (trackFaceCount > 0) {
            // Arrays are reallocated only when the face count changes. Row length depends on
            // getLandmarksType: 128 gives 478 floats, and anything else gives 150. Because
            // getLandmarksType returns 32 here, two faces give a 2 x 150 array.
            if (mTrackedFaceCount != trackFaceCount) {
                if (128 == getLandmarksType()) {
                    mLandmarksDataArray = new float[trackFaceCount][478];
                } else {
                    mLandmarksDataArray = new float[trackFaceCount][150];
                }
                mTrackedFaceCount = trackFaceCount;
            }
            // Rows are refilled for every tracked face on every frame, and the same array object
            // is handed to the renderer again.
            for (int i = 0; i < mTrackedFaceCount; i++) {
                mFURenderer.getLandmarksData(i, mLandmarksDataArray[i]);
            }
            mCameraRenderer.setLandmarksDataArray(mLandmarksDataArray);
        } else if (mTrackedFaceCount != trackFaceCount) {
            if (mLandmarksDataArray != null) {
                for (float[] landmarksData : mLandmarksDataArray) {
                    Arrays.fill(landmarksData, 0);
                }
                mCameraRenderer.setLandmarksDataArray(mLandmarksDataArray);
            }
            mTrackedFaceCount = trackFaceCount;
        }
    }

    protected void sendRecordingData(int texture, float[] mvpMatrix, float[] texMatrix, final long timeStamp) {
        // The lock keeps stopRecording from nulling the encoder between this check and
        // frameAvailableSoon.
        synchronized (mRecordLock) {
            if (mVideoEncoder == null) {
                return;
            }

            mVideoEncoder.frameAvailableSoon(texture, texMatrix, mvpMatrix);

            // The first frame after startRecording sets the base time, and every later frame
            // measures from it.
            if (mStartTime == 0) {
                mStartTime = timeStamp;
            }

            // The label is updated on the UI thread. For example, a timestamp 12500 ms after the
            // base gives 12.5 s and shows "00:12". At 20000 ms or more, recording stops; later
            // posted runnables return early because mIsRecordStopped is then true.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsRecordStopped) {
                        return;
                    }
                    long time = timeStamp - mStartTime;
                    tvTime.setText(getMinuteTimeString(time / 1000.0));
                    if (time >= 20000L) {
                        //倒计时停止录制
                        stopRecording();
                    }
                }
            });
        }
    }

    /**
     * The latch is sized for the two encoders built here, and both are constructed with the muxer
     * before prepare(). An IOException is logged and stops the take button's blinking.
     */
    private void startRecording() {
        Log.d(TAG, "startRecording: ");
        try {
            // State is reset before any encoder exists, so callbacks from this recording never see
            // values left over from the last one.
            mStartTime = 0;
            mIsRecordStopped = false;
            mRecordBarrier = new CountDownLatch(2);
            // The file goes into the external cache as beauty_<current date>.mp4, and onStopped
            // later passes its path on.
            String fileName = String.format("beauty_%s%s", MiscUtil.getCurrentDate(), ".mp4");
            mVideoOutFile = new File(FileUtils.getExternalCacheDir(this), fileName);
            mMuxer = new MediaMuxerWrapper(mVideoOutFile.getAbsolutePath());
            // The encoder is built with height and width in that order, matching the swapped size
            // takePicture uses for photos.
            new MediaVideoEncoder(mMuxer, mMediaEncoderListener, mCameraRenderer.getCameraHeight(), mCameraRenderer.getCameraWidth());
            new MediaAudioEncoder(mMuxer, mMediaEncoderListener);
            mMuxer.prepare();
            mMuxer.startRecording();
        } catch (final IOException e) {
            Log.e(TAG, "startCapture:", e);
            ivTake.clearAnimation();
        }
    }

    private void stopRecording() {
        Log.d(TAG, "stopRecording: ");
        // With no muxer this does nothing, so repeated calls from the timer and from the take
        // button are harmless.
        if (mMuxer != null) {
            // The flag and the encoder reference change together under the lock, so the frame path
            // either sends a whole frame or none; the muxer is stopped outside the lock.
            synchronized (mRecordLock) {
                mIsRecordStopped = true;
                mVideoEncoder = null;
            }

            mMuxer.stopRecording();
            // Clearing the muxer makes toTake's next tap start a new recording instead of stopping
            // again.
            mMuxer = null;
        }
    }

    @Override
    public void onSurfaceDestroy() {
        // Releases FURenderer's GL-side state when the surface goes away; onSurfaceCreated sets it
        // up again.
        mFURenderer.onSurfaceDestroyed();
    }

    protected int getLandmarksType() {
        // Protected so subclasses can return 128, which switches showLandmarks to 478-float rows;
        // here it stays on the 150-float rows.
        return 32;
    }

    @Override
    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
        // Passes the new facing and orientation, as after iv_switch, so face tracking follows the
        // camera in use.
        mFURenderer.onCameraChange(cameraFacing, cameraOrientation);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @OnClick({
            R.id.iv_gallery,
            R.id.bt_beauty_close,
            R.id.bt_style_close,
            R.id.bt_filter_close,
            R.id.iv_close,
            R.id.iv_take,
            R.id.tv_picture,
            R.id.tv_video,
            R.id.iv_filter,
            R.id.iv_style,
            R.id.iv_beauty,
            R.id.iv_switch,
            R.id.tv_filter_recover,
            R.id.tv_style_recover,
            R.id.tv_beauty_recover,
            R.id.tv_skin,
            R.id.tv_shape
    })
    public void onClick(View view) {
        // ButterKnife sends every listed view to this one handler, and the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.tv_beauty_recover:
                // Page 0 of the pager is skin and page 1 is shape, so only the visible page's
                // settings are reset. The reset is broadcast as a plain string event over
                // EventBus.
                if (vpMain.getCurrentItem() == 0) {
                    EventBus.getDefault().post("skin_recover");
                } else {
                    EventBus.getDefault().post("shape_recover");
                }
                break;
            case R.id.tv_style_recover:
                // Reapplies the position-0 preset, the same reset that initStyle's item click
                // would apply.
                styleAdapter.setSelectPos(0);
                setStyle(this, mFURenderer, styleAdapter.getItem(0));
                break;
            case R.id.tv_filter_recover:
                filterAdapter.setSelectPos(0);
                seekBarFilter.setVisibility(View.INVISIBLE);
                recoverFilter();
                break;
            case R.id.iv_beauty:
                // Opening the beauty or filter panel first drops any active style preset, so
                // manual edits start from reset values. Opening the style panel does not do this.
                closeOther();
                AnimationUtils.showView(this, llBeauty, ivTake, llLine);
                break;
            case R.id.bt_beauty_close:
                AnimationUtils.disMissView(this, llBeauty, ivTake);
                break;
            case R.id.bt_style_close:
                AnimationUtils.disMissView(this, llStyle, ivTake);
                break;
            case R.id.bt_filter_close:
                AnimationUtils.disMissView(this, llFilter, ivTake);
                break;
            case R.id.iv_filter:
                closeOther();
                AnimationUtils.showView(this, llFilter, ivTake, llLine);
                break;
            case R.id.iv_switch:
                // The renderer switches cameras, and then onCameraChanged updates FURenderer.
                mCameraRenderer.switchCamera();
                break;
            case R.id.iv_close:
                CameraActivity.this.onBackPressed();
                break;
            case R.id.tv_shape:
                // The skin and shape tabs swap the visible seekbar, the highlighted text color and
                // the pager page together, so all three stay in step.
                seekbarSkin.setVisibility(View.GONE);
                seekbarShape.setVisibility(View.VISIBLE);
                tvShape.setTextColor(this.getResources().getColor(R.color._de000000));
                tvSkin.setTextColor(this.getResources().getColor(R.color._8a000000));
                vpMain.setCurrentItem(1);
                break;
            case R.id.tv_skin:
                seekbarShape.setVisibility(View.GONE);
                seekbarSkin.setVisibility(View.VISIBLE);
                tvSkin.setTextColor(this.getResources().getColor(R.color._de000000));
                tvShape.setTextColor(this.getResources().getColor(R.color._8a000000));
                vpMain.setCurrentItem(0);
                break;
            case R.id.iv_style:
                AnimationUtils.showView(this, llStyle, ivTake, llLine);
                break;
            case R.id.iv_gallery:
                openGallery();
                break;
            case R.id.tv_video:
                // Video mode also needs microphone access, and the mode switches only if every
                // permission is granted.
                PermissionsDispatcher.checkAndObtainImageStoragePermission(this, true, new String[]{Manifest.permission.RECORD_AUDIO}, isGrantAll ->{
                    if (isGrantAll) {
                        changeRecordVideoMode();
                    }
                    return null;
                });

                break;
            case R.id.tv_picture:
                changeTakeMode();
                break;
            case R.id.iv_take:
                // A tap works for VIP users or while free uses remain; otherwise the subscription
                // dialog opens instead.
                if (SharePreUtils.getIsVip() || SharePreUtils.getFreeCount() > 0) {
                    toTake();
                } else {
                    showSelectDialog();
                }
                break;
        }
    }

    @Override
    public void showGradeDialog() {
        // Cannot be cancelled, so the user has to choose the rating button or the close icon.
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.grade_view);
        dialog.setCancelable(false);
        AppCompatTextView tvGood = dialog.findViewById(R.id.tv_good);
        AppCompatTextView tvBad = dialog.findViewById(R.id.tv_bad);
        tvGood.setText(getResources().getString(R.string.good_reputation1));
        tvBad.setVisibility(View.INVISIBLE);
        // Rating opens the store page and adds one free use only when a market app is present;
        // either way the grade prompt is marked as shown and commented.
        tvGood.setOnClickListener(v -> {
            dialog.dismiss();
            if (hasAnyMarketInstalled(App.getInstance())) {
                toGrade(this, getPackageName(), false);
                SharePreUtils.addFreeCount();
            } else {
                ToastUtils.toast(getString(R.string.no_market));
            }
            SharePreUtils.setGradeShowed(true);
            SharePreUtils.setComment(true);
        });
        // Closing without rating moves on to the subscription choice.
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
            showSelectDialog();
        });
        dialog.show();
    }

    /**
     * Holds the most recent SelectDialog; each showSelectDialog call replaces it.
     */
    SelectDialog dialog;

    private void showSelectDialog() {
        dialog = new SelectDialog();
        dialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
            @Override
            public void watch() {
            }

            @Override
            public void open() {
                // Choosing to open a subscription starts SubscriptionActivity.
                startActivity(new Intent(CameraActivity.this, SubscriptionActivity.class));
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "select");
    }

    private void getPermission() {
        // Opens the system app-details page for this package. FLAG_ACTIVITY_NEW_TASK starts it as
        // its own task.
        Intent settingsIntent = new Intent();
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        settingsIntent.setData(uri);
        startActivity(settingsIntent);
    }

    private void changeTakeMode() {
        // Does nothing if picture mode is already active.
        if (!isRecordVideo) {
            return;
        }
        // Timer text is non-empty only between the first recorded frame and onStopped, so a mode
        // change is refused while a recording is running.
        if (!TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.toast(getString(R.string.recording_video));
            return;
        }
        isRecordVideo = false;
        tvPicture.setTextColor(getResources().getColor(R.color._deffffff));
        tvVideo.setTextColor(getResources().getColor(R.color._8affffff));
        AnimationUtils.takeAnimation(ivTake, false);
    }

    private void changeRecordVideoMode() {
        // Does nothing if video mode is already active; the take button's animation switches to
        // the video style.
        if (isRecordVideo) {
            return;
        }
        isRecordVideo = true;
        tvPicture.setTextColor(getResources().getColor(R.color._8affffff));
        tvVideo.setTextColor(getResources().getColor(R.color._deffffff));
        AnimationUtils.takeAnimation(ivTake, true);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 190 is the one onActivityResult checks to handle the picked image.
        startActivityForResult(intent, 190);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //外部方式
        if (requestCode == 190) {
            // A null intent, as when the picker is cancelled, ends the handling here.
            if (data == null) {
                return;
            }
            // The content Uri is resolved to a file path so the existence and extension checks can
            // run. The original Uri, not the path, is what gets passed on.
            String path = MiscUtil.getFileAbsolutePath(this, data.getData());
            //判断文件是否存在
            File file = new File(path);
            if (!file.exists()) {
                ToastUtils.toast(getString(R.string.image_file_does_not_exist));
                return;
            }
            //判断是否为图片
            if (!checkIsImage(path)) {
                Toast.makeText(this, "请选择图片文件", Toast.LENGTH_SHORT).show();
                return;
            }
            checkFreeUsed(this, data.getData());
        }
        // This check is separate from the request-code branch: result code 108 refreshes the
        // gallery thumbnail from the returned "path" extra.
        if (resultCode == 108) {
            initGallery(data.getStringExtra("path"));
        }
    }

    /**
     * 判断文件是否为图片
     *
     * @param path 路径
     * @return 是否为图片
     */
    private boolean checkIsImage(String path) {
        // Only the file name is checked, ignoring case, so IMG.JPG and a.png pass, while .webp or
        // a name with no extension fails.
        String lowerCasePath = new File(path).getName().toLowerCase();
        return (lowerCasePath.endsWith(".png") || lowerCasePath.endsWith(".jpg")
                || lowerCasePath.endsWith(".jpeg"));
    }

    public void closeOther() {
        // Runs only when a real preset, position above 0, is active. It deselects every style with
        // -1, resets the filter to origin, and broadcasts both skin and shape recovery.
        if (styleAdapter.getSelectPos() > 0) {
            styleAdapter.setSelectPos(-1);
            recoverFilter();
            EventBus.getDefault().post("skin_recover");
            EventBus.getDefault().post("shape_recover");
        }
    }

    private void toTake() {
        if (isRecordVideo) {
            // In video mode each tap toggles: a started muxer is stopped, and otherwise a new
            // recording begins.
            if (mMuxer != null && mMuxer.isStarted()) {
                stopRecording();
            } else {
                prepareStartRecord();
            }
        } else {
            // In photo mode a free use is spent on every tap before takePic, including a tap that
            // takePic ignores because a photo is still pending.
            SharePreUtils.useFreeCount();
            takePic();
        }
    }

    private void prepareStartRecord() {
        // The take button blinks between full and 0.3 alpha every 600 ms, reversing with no end,
        // until onStopped or a failed start clears the animation.
        AlphaAnimation animation = new AlphaAnimation(1, 0.3f);
        animation.setDuration(600);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
        ivTake.startAnimation(animation);
        startRecording();
    }
}
