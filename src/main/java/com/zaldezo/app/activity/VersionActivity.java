/*
 * Shows the app name followed by a fixed version string, with a back button that closes the
 * screen.
 */
package com.zaldezo.app.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.utils.StatusBarUtil;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_layout);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        ButterKnife.bind(this);
        // The version is joined to the app name with no space or separator between them.
        tvVersion.setText(getString(R.string.app_name)+"1.5.7");
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }
}
