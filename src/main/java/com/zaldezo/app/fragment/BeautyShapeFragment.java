/*
 * Shows a horizontal list of face-shape items and lets one seek bar, owned by the host, set the
 * strength of the selected item. Each item's SkinBean keeps its strength as currentValue, which is
 * progress divided by 100. changeBeautyShapePara sends that value to the renderer method picked by
 * list position. The host must call bindSeekBar(seekBar, renderer) before the view is created,
 * because initView attaches the seek-bar listener only when seekBar is already set. While the view
 * exists, the fragment is registered on the default EventBus, and a "shape_recover" string puts
 * every item back to its default.
 */
package com.zaldezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldezo.app.R;
import com.zaldezo.app.adapter.BeautySkinAdapter;
import com.zaldezo.app.bean.SkinBean;
import com.zaldezo.app.utils.BeansUtils;
import com.faceunity.FURenderer;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautyShapeFragment extends BaseFragment {

    @BindView(R.id.rv_main)
    EasyRecyclerView rvMain;
    /**
     * Comes from the host through bindSeekBar. Other fragments may share it, so whichever view was
     * created last owns its listener.
     */
    private AppCompatSeekBar seekBar;
    private BeautySkinAdapter beautySkinAdapter;
    /**
     * Renderer that receives every strength change, set together with seekBar.
     */
    private FURenderer mFURenderer;

    /**
     * Only stores the two references. The listener is attached later, in initView, so this call
     * has to come before onCreateView.
     */
    @Override
    public void bindSeekBar(AppCompatSeekBar seekBar, FURenderer renderer) {
        this.seekBar = seekBar;
        mFURenderer = renderer;
    }

    public static BeautyShapeFragment getInstance() {
        return new BeautyShapeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_page, container, false);
        ButterKnife.bind(this, view);
        // Listens for the "shape_recover" string; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies every item's default strength, then selects item 0 and moves the seek bar to its
     * default. For example, a default of 0.5 becomes strength 50 through the truncating cast, is
     * stored back as 0.50f and is sent to the renderer.
     */
    private void recoverShape() {
        List<SkinBean> allData = beautySkinAdapter.getAllData();
        for (int i = 0; i < allData.size(); i++) {
            SkinBean skinBean = allData.get(i);
            skinBean.currentValue = 0.0f;
            changeBeautyShapePara((int) (skinBean.defaultValue * 100), i);
        }
        // Selection is set before the seek bar moves, so a progress change triggered here applies
        // to item 0.
        beautySkinAdapter.setSelectPos(0);
        seekBar.setProgress((int) (beautySkinAdapter.getItem(0).defaultValue * 100));

    }

    /**
     * Runs on the main thread, where the adapter and seek bar can be touched. Every String posted
     * on the default bus arrives here, and any text other than "shape_recover" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("shape_recover")) {
            recoverShape();
        }
    }


    //初始化界面
    private void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        beautySkinAdapter = new BeautySkinAdapter(getActivity());
        rvMain.setAdapter(beautySkinAdapter);

        beautySkinAdapter.addAll(getData());
        // Clicking an item selects it and moves the seek bar to that item's value. Because the
        // selection changes first, a resulting progress change re-applies the value to the new
        // item.
        beautySkinAdapter.setOnItemClickListener(position -> {
            beautySkinAdapter.setSelectPos(position);
            SkinBean selectItem = beautySkinAdapter.getItem(position);
            // A negative currentValue counts as unset, so the default is shown instead. For
            // example, -1 with a default of 0.3 gives progress 30.
            if (selectItem.currentValue < 0) {
                seekBar.setProgress((int) (selectItem.defaultValue * 100));
            } else {
                seekBar.setProgress((int) (selectItem.currentValue * 100));
            }
        });
        // Calls the private no-argument overload below, not the overridden hook.
        bindSeekBar();
    }

    //绑定seekbar 实时监听数值改变
    private void bindSeekBar() {
        // Without an earlier bindSeekBar(seekBar, renderer) call, no listener is attached and the
        // seek bar changes nothing here.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is ignored, so progress changes made in code also apply to
                    // whichever item is selected at that moment.
                    int index = beautySkinAdapter.getSelectPos();
                    changeBeautyShapePara(progress, index);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    //获取数据源
    public ArrayList<SkinBean> getData() {
        // The order of this list must match the positions in changeBeautyShapePara's switch.
        return BeansUtils.getInstance().getShapesData();
    }

    //根据位置 改变美型参数
    private void changeBeautyShapePara(int strength, int pos) {
        SkinBean skinBean = beautySkinAdapter.getItem(pos);
        skinBean.currentValue = strength / 100.0f;
        switch (pos) {
            case 0://瘦脸
                mFURenderer.onCheekThinningSelected(skinBean.currentValue);
                break;
            case 1://V脸
                mFURenderer.onCheekVSelected(skinBean.currentValue);
                break;
            case 2://窄脸
                mFURenderer.onCheekNarrowSelected(skinBean.currentValue);
                break;
            case 3://小脸
                mFURenderer.onCheekSmallSelected(skinBean.currentValue);
                break;
            case 4://颧骨
                mFURenderer.setCheekbonesIntensity(skinBean.currentValue);
                break;
            case 5://下颌
                mFURenderer.setLowerJawIntensity(skinBean.currentValue);
                break;
            case 6://下巴
                mFURenderer.onIntensityChinSelected(skinBean.currentValue);
                break;
            case 7://额头
                mFURenderer.onIntensityForeheadSelected(skinBean.currentValue);
                break;
            case 8://瘦鼻
                mFURenderer.onIntensityNoseSelected(skinBean.currentValue);
                break;
            case 9://长鼻
                mFURenderer.setLongNoseIntensity(skinBean.currentValue);
                break;
            case 10://大眼
                mFURenderer.onEyeEnlargeSelected(skinBean.currentValue);
                break;
            case 11://圆眼
                mFURenderer.onEyeCircleSelected(skinBean.currentValue);
                break;
            case 12://眼距
                mFURenderer.setEyeSpaceIntensity(skinBean.currentValue);
                break;
            case 13://眼角
                mFURenderer.setEyeRotateIntensity(skinBean.currentValue);
                break;
            case 14://嘴型
                mFURenderer.onIntensityMouthSelected(skinBean.currentValue);
                break;
            case 15://人中
                mFURenderer.setPhiltrumIntensity(skinBean.currentValue);
                break;
            case 16://微笑
                mFURenderer.setSmileIntensity(skinBean.currentValue);
                break;
        }
    }
}
