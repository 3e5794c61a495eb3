/*
 * Home screen that routes four buttons: three open CameraActivity with an int "flag" extra of 0, 1
 * or 2, and the fourth opens UserCenterActivity.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zaldezo.app.R;
import com.zaldezo.app.utils.StatusBarUtil;

/**
 * Home screen: three camera entries (flag 0 beauty, 1 filter, 2 style panel) and the user centre.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are set by id on the inflated layout, so each of the four ids must exist in
        // main_layout or findViewById returns null and the call throws.
        setContentView(R.layout.main_layout);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        findViewById(R.id.tv_beauty).setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);
        findViewById(R.id.tv_style).setOnClickListener(this);
        findViewById(R.id.tv_user).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_beauty:
                toCamera(0);
                break;
            case R.id.tv_filter:
                toCamera(1);
                break;
            case R.id.tv_style:
                toCamera(2);
                break;
            case R.id.tv_user:
                startActivity(new Intent(this, UserCenterActivity.class));
                break;
        }
    }

    /**
     * The flag is the only extra sent from here, and only the values 0, 1 and 2 are ever passed.
     */
    private void toCamera(int flag) {
        startActivity(new Intent(this, CameraActivity.class).putExtra("flag", flag));
    }
}
