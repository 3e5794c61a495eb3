/*
 * Shows the about screen with a white status bar, and returns to the previous screen when the back
 * button is tapped.
 */
package com.zaldezo.app.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.utils.StatusBarUtil;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Binding comes after setContentView because the binder looks up the back button in the
        // window's view tree, which is empty until the layout is set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }
}
