package com.zaldezo.app.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldezo.app.fragment.BaseFragment;
import com.zaldezo.app.fragment.BeautyShapeFragment;
import com.zaldezo.app.fragment.BeautySkinFragment;
import com.faceunity.FURenderer;

/**
 * Beauty pager: page 0 is the skin page, page 1 the shape page. bindSeekBar must be called before
 * the pager is given this adapter, so each page has its seek bar and renderer before its view is
 * made.
 */
public class BeautyPageAdapter extends FragmentPagerAdapter {

    private final BaseFragment[] fragments = {BeautySkinFragment.getInstance(), BeautyShapeFragment.getInstance()};

    public BeautyPageAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void bindSeekBar(AppCompatSeekBar skinBar, AppCompatSeekBar shapeBar, FURenderer renderer) {
        fragments[0].bindSeekBar(skinBar, renderer);
        fragments[1].bindSeekBar(shapeBar, renderer);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
