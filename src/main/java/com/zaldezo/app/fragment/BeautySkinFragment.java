/*
 * Shows a horizontal list of skin-beauty items driven by one host-owned seek bar. The host must
 * call bindSeekBar(seekBar, renderer) before the view is created, because initView calls
 * setProgress on seekBar without checking it. Seek-bar progress divided by 100 is stored as the
 * selected item's currentValue, and changeBeautySkinPara sends it to the renderer method for that
 * list position. While the view exists, the fragment listens on the default EventBus for
 * "skin_recover", which re-applies every item's default.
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

public class BeautySkinFragment extends BaseFragment {
    @BindView(R.id.rv_main)
    EasyRecyclerView rvMain;
    private AppCompatSeekBar seekBar;
    private BeautySkinAdapter beautySkinAdapter;
    private FURenderer mFURenderer;

    /**
     * Stores the references only. initView uses seekBar right away, so this must run before
     * onCreateView.
     */
    @Override
    public void bindSeekBar(AppCompatSeekBar seekBar, FURenderer renderer) {
        this.seekBar = seekBar;
        mFURenderer = renderer;
    }

    public static BeautySkinFragment getInstance() {
        return new BeautySkinFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_page, container, false);
        ButterKnife.bind(this, view);
        // Listens for "skin_recover"; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }


    /**
     * Marks each item unset (-1), then overwrites it with its default and applies that. For
     * example, a default of 0.7 becomes strength 70 and currentValue 0.70f. Finally it selects
     * item 0 and moves the seek bar to that item's default.
     */
    private void recoverSkin() {
        List<SkinBean> allData = beautySkinAdapter.getAllData();
        for (int i = 0; i < allData.size(); i++) {
            SkinBean skinBean = allData.get(i);
            skinBean.currentValue = -1.0f;
            changeBeautySkinPara((int) (skinBean.defaultValue * 100), i);
        }
        beautySkinAdapter.setSelectPos(0);
        seekBar.setProgress((int) (beautySkinAdapter.getItem(0).defaultValue * 100));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any other posted String is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("skin_recover")) {
            recoverSkin();
        }
    }


    private void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        beautySkinAdapter = new BeautySkinAdapter(getActivity());
        rvMain.setAdapter(beautySkinAdapter);

        beautySkinAdapter.addAll(getData());
        // Selection changes before the seek bar moves, so a progress change sends the shown value
        // to the newly clicked item. A negative currentValue means unset, and then the default is
        // shown.
        beautySkinAdapter.setOnItemClickListener(position -> {
            beautySkinAdapter.setSelectPos(position);
            SkinBean selectItem = beautySkinAdapter.getItem(position);
            if (selectItem.currentValue < 0) {
                seekBar.setProgress((int) (selectItem.defaultValue * 100));
            } else {
                seekBar.setProgress((int) (selectItem.currentValue * 100));
            }
        });
        bindSeekBar();
        // Starts the seek bar at the selected item's default. This comes after the listener is
        // attached, so a change in progress also pushes that default to the renderer.
        int index = beautySkinAdapter.getSelectPos();
        seekBar.setProgress((int) (beautySkinAdapter.getItem(index).defaultValue * 100));
    }


    private void bindSeekBar() {
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so progress set in code is also applied to the
                    // selected item.
                    int index = beautySkinAdapter.getSelectPos();
                    changeBeautySkinPara(progress, index);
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

    public ArrayList<SkinBean> getData() {
        // The order of this list must match the positions in changeBeautySkinPara's switch.
        return BeansUtils.getInstance().getSkinsData();
    }

    /**
     * Stores strength / 100 on the item (strength 60 becomes 0.60f) and then picks the renderer
     * setter by position. A position above 7 only updates the stored value.
     */
    private void changeBeautySkinPara(int strength, int pos) {
        SkinBean skinBean = beautySkinAdapter.getItem(pos);
        skinBean.currentValue = strength / 100.0f;
        switch (pos) {
            case 0://磨皮
                mFURenderer.onBlurLevelSelected(skinBean.currentValue);
                break;
            case 1://美白
                mFURenderer.onColorLevelSelected(skinBean.currentValue);
                break;
            case 2://红润
                mFURenderer.onRedLevelSelected(skinBean.currentValue);
                break;
            case 3://去法令纹
                mFURenderer.setRemoveNasolabialFoldsStrength(skinBean.currentValue);
                break;
            case 4://亮眼
                mFURenderer.onEyeBrightSelected(skinBean.currentValue);
                break;
            case 5://祛眼袋
                mFURenderer.setRemovePouchStrength(skinBean.currentValue);
                break;
            case 6://去黄牙
                mFURenderer.onToothWhitenSelected(skinBean.currentValue);
                break;
            case 7://锐化
                mFURenderer.onSharpenLevelSelected(skinBean.currentValue);
                break;
        }
    }

}
