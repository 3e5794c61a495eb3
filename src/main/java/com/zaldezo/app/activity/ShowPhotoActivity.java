/*
 * Edits one picked photo with the face beautification pipeline. The Uri from the launching intent
 * is decoded at a reduced size and handed to PhotoRenderer, which draws it on the GLSurfaceView
 * and sends every frame through onDrawFrame into FURenderer. The panels change FURenderer settings
 * on the UI thread while the GL thread keeps redrawing, so each change shows on the next frame.
 * Saving raises a volatile flag that the next GL frame consumes by reading the output back; the
 * read listener then writes the file and finishes on the UI thread.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.adapter.BeautyPageAdapter;
import com.zaldezo.app.adapter.FilterAdapter;
import com.zaldezo.app.adapter.StyleAdapter;
import com.zaldezo.app.bean.FilterBean;
import com.zaldezo.app.bean.StyleBean;
import com.zaldezo.app.beauty.renderer.OnRendererStatusListener;
import com.zaldezo.app.beauty.renderer.PhotoRenderer;
import com.zaldezo.app.utils.AnimationUtils;
import com.zaldezo.app.utils.CacheFileUtils;
import com.zaldezo.app.utils.ToastUtils;
import com.zaldezo.app.view.CostomViewPager;
import com.faceunity.FURenderer;
import com.faceunity.gles.core.GlUtil;
import com.faceunity.utils.BitmapUtil;
import com.faceunity.utils.FileUtils;
import com.faceunity.utils.MiscUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Gallery photo editor: the picked image (the intent's data Uri) goes through FURenderer with the
 * same skin, shape, filter and style panels as the camera. Saving writes the edited photo to the
 * gallery and returns result 108 with its "path".
 */
public class ShowPhotoActivity extends BaseActivity implements OnRendererStatusListener {

    private static final String TAG = "ShowPhotoActivity";
    /**
     * Longest side of the decoded photo, so it fits in a GL texture.
     */
    private static final int MAX_PHOTO_SIDE = 2048;

    @BindView(R.id.ll_beauty)
    LinearLayoutCompat llBeauty;
    @BindView(R.id.ll_filter)
    LinearLayoutCompat llFilter;
    @BindView(R.id.ll_style)
    LinearLayoutCompat llStyle;
    @BindView(R.id.fu_base_gl_surface)
    GLSurfaceView mGlSurfaceView;
    @BindView(R.id.vp_main)
    CostomViewPager vpMain;
    @BindView(R.id.seekbar_skin)
    AppCompatSeekBar seekbarSkin;
    @BindView(R.id.seekbar_shape)
    AppCompatSeekBar seekbarShape;
    @BindView(R.id.seekbar_filter)
    AppCompatSeekBar seekBarFilter;
    @BindView(R.id.tv_skin)
    AppCompatTextView tvSkin;
    @BindView(R.id.tv_shape)
    AppCompatTextView tvShape;
    @BindView(R.id.rv_filter)
    EasyRecyclerView rvFilter;
    @BindView(R.id.rv_style)
    EasyRecyclerView rvStyle;
    @BindView(R.id.iv_gallery)
    AppCompatImageView ivGallery;
    @BindView(R.id.iv_beauty)
    AppCompatImageView ivBeauty;
    @BindView(R.id.iv_filter)
    AppCompatImageView ivFilter;
    @BindView(R.id.iv_style)
    AppCompatImageView ivStyle;

    /**
     * Both renderers are used from the UI thread by the panels and from the GL thread by the
     * surface callbacks; mPhotoRenderer stays null when onCreate returns early.
     */
    private PhotoRenderer mPhotoRenderer;
    private FURenderer mFURenderer;
    private FilterAdapter filterAdapter;
    private StyleAdapter styleAdapter;
    /**
     * Set by iv_save on the UI thread, consumed by the next frame on the GL thread.
     */
    private volatile boolean mIsNeedTakePic = false;

