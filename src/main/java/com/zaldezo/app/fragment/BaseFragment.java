/*
 * A fragment base whose bindSeekBar hook does nothing, so subclasses can receive a shared seek bar
 * and renderer.
 */
package com.zaldezo.app.fragment;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.faceunity.FURenderer;

public class BaseFragment extends Fragment {

    public void bindSeekBar(AppCompatSeekBar seekBar, FURenderer renderer) {

    }
}