    /**
     * Runs on the GL thread with the edited frame: saves it to the gallery and returns it.
     */
    private final BitmapUtil.OnReadBitmapListener mOnReadBitmapListener = bitmap -> {
        // Writes the frame into the external cache dir first; a null path means that write failed
        // and the save is reported as failed.
        String cachePath = MiscUtil.saveBitmap(bitmap, FileUtils.getExternalCacheDir(this).getAbsolutePath(), MiscUtil.getCurrentPhotoName());
        String savedPath = null;
        if (cachePath != null) {
            try {
                // Copies the cached file into the gallery; an IOException is only logged and
                // leaves savedPath null.
                savedPath = ImageDetailActivity.saveToGallery(this, new File(cachePath));
            } catch (IOException e) {
                Log.e(TAG, "save photo: ", e);
            }
            // The cache copy is removed whether or not the gallery copy succeeded.
            CacheFileUtils.deleteFile(cachePath);
        }
        // A final copy, since savedPath is reassigned above and a lambda can only capture an
        // effectively final local.
        String path = savedPath;
        runOnUiThread(() -> {
            // Closes the dialog shown by iv_save on both outcomes; only a successful save returns
            // 108, and a failure leaves the editor open for another try.
            dismissDialog();
            if (path == null) {
                ToastUtils.toast(getString(R.string.save_photo_failed));
                return;
            }
            ToastUtils.toast(getString(R.string.save_photo_success));
            setResult(108, new Intent().putExtra("path", path));
            finish();
        });
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_photo_layout);
        ButterKnife.bind(this);
        // A missing or unreadable image ends the activity here, before any GL setup.
        Bitmap bitmap = loadBitmap(getIntent().getData());
        if (bitmap == null) {
            ToastUtils.toast(getString(R.string.image_file_does_not_exist));
            finish();
            return;
        }
        // GLSurfaceView needs the client version before setRenderer and the render mode after it,
        // and throws IllegalStateException otherwise, so this order must stay.
        mGlSurfaceView.setEGLContextClientVersion(GlUtil.getSupportGlVersion(this));
        // This activity is the status listener, so the renderer's surface and frame callbacks
        // arrive in the methods at the end of the class, on the GL thread.
        mPhotoRenderer = new PhotoRenderer(mGlSurfaceView, bitmap, this);
        // The photo is a 2D texture, upright.
        mFURenderer = new FURenderer.Builder(this)
                .maxFaces(4)
                .inputImageOrientation(0)
                .inputTextureType(0)
                .build();
        mGlSurfaceView.setRenderer(mPhotoRenderer);
        // Redrawn continuously, so every slider change shows without a new input frame.
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // The panels are built after mFURenderer, because each hands it on to adapters or seek
        // bars.
        initViewPager();
        initFilter();
        initStyle();
    }

    /**
     * Decodes the picked image, scaled down by powers of two until its longest side is at most
     * MAX_PHOTO_SIDE. Null when it cannot be read.
     */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size into outWidth and outHeight; the stream is then
        // reopened because that pass consumed it.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "loadBitmap: ", e);
            return null;
        }
        options.inSampleSize = 1;
        // For a 5000x3000 image: 5000/1 and 5000/2 exceed 2048 but 5000/4 = 1250 does not, so the
        // sample size is 4 and the bitmap is about 1250x750. A failed bounds decode leaves the
        // sizes at -1, the loop does not run, and the second decode yields null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PHOTO_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "loadBitmap: ", e);
            return null;
        }
    }

    private void initViewPager() {
        // Paging is disabled, so pages change only through the tv_skin and tv_shape handlers.
        vpMain.setNoScroll(true);
        // Binding has to precede setAdapter below.
        BeautyPageAdapter adapter = new BeautyPageAdapter(getSupportFragmentManager());
        adapter.bindSeekBar(seekbarSkin, seekbarShape, mFURenderer);
        vpMain.setAdapter(adapter);
    }

    private void initStyle() {
        rvStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleAdapter = new StyleAdapter(this);
        rvStyle.setAdapter(styleAdapter);
        // Entries come from CameraActivity's static lists, and a tap applies the style through
        // CameraActivity.setStyle with this screen's FURenderer.
        List<StyleBean> styleBeanList = CameraActivity.styleBeans();
        styleAdapter.addAll(styleBeanList);

        styleAdapter.setOnItemClickListener(pos -> {
            styleAdapter.setSelectPos(pos);
            CameraActivity.setStyle(this, mFURenderer, styleAdapter.getItem(pos));
        });
    }

    /**
     * Item 0 is the "origin" entry, which has no level to adjust.
     */
    private void recoverFilter() {
        FilterBean item = filterAdapter.getItem(0);
        // Applies item 0 with its stored level and hides the seek bar with INVISIBLE, which keeps
        // its layout space.
        changeFilter(item.key, item.currentValue);
        filterAdapter.setSelectPos(0);
        seekBarFilter.setVisibility(View.INVISIBLE);
    }

    private void changeFilter(String name, float value) {
        mFURenderer.onFilterNameSelected(name);
        mFURenderer.onFilterLevelSelected(value);
    }

    private void initFilter() {
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(this);
        rvFilter.setAdapter(filterAdapter);
        List<FilterBean> filterBeanList = CameraActivity.filterBeans();
        filterAdapter.addAll(filterBeanList);
        seekBarFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves map progress to a level by dividing by 100, e.g. 70 gives 0.7, and store
                // it in the selected bean, so reselecting that filter restores the level.
                FilterBean item = filterAdapter.getItem(filterAdapter.getSelectPos());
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
        // Selection is set before any setProgress call, because setProgress fires
        // onProgressChanged when the value changes and that writes into the selected bean.
        filterAdapter.setSelectPos(1);
        filterAdapter.setOnItemClickListener(pos -> {
            filterAdapter.setSelectPos(pos);
            if (pos == 0) {
                recoverFilter();
            } else {
                seekBarFilter.setVisibility(View.VISIBLE);
                FilterBean item = filterAdapter.getItem(pos);
                // A level of 0 counts as never adjusted and falls back to the default.
                if (item.currentValue != 0) {
                    seekBarFilter.setProgress((int) (item.currentValue * 100));
                    changeFilter(item.key, item.currentValue);
                } else {
                    // When the progress actually changes, the listener also copies this default
                    // into currentValue, so the next selection of this filter takes the first
                    // branch.
                    seekBarFilter.setProgress((int) (item.defaultValue * 100));
                    changeFilter(item.key, item.defaultValue);
                }
            }
        });
        // Item 1 starts selected and applied at its default level, and the seek bar shows that
        // level.
        FilterBean item = filterAdapter.getItem(1);
        seekBarFilter.setProgress((int) (item.defaultValue * 100));
        changeFilter(item.key, item.defaultValue);
    }

    @OnClick({R.id.tv_skin, R.id.tv_shape, R.id.iv_gallery, R.id.iv_beauty, R.id.iv_filter, R.id.iv_style, R.id.iv_close, R.id.iv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shape:
                seekbarSkin.setVisibility(View.GONE);
                seekbarShape.setVisibility(View.VISIBLE);
                tvShape.setTextColor(this.getResources().getColor(R.color._de000000));
                tvSkin.setTextColor(this.getResources().getColor(R.color._8a000000));
                // Page 1 is the shape page and page 0 the skin page; the visible seek bar and the
                // label colours switch with it.
                vpMain.setCurrentItem(1);
                break;
            case R.id.tv_skin:
                seekbarShape.setVisibility(View.GONE);
                seekbarSkin.setVisibility(View.VISIBLE);
                tvSkin.setTextColor(this.getResources().getColor(R.color._de000000));
                tvShape.setTextColor(this.getResources().getColor(R.color._8a000000));
                vpMain.setCurrentItem(0);
                break;
            case R.id.iv_beauty:
                // Beauty and filter first clear an active style; the style button skips
                // closeOther, so the chosen style stays applied while its panel opens or closes.
                closeOther();
                showPanel(llBeauty);
                break;
            case R.id.iv_filter:
                closeOther();
                showPanel(llFilter);
                break;
            case R.id.iv_style:
                showPanel(llStyle);
                break;
            case R.id.iv_gallery:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 190 is handled in onActivityResult.
                startActivityForResult(intent, 190);
                break;
            case R.id.iv_close:
                // Leaves without setting a result, so the caller gets RESULT_CANCELED.
                onBackPressed();
                break;
            case R.id.iv_save:
                showDialog();
                // The dialog goes up before the flag so the listener that dismisses it never runs
                // first.
                mIsNeedTakePic = true;
                break;
        }
    }

    /**
     * Slides the chosen panel in (or out when it is already showing) and the other open panels
     * out.
     */
    private void showPanel(View panel) {
        // Each panel's visibility is read before its animation runs; e.g. with beauty open,
        // tapping filter slides beauty out and filter in.
        for (View view : new View[]{llBeauty, llFilter, llStyle}) {
            if (view.getVisibility() == View.VISIBLE) {
                AnimationUtils.disMissPhotoView(this, view);
            } else if (view == panel) {
                AnimationUtils.showPhotoView(this, view);
            }
        }
    }

    /**
     * As on the camera: leaving an active style for another panel resets the filter, skin and
     * shape the style had set.
     */
    private void closeOther() {
        // Positions 0 and -1 do not count as an active style; -1 marks none selected.
        if (styleAdapter.getSelectPos() > 0) {
            styleAdapter.setSelectPos(-1);
            recoverFilter();
            // The resets go out as plain String events on the default bus.
            EventBus.getDefault().post("skin_recover");
            EventBus.getDefault().post("shape_recover");
        }
    }

    /**
     * Another picked photo opens a new editor that answers this one's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a pick that returns no data Uri leaves this editor open.
        if (requestCode == 190 && data != null && data.getData() != null) {
            Intent intent = new Intent(this, ShowPhotoActivity.class);
            intent.setData(data.getData());
            // FORWARD_RESULT sends the new editor's result to this editor's caller, and finish
            // removes this one so only the new editor remains.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate finished early because the photo could not be loaded.
        if (mPhotoRenderer != null) {
            mPhotoRenderer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPhotoRenderer != null) {
            mPhotoRenderer.onPause();
        }
    }

    @Override
    public void onSurfaceCreated() {
        // Called on the GL thread each time the surface is created, so FURenderer sets up its GL
        // state there and beautification is switched on for the photo.
        mFURenderer.onSurfaceCreated();
        mFURenderer.setBeautificationOn(true);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    /**
     * Runs on the GL thread for each frame of the photo. After iv_save the next output is read
     * back at the photo's size.
     */
    @Override
    public int onDrawFrame(byte[] nv21Byte, int textureId, int width, int height, float[] mvpMatrix,
                           float[] texMatrix, long timeStamp) {
        int fuTexture = mFURenderer.onDrawFrame(nv21Byte, textureId, width, height);
        // Clearing the flag before the read means one tap reads back exactly one frame.
        if (mIsNeedTakePic) {
            mIsNeedTakePic = false;
            // Read at the photo's own size from the texture FURenderer returned, not at the view's
            // size.
            BitmapUtil.glReadBitmap(fuTexture, texMatrix, GlUtil.IDENTITY_MATRIX,
                    mPhotoRenderer.getPhotoWidth(), mPhotoRenderer.getPhotoHeight(), mOnReadBitmapListener, false);
        }
        // The FURenderer output texture is handed back to PhotoRenderer.
        return fuTexture;
    }

    @Override
    public void onSurfaceDestroy() {
        // Releases FURenderer's GL state on the GL thread when the surface goes away.
        mFURenderer.onSurfaceDestroyed();
    }

    @Override
    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
        // A photo has no camera.
    }
}
